// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

public class WorldProvider {
    private final boolean overworld;

    public WorldProvider(boolean overworld) {
        this.overworld = overworld;
    }

    /** Has a sky with day and night. */
    public boolean m() {
        return overworld;
    }
}
