// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

import javax.annotation.Nullable;

/** Strolls on land; h is the chance to pick a place on land instead of any. */
public class PathfinderGoalRandomStrollLand extends PathfinderGoalRandomStroll {
    protected final float h;

    public PathfinderGoalRandomStrollLand(EntityCreature creature, double speed) {
        super(creature, speed);
        this.h = 0.001F;
    }

    @Nullable
    @Override
    protected Vec3D f() {
        return a.getRandom().nextFloat() >= h ? RandomPositionGenerator.b(a, 10, 7) : super.f();
    }
}
