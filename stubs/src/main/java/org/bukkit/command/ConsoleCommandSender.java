// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;

/** The server console: it has every permission, and what it is sent is printed and kept in received(). */
public class ConsoleCommandSender implements CommandSender {
    private final List<String> received = new ArrayList<>();

    public List<String> received() {
        return received;
    }

    public void sendMessage(String message) {
        received.add(message);
        System.out.println("[CONSOLE] " + ChatColor.stripColor(message));
    }

    public String getName() {
        return "CONSOLE";
    }

    public boolean hasPermission(String permission) {
        return true;
    }

    public boolean isOp() {
        return true;
    }
}
