/*
 * Has a llama that is neither leashed nor has dW() set pick a nearby llama of its own class, pass
 * it to a(), and then walk toward the llama returned by its own dX(). a() does the choosing. b()
 * keeps the goal running while the dX() chain from this llama reaches a leashed llama within nine
 * steps, and e() steers toward dX(). The speed field is shared between b(), which raises it while
 * dX() is far away, and d(), which resets it to 2.1.
 */
package net.minecraft.server.v1_12_R1;

import java.util.List;

public class PathfinderGoalLlamaFollow extends PathfinderGoal {
    public EntityLlama llama;
    private double speed;
    private int cooldown;

    public PathfinderGoalLlamaFollow(EntityLlama llama, double speed) {
        this.llama = llama;
        this.speed = speed;
        this.a(1);
    }

    @Override
    public boolean a() {
        if(!this.llama.isLeashed() && !this.llama.dW()) {
            List list = this.llama.world.a(this.llama.getClass(), this.llama.getBoundingBox().grow(9.0D, 4.0D, 9.0D));
            EntityLlama closest = null;
            double closestDist = Double.MAX_VALUE;

            double dist2;
            // The first pass considers only llamas with dW() true and dV() false, so this llama
            // itself cannot match because its own dW() was false. On equal h() values a later
            // llama replaces the earlier one.
            for (EntityLlama other : (List<EntityLlama>) list) {
                if (other.dW() && !other.dV()) {
                    dist2 = this.llama.h(other);
                    if (dist2 > closestDist) {
                        continue;
                    }
                    closestDist = dist2;
                    closest = other;
                }
            }

            // Only when the first pass found nothing are leashed llamas with dV() false
            // considered; closestDist is still Double.MAX_VALUE here.
            if (closest == null) {
                for (EntityLlama other : (List<EntityLlama>) list) {
                    if (other.isLeashed() && !other.dV()) {
                        dist2 = this.llama.h(other);
                        if (dist2 > closestDist) {
                            continue;
                        }
                        closestDist = dist2;
                        closest = other;
                    }
                }
            }

            if(closest == null) {
                return false;
            } else if(closestDist < 4.0D) {
                return false;
            } else if(!closest.isLeashed() && !this.hasLeashChain(closest, 1)) {
                return false;
            } else {
                this.llama.a(closest);
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean b() {
        if(this.llama.dW() && this.llama.dX().isAlive() && this.hasLeashChain(this.llama, 0)) {
            // While h() to dX() exceeds 676.0, speed is multiplied by 1.2 as long as it is at most
            // 3.0: from 2.1 it becomes 2.52, then 3.024. After that, cooldown (set to 40 by each
            // boost) runs down through later calls until a call finds it at zero and stops the
            // goal.
            if (this.llama.h(this.llama.dX()) > 676.0D) {
                if(this.speed <= 3.0D) {
                    this.speed *= 1.2D;
                    this.cooldown = 40;
                    return true;
                }

                if(this.cooldown == 0) {
                    return false;
                }
            }

            if(this.cooldown > 0) {
                --this.cooldown;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void d() {
        this.llama.dU();
        this.speed = 2.1D;
    }

    @Override
    public void e() {
        if(this.llama.dW()) {
            EntityLlama leader = this.llama.dX();
            double distance = this.llama.g(leader);
            // Math.max clamps the factor passed to a() to 0 when g(leader) is under 2.0.
            Vec3D offset = (new Vec3D(leader.locX - this.llama.locX, leader.locY - this.llama.locY, leader.locZ - this.llama.locZ)).a().a(Math.max(distance - 2.0D, 0.0D));
            this.llama.getNavigation().a(this.llama.locX + offset.x, this.llama.locY + offset.y, this.llama.locZ + offset.z, this.speed);
        }
    }

    /**
     * Follows dX() links from current until it finds one whose dX() is leashed. Returns false if a
     * llama on the way has dW() false or depth passes 8, so starting at depth 1 examines at most
     * eight llamas and starting at depth 0 at most nine.
     */
    private boolean hasLeashChain(EntityLlama current, int depth) {
        if(depth > 8) {
            return false;
        } else if(current.dW()) {
            if (current.dX().isLeashed()) {
                return true;
            } else {
                return this.hasLeashChain(current.dX(), ++depth);
            }
        } else {
            return false;
        }
    }
}
