// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

public class VillageDoor {
    private final BlockPosition position;
    private final BlockPosition inside;
    private int restrictions;

    public VillageDoor(BlockPosition position, BlockPosition inside) {
        this.position = position;
        this.inside = inside;
    }

    public BlockPosition d() {
        return position;
    }

    /** The block inside the house. */
    public BlockPosition e() {
        return inside;
    }

    /** Squared distance from a block. */
    public int b(int x, int y, int z) {
        return (int) position.distanceSquared(new BlockPosition(x, y, z));
    }

    public int b(BlockPosition other) {
        return (int) other.distanceSquared(position);
    }

    /** Whether the position is on the inside of the door. */
    public boolean c(BlockPosition other) {
        return other.distanceSquared(inside) < other.distanceSquared(position);
    }

    /** Is detached from its village. */
    public boolean i() {
        return false;
    }

    /** Counts a villager keeping the door. */
    public void b() {
        restrictions++;
    }
}
