// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

import java.util.ArrayList;
import java.util.List;

public class Village {
    public final BlockPosition center;
    public final int radius;
    private final List<VillageDoor> doors = new ArrayList<>();

    public Village(BlockPosition center, int radius) {
        this.center = center;
        this.radius = radius;
    }

    public List<VillageDoor> f() {
        return doors;
    }

    /** The closest door. */
    public VillageDoor b(BlockPosition position) {
        VillageDoor closest = null;
        for (VillageDoor door : doors)
            if (closest == null || door.b(position) < closest.b(position))
                closest = door;
        return closest;
    }

    /** The closest door, preferring the ones fewer villagers use. */
    public VillageDoor c(BlockPosition position) {
        return b(position);
    }
}
