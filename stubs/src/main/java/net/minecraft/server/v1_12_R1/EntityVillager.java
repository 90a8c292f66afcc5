// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

public class EntityVillager extends EntityCreature {
    private final InventorySubcontainer inventory = new InventorySubcontainer(8);
    private int age;
    private boolean playing;

    public EntityVillager(World world) {
        super(world);
    }

    public int getAge() {
        return age;
    }

    public void setAge(int value) {
        age = value;
    }

    public InventorySubcontainer dq() {
        return inventory;
    }

    /** Is playing. */
    public boolean dn() {
        return playing;
    }

    public void q(boolean value) {
        playing = value;
    }

    /** Has food to share: some stack of bread, potato, carrot or beetroot above 3, or wheat above 5. */
    public boolean ds() {
        for (int i = 0; i < inventory.getSize(); i++) {
            ItemStack item = inventory.getItem(i);
            Item type = item.getItem();
            if ((type == Items.BREAD || type == Items.POTATO || type == Items.CARROT || type == Items.BEETROOT) && item.getCount() > 3
                    || type == Items.WHEAT && item.getCount() > 5)
                return true;
        }
        return false;
    }

    /** Wants food: holds no food item. */
    public boolean dt() {
        for (int i = 0; i < inventory.getSize(); i++) {
            Item type = inventory.getItem(i).getItem();
            if (type == Items.BREAD || type == Items.POTATO || type == Items.CARROT || type == Items.BEETROOT || type == Items.WHEAT)
                return false;
        }
        return true;
    }
}
