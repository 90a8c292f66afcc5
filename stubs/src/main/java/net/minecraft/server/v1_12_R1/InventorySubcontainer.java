// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

import java.util.Arrays;

public class InventorySubcontainer {
    private final ItemStack[] items;

    public InventorySubcontainer(int size) {
        items = new ItemStack[size];
        Arrays.fill(items, ItemStack.a);
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }
}
