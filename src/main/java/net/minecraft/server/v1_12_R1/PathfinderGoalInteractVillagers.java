/*
 * Extends an interaction goal between villagers so that one villager hands part of its food to
 * another. c() arms a countdown of 10 only when ds() holds for this villager, the current target
 * is an EntityVillager and dt() holds for that target. Each later call to e() counts it down, and
 * when it reaches zero the first shareable inventory slot is split and the split-off stack is
 * thrown forward from near the villager's head.
 */
package net.minecraft.server.v1_12_R1;

public class PathfinderGoalInteractVillagers extends PathfinderGoalInteract {
    /**
     * Zero means idle. c() sets it to 10 or 0, and e() decrements it, acting only on the step that
     * takes it from 1 to 0.
     */
    private int tickCounter;
    private final EntityVillager villager;

    public PathfinderGoalInteractVillagers(EntityVillager villager) {
        super(villager, EntityVillager.class, 3.0F, 0.02F);
        this.villager = villager;
    }

    @Override
    public void c() {
        super.c();
        if(this.villager.ds() && this.target instanceof EntityVillager && ((EntityVillager)this.target).dt()) {
            this.tickCounter = 10;
        } else {
            this.tickCounter = 0;
        }

    }

    @Override
    public void e() {
        super.e();
        if(this.tickCounter > 0) {
            --this.tickCounter;
            if(this.tickCounter == 0) {
                InventorySubcontainer subcontainer = this.villager.dq();

                for (int i = 0; i < subcontainer.getSize(); ++i) {
                    ItemStack item = subcontainer.getItem(i);
                    ItemStack result = ItemStack.a;
                    if(!item.isEmpty()) {
                        Item itemType = item.getItem();
                        // Food stacks above 3 are halved with integer division: a stack of 7 keeps
                        // 4 and throws 3, while a stack of exactly 3 is skipped.
                        if((itemType == Items.BREAD || itemType == Items.POTATO || itemType == Items.CARROT || itemType == Items.BEETROOT)
                                && item.getCount() > 3) {
                            int half = item.getCount() / 2;
                            item.subtract(half);
                            result = new ItemStack(itemType, half, item.getData());
                        } else if(itemType == Items.WHEAT && item.getCount() > 5) {
                            // Wheat becomes bread at 3 wheat per loaf, using half the stack
                            // rounded down to a multiple of 3. With 11 wheat, 11/2=5 and 5/3*3=3,
                            // so 3 are taken, 1 bread is thrown and 8 wheat are kept.
                            int taken = item.getCount() / 2 / 3 * 3;
                            int bread = taken / 3;
                            item.subtract(taken);
                            result = new ItemStack(Items.BREAD, bread, 0);
                        }

                        // Clears the slot if the subtraction emptied it.
                        if(item.isEmpty()) {
                            subcontainer.setItem(i, ItemStack.a);
                        }
                    }

                    if(!result.isEmpty()) {
                        // Spawns the item 0.3 below the villager's head height.
                        double dropY = this.villager.locY - 0.30000001192092896D + this.villager.getHeadHeight();
                        EntityItem dropped = new EntityItem(this.villager.world, this.villager.locX, dropY, this.villager.locZ, result);
                        float throwStrength = 0.3F;
                        float yaw = this.villager.aP;
                        float pitch = this.villager.pitch;
                        // The factor is π/180, converting degrees to radians. With yaw 0 and pitch
                        // 0 the motion is (0, 0.1, 0.3).
                        dropped.motX = -MathHelper.sin(yaw * 0.017453292F) * MathHelper.cos(pitch * 0.017453292F) * throwStrength;
                        dropped.motZ = MathHelper.cos(yaw * 0.017453292F) * MathHelper.cos(pitch * 0.017453292F) * throwStrength;
                        dropped.motY = -MathHelper.sin(pitch * 0.017453292F) * throwStrength + 0.1F;
                        dropped.q();
                        this.villager.world.addEntity(dropped);
                        // Stops after the first non-empty result, so at most one stack is thrown
                        // per countdown.
                        break;
                    }
                }
            }
        }

    }
}
