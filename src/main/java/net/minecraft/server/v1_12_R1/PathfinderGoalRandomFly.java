/*
 * Chooses wander destinations for a flying creature, preferring a perch on leaves or logs. f()
 * takes a RandomPositionGenerator.b point with 15 and 15 when in water or ap() holds. On a roll at
 * or above h it searches nearby blocks for a perch. It falls back to the superclass f() when the
 * result is null.
 */
package net.minecraft.server.v1_12_R1;

import javax.annotation.Nullable;

public class PathfinderGoalRandomFly extends PathfinderGoalRandomStrollLand {
    public PathfinderGoalRandomFly(EntityCreature creature, double speed) {
        super(creature, speed);
    }

    @Nullable
    @Override
    protected Vec3D f() {
        Vec3D target = null;
        if(this.a.isInWater() || this.a.ap()) {
            target = RandomPositionGenerator.b(this.a, 15, 15);
        }

        // A successful roll replaces any water result, even with null, in which case super.f()
        // supplies the target.
        if(this.a.getRandom().nextFloat() >= this.h) {
            target = this.findPerchPosition();
        }

        return target == null ? super.f() : target;
    }

    @Nullable
    private Vec3D findPerchPosition() {
        BlockPosition position = new BlockPosition(this.a);
        BlockPosition.MutableBlockPosition above = new BlockPosition.MutableBlockPosition();
        BlockPosition.MutableBlockPosition below = new BlockPosition.MutableBlockPosition();

        // Scans a 7 by 13 by 7 box of 637 positions around the creature's floored coordinates.
        // Returns the first match in iteration order, which need not be the nearest.
        for (BlockPosition candidate : BlockPosition.MutableBlockPosition.b(MathHelper.floor(this.a.locX - 3.0D), MathHelper.floor(this.a.locY - 6.0D), MathHelper.floor(this.a.locZ - 3.0D), MathHelper.floor(this.a.locX + 3.0D), MathHelper.floor(this.a.locY + 6.0D), MathHelper.floor(this.a.locZ + 3.0D))) {
            if(!position.equals(candidate)) {
                // A perch needs leaves, LOG or LOG2 in the block on its EnumDirection.DOWN side,
                // plus empty space at the position and on its EnumDirection.UP side.
                Block block = this.a.world.getType(below.g(candidate).c(EnumDirection.DOWN)).getBlock();
                boolean valid = block instanceof BlockLeaves || block == Blocks.LOG || block == Blocks.LOG2;
                if(valid && this.a.world.isEmpty(candidate) && this.a.world.isEmpty(above.g(candidate).c(EnumDirection.UP))) {
                    // Returns the block's corner coordinates, with no 0.5 offset.
                    return new Vec3D(candidate.getX(), candidate.getY(), candidate.getZ());
                }
            }
        }

        return null;
    }
}
