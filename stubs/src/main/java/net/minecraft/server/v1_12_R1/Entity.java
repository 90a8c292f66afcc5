// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

/** A server entity: position, motion and the size of its box. */
public abstract class Entity {
    public World world;
    public double locX;
    public double locY;
    public double locZ;
    public double motX;
    public double motY;
    public double motZ;
    public float yaw;
    public float pitch;
    public float width = 0.6F;
    public float length = 1.8F;
    public boolean dead;

    public Entity(World world) {
        this.world = world;
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    public boolean isAlive() {
        return !dead;
    }

    public float getHeadHeight() {
        return length * 0.85F;
    }

    public AxisAlignedBB getBoundingBox() {
        return new AxisAlignedBB(locX - width / 2, locY, locZ - width / 2, locX + width / 2, locY + length, locZ + width / 2);
    }

    /** Squared distance to a point. */
    public double d(double x, double y, double z) {
        return (locX - x) * (locX - x) + (locY - y) * (locY - y) + (locZ - z) * (locZ - z);
    }

    /** Squared distance to the centre of a block. */
    public double c(BlockPosition position) {
        return d(position.getX() + 0.5D, position.getY() + 0.5D, position.getZ() + 0.5D);
    }

    /** Squared distance to another entity. */
    public double h(Entity entity) {
        return d(entity.locX, entity.locY, entity.locZ);
    }

    public float g(Entity entity) {
        return (float) Math.sqrt(h(entity));
    }

    public boolean isInWater() {
        return false;
    }

    /** In lava. */
    public boolean ap() {
        return false;
    }
}
