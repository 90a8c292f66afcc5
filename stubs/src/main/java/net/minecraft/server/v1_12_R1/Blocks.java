// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

public class Blocks {
    public static final Block AIR = new Block();
    public static final Block LOG = new Block();
    public static final Block LOG2 = new Block();
}
