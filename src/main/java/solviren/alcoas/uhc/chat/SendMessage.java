/*
 * Sends a message to any command sender after turning '&' color codes into Minecraft colors.
 */
package solviren.alcoas.uhc.chat;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class SendMessage {
    public static void sendMessage(CommandSender cs, String message){
        cs.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
    }
}
