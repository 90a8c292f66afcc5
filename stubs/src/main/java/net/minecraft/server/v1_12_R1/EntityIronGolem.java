// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

public class EntityIronGolem extends EntityCreature {
    private boolean holdingRose;

    public EntityIronGolem(World world) {
        super(world);
    }

    /** Holds out a flower or not. */
    public void a(boolean holding) {
        holdingRose = holding;
    }

    public boolean isHoldingRose() {
        return holdingRose;
    }
}
