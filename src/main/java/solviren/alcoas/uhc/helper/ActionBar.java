/*
 * Holds a colour-coded text and shows it in the action bar above a player's hotbar, converting the
 * legacy codes on each send.
 */
package solviren.alcoas.uhc.helper;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

/**
 * A text shown above the player's hotbar.
 */
public class ActionBar {
    private String text;

    public ActionBar(String text) {
        this.text = text;
    }

    public void sendToPlayer(Player player) {
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(text));
    }
}
