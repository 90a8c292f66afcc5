// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;

public class MinecraftServer {
    private final CraftServer server;

    public MinecraftServer(CraftServer server) {
        this.server = server;
    }

    public CraftServer server() {
        return server;
    }
}
