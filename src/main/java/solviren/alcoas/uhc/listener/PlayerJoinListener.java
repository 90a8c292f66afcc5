/*
 * Runs for each joining player and applies the plugin's lobby and session settings, reading and
 * writing the shared `AlcoasUHC.plugin.config`. The first step adds optional health bars. While no
 * game is running, it copies every inventory slot into the config under
 * `players.<uuid>.inventory.<slot>`, clears the inventory, sends the player to the lobby and may
 * heal them. It then re-adds a saved team, replaces the default join message with configured
 * private and public messages, and sets flight for survival players.
 */
package solviren.alcoas.uhc.listener;

import solviren.alcoas.uhc.AlcoasUHC;
import solviren.alcoas.uhc.chat.SendMessage;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener
		implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// Pick player to check;
		Player player = e.getPlayer();

		if (AlcoasUHC.plugin.config.getBoolean("config.players.showhealthbar"))
			AlcoasUHC.plugin.scoreboard.showHealthBar(player);
		if (AlcoasUHC.plugin.config.getBoolean("config.players.tabhealthbar"))
			AlcoasUHC.plugin.scoreboard.showTabHealthBar(player);

		// The `false` default means a missing `game.playing` key counts as no game running.
		if (!AlcoasUHC.plugin.config.getBoolean("game.playing", false)) { // If isn't playing...
			// Save the player inventory and clear it.
			for (int c = 0; c < player.getInventory().getSize(); c++)
				AlcoasUHC.plugin.config.set(
						"players." + player.getUniqueId().toString()
								+ ".inventory." + String.valueOf(c),
						player.getInventory().getItem(c));
			// The inventory is cleared only after every slot has been written, so the stored copy
			// holds the full inventory.
			player.getInventory().clear();

			// Teleport the player to the lobby
			if (!AlcoasUHC.plugin.config.getBoolean("game.playing", false))
				AlcoasUHC.plugin.teleportLobby(e.getPlayer()); // Teleports the player to the lobby
			// Heal player
			if (!AlcoasUHC.plugin.config.getBoolean("config.world.settings.lobby.hungerEnabled", false))
				player.setHealth(20d);
		}

		// Restores the player to it's team
		String team = AlcoasUHC.plugin.scoreboard.getPlayerTeam(player);
		// An empty team name means the player has no saved team, so nothing is re-added.
		if (!team.equalsIgnoreCase(""))
			AlcoasUHC.plugin.scoreboard.addPlayer(team, player);

		// Sends a private message to the player (if enabled)
		if (AlcoasUHC.plugin.config.getBoolean("config.players.loginMessage.private.enabled"))
			SendMessage.sendMessage(
					player,
					AlcoasUHC.plugin.config.getString("config.players.loginMessage.private.message")
							.replaceAll("%pn%", e.getPlayer().getName()));
		// Setting the join message to null removes the server's default broadcast, so the
		// configured public message is the only announcement others see.
		e.setJoinMessage(null);
		// Sends the public message to others
		if (AlcoasUHC.plugin.config.getBoolean("config.players.loginMessage.public.enabled"))
			for (Player pSend : Bukkit.getOnlinePlayers())
				if (!pSend.getUniqueId().toString()
						.equalsIgnoreCase(player.getUniqueId().toString())) {
					// Players are compared by UUID so the joining player is skipped and receives
					// only the private message; `%pn%` becomes their name.
					SendMessage.sendMessage(
							pSend,
							AlcoasUHC.plugin.config.getString("config.players.loginMessage.public.message")
									.replaceAll("%pn%", e.getPlayer().getName()));
				}
		// Fly
		if (player.getGameMode() == GameMode.SURVIVAL)
			if (player.hasPermission(AlcoasUHC.plugin.config.getString("config.world.settings.lobby.fly.permission"))) {
				// Only survival players with the configured fly permission reach this branch;
				// players in other game modes keep their flight state unchanged.
				if (AlcoasUHC.plugin.config.getBoolean("config.world.settings.lobby.fly.enabled")) {
					// Restores the player's saved flight choice from `players.<uuid>.flight`,
					// defaulting to no flight when nothing is stored.
					player.setAllowFlight(
							AlcoasUHC.plugin.config.getBoolean(
									"players."
											+ player.getUniqueId().toString()
											+ ".flight",
									false));
					AlcoasUHC.plugin.sendAllowFlight(player);
				} else {
					AlcoasUHC.plugin.config.set(
							"players."
									+ player.getUniqueId().toString()
									+ ".flight",
							false);
					player.setAllowFlight(false);
				}
				// Runs for every permitted survival player, whether or not lobby flight is
				// enabled.
				AlcoasUHC.plugin.sendAllowFlight(player, true);
			} else {
				// Without the permission, the saved flight choice is reset to false, so a later
				// join cannot restore it.
				AlcoasUHC.plugin.config.set(
						"players."
								+ player.getUniqueId().toString()
								+ ".flight",
						false);
				player.setAllowFlight(false);
			}
	}

}
