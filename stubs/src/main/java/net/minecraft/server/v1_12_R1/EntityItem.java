// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

public class EntityItem extends Entity {
    private final ItemStack item;
    private int pickupDelay;

    public EntityItem(World world, double x, double y, double z, ItemStack item) {
        super(world);
        this.locX = x;
        this.locY = y;
        this.locZ = z;
        this.item = item;
        this.width = 0.25F;
        this.length = 0.25F;
    }

    public ItemStack getItemStack() {
        return item;
    }

    /** Sets the default pick-up delay. */
    public void q() {
        pickupDelay = 10;
    }
}
