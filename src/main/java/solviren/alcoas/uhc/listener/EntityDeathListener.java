/*
 * Replaces mob drops on death. A wither skeleton drops only a bold "Wither Bone", an unbreakable
 * bone with HIDE_DESTROYS set, and a ghast drops only gold ingots. Both branches draw a random
 * number to decide how many copies of the item go into the drop list; other mobs are left alone.
 */
package solviren.alcoas.uhc.listener;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EntityDeathListener implements org.bukkit.event.Listener {
    @EventHandler
    public void onEntityDeath(EntityDeathEvent event) {
        if (event.getEntityType().equals(EntityType.WITHER_SKELETON)) {
            ArrayList<ItemStack> drops = new ArrayList<>();

            ItemMeta boneMeta = new ItemStack(Material.BONE).getItemMeta();
            boneMeta.setDisplayName(ChatColor.BOLD + "Wither Bone");
            boneMeta.setUnbreakable(true);
            boneMeta.addItemFlags(ItemFlag.HIDE_DESTROYS);
            ItemStack bonusBone = new ItemStack(Material.BONE);
            bonusBone.setItemMeta(boneMeta);

            // nextInt(10) yields 0 to 9: an 8 or 9, two chances in ten, adds two bones, and 0 to 7
            // adds one.
            int amountRaw = new Random().nextInt(10);

            if (amountRaw >= 10) {
                drops.add(bonusBone);
                drops.add(bonusBone);
                drops.add(bonusBone);
            } else if (amountRaw > 7) {
                drops.add(bonusBone);
                drops.add(bonusBone);
            } else {
                drops.add(bonusBone);
            }

            // Clearing first discards the drops the game had set, so only the list built here
            // falls.
            event.getDrops().clear();
            event.getDrops().addAll(drops);
        } else if (event.getEntityType().equals(EntityType.GHAST)) {
            ArrayList<ItemStack> drops = new ArrayList<>();

            ItemStack goldIngot = new ItemStack(Material.GOLD_INGOT);

            // Same draw as for the bones: 8 or 9 gives two ingots, and 0 to 7 gives one.
            int amountRaw = new Random().nextInt(10);

            if (amountRaw >= 10) {
                drops.add(goldIngot);
                drops.add(goldIngot);
                drops.add(goldIngot);
            } else if (amountRaw > 7) {
                drops.add(goldIngot);
                drops.add(goldIngot);
            } else {
                drops.add(goldIngot);
            }

            event.getDrops().clear();
            event.getDrops().addAll(drops);
        }
    }
}
