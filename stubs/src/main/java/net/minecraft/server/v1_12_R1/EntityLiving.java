// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

import java.util.Random;

public abstract class EntityLiving extends Entity {
    private final Random random = new Random();
    /** Body yaw. */
    public float aP;

    public EntityLiving(World world) {
        super(world);
    }

    public Random getRandom() {
        return random;
    }

    public ItemStack getEquipment(EnumItemSlot slot) {
        return ItemStack.a;
    }
}
