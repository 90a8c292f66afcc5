/*
 * Translates `&` colour codes on every line of a sign as it is edited, but only for players with
 * the `alcoas.uhc.lobby.sign.color` permission.
 */
package solviren.alcoas.uhc.listener;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class SignCreateListener
		implements Listener {

	@EventHandler
	public void onSignChange(SignChangeEvent sign) {
		if (sign.getPlayer().hasPermission("alcoas.uhc.lobby.sign.color"))
			for (int c = 0; c < sign.getLines().length; c++)
				sign.setLine(c, ChatColor.translateAlternateColorCodes('&', sign.getLine(c)));
	}
}
