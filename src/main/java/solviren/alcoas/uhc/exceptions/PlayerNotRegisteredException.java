package solviren.alcoas.uhc.exceptions;

/**
 * Exception on when trying to use a player that isn't registered.
 */
public class PlayerNotRegisteredException extends Exception {
}
