// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

public class EntitySkeleton extends EntityCreature {
    public EntitySkeleton(World world) {
        super(world);
    }
}
