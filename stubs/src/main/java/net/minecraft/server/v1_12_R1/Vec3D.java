// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

public class Vec3D {
    public final double x;
    public final double y;
    public final double z;

    public Vec3D(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** This vector at length 1, or zero. */
    public Vec3D a() {
        double length = Math.sqrt(x * x + y * y + z * z);
        return length < 1.0E-4D ? new Vec3D(0, 0, 0) : new Vec3D(x / length, y / length, z / length);
    }

    /** This vector scaled. */
    public Vec3D a(double scale) {
        return new Vec3D(x * scale, y * scale, z * scale);
    }
}
