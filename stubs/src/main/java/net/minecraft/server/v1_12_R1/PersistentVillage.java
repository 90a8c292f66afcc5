// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

import java.util.ArrayList;
import java.util.List;

/** The villages of a world. */
public class PersistentVillage {
    private final List<Village> villages = new ArrayList<>();

    public List<Village> getVillages() {
        return villages;
    }

    /** The village whose centre is closest, within its radius plus range. */
    public Village getClosestVillage(BlockPosition position, int range) {
        Village closest = null;
        double best = Double.MAX_VALUE;
        for (Village village : villages) {
            double distance = village.center.distanceSquared(position);
            double reach = village.radius + range;
            if (distance < best && distance <= reach * reach) {
                closest = village;
                best = distance;
            }
        }
        return closest;
    }
}
