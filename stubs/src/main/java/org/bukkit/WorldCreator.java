// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit;

public class WorldCreator {
    private final String name;
    private World.Environment environment = World.Environment.NORMAL;
    private long seed = new java.util.Random().nextLong();
    /**
     * Stored only; the World built from this creator never reads it.
     */
    private boolean generateStructures = true;

    public WorldCreator(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    public WorldCreator environment(World.Environment env) {
        this.environment = env;
        return this;
    }

    public World.Environment environment() {
        return environment;
    }

    public WorldCreator seed(long newSeed) {
        this.seed = newSeed;
        return this;
    }

    public long seed() {
        return seed;
    }

    public WorldCreator generateStructures(boolean generate) {
        this.generateStructures = generate;
        return this;
    }

    public boolean generateStructures() {
        return generateStructures;
    }

    public World createWorld() {
        return Bukkit.createWorld(this);
    }
}
