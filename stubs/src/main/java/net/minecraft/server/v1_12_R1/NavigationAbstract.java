// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

/** The path a mob follows: one straight walk to a point. */
public abstract class NavigationAbstract {
    protected final EntityInsentient mob;
    protected PathEntity path;
    protected double speed;

    public NavigationAbstract(EntityInsentient mob) {
        this.mob = mob;
    }

    public PathEntity a(double x, double y, double z) {
        return new PathEntity(x, y, z);
    }

    public PathEntity b(BlockPosition position) {
        return a(position.getX(), position.getY(), position.getZ());
    }

    public boolean a(PathEntity newPath, double newSpeed) {
        path = newPath;
        speed = newSpeed;
        return newPath != null;
    }

    public boolean a(double x, double y, double z, double newSpeed) {
        return a(a(x, y, z), newSpeed);
    }

    public boolean a(Entity entity, double newSpeed) {
        return a(entity.locX, entity.locY, entity.locZ, newSpeed);
    }

    /** Has no path. */
    public boolean o() {
        return path == null;
    }
}
