/*
 * Registers itself with the plugin manager when built, then cancels any crafting by someone whom
 * the ListenerMethods lobby check places in the lobby.
 */
package solviren.alcoas.uhc.listener;

import solviren.alcoas.uhc.AlcoasUHC;

import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.CraftItemEvent;

public class CraftListener extends ListenerMethods implements Listener {
    public CraftListener(AlcoasUHC plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onCraftItem(CraftItemEvent event) {
        // Nothing is crafted in the lobby.
        if (isInLobby(event.getWhoClicked()))
            event.setCancelled(true);
    }
}
