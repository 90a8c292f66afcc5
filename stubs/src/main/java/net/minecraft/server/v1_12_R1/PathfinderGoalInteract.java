// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

public class PathfinderGoalInteract extends PathfinderGoalLookAtPlayer {
    public PathfinderGoalInteract(EntityInsentient mob, Class<? extends Entity> targetClass, float range, float chance) {
        super(mob, targetClass, range, chance);
        this.a(3);
    }
}
