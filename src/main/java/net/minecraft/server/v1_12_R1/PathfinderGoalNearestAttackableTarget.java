/*
 * Picks the nearest living entity of a given type for a creature to target. a() first rolls a
 * 1-in-range chance. For non-human types it then searches a box around the creature and sorts the
 * hits with DistanceComparator. For human types it asks world.a for a player using a per-player
 * factor. Both paths filter through targetPredicate. c() passes the chosen entity to
 * setGoalTarget, with a reason based on whether it is an EntityPlayer, before the superclass c()
 * runs.
 */
package net.minecraft.server.v1_12_R1;

import com.google.common.base.Function;
import com.google.common.base.Predicate;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import org.bukkit.event.entity.EntityTargetEvent;

public class PathfinderGoalNearestAttackableTarget<T extends EntityLiving> extends PathfinderGoalTarget {
   protected final Class<T> targetType;
   private final int range;
   protected final DistanceComparator distanceComparator;
   protected final Predicate <? super T > targetPredicate;
   protected T target;

   /**
    * Orders entities by origin.h() ascending, and equal values compare as 0. Collections.sort is
    * stable, so tied entities keep their list order.
    */
   public static class DistanceComparator implements Comparator<Entity> {
      private final Entity origin;

      public DistanceComparator(Entity entity) {
         this.origin = entity;
      }

      public int compareDistance(Entity first, Entity second) {
         double distToFirst = this.origin.h(first);
         double distToSecond = this.origin.h(second);
         return distToFirst < distToSecond ? -1 : (distToFirst > distToSecond ? 1 : 0);
      }

       @Override
       public int compare(Entity first, Entity second) {
           return this.compareDistance(first, second);
       }
   }

    public PathfinderGoalNearestAttackableTarget(EntityCreature creature, Class<T> targetType, boolean checkSight) {
        // Defaults checkNearby to false.
        this(creature, targetType, checkSight, false);
    }

    public PathfinderGoalNearestAttackableTarget(EntityCreature creature, Class<T> targetType, boolean checkSight, boolean checkNearby) {
        // Defaults range to 10 and applies no extra predicate.
        this(creature, targetType, 10, checkSight, checkNearby, (Predicate<? super T>)null);
    }

    public PathfinderGoalNearestAttackableTarget(EntityCreature creature, Class<T> targetType, int range, boolean checkSight, boolean checkNearby, @Nullable final Predicate<? super T> predicate) {
        super(creature, checkSight, checkNearby);
        this.targetType = targetType;
        this.range = range;
        this.distanceComparator = new PathfinderGoalNearestAttackableTarget.DistanceComparator(creature);
        this.a(1);
        // Accepts an entity only if it is non-null, passes the optional predicate, passes
        // IEntitySelector.e and passes the superclass a(entity, false), checked in that order.
        this.targetPredicate = new Predicate() {
            public boolean a(@Nullable T entity) {
                if(entity == null) {
                    return false;
                } else if(predicate != null && !predicate.apply(entity)) {
                    return false;
                } else {
                    return !IEntitySelector.e.apply(entity)?false:PathfinderGoalNearestAttackableTarget.this.a(entity, false);
                }
            }

           @Override
           public boolean apply(@Nullable Object object) {
                // Guava's untyped apply entry point, forwarding to the typed a().
                return this.a((T) object);
           }
        };
    }

    @Override
    public boolean a() {
        // With range 10 only one call in ten goes on to search. A range of 0 or less skips the
        // roll entirely.
        if(this.range > 0 && this.e.getRandom().nextInt(this.range) != 0) {
            return false;
        } else if(this.targetType != EntityHuman.class && this.targetType != EntityPlayer.class) {
            // The search box is the bounding box grown by i() horizontally and 4.0 vertically, as
            // built by getSearchArea.
            List list = this.e.world.a(this.targetType, this.getSearchArea(this.i()), this.targetPredicate);
            if(list.isEmpty()) {
                return false;
            } else {
                // The raw list is sorted in place, so index 0 holds the entity with the smallest
                // h() value.
                Collections.sort(list, this.distanceComparator);
                this.target = (T) list.get(0);
                return true;
            }
        } else {
            // EntityHuman and EntityPlayer target types go through world.a, which gets the
            // head-height position, i() twice, the factor function and targetPredicate.
            this.target = (T) this.e.world.a(this.e.locX, this.e.locY + this.e.getHeadHeight(), this.e.locZ, this.i(), this.i(), new Function<EntityHuman, Double>() {
                @Nullable
                public Double a(@Nullable EntityHuman entityhuman) {
                   ItemStack itemstack = entityhuman.getEquipment(EnumItemSlot.HEAD);
                   // The factor is 0.5 when the head slot holds a skull whose i() is 0 and this
                   // creature is an EntitySkeleton, 2 with an EntityZombie, or 4 with an
                   // EntityCreeper. Every other case gives 1.0.
                   if(itemstack.getItem() == Items.SKULL) {
                       int skullType = itemstack.i();
                       boolean isSkeletonHead = PathfinderGoalNearestAttackableTarget.this.e instanceof EntitySkeleton && skullType == 0;
                       boolean isZombieHead = PathfinderGoalNearestAttackableTarget.this.e instanceof EntityZombie && skullType == 2;
                       boolean isCreeperHead = PathfinderGoalNearestAttackableTarget.this.e instanceof EntityCreeper && skullType == 4;
                       if(isSkeletonHead || isZombieHead || isCreeperHead) {
                           return Double.valueOf(0.5D);
                       }
                   }

                   return Double.valueOf(1.0D);
                }

                @javax.annotation.Nullable
                @Override
                public Double apply(@javax.annotation.Nullable EntityHuman object) {
                    return this.a(object);
                }
            }, (Predicate) this.targetPredicate);
            return this.target != null;
        }
    }

    /**
     * Protected so that subclasses can change the area. The vertical reach here is fixed at 4.0.
     */
    protected AxisAlignedBB getSearchArea(double distance) {
        return this.e.getBoundingBox().grow(distance, 4.0D, distance);
    }

    @Override
    public void c() {
        // When targetType is EntityHuman, a human that is not an EntityPlayer gets CLOSEST_ENTITY.
        // The target is set before super.c() runs.
        this.e.setGoalTarget(this.target, this.target instanceof EntityPlayer?EntityTargetEvent.TargetReason.CLOSEST_PLAYER: EntityTargetEvent.TargetReason.CLOSEST_ENTITY, true);
        super.c();
    }
}
