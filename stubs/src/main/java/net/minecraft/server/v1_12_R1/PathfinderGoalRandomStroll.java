// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

import javax.annotation.Nullable;

/** Walks to a random place now and then: a the mob, b the speed. */
public class PathfinderGoalRandomStroll extends PathfinderGoal {
    protected final EntityCreature a;
    protected final double b;
    private Vec3D target;

    public PathfinderGoalRandomStroll(EntityCreature creature, double speed) {
        this.a = creature;
        this.b = speed;
        this.a(1);
    }

    @Override
    public boolean a() {
        if (a.getRandom().nextInt(120) != 0)
            return false;
        target = f();
        return target != null;
    }

    @Override
    public boolean b() {
        return !a.getNavigation().o();
    }

    @Override
    public void c() {
        a.getNavigation().a(target.x, target.y, target.z, b);
    }

    @Nullable
    protected Vec3D f() {
        return RandomPositionGenerator.a(a, 10, 7);
    }
}
