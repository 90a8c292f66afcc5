/*
 * Cancels block breaking in the lobby world, matched by name ignoring case, when its blockBreaking
 * protection is enabled and the player lacks the configured bypass permission. In every other case
 * it sets the event to not cancelled.
 */
package solviren.alcoas.uhc.listener;

import solviren.alcoas.uhc.AlcoasUHC;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakListener implements org.bukkit.event.Listener {
    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        Player player = event.getPlayer();
        event.setCancelled(
                player.getWorld().getName().equalsIgnoreCase(AlcoasUHC.plugin.config.getString("config.world.settings.lobby.name")) &&
                        AlcoasUHC.plugin.config.getBoolean("config.world.settings.lobby.security.blockBreaking.enabled") &&
                !player.hasPermission(AlcoasUHC.plugin.config.getString("config.world.settings.lobby.security.blockBreaking.permission")));
    }
}
