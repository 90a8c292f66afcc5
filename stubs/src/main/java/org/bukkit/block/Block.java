// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/** A place in a world; its type, data and skull state are kept by the world. */
public class Block {
    /** What a world stores for a block that is not plain air. */
    public static class Record {
        public Material type = Material.AIR;
        public byte data;
        public org.bukkit.SkullType skullType;
        public org.bukkit.OfflinePlayer skullOwner;
    }

    private final World world;
    private final int x;
    private final int y;
    private final int z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    Record record(boolean create) {
        return world.getRecord(x, y, z, create);
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public Material getType() {
        Record record = record(false);
        return record == null ? Material.AIR : record.type;
    }

    public byte getData() {
        Record record = record(false);
        return record == null ? 0 : record.data;
    }

    public void setType(Material type) {
        Record record = record(true);
        record.type = type;
        record.data = 0;
    }

    public void setData(byte data) {
        record(true).data = data;
    }

    public Block getRelative(BlockFace face) {
        return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
    }

    public BlockState getState() {
        return getType() == Material.SKULL ? new Skull(this) : new BlockState(this);
    }

    @Override
    public String toString() {
        return world.getName() + " " + x + " " + y + " " + z + " " + getType() + ":" + getData();
    }
}
