/*
 * Base class for plug-in tests. Before each test it boots a Console on a new temporary folder and
 * keeps the AlcoasUHC instance, and after each test it sends "stop". The helpers route joins,
 * commands and events through the server's plugin manager. They read back what players or the
 * console received with colour codes stripped, so subclasses can assert on plain text.
 */
package solviren.alcoas.uhc;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.Console;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the stand-in server in a fresh folder with AlcoasUHC loaded from target/classes through
 * its plugin.yml and enabled, as the console launcher does.
 */
public abstract class ServerTest {
    /**
     * JUnit creates this folder before each test and deletes it afterwards, so no config or world
     * carries over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected Console console;
    protected AlcoasUHC plugin;

    @Before
    public void startServer() throws Exception {
        console = new Console(folder.getRoot(), new File("target/classes"));
        plugin = (AlcoasUHC) console.getPlugin();
    }

    @After
    public void stopServer() {
        // Stopping the server after each test lets the next test's startServer begin on its own
        // folder.
        console.run("stop");
    }

    /**
     * The plug-in's config.yml lives under the temporary root, so it exists only for the current
     * test.
     */
    protected File configFile() {
        return new File(folder.getRoot(), "plugins/AlcoasUHC/config.yml");
    }

    /**
     * The op flag decides whether this player may run the admin commands the tests send.
     */
    protected Player join(String name, boolean op) {
        Player player = console.join(name);
        player.setOp(op);
        return player;
    }

    protected void run(CommandSender sender, String line) {
        console.getServer().getPluginManager().dispatchCommand(sender, line);
    }

    /**
     * Returns whatever callEvent gives back, so a test can inspect the event after the listeners
     * have run.
     */
    protected <T extends Event> T fire(T event) {
        return console.getServer().getPluginManager().callEvent(event);
    }

    protected World world(String name) {
        return console.getServer().getWorld(name);
    }

    /** What the player was sent, without colour codes. */
    protected static List<String> said(Player player) {
        List<String> lines = new ArrayList<>();
        for (String line : player.received())
            lines.add(ChatColor.stripColor(line));
        return lines;
    }

    /**
     * Gives null when the player has been sent nothing.
     */
    protected static String last(Player player) {
        List<String> lines = said(player);
        return lines.isEmpty() ? null : lines.get(lines.size() - 1);
    }

    protected List<String> consoleSaid() {
        List<String> lines = new ArrayList<>();
        for (String line : console.getServer().getConsoleSender().received())
            lines.add(ChatColor.stripColor(line));
        return lines;
    }
}
