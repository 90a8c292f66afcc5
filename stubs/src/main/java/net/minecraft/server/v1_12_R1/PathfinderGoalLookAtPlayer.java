// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

/**
 * The server's goal that turns a mob's head to a nearby entity, declared here so that
 * PathfinderGoalInteract has its parent; the plug-in ships its own version of this class.
 */
public class PathfinderGoalLookAtPlayer extends PathfinderGoal {
    protected EntityInsentient mob;
    protected Entity target;
    protected float range;
    protected Class<? extends Entity> targetClass;

    public PathfinderGoalLookAtPlayer(EntityInsentient mob, Class<? extends Entity> targetClass, float range, float lookChance) {
        this.mob = mob;
        this.targetClass = targetClass;
        this.range = range;
        this.a(2);
    }

    @Override
    public boolean a() {
        target = mob.world.a(targetClass, mob.getBoundingBox().grow(range, 3.0D, range), mob);
        return target != null;
    }
}
