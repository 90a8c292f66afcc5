/*
 * Reroutes chat from players who are in a team, where an empty team name means none. The normal
 * message is cancelled and resent with the sender's name, team color and team tag. Players without
 * a team chat as usual.
 */
package solviren.alcoas.uhc.listener;

import solviren.alcoas.uhc.AlcoasUHC;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerChatEvent;

public class ChatListener implements org.bukkit.event.Listener {
    @EventHandler
    public void onPlayerChat(PlayerChatEvent event) {
        String message = event.getMessage();
        Player player = event.getPlayer();
        String team = AlcoasUHC.plugin.scoreboard.getPlayerTeam(player);
        if (!team.equalsIgnoreCase("")) {
            event.setCancelled(true);
            AlcoasUHC.plugin.getLogger().info(player.getName() + " said: \"" + message + "\"");
            // A leading "!" sends the message to everyone with the "!" dropped, e.g. "!gg" is
            // broadcast as "gg" after the name and team tag. Other messages go in italics only to
            // online teammates.
            if (message.startsWith("!"))
                Bukkit.broadcastMessage(player.getName() + " " + AlcoasUHC.plugin.scoreboard.getColor(team) + "<" + team + "> " + ChatColor.RESET + message.replaceFirst("!", ""));
            else {
                for (OfflinePlayer offlinePlayer : AlcoasUHC.plugin.scoreboard.getPlayers(team)) {
                    if (offlinePlayer.isOnline()) {
                        offlinePlayer.getPlayer().sendMessage(player.getName() + " " + AlcoasUHC.plugin.scoreboard.getColor(team) + "<" + team + "> " + ChatColor.RESET + ChatColor.ITALIC + message);
                    }
                }
            }
        }
    }
}
