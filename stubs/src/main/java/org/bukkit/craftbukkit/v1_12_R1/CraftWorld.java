// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.craftbukkit.v1_12_R1;

import net.minecraft.server.v1_12_R1.WorldServer;

import org.bukkit.World;
import org.bukkit.WorldCreator;

public class CraftWorld extends World {
    private final WorldServer handle = new WorldServer(this);

    public CraftWorld(WorldCreator creator) {
        super(creator);
    }

    public WorldServer getHandle() {
        return handle;
    }
}
