/*
 * While the creature stands close to a village door and world.D() is false, changes two Navigation
 * flags for the duration. a() looks in a village within 16 and takes the door from village.b(),
 * succeeding when door.b() to the creature's block is below 2.25. c() passes false to Navigation's
 * a() and b(), e() calls door.b() on each pass, and d() passes true to both.
 */
package net.minecraft.server.v1_12_R1;

public class PathfinderGoalRestrictOpenDoor extends PathfinderGoal {
   private final EntityCreature mob;
   private VillageDoor door;

    public PathfinderGoalRestrictOpenDoor(EntityCreature mob) {
        this.mob = mob;
        // c() and d() cast navigation to Navigation, so other types are refused up front.
        if(!(mob.getNavigation() instanceof Navigation)) {
            throw new IllegalArgumentException("Unsupported mob type for RestrictOpenDoorGoal");
        }
    }

    @Override
    public boolean a() {
        if(this.mob.world.D()) {
            return false;
        } else {
            BlockPosition position = new BlockPosition(this.mob);
            Village closestVillage = this.mob.world.ak().getClosestVillage(position, 16);
            if(closestVillage == null) {
                return false;
            } else {
                this.door = closestVillage.b(position);
                if(this.door == null) {
                    return false;
                } else {
                    return this.door.b(position) < 2.25D;
                }
            }
        }
    }

    @Override
    public boolean b() {
        if(this.mob.world.D()) {
            return false;
        } else {
            // Continues while the door's i() is false and its c() accepts the creature's block.
            return !this.door.i() && this.door.c(new BlockPosition(this.mob));
        }
    }

    @Override
    public void c() {
        ((Navigation)this.mob.getNavigation()).a(false);
        ((Navigation)this.mob.getNavigation()).b(false);
    }

    @Override
    public void d() {
        ((Navigation)this.mob.getNavigation()).a(true);
        ((Navigation)this.mob.getNavigation()).b(true);
        // Clears the door after both flags are set to true, whatever their values were before c().
        this.door = null;
    }

    @Override
    public void e() {
        this.door.b();
    }
}
