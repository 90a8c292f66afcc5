package solviren.alcoas.uhc.exceptions;

/**
 * Exception on when trying to use a team that doesn't exist.
 */
public class TeamDoesntExistException extends Exception {
}
