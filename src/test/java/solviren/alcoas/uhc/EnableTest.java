/*
 * Checks what enabling and disabling the plugin leave behind: the three arena worlds with their
 * environments, a written config file holding the end seed, the auhc tab completer, the game rules
 * of the arena and the lobby, and the config saved on stop.
 */
package solviren.alcoas.uhc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import solviren.alcoas.uhc.helper.ConstructTabCompleter;

import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class EnableTest extends ServerTest {
    @Test
    public void enableCreatesTheArenaWorldsAndWritesTheirSeeds() {
        assertEquals(World.Environment.NORMAL, world("arena").getEnvironment());
        assertEquals(World.Environment.NETHER, world("arena_nether").getEnvironment());
        assertEquals(World.Environment.THE_END, world("arena_the_end").getEnvironment());
        assertTrue(configFile().isFile());
        assertEquals(String.valueOf(world("arena_the_end").getSeed()), plugin.config.getString("config.world.settings.arena.generator.end.seed"));
        assertTrue(plugin.getCommand("auhc").getTabCompleter() instanceof ConstructTabCompleter);
        assertEquals("true", world("arena").getGameRuleValue("doFireTick"));
        assertEquals("false", world("world").getGameRuleValue("doMobSpawning"));
    }

    @Test
    public void disableSavesTheConfig() {
        // game.playing is set only in memory, so finding it in the reloaded file shows that stop
        // saved the config.
        plugin.config.set("game.playing", true);
        console.run("stop");
        assertTrue(YamlConfiguration.loadConfiguration(configFile()).getBoolean("game.playing"));
    }
}
