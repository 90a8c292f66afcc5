/*
 * Turns a mob's head toward a nearby entity for a random stretch of time. a() proceeds only on a
 * random roll below lookChance and stores the found entity in target, which b(), e() and d() then
 * share. b() ends the goal when the target dies, leaves range or lookTime runs out, and e() aims
 * at the target's head while counting lookTime down.
 */
package net.minecraft.server.v1_12_R1;

import com.google.common.base.Predicates;

public class PathfinderGoalLookAtPlayer extends PathfinderGoal {
   protected EntityInsentient mob;
   protected Entity target;
   protected float range;
   private int lookTime;
   private final float lookChance;
   protected Class<? extends Entity> targetClass;

    public PathfinderGoalLookAtPlayer(EntityInsentient mob, Class<? extends Entity> targetClass, float range) {
        this.mob = mob;
        this.targetClass = targetClass;
        this.range = range;
        // Default chance of 0.02 per call to a().
        this.lookChance = 0.02F;
        this.a(2);
    }

    public PathfinderGoalLookAtPlayer(EntityInsentient mob, Class<? extends Entity> targetClass, float range, float lookChance) {
        this.mob = mob;
        this.targetClass = targetClass;
        this.range = range;
        this.lookChance = lookChance;
        this.a(2);
    }

    @Override
    public boolean a() {
        if(this.mob.getRandom().nextFloat() >= this.lookChance) {
            return false;
        } else {
            if(this.mob.getGoalTarget() != null) {
                this.target = this.mob.getGoalTarget();
            }

            // Humans are found through world.a using the mob's position, range and two
            // IEntitySelector predicates. Any other class is found in the bounding box grown by
            // range horizontally and 3.0 vertically.
            if(this.targetClass == EntityHuman.class) {
                this.target = this.mob.world.a(this.mob.locX, this.mob.locY, this.mob.locZ, this.range, Predicates.and(IEntitySelector.e, IEntitySelector.b(this.mob)));
            } else {
                this.target = this.mob.world.a(this.targetClass, this.mob.getBoundingBox().grow(this.range, 3.0D, this.range), this.mob);
            }

            return this.target != null;
        }
    }

    @Override
    public boolean b() {
        if(!this.target.isAlive()) {
            return false;
        } else if(this.mob.h(this.target) > this.range * this.range) {
            return false;
        } else {
            return this.lookTime > 0;
        }
    }

    @Override
    public void c() {
        // Gives between 40 and 79 calls of e() before b() returns false.
        this.lookTime = 40 + this.mob.getRandom().nextInt(40);
    }

    @Override
    public void d() {
        this.target = null;
    }

    @Override
    public void e() {
        // Aims at the target's locY plus its head height, with turn limits taken from O() and N().
        this.mob.getControllerLook().a(this.target.locX, this.target.locY + this.target.getHeadHeight(), this.target.locZ, this.mob.O(), this.mob.N());
        --this.lookTime;
    }
}
