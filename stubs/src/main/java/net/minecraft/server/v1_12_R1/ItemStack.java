// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

public class ItemStack {
    /** The empty stack. */
    public static final ItemStack a = new ItemStack(null, 0, 0);

    private final Item item;
    private int count;
    private final int data;

    public ItemStack(Item item, int count, int data) {
        this.item = item;
        this.count = count;
        this.data = data;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public int getData() {
        return data;
    }

    /** The damage value; a skull's type. */
    public int i() {
        return data;
    }

    public boolean isEmpty() {
        return this == a || item == null || count <= 0;
    }

    public void subtract(int amount) {
        count -= amount;
    }
}
