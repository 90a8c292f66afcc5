// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.inventory;

public class Inventory {
    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return items.length;
    }

    public String getTitle() {
        return title;
    }

    /** The item in a slot; null for an empty slot or one past the end, as a player's inventory answers. */
    public ItemStack getItem(int index) {
        return index < items.length ? items[index] : null;
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    public void clear() {
        java.util.Arrays.fill(items, null);
    }
}
