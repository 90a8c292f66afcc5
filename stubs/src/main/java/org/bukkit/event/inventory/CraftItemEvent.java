// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CraftItemEvent extends InventoryClickEvent {
    public CraftItemEvent(HumanEntity whoClicked, Inventory craftingTable, ItemStack result) {
        super(whoClicked, craftingTable, 0);
    }
}
