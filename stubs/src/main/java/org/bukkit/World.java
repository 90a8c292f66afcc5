// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/** A world of blocks kept in a map (air where nothing is set), with its rules, time and border. */
public class World {
    public enum Environment { NORMAL, NETHER, THE_END }

    private final String name;
    private final UUID uid = UUID.randomUUID();
    private final Environment environment;
    private final long seed;
    private final Map<List<Integer>, Block.Record> blocks = new HashMap<>();
    private final Map<String, String> gameRules = new HashMap<>();
    private final WorldBorder worldBorder = new WorldBorder(this);
    private Location spawn;
    private long time;

    public World(WorldCreator creator) {
        this.name = creator.name();
        this.environment = creator.environment();
        this.seed = creator.seed();
        this.spawn = new Location(this, 0, 64, 0);
    }

    public String getName() {
        return name;
    }

    public UUID getUID() {
        return uid;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public long getSeed() {
        return seed;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    /** The stored state of a block, created on demand when create is true, else null for air. */
    public Block.Record getRecord(int x, int y, int z, boolean create) {
        // Blocks never set read as air; no terrain is generated, unlike a server.
        List<Integer> key = Arrays.asList(x, y, z);
        Block.Record record = blocks.get(key);
        if (record == null && create) {
            record = new Block.Record();
            blocks.put(key, record);
        }
        return record;
    }

    public Location getSpawnLocation() {
        return spawn.clone();
    }

    public boolean setSpawnLocation(Location location) {
        spawn = new Location(this, location.getX(), location.getY(), location.getZ());
        return true;
    }

    /**
     * Accepts any rule and value and returns true; a server returns false for a rule it does not
     * know.
     */
    public boolean setGameRuleValue(String rule, String value) {
        gameRules.put(rule, value);
        return true;
    }

    /**
     * Null for a rule never set, where a server gives the rule's default, such as "false" for
     * keepInventory.
     */
    public String getGameRuleValue(String rule) {
        return gameRules.get(rule);
    }

    public long getTime() {
        return time;
    }

    public void setTime(long newTime) {
        time = ((newTime % 24000) + 24000) % 24000;
    }

    public WorldBorder getWorldBorder() {
        return worldBorder;
    }

    public List<Player> getPlayers() {
        List<Player> here = new ArrayList<>();
        for (Player player : Bukkit.getOnlinePlayers())
            if (player.getWorld() == this)
                here.add(player);
        return here;
    }

    @Override
    public String toString() {
        return "World{name=" + name + ", environment=" + environment + "}";
    }
}
