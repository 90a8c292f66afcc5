// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

public class AxisAlignedBB {
    public final double a;
    public final double b;
    public final double c;
    public final double d;
    public final double e;
    public final double f;

    public AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.a = Math.min(minX, maxX);
        this.b = Math.min(minY, maxY);
        this.c = Math.min(minZ, maxZ);
        this.d = Math.max(minX, maxX);
        this.e = Math.max(minY, maxY);
        this.f = Math.max(minZ, maxZ);
    }

    public AxisAlignedBB grow(double x, double y, double z) {
        return new AxisAlignedBB(a - x, b - y, c - z, d + x, e + y, f + z);
    }

    public boolean contains(double x, double y, double z) {
        return x >= a && x <= d && y >= b && y <= e && z >= c && z <= f;
    }
}
