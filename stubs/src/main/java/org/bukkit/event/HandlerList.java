// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.event;

import org.bukkit.Bukkit;

/** The handlers of events; the stand-in keeps them all in the server's plug-in manager. */
public class HandlerList {
    /** Removes every handler of this listener. */
    public static void unregisterAll(Listener listener) {
        Bukkit.getServer().getPluginManager().unregisterEvents(listener);
    }
}
