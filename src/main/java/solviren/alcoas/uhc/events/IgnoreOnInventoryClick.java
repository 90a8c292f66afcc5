package solviren.alcoas.uhc.events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

/**
 * Cancels every click in every inventory while this is registered. /auhc inv registers it as it
 * opens its view, and closing an inventory unregisters it.
 */
public class IgnoreOnInventoryClick implements Listener {
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        event.setCancelled(true);
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        HandlerList.unregisterAll(this);
    }
}
