// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.craftbukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.v1_12_R1.EntityPlayer;
import net.minecraft.server.v1_12_R1.PlayerInteractManager;
import net.minecraft.server.v1_12_R1.WorldServer;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;

/** The server's console: it starts the server with one plug-in and runs typed lines (see HELP). */
public class Console {
    public static final String HELP = String.join("\n",
            "Any other line is a command run by the console, e.g. 'auhc help'. Verbs:",
            "  join <player> | quit <player> | op <player> | deop <player>",
            "  as <player> <command line>          run a command as the player, e.g. 'as Steve fly'",
            "  tab <player> <command line>         tab completion; end the line with a space for the next word",
            "  chat <player> <message>",
            "  move <player> <world> <x> <y> <z> [yaw pitch]",
            "  break|place|use <player> <x> <y> <z> [material]   in the player's world; place takes a material",
            "  damage <player> <cause> <amount>    causes: FALL, FIRE, ...; hit <attacker> <victim> <amount>",
            "  die <player> [killer] | food <player> <level> | click <player> <slot> | close <player>",
            "  craft <player> <material>",
            "  setblock <world> <x> <y> <z> <material> [data] | block <world> <x> <y> <z>",
            "  mobdeath <type> <world> <x> <y> <z> | ping | sign <player> <x> <y> <z> <line1|line2|line3|line4>",
            "  players | worlds | entities <world> | sidebar <player> | wait <ticks> | stop");

    private final CraftServer server;
    private final JavaPlugin plugin;

    /** Starts a server in root, loads the plug-in in pluginFile through its plugin.yml, and enables it. */
    public Console(File root, File pluginFile) throws Exception {
        server = new CraftServer(root);
        plugin = server.getPluginManager().loadPlugin(pluginFile);
        server.getPluginManager().enablePlugin(plugin);
    }

