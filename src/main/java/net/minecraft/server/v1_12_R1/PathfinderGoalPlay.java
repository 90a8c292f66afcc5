/*
 * Lets a villager with a negative getAge() play for 1000 calls of e(), either chasing another
 * young villager or wandering. a() succeeds on a 1-in-400 roll when either a playmate or a random
 * position is available. e() then follows the playmate or picks a new random spot whenever
 * navigation o() holds, and d() clears the playmate and calls q(false).
 */
package net.minecraft.server.v1_12_R1;

import java.util.List;

public class PathfinderGoalPlay extends PathfinderGoal {
   private final EntityVillager villager;
   private EntityLiving playmate;
   private final double speed;
   private int playTicks;

    public PathfinderGoalPlay(EntityVillager villager, double speed) {
        this.villager = villager;
        this.speed = speed;
        this.a(1);
    }

    @Override
    public boolean a() {
        if(this.villager.getAge() >= 0) {
            return false;
        } else if(this.villager.getRandom().nextInt(400) != 0) {
            return false;
        } else {
            List list = this.villager.world.a(EntityVillager.class, this.villager.getBoundingBox().grow(6.0D, 3.0D, 6.0D));
            double closestDist = Double.MAX_VALUE;

            double dist;
            for (EntityVillager other: (List<EntityVillager>) list) {
                // Skips itself, villagers whose dn() is true and any with a getAge() of 0 or more.
                // On equal h() values the later villager wins.
                if (other != this.villager && !other.dn() && other.getAge() < 0) {
                    dist = other.h(this.villager);
                    if (dist > closestDist) {
                        continue;
                    }

                    closestDist = dist;
                    this.playmate = other;
                }
            }

            // Without a playmate the goal still runs if a random position within 16 and 3 exists.
            // That position is discarded, and e() generates its own.
            return this.playmate != null || RandomPositionGenerator.a((EntityCreature) this.villager, 16, 3) != null;
        }
    }

    @Override
    public boolean b() {
        return this.playTicks > 0;
    }

    @Override
    public void c() {
        if(this.playmate != null) {
            // q(true) is set only when there is a playmate, while d() always calls q(false).
            this.villager.q(true);
        }

        this.playTicks = 1000;
    }

    @Override
    public void d() {
        this.villager.q(false);
        this.playmate = null;
    }

    @Override
    public void e() {
        --this.playTicks;
        if(this.playmate != null) {
            // Re-paths toward the playmate only while h() exceeds 4.0, so a close playmate is left
            // alone.
            if(this.villager.h(this.playmate) > 4.0D) {
                this.villager.getNavigation().a(this.playmate, this.speed);
            }
        } else if(this.villager.getNavigation().o()) {
            Vec3D randomPos = RandomPositionGenerator.a((EntityCreature) this.villager, 16, 3);
            // Skips this call when no position is found, and a later call tries again.
            if(randomPos == null) {
                return;
            }

            this.villager.getNavigation().a(randomPos.x, randomPos.y, randomPos.z, this.speed);
        }

    }
}
