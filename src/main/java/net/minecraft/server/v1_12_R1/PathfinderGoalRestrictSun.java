/*
 * While world.D() holds and the creature's head slot is empty, sets Navigation's d() flag to true
 * for the run and back to false when it ends.
 */
package net.minecraft.server.v1_12_R1;

public class PathfinderGoalRestrictSun extends PathfinderGoal {
   private final EntityCreature mob;

    public PathfinderGoalRestrictSun(EntityCreature mob) {
        this.mob = mob;
    }

    @Override
    public boolean a() {
        return this.mob.world.D() && this.mob.getEquipment(EnumItemSlot.HEAD).isEmpty();
    }

    /**
     * c() and d() cast without a check, so the creature's navigation must be a Navigation.
     */
    @Override
    public void c() {
        ((Navigation)this.mob.getNavigation()).d(true);
    }

    @Override
    public void d() {
        ((Navigation)this.mob.getNavigation()).d(false);
    }
}
