/*
 * Has an iron golem look at a nearby villager for 400 calls of e(). a() succeeds only while
 * world.D() holds, on a 1-in-8000 roll, and when a villager is found within 6 horizontally and 2
 * vertically. c() and d() pass true and false to the golem's a() around the run.
 */
package net.minecraft.server.v1_12_R1;

public class PathfinderGoalOfferFlower extends PathfinderGoal {
    private final EntityIronGolem golem;
    private EntityVillager villager;
    private int offerTicks;

    public PathfinderGoalOfferFlower(EntityIronGolem golem) {
        this.golem = golem;
        this.a(3);
    }

    @Override
    public boolean a() {
        if(!this.golem.world.D()) {
            return false;
        } else if(this.golem.getRandom().nextInt(8000) != 0) {
            return false;
        } else {
            this.villager = (EntityVillager)this.golem.world.a(EntityVillager.class, this.golem.getBoundingBox().grow(6.0D, 2.0D, 6.0D), this.golem);
            return this.villager != null;
        }
    }

    @Override
    public boolean b() {
        return this.offerTicks > 0;
    }

    @Override
    public void c() {
        // b() keeps the goal alive until e() has counted this down to 0.
        this.offerTicks = 400;
        this.golem.a(true);
    }

    @Override
    public void d() {
        this.golem.a(false);
        this.villager = null;
    }

    @Override
    public void e() {
        this.golem.getControllerLook().a(this.villager, 30.0F, 30.0F);
        --this.offerTicks;
    }
}