    public CraftServer getServer() {
        return server;
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++)
            server.tick();
    }

    private <T extends Event> T call(T event) {
        return server.getPluginManager().callEvent(event);
    }

    private Player player(String name) {
        Player player = server.getPlayerExact(name);
        if (player == null)
            throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    private static Block block(World world, String[] words, int from) {
        return world.getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    private static void print(String text) {
        System.out.println(text);
    }

    private static String cancelled(Event event) {
        return event.isCancelled() ? "cancelled" : "not cancelled";
    }

    /** Runs one typed line; false once it was "stop". */
    public boolean run(String line) {
        String[] words = line.trim().split(" +");
        String rest = words.length > 2 ? line.trim().split(" +", 3)[2] : "";
        try {
            switch (words[0]) {
                case "":
                    return true;
                case "help":
                    if (words.length == 1) {
                        print(HELP);
                        return true;
                    }
                    break;
                case "stop":
                    server.getPluginManager().disablePlugin(plugin);
                    return false;
                case "join":
                    join(words[1]);
                    return true;
                case "quit": {
                    Player player = player(words[1]);
                    PlayerQuitEvent event = call(new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game"));
                    server.removePlayer(player);
                    if (event.getQuitMessage() != null)
                        server.broadcastMessage(event.getQuitMessage());
                    return true;
                }
                case "op":
                case "deop":
                    player(words[1]).setOp(words[0].equals("op"));
                    print(words[1] + (words[0].equals("op") ? " is op" : " is not op"));
                    return true;
                case "as":
                    server.getPluginManager().dispatchCommand(player(words[1]), rest);
                    return true;
                case "tab": {
                    String typed = line.substring(line.indexOf(words[1], line.indexOf("tab") + 3) + words[1].length() + 1);
                    CommandSender sender = words[1].equalsIgnoreCase("console") ? server.getConsoleSender() : player(words[1]);
                    print("Completions: " + server.getPluginManager().tabComplete(sender, typed));
                    return true;
                }
                case "chat": {
                    Player player = player(words[1]);
                    // Only PlayerChatEvent fires here; a server fires AsyncPlayerChatEvent first
                    // and hands its result to PlayerChatEvent only when that event has listeners.
                    PlayerChatEvent event = call(new PlayerChatEvent(player, rest));
                    if (!event.isCancelled())
                        server.broadcastMessage(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
                    return true;
                }
                case "move": {
                    Player player = player(words[1]);
                    World world = server.getWorld(words[2]);
                    Location to = new Location(world, Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]),
                            words.length > 7 ? Float.parseFloat(words[6]) : player.getLocation().getYaw(), words.length > 7 ? Float.parseFloat(words[7]) : player.getLocation().getPitch());
                    Location from = player.getLocation();
                    PlayerMoveEvent event = call(new PlayerMoveEvent(player, from, to));
                    // As on a server: a handler that teleported the player wins over the move.
                    if (!event.isCancelled() && player.getLocation().toString().equals(from.toString()))
                        player.teleport(event.getTo());
                    print(player.getName() + " move " + cancelled(event) + ", at " + player.getLocation());
                    return true;
                }
                case "break": {
                    Player player = player(words[1]);
                    Block block = block(player.getWorld(), words, 2);
                    BlockBreakEvent event = call(new BlockBreakEvent(block, player));
                    // A break that goes through only turns the block to air; a server also drops
                    // the block's items.
                    if (!event.isCancelled())
                        block.setType(Material.AIR);
                    print("break " + cancelled(event) + ": " + block);
                    return true;
                }
                case "place": {
                    Player player = player(words[1]);
                    Block block = block(player.getWorld(), words, 2);
                    Material old = block.getType();
                    // Nothing is taken from the player's inventory, and because setType resets
                    // data to 0, a cancelled place brings back the old material but not its old
                    // data, unlike a server, which restores the whole block.
                    block.setType(Material.valueOf(words[5].toUpperCase()));
                    BlockPlaceEvent event = call(new BlockPlaceEvent(block, player));
                    if (event.isCancelled())
                        block.setType(old);
                    print("place " + cancelled(event) + ": " + block);
                    return true;
                }
                case "use": {
                    Player player = player(words[1]);
                    Block block = block(player.getWorld(), words, 2);
                    ItemStack hand = player.getInventory().getItem(0);
                    // Slot 0 serves as the held item and the face is always UP, and nothing in the
                    // world changes after the event, whereas a server passes the held item and the
                    // clicked face.
                    print("use " + cancelled(call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, hand, block, BlockFace.UP))) + ": " + block);
                    return true;
                }
                case "damage": {
                    Player player = player(words[1]);
                    EntityDamageEvent.DamageCause cause = EntityDamageEvent.DamageCause.valueOf(words[2].toUpperCase());
                    if (cause == EntityDamageEvent.DamageCause.FALL)
                        player.setFallDistance((float) Double.parseDouble(words[3]) + 3);
                    hurt(player, null, call(new EntityDamageEvent(player, cause, Double.parseDouble(words[3]))));
                    return true;
                }
                case "hit": {
                    Player attacker = player(words[1]);
                    Player victim = player(words[2]);
                    hurt(victim, attacker, call(new EntityDamageByEntityEvent(attacker, victim, EntityDamageEvent.DamageCause.ENTITY_ATTACK, Double.parseDouble(words[3]))));
                    return true;
                }
                case "die":
                    die(player(words[1]), words.length > 2 ? player(words[2]) : null);
                    return true;
                case "food": {
                    Player player = player(words[1]);
                    FoodLevelChangeEvent event = call(new FoodLevelChangeEvent(player, Integer.parseInt(words[2])));
                    if (!event.isCancelled())
                        player.setFoodLevel(event.getFoodLevel());
                    print("food " + cancelled(event) + ", " + player.getName() + " has " + player.getFoodLevel());
                    return true;
                }
                case "click": {
                    Player player = player(words[1]);
                    Inventory open = player.getOpenInventory();
                    // Only the event fires; no item moves whether or not it is cancelled, unlike a
                    // click on a server.
                    print("click " + cancelled(call(new InventoryClickEvent(player, open, Integer.parseInt(words[2])))) + " in " + open.getTitle());
                    return true;
                }
                case "close": {
                    Player player = player(words[1]);
                    call(new InventoryCloseEvent());
                    player.openInventory(null);
                    print(player.getName() + " closed the inventory");
                    return true;
                }
                case "craft": {
                    Player player = player(words[1]);
                    ItemStack result = new ItemStack(Material.valueOf(words[2].toUpperCase()));
                    // No ingredients are checked or used up, unlike a server, and a result that
                    // finds no empty slot is lost.
                    CraftItemEvent event = call(new CraftItemEvent(player, new Inventory(10, "Crafting"), result));
                    if (!event.isCancelled())
                        for (int slot = 0; slot < player.getInventory().getSize(); slot++)
                            if (player.getInventory().getItem(slot) == null) {
                                player.getInventory().setItem(slot, result);
                                break;
                            }
                    print("craft " + cancelled(event) + ": " + result);
                    return true;
                }
                case "setblock": {
                    Block block = block(server.getWorld(words[1]), words, 2);
                    block.setType(Material.valueOf(words[5].toUpperCase()));
                    if (words.length > 6)
                        block.setData(Byte.parseByte(words[6]));
                    print("set " + block);
                    return true;
                }
                case "block":
                    print(block(server.getWorld(words[1]), words, 2).toString());
                    return true;
                case "mobdeath": {
                    Location at = new Location(server.getWorld(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]));
                    LivingEntity mob = new LivingEntity(EntityType.valueOf(words[1].toUpperCase()), UUID.randomUUID(), words[1], at);
                    // Every mob drops a single bone here; a server rolls drops for the mob's type.
                    List<ItemStack> drops = new ArrayList<>(Arrays.asList(new ItemStack(Material.BONE)));
                    print(words[1] + " dropped " + call(new EntityDeathEvent(mob, drops)).getDrops());
                    return true;
                }
                case "ping":
                    print("MOTD: " + call(new ServerListPingEvent("A Minecraft Server")).getMotd());
                    return true;
                case "sign": {
                    Player player = player(words[1]);
                    Block block = block(player.getWorld(), words, 2);
                    String[] lines = Arrays.copyOf(line.trim().split(" +", 6).length > 5 ? line.trim().split(" +", 6)[5].split("\\|", -1) : new String[0], 4);
                    for (int i = 0; i < 4; i++)
                        lines[i] = lines[i] == null ? "" : lines[i];
                    // The lines go to the event and are printed, but nothing stores them on the
                    // block as a server would on a sign.
                    SignChangeEvent event = call(new SignChangeEvent(block, player, lines));
                    print("sign " + cancelled(event) + ": " + Arrays.toString(event.getLines()));
                    return true;
                }
                case "players":
                    for (Player player : server.getOnlinePlayers())
                        print(player.getName() + " (" + player.getDisplayName().replace(ChatColor.COLOR_CHAR, '&') + ") at " + player.getLocation() + ", " + player.getGameMode()
                                + ", health " + player.getHealth() + ", food " + player.getFoodLevel() + ", allowFlight " + player.getAllowFlight()
                                + (player.isOp() ? ", op" : "") + ", open inventory '" + player.getOpenInventory().getTitle() + "'");
                    return true;
                case "worlds":
                    for (World world : server.getWorlds())
                        print(world.getName() + " " + world.getEnvironment() + " seed " + world.getSeed() + " spawn " + world.getSpawnLocation() + " time " + world.getTime()
                                + " border " + world.getWorldBorder().getSize() + " at " + world.getWorldBorder().getCenter().getX() + "," + world.getWorldBorder().getCenter().getZ()
                                + " warning " + world.getWorldBorder().getWarningDistance());
                    return true;
                case "entities": {
                    WorldServer handle = ((CraftWorld) server.getWorld(words[1])).getHandle();
                    for (net.minecraft.server.v1_12_R1.Entity entity : handle.entityList)
                        print(entity.getClass().getSimpleName() + " " + entity.getName() + " at " + entity.locX + " " + entity.locY + " " + entity.locZ);
                    return true;
                }
                case "sidebar": {
                    Objective sidebar = player(words[1]).getScoreboard().getObjective(DisplaySlot.SIDEBAR);
                    if (sidebar == null) {
                        print(words[1] + " has no sidebar");
                        return true;
                    }
                    print("== " + ChatColor.stripColor(sidebar.getDisplayName()) + " ==");
                    for (Score score : sidebar.getScores())
                        print(score.getScore() + " " + ChatColor.stripColor(score.getEntry()));
                    return true;
                }
                case "wait":
                    Thread.sleep(Long.parseLong(words[1]) * 50);
                    return true;
                default:
                    break;
            }
            server.getPluginManager().dispatchCommand(server.getConsoleSender(), line.trim());
        } catch (RuntimeException | InterruptedException e) {
            print("Could not run '" + line + "': " + e);
        }
        return true;
    }

    /** A player joins in the first world, as a server makes the player and then fires the join. */
    public Player join(String name) {
        WorldServer world = ((CraftWorld) server.getWorlds().get(0)).getHandle();
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8)), name);
        Player player = new CraftPlayer(server, new EntityPlayer(server.getServer(), world, profile, new PlayerInteractManager(world)));
        server.addPlayer(player);
        // Only PlayerJoinEvent fires; a server fires AsyncPlayerPreLoginEvent and PlayerLoginEvent
        // first, either of which can refuse the player.
        PlayerJoinEvent event = call(new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game"));
        if (event.getJoinMessage() != null)
            server.broadcastMessage(event.getJoinMessage());
        return player;
    }

    private void hurt(Player victim, Player attacker, EntityDamageEvent event) {
        if (!event.isCancelled()) {
            // The event's damage comes off health in full, without the armor and absorption
            // reduction a server applies; health clamped at 0 runs die.
            double health = Math.max(0, victim.getHealth() - event.getDamage());
            victim.setHealth(health);
            if (health == 0)
                die(victim, attacker);
        }
        print("damage " + cancelled(event) + ", " + victim.getName() + " has " + victim.getHealth() + " health");
    }

    /** The player dies, drops what it holds, and respawns with full health where it stood. */
    private void die(Player player, Player killer) {
        player.setKiller(killer);
        // Drops are listed even when keepInventory is "true", where a server hands the event an
        // empty list, and they are never put into the world.
        List<ItemStack> drops = new ArrayList<>();
        for (int slot = 0; slot < player.getInventory().getSize(); slot++)
            if (player.getInventory().getItem(slot) != null)
                drops.add(player.getInventory().getItem(slot));
        PlayerDeathEvent event = call(new PlayerDeathEvent(player, drops, player.getName() + (killer == null ? " died" : " was slain by " + killer.getName())));
        if (event.getDeathMessage() != null)
            server.broadcastMessage(event.getDeathMessage());
        if (!"true".equals(player.getWorld().getGameRuleValue("keepInventory")))
            player.getInventory().clear();
        // The player is back at once with 20 health where it stood; a server shows the death
        // screen and respawns the player at a spawn point on request.
        player.setHealth(20);
        player.setKiller(null);
    }
}
