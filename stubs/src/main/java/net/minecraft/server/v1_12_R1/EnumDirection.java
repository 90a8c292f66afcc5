// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

/** Only the vertical directions the goals name. */
public enum EnumDirection {
    DOWN(-1), UP(1);

    private final int adjacentY;

    EnumDirection(int adjacentY) {
        this.adjacentY = adjacentY;
    }

    public int getAdjacentY() {
        return adjacentY;
    }
}
