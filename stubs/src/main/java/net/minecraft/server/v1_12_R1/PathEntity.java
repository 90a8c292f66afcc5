// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

/** A walk to one point. */
public class PathEntity {
    public final double x;
    public final double y;
    public final double z;

    public PathEntity(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
