// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.event.entity;

/** Only the reasons the NMS goals name. */
public class EntityTargetEvent {
    public enum TargetReason { CLOSEST_PLAYER, CLOSEST_ENTITY }
}
