/*
 * Runs at highest priority on every entity damage event and ignores non-players. It cancels all
 * damage in the lobby world unless lobby damage is enabled, and elsewhere cancels short falls.
 */
package solviren.alcoas.uhc.listener;

import solviren.alcoas.uhc.AlcoasUHC;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class TakeDamageListener implements Listener {
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onEntityDamageEvent(EntityDamageEvent e) {
		if (!(e.getEntity() instanceof Player)) {
			return;
		}

		Player p = (Player) e.getEntity();

		if (p.getWorld().getName().equals(AlcoasUHC.plugin.config.getString("config.world.settings.lobby.name"))
				&& !AlcoasUHC.plugin.config.getBoolean("config.world.settings.lobby.damageEnabled")) {
			e.setCancelled(true);
			return;
		}

		if (e.getCause() == EntityDamageEvent.DamageCause.FALL) {
			float fDist = e.getEntity().getFallDistance();

			// For example, with a minimum of 3, a 3-block fall is cancelled and a 4-block fall is
			// not.
			if (fDist <= AlcoasUHC.plugin.config.getInt("config.players.minheightdamage")) {
				e.setCancelled(true);
			} else {
				// For falls that are not cancelled, the damage event still proceeds and only the
				// entity's stored fall distance drops by one.
				e.getEntity().setFallDistance(fDist - 1);
			}
		}
	}
}
