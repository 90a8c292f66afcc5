/*
 * Sends a creature toward a village door, at random about once in 50 passes, when the world checks
 * in a() allow it. a() picks the door. c() walks there either directly or via a random position
 * when the door is far. d() stores the door's x and z so that the next a() skips a trip that would
 * end close to that door.
 */
package net.minecraft.server.v1_12_R1;

public class PathfinderGoalMoveIndoors extends PathfinderGoal {
    private final EntityCreature mob;
    private VillageDoor door;
    private int doorX = -1;
    private int doorZ = -1;

    public PathfinderGoalMoveIndoors(EntityCreature mob) {
        this.mob = mob;
        this.a(1);
    }

    @Override
    public boolean a() {
        BlockPosition position = new BlockPosition(this.mob);
        // When world.D() holds, it proceeds only if it is raining and the biome's d() is false. It
        // always gives up when worldProvider.m() is false.
        if((this.mob.world.D() && (!this.mob.world.isRaining() || this.mob.world.getBiome(position).d())) || !this.mob.world.worldProvider.m()) {
            return false;
        } else if(this.mob.getRandom().nextInt(50) != 0) {
            return false;
        } else if(this.doorX != -1 && this.mob.d(this.doorX, this.mob.locY, this.doorZ) < 4.0D) {
            return false;
        } else {
            Village closestVillage = this.mob.world.ak().getClosestVillage(position, 14);
            if(closestVillage == null) {
                return false;
            } else {
                this.door = closestVillage.c(position);
                return this.door != null;
            }
        }
    }

    @Override
    public boolean b() {
        return !this.mob.getNavigation().o();
    }

    @Override
    public void c() {
        // Forgets the remembered door while the new trip is under way.
        this.doorX = -1;
        BlockPosition position = this.door.e();
        int x = position.getX();
        int y = position.getY();
        int z = position.getZ();
        // Beyond 256.0 from c(), the mob heads for a RandomPositionGenerator point built with 14
        // and 3 around the door's block centre, and nothing is queued if none is found. Closer
        // doors are approached directly at the block centre via the 0.5 offsets.
        if(this.mob.c(position) > 256.0D) {
            Vec3D randomPos = RandomPositionGenerator.a(this.mob, 14, 3, new Vec3D(x + 0.5D, y, z + 0.5D));
            if(randomPos != null) {
                this.mob.getNavigation().a(randomPos.x, randomPos.y, randomPos.z, 1.0D);
            }
        } else {
            this.mob.getNavigation().a(x + 0.5D, y, z + 0.5D, 1.0D);
        }

    }

    @Override
    public void d() {
        this.doorX = this.door.e().getX();
        this.doorZ = this.door.e().getZ();
        this.door = null;
    }
}
