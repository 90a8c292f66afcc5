// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit;

public class WorldBorder {
    private final World world;
    private double size = 6.0E7D;
    private double centerX;
    private double centerZ;
    private int warningDistance = 5;

    public WorldBorder(World world) {
        this.world = world;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double newSize) {
        size = newSize;
    }

    /** Moves the border to the new size; the stand-in has no clock for the move and sets it at once. */
    public void setSize(double newSize, long seconds) {
        size = newSize;
    }

    public Location getCenter() {
        return new Location(world, centerX, 0, centerZ);
    }

    public void setCenter(double x, double z) {
        centerX = x;
        centerZ = z;
    }

    public void setCenter(Location location) {
        setCenter(location.getX(), location.getZ());
    }

    public int getWarningDistance() {
        return warningDistance;
    }

    public void setWarningDistance(int distance) {
        warningDistance = distance;
    }
}
