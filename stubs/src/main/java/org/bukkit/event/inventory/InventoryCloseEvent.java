// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;

/** Fired when a player closes an open inventory; the plug-in reads nothing from it. */
public class InventoryCloseEvent extends Event {
}
