// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

import java.util.ArrayList;
import java.util.List;

public class BlockPosition {
    public static final BlockPosition ZERO = new BlockPosition(0, 0, 0);

    protected int x;
    protected int y;
    protected int z;

    public BlockPosition(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPosition(double x, double y, double z) {
        this(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
    }

    public BlockPosition(Entity entity) {
        this(entity.locX, entity.locY, entity.locZ);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public double distanceSquared(BlockPosition other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockPosition && ((BlockPosition) other).x == x && ((BlockPosition) other).y == y && ((BlockPosition) other).z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    public static class MutableBlockPosition extends BlockPosition {
        public MutableBlockPosition() {
            super(0, 0, 0);
        }

        /** Moves to the given position. */
        public MutableBlockPosition g(BlockPosition position) {
            x = position.x;
            y = position.y;
            z = position.z;
            return this;
        }

        /** Moves one block in a direction. */
        public MutableBlockPosition c(EnumDirection direction) {
            // Moves along y only, because this class's EnumDirection has just DOWN and UP. The
            // server's version also adds a direction's x and z offsets.
            y += direction.getAdjacentY();
            return this;
        }

        /** Every position in the box between two corners. */
        public static Iterable<BlockPosition> b(int x1, int y1, int z1, int x2, int y2, int z2) {
            List<BlockPosition> positions = new ArrayList<>();
            for (int y = y1; y <= y2; y++)
                for (int z = z1; z <= z2; z++)
                    for (int x = x1; x <= x2; x++)
                        positions.add(new BlockPosition(x, y, z));
            return positions;
        }
    }
}
