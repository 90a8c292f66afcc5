/*
 * Door goal that calls setDoor with true when c() runs, and with false from d() only when
 * closeWhenDone is set.
 */
package net.minecraft.server.v1_12_R1;

public class PathfinderGoalOpenDoor extends PathfinderGoalDoorInteract {
    boolean closeWhenDone;
    int openTicks;

    public PathfinderGoalOpenDoor(EntityInsentient mob, boolean closeWhenDone) {
        super(mob);
        this.a = mob;
        this.closeWhenDone = closeWhenDone;
    }

    @Override
    public boolean b() {
        // Without closeWhenDone this returns false at once. With it, the goal lasts until e() has
        // counted openTicks from 20 down to 0, unless super.b() ends it first.
        return this.closeWhenDone && this.openTicks > 0 && super.b();
    }

    @Override
    public void c() {
        this.openTicks = 20;
        this.c.setDoor(((EntityInsentient)this.a).world, this.b, true);
    }

    @Override
    public void d() {
        if(this.closeWhenDone) {
            this.c.setDoor(((EntityInsentient)this.a).world, this.b, false);
        }

    }

    @Override
    public void e() {
        --this.openTicks;
        super.e();
    }
}
