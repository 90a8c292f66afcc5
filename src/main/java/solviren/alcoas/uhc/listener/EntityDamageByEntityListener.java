/*
 * Blocks damage between members of the same team unless that team's friendlyfire key is true. It
 * runs at HIGHEST priority, after lower-priority listeners, and only looks at hits where both the
 * victim and the damaging entity are themselves players.
 */
package solviren.alcoas.uhc.listener;

import solviren.alcoas.uhc.AlcoasUHC;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EntityDamageByEntityListener implements org.bukkit.event.Listener {
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onEntityDamageEvent(EntityDamageByEntityEvent e) {
        if (e.getEntity() instanceof Player) {
            Player player = (Player) e.getEntity();
            if (e.getDamager() instanceof Player) {
                Player damager = (Player) e.getDamager();
                String playerTeam = AlcoasUHC.plugin.scoreboard.getPlayerTeam(player);
                String damagerTeam = AlcoasUHC.plugin.scoreboard.getPlayerTeam(damager);
                // Both team names must be non-empty, since an empty name means no team, and the
                // names are compared ignoring case.
                if (!playerTeam.equalsIgnoreCase("") && !damagerTeam.equalsIgnoreCase("") && playerTeam.equalsIgnoreCase(damagerTeam)) {
                    // Cancels unless this key is true: teammates hurt each other only with friendly fire on.
                    if (!AlcoasUHC.plugin.config.getBoolean("teams." + playerTeam + ".friendlyfire"))
                        e.setCancelled(true);
                }
            }
        }
    }
}
