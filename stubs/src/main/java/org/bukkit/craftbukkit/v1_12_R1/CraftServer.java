// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.File;

import net.minecraft.server.v1_12_R1.MinecraftServer;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;

public class CraftServer extends Server {
    private MinecraftServer console;

    public CraftServer(File root) {
        super(root);
    }

    @Override
    protected World newWorld(WorldCreator creator) {
        return new CraftWorld(creator);
    }

    public MinecraftServer getServer() {
        if (console == null)
            console = new MinecraftServer(this);
        return console;
    }
}
