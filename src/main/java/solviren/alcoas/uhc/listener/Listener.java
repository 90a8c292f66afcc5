/*
 * Extends Bukkit's Listener and adds nothing; FoodChangeListener implements it.
 */
package solviren.alcoas.uhc.listener;

public interface Listener extends org.bukkit.event.Listener {
}
