// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

/** A goal of a mob: a() may it start, b() may it go on, c() start, d() stop, e() one tick. */
public abstract class PathfinderGoal {
    private int mutexBits;

    public abstract boolean a();

    public boolean b() {
        return a();
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    /** The goals that cannot run together with this one. */
    public void a(int bits) {
        mutexBits = bits;
    }

    public int h() {
        return mutexBits;
    }
}
