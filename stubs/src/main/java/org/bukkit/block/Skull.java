// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.block;

import org.bukkit.OfflinePlayer;
import org.bukkit.SkullType;

public class Skull extends BlockState {
    private SkullType skullType;
    private OfflinePlayer owner;

    public Skull(Block block) {
        super(block);
        Block.Record record = block.record(false);
        skullType = record == null || record.skullType == null ? SkullType.SKELETON : record.skullType;
        owner = record == null ? null : record.skullOwner;
    }

    public SkullType getSkullType() {
        return skullType;
    }

    public void setSkullType(SkullType type) {
        skullType = type;
    }

    public OfflinePlayer getOwningPlayer() {
        return owner;
    }

    public void setOwningPlayer(OfflinePlayer player) {
        owner = player;
    }

    @Override
    public boolean update() {
        // Writes even if the block is no longer a skull; a server's update then returns false.
        Block.Record record = getBlock().record(true);
        record.skullType = skullType;
        record.skullOwner = owner;
        return true;
    }
}
