/*
 * Guards right-clicks on blocks in the lobby world. When blockUse protection is enabled and the
 * player lacks its bypass permission, the interaction is cancelled; otherwise it is set to not
 * cancelled.
 */
package solviren.alcoas.uhc.listener;

import solviren.alcoas.uhc.AlcoasUHC;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class BlockUseListener implements org.bukkit.event.Listener {
    @EventHandler()
    public void onPlayerInteract(PlayerInteractEvent event) {
        Action eAction = event.getAction();
        // Other actions, such as left clicks or clicks in the air, leave the event untouched.
        if (eAction == Action.RIGHT_CLICK_BLOCK) {
            Player player = event.getPlayer();
            event.setCancelled(
                    player.getWorld().getName().equalsIgnoreCase(AlcoasUHC.plugin.config.getString("config.world.settings.lobby.name")) &&
                            AlcoasUHC.plugin.config.getBoolean("config.world.settings.lobby.security.blockUse.enabled") &&
                            !player.hasPermission(AlcoasUHC.plugin.config.getString("config.world.settings.lobby.security.blockUse.permission")));
        }
    }
}
