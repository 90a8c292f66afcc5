// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private final short durability;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public Material getType() {
        return type;
    }

    public short getDurability() {
        return durability;
    }

    public ItemMeta getItemMeta() {
        // Air gets an empty meta here too, where Bukkit gives null for air.
        return meta == null ? new ItemMeta() : meta.clone();
    }

    public boolean setItemMeta(ItemMeta newMeta) {
        meta = newMeta == null ? null : newMeta.clone();
        return true;
    }

    /** The item as a map, the way it is written to a YAML file. */
    public Map<String, Object> serialize() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("type", type.name());
        if (amount != 1)
            map.put("amount", amount);
        if (durability != 0)
            map.put("damage", durability);
        // Bukkit writes all meta under a meta key; this stub writes only the display name, at the
        // top level.
        if (meta != null && meta.hasDisplayName())
            map.put("name", meta.getDisplayName());
        return map;
    }

    @Override
    public String toString() {
        return "ItemStack{" + type + " x " + amount + (durability != 0 ? ", damage " + durability : "") + (meta != null && meta.hasDisplayName() ? ", " + meta.getDisplayName() : "") + "}";
    }
}
