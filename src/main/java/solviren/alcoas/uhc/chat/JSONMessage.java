/*
 * Builds one chat line from parts that each keep their own colour codes, hover text and click
 * action, then sends all parts together to a player as a single line. tooltip and suggestCommand
 * change only the part added last, so each must follow the create or then call it belongs to.
 */
package solviren.alcoas.uhc.chat;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

/**
 * One chat line made of parts. tooltip and suggestCommand act on the part added last.
 */
public class JSONMessage {
    private List<BaseComponent> parts = new ArrayList<>();

    public static JSONMessage create(String text) {
        return new JSONMessage().then(text);
    }

    public JSONMessage then(String text) {
        // fromLegacyText splits coloured text into several components, and wrapping them in one
        // TextComponent gives later hover and click events a single parent covering the whole
        // piece.
        parts.add(new TextComponent(TextComponent.fromLegacyText(text)));
        return this;
    }

    public JSONMessage tooltip(String text) {
        parts.get(parts.size() - 1).setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, TextComponent.fromLegacyText(text)));
        return this;
    }

    public JSONMessage suggestCommand(String command) {
        parts.get(parts.size() - 1).setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, command));
        return this;
    }

    public void send(Player player) {
        player.spigot().sendMessage(parts.toArray(new BaseComponent[0]));
    }
}
