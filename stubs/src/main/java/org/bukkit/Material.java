// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit;

public enum Material {
    AIR, STONE, GRASS, DIRT, COBBLESTONE, WOOD, BEDROCK, SAND, GLASS, WOOL, STAINED_GLASS, TNT, CHEST, WORKBENCH,
    FURNACE, SIGN_POST, WALL_SIGN, SIGN, WOODEN_DOOR, FENCE, NETHERRACK, OBSIDIAN, PORTAL, FIRE, BEACON, SKULL,
    SKULL_ITEM, BONE, GOLD_INGOT, BREAD, DIAMOND_SWORD, BOW, ARROW, STICK
}
