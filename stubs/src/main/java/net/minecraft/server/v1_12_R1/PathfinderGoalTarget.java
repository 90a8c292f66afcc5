// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

/** A goal that picks a target for a mob: e the mob. */
public abstract class PathfinderGoalTarget extends PathfinderGoal {
    protected final EntityCreature e;
    protected final boolean f;
    private final boolean nearbyOnly;

    public PathfinderGoalTarget(EntityCreature creature, boolean checkSight, boolean nearbyOnly) {
        this.e = creature;
        this.f = checkSight;
        this.nearbyOnly = nearbyOnly;
    }

    /** The follow range. */
    protected double i() {
        return 16.0D;
    }

    /** Whether the entity may be the target: alive and another than the mob. */
    protected boolean a(EntityLiving target, boolean ignoreInvulnerable) {
        return target != null && target != e && target.isAlive();
    }

    @Override
    public boolean b() {
        EntityLiving target = e.getGoalTarget();
        return target != null && target.isAlive() && e.h(target) <= i() * i();
    }
}
