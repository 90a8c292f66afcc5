/*
 * Builds the server list MOTD from two configured lines. Each line is padded, its `&` colour codes
 * are translated, and the two are joined with no separator.
 */
package solviren.alcoas.uhc.listener;

import solviren.alcoas.uhc.AlcoasUHC;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class ServerListPingListener
		implements Listener {

	@EventHandler
	public void onPing(ServerListPingEvent e) {
		// Pad each line to 27 characters so the second line wraps onto the next MOTD row
		String line1 = AlcoasUHC.plugin.config.getString("config.server.motd.line1");
		// A 20-character line gets 7 spaces, and `Math.max` gives 0 spaces for lines of 27
		// characters or more.
		line1 += "                               ".substring(0, Math.max(0, 27 - line1.length()));

		String line2 = AlcoasUHC.plugin.config.getString("config.server.motd.line2");
		line2 += "                               ".substring(0, Math.max(0, 27 - line2.length()));

		e.setMotd(
				ChatColor.translateAlternateColorCodes('&', line1) + ChatColor.translateAlternateColorCodes('&', line2));
	}
}
