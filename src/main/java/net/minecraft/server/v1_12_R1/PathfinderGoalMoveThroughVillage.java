/*
 * Walks a creature from door to door through the nearest village, skipping doors held in
 * visitedDoors. a() trims that list, finds the closest unvisited door and plans a path to it, and
 * c() starts the path at speed. b() keeps going until navigation o() holds or c() to the door is
 * no longer above (width + 4) squared. d() records the door as visited when navigation o() holds
 * or c() to it is below 16.0.
 */
package net.minecraft.server.v1_12_R1;

import com.google.common.collect.Lists;

import java.util.List;

public class PathfinderGoalMoveThroughVillage extends PathfinderGoal {
    private final EntityCreature mob;
    private final double speed;
    private PathEntity path;
    private VillageDoor targetDoor;
    private final boolean onlyAtNight;
    /**
     * Doors recorded by d(), compared by their d() positions and capped by trimVisitedDoors.
     */
    private final List<VillageDoor> visitedDoors = Lists.newArrayList();

    public PathfinderGoalMoveThroughVillage(EntityCreature mob, double speed, boolean onlyAtNight) {
        this.mob = mob;
        this.speed = speed;
        this.onlyAtNight = onlyAtNight;
        this.a(1);
        // Later calls cast navigation to Navigation, so any other navigation type is rejected
        // here.
        if(!(mob.getNavigation() instanceof Navigation)) {
            throw new IllegalArgumentException("Unsupported mob for MoveThroughVillageGoal");
        }
    }

    @Override
    public boolean a() {
        this.trimVisitedDoors();
        // With onlyAtNight set, nothing runs while world.D() holds.
        if(this.onlyAtNight && this.mob.world.D()) {
            return false;
        } else {
            Village closestVillage = this.mob.world.ak().getClosestVillage(new BlockPosition(this.mob), 0);
            if(closestVillage == null) {
                return false;
            } else {
                this.targetDoor = this.findClosestDoor(closestVillage);
                if(this.targetDoor == null) {
                    return false;
                } else {
                    Navigation navigation = (Navigation)this.mob.getNavigation();
                    // Saves the g() flag, plans with a(false), then puts the earlier value back.
                    boolean wasPathing = navigation.g();
                    navigation.a(false);
                    this.path = navigation.b(this.targetDoor.d());
                    navigation.a(wasPathing);
                    if(this.path != null) {
                        return true;
                    } else {
                        // If no direct path exists, it falls back to a random position around the
                        // door's d() position, using 10 and 7, planned under the same
                        // save-and-restore.
                        Vec3D randomPos = RandomPositionGenerator.a(this.mob, 10, 7, new Vec3D(this.targetDoor.d().getX(), this.targetDoor.d().getY(), this.targetDoor.d().getZ()));
                        if(randomPos == null) {
                            return false;
                        } else {
                            navigation.a(false);
                            this.path = this.mob.getNavigation().a(randomPos.x, randomPos.y, randomPos.z);
                            navigation.a(wasPathing);
                            return this.path != null;
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean b() {
        if(this.mob.getNavigation().o()) {
            return false;
        } else {
            // A creature of width 0.6 stops once c() is no longer above 4.6 squared, which is
            // 21.16.
            float range = this.mob.width + 4.0F;
            return this.mob.c(this.targetDoor.d()) > range * range;
        }
    }

    @Override
    public void c() {
        this.mob.getNavigation().a(this.path, this.speed);
    }

    @Override
    public void d() {
        // A door is marked visited only on these two conditions. A run that ends elsewhere leaves
        // the door eligible again.
        if(this.mob.getNavigation().o() || this.mob.c(this.targetDoor.d()) < 16.0D) {
            this.visitedDoors.add(this.targetDoor);
        }

    }

    private VillageDoor findClosestDoor(Village village) {
        VillageDoor door = null;
        int bestDist = Integer.MAX_VALUE;

        for (VillageDoor candidate: village.f()) {
            // Uses floored block coordinates. The strict comparison keeps the first of equally
            // near doors.
            int distance = candidate.b(MathHelper.floor(this.mob.locX), MathHelper.floor(this.mob.locY), MathHelper.floor(this.mob.locZ));
            if(distance < bestDist && !this.isVisited(candidate)) {
                door = candidate;
                bestDist = distance;
            }
        }

        return door;
    }

    private boolean isVisited(VillageDoor door) {
        for (VillageDoor visited: this.visitedDoors) {
            // Matches by d() position, so a different VillageDoor object at the same spot counts
            // as visited.
            if(door.d().equals(visited.d())) {
                return true;
            }
        }

        return false;
    }

    private void trimVisitedDoors() {
        // Removes just the oldest entry, one per call, once more than 15 are stored.
        if(this.visitedDoors.size() > 15) {
            this.visitedDoors.remove(0);
        }

    }
}
