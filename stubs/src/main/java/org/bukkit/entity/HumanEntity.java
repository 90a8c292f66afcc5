// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.inventory.Inventory;

public class HumanEntity extends LivingEntity {
    private final Inventory inventory = new Inventory(41, "container.inventory");
    private GameMode gameMode = GameMode.SURVIVAL;
    private Inventory openInventory;

    public HumanEntity(EntityType type, UUID id, String name, Location location) {
        super(type, id, name, location);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    /** Shows the inventory to this player; the stand-in keeps it as the open one. */
    public void openInventory(Inventory toOpen) {
        openInventory = toOpen;
    }

    /** The inventory last opened for this player, or the player's own. */
    public Inventory getOpenInventory() {
        return openInventory == null ? inventory : openInventory;
    }
}
