// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

/** A goal about the door in front of a mob: a the mob, b the door's position, c the door. */
public abstract class PathfinderGoalDoorInteract extends PathfinderGoal {
    protected EntityInsentient a;
    protected BlockPosition b = BlockPosition.ZERO;
    protected BlockDoor c = new BlockDoor();

    public PathfinderGoalDoorInteract(EntityInsentient mob) {
        this.a = mob;
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public boolean b() {
        return a.c(b) < 2.25D;
    }
}
