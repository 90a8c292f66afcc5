// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/** The server: its worlds, online players, plug-ins, scheduler and scoreboards. */
public abstract class Server {
    private final File root;
    private final Logger logger = Logger.getLogger("Minecraft");
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager(this);
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();

    protected Server(File root) {
        this.root = root;
        Bukkit.setServer(this);
        createWorld(new WorldCreator("world"));
        createWorld(new WorldCreator("world_nether").environment(World.Environment.NETHER));
        createWorld(new WorldCreator("world_the_end").environment(World.Environment.THE_END));
    }

    protected abstract World newWorld(WorldCreator creator);

    public File getWorldContainer() {
        return root;
    }

    public Logger getLogger() {
        return logger;
    }

    public World getWorld(String name) {
        // Names match case-sensitively in this stub, unlike CraftBukkit, which lowercases the name
        // before the lookup.
        return worlds.get(name);
    }

    public List<World> getWorlds() {
        return new ArrayList<>(worlds.values());
    }

    public World createWorld(WorldCreator creator) {
        World world = worlds.get(creator.name());
        if (world == null) {
            world = newWorld(creator);
            worlds.put(creator.name(), world);
        }
        return world;
    }

    public Collection<? extends Player> getOnlinePlayers() {
        // A snapshot copy here, unlike CraftBukkit, which returns an unmodifiable view of its live
        // player list.
        return new ArrayList<>(players.values());
    }

    public void addPlayer(Player player) {
        players.put(player.getName(), player);
    }

    public void removePlayer(Player player) {
        players.remove(player.getName());
    }

    public Player getPlayerExact(String name) {
        for (Player player : players.values())
            if (player.getName().equalsIgnoreCase(name))
                return player;
        return null;
    }

    /** The online player whose name is or starts with the given one. */
    public Player getPlayer(String name) {
        Player exact = getPlayerExact(name);
        if (exact != null)
            return exact;
        // The first prefix match in insertion order wins here, unlike CraftBukkit, which picks the
        // prefix match whose name is closest in length.
        for (Player player : players.values())
            if (player.getName().toLowerCase().startsWith(name.toLowerCase()))
                return player;
        return null;
    }

    public OfflinePlayer getOfflinePlayer(String name) {
        Player online = getPlayerExact(name);
        if (online != null)
            return online;
        return new OfflinePlayer.Record(this, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
    }

    public OfflinePlayer getOfflinePlayer(UUID id) {
        for (Player player : players.values())
            if (player.getUniqueId().equals(id))
                return player;
        return new OfflinePlayer.Record(this, id, null);
    }

    public int broadcastMessage(String message) {
        for (Player player : players.values())
            player.sendMessage(message);
        console.sendMessage(message);
        return players.size();
    }

    public Inventory createInventory(Object owner, int size, String title) {
        return new Inventory(size, title);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    /** One tick: the scheduler's tasks run, and the time passes in worlds with a daylight cycle. */
    public void tick() {
        scheduler.tick();
        for (World world : worlds.values())
            if (!"false".equals(world.getGameRuleValue("doDaylightCycle")))
                world.setTime(world.getTime() + 1);
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }
}
