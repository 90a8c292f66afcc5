// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

import org.bukkit.Material;

public class BlockDoor extends Block {
    /** Opens or closes the door at a position: bit 4 of its data. */
    public void setDoor(World world, BlockPosition position, boolean open) {
        org.bukkit.block.Block door = world.getWorld().getBlockAt(position.getX(), position.getY(), position.getZ());
        if (door.getType() == Material.WOODEN_DOOR)
            door.setData((byte) (open ? door.getData() | 4 : door.getData() & ~4));
    }
}
