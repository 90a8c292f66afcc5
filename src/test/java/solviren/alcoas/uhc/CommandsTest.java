/*
 * Drives the plugin's commands through the ServerTest harness. join adds a player with or without
 * admin permission, run dispatches a command line for a sender, and said, last and consoleSaid
 * read back what a sender was told. Each test builds its own players, teams and world state, then
 * checks replies, config values, worlds, blocks and game modes. The first line said to a joined
 * player is the welcome greeting, so page indexes in these checks start one past it.
 */
package solviren.alcoas.uhc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import solviren.alcoas.uhc.helper.NPCCreature;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_12_R1.Entity;
import net.minecraft.server.v1_12_R1.WorldServer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class CommandsTest extends ServerTest {
    @Test
    public void helpShowsThePlayerPageOrTheAdminPages() {
        // A player without admin permission gets the single player page, and the expected list
        // starts with the join greeting.
        Player steve = join("Steve", false);
        run(steve, "auhc help");
        assertEquals(Arrays.asList("Hello, Steve, welcome to the server.", "-=== Alcoas UHC Help ===-", "auhc <option> -> Basic plugin command",
                "auhc help [command] -> Show this message", "auhc join <team name> -> Join a team", "auhc leave -> Leave your team",
                "auhc teams -> Get the available teams", "lobby -> Teleport to the lobby", "vote -> Vote for starting the game",
                "-===- -====- -====- -===-"), said(steve));

        Player admin = join("Admin", true);
        // A bare number after auhc opens that admin help page. Index 1 is the header because index
        // 0 is the greeting, and the admin footer is one block longer than the player one.
        run(admin, "auhc 2");
        List<String> page = said(admin);
        assertEquals("-=== Alcoas UHC Admin Help 2/2 ===-", page.get(1));
        assertTrue(page.contains("auhc start -> Start the game"));
        assertEquals("-===- -====- -====- -====- -===-", last(admin));
    }

    @Test
    public void reloadMakesThePluginReadTheEditedConfig() throws Exception {
        // Edits the config file on disk, not the loaded config, so the checks below pass only if
        // reload reads the file again.
        YamlConfiguration edited = YamlConfiguration.loadConfiguration(configFile());
        edited.set("messages.reloadOK", "&aReloaded from the file");
        edited.set("config.world.settings.arena.size", 800);
        edited.save(configFile());
        run(console.getServer().getConsoleSender(), "auhc reload");
        // The reply is the edited reloadOK text, seen here without its colour code.
        assertEquals("Reloaded from the file", consoleSaid().get(consoleSaid().size() - 1));

        Player steve = join("Steve", true);
        run(steve, "auhc config teams create red");
        run(steve, "auhc join red");
        run(steve, "auhc start");
        // The edited arena size of 800 must reach the arena border at start, and the world name
        // key shows that other values survive the reload.
        assertEquals(800, world("arena").getWorldBorder().getSize(), 0);
        assertEquals("Overworld", plugin.config.getString("messages.names.worlds.normal"));
    }

    @Test
    public void startSendsTeamsToTheArenaCornersAndOthersToSpectate() {
        Player steve = join("Steve", true);
        Player alex = join("Alex", false);
        Player watcher = join("Watcher", false);
        run(steve, "auhc config teams create red");
        run(steve, "auhc config teams create blue");
        run(steve, "auhc join red");
        run(alex, "auhc join blue");
        // Two teams get one player each, while Watcher joins no team.
        run(steve, "auhc start");

        assertTrue(plugin.config.getBoolean("game.playing"));
        // A border of 5000 with a warning distance of 1 is what start applies when no border has
        // been configured.
        assertEquals(5000, world("arena").getWorldBorder().getSize(), 0);
        assertEquals(1, world("arena").getWorldBorder().getWarningDistance());
        for (Player player : Arrays.asList(steve, alex)) {
            assertEquals("arena", player.getWorld().getName());
            // Half of 5000 is 2500, so an absolute 2496 on both axes puts each teamed player 4
            // blocks inside a corner of the border.
            assertEquals(2496, Math.abs(player.getLocation().getX()), 0);
            assertEquals(2496, Math.abs(player.getLocation().getZ()), 0);
            // The start title is checked through received(), which keeps its section-sign colour
            // codes and marks it with a [title] prefix.
            assertTrue(player.received().contains("[title] \u00a76The game begins! / \u00a79Good Luck"));
        }
        assertEquals(GameMode.SPECTATOR, watcher.getGameMode());

        // Stopping returns every player, whether teamed or spectating, to the lobby world in
        // survival mode.
        run(steve, "auhc stop");
        assertFalse(plugin.config.getBoolean("game.playing"));
        for (Player player : Arrays.asList(steve, alex, watcher)) {
            assertEquals("world", player.getWorld().getName());
            assertEquals(GameMode.SURVIVAL, player.getGameMode());
        }
    }

    @Test
    public void startAndStopNeedTheirPermissions() {
        Player alex = join("Alex", false);
        // Alex lacks the admin permission, so start leaves game.playing false. The flag is then
        // set by hand so that stop has a running game to refuse to end.
        run(alex, "auhc start");
        assertFalse(plugin.config.getBoolean("game.playing"));
        plugin.config.set("game.playing", true);
        run(alex, "auhc stop");
        assertTrue(plugin.config.getBoolean("game.playing"));
    }

    @Test
    public void voteStartsTheGameOnceEveryTeamedPlayerVoted() {
        Player steve = join("Steve", true);
        Player alex = join("Alex", false);
        run(steve, "auhc config teams create red");
        run(steve, "auhc join red");
        run(alex, "auhc join red");
        // The count's denominator is the number of players in teams, here 2, and a repeat vote is
        // refused without being counted.
        run(alex, "vote");
        assertEquals("Alex wants to start the game. 1/2", last(steve));
        run(alex, "vote");
        assertEquals("You have already voted for the game to start", last(alex));
        assertFalse(plugin.config.getBoolean("game.playing"));
        // The last teamed vote starts the game, and any vote after that gets the already-started
        // reply.
        run(steve, "vote");
        assertTrue(plugin.config.getBoolean("game.playing"));
        run(steve, "vote");
        assertEquals("The game has already been started!", last(steve));
    }

    @Test
    public void teamsJoinAndLeave() {
        Player steve = join("Steve", true);
        run(steve, "auhc teams");
        // With no teams, the list command answers with its own empty message rather than an empty
        // list.
        assertEquals("You haven't created any team yet", last(steve));
        run(steve, "auhc config teams create red");
        run(steve, "auhc config teams create blue");
        run(steve, "auhc teams");
        assertEquals("Available teams: red, blue", last(steve));

        run(steve, "auhc join red");
        assertEquals("You have been added correctly to red", last(steve));
        // Joining a second team moves the player, and the removal from the first team is reported
        // before the new team is set.
        run(steve, "auhc join blue");
        assertTrue(said(steve).contains("You have been removed correctly from red"));
        assertEquals("blue", plugin.scoreboard.getPlayerTeam(steve));
        run(steve, "auhc leave");
        assertEquals("You have been removed correctly from blue", last(steve));
        // getPlayerTeam gives an empty string for a player in no team, and leaving restores the
        // plain display name.
        assertEquals("", plugin.scoreboard.getPlayerTeam(steve));
        assertEquals("Steve", steve.getDisplayName());
    }

    @Test
    public void joinAndLeaveAnswerWrongUse() {
        Player steve = join("Steve", false);
        run(steve, "auhc join");
        assertEquals("Please, specify a team name", last(steve));
        run(steve, "auhc join green");
        assertEquals("The team green doesn't exist.", last(steve));
        run(steve, "auhc leave");
        assertEquals("You are not in any team.", last(steve));
        // The console is refused as a non-player before the team name is checked, even though red
        // was never created here.
        run(console.getServer().getConsoleSender(), "auhc join red");
        assertEquals("You must be a player to run this command.", consoleSaid().get(consoleSaid().size() - 1));
    }

    @Test
    public void getWorldGameAndLobbyMoveBetweenWorlds() {
        Player steve = join("Steve", true);
        run(steve, "auhc getWorld");
        assertEquals("You are in world world", last(steve));
        // auhc game and auhc lobby teleport between the arena and the lobby world, and plain lobby
        // does the same while no game runs.
        run(steve, "auhc game");
        assertEquals("arena", steve.getWorld().getName());
        run(steve, "auhc lobby");
        assertEquals("world", steve.getWorld().getName());
        run(steve, "auhc game");
        run(steve, "lobby");
        assertEquals("world", steve.getWorld().getName());

        // With game.playing set, plain lobby is refused and the player stays in the arena.
        plugin.config.set("game.playing", true);
        run(steve, "auhc game");
        run(steve, "lobby");
        assertEquals("You can't go to the lobby when the game has started.", last(steve));
        assertEquals("arena", steve.getWorld().getName());
    }

    @Test
    public void flyTogglesFlightWithAnActionBar() {
        Player steve = join("Steve", true);
        // Each fly toggles allowed flight and reports it through an action bar, which last shows
        // with an [action bar] prefix. Alex, without permission, is never allowed to fly.
        run(steve, "fly");
        assertTrue(steve.getAllowFlight());
        assertEquals("[action bar] Flight enabled!", last(steve));
        run(steve, "fly");
        assertFalse(steve.getAllowFlight());
        assertEquals("[action bar] Flight disabled!", last(steve));

        Player alex = join("Alex", false);
        run(alex, "fly");
        assertFalse(alex.getAllowFlight());
    }

    @Test
    public void clockTellsTheTimeOutsideTheLobby() {
        Player steve = join("Steve", false);
        // In the lobby, clock gives no time and the reply is only the bare /clock line.
        run(steve, "clock");
        assertEquals("/clock", last(steve));
        steve.teleport(new Location(world("arena_nether"), 0, 64, 0));
        world("arena_nether").setTime(1200);
        // Outside the lobby, the reply gives the world's time in ticks and its configured name,
        // which is Nether for arena_nether.
        run(steve, "clock");
        assertEquals("It is 1200 ticks in Nether", last(steve));
    }

    @Test
    public void beaconGlassTakesAndFollowsItsTeamColour() {
        Player steve = join("Steve", true);
        run(steve, "auhc config teams create red");
        // Setting the colour before the beacon is recorded lets the command stain the glass red at
        // once.
        run(steve, "auhc config teams color red RED");
        world("world").getBlockAt(0, 65, 3).setType(Material.BEACON);
        // The one-number form takes the beacon the player is looking at, with a height of 2. The
        // beacon sits at y 65, so glass goes to y 66 and 67 and y 68 stays air.
        run(steve, "auhc block beacon 2 red");
        assertEquals(1, plugin.config.getInt("blocks.beacons.count"));
        assertEquals(world("world").getUID().toString(), plugin.config.getString("blocks.beacons.0.location.world"));
        for (int y = 66; y <= 67; y++) {
            Block glass = world("world").getBlockAt(0, y, 3);
            assertEquals(Material.STAINED_GLASS, glass.getType());
            // 14 is the wool data WoolColor gives for RED.
            assertEquals(14, glass.getData());
        }
        assertEquals(Material.AIR, world("world").getBlockAt(0, 68, 3).getType());

        run(steve, "auhc config teams color red BLUE");
        // One tick lets the beacon update restain the column with 11, BLUE's wool data, after the
        // team colour changed.
        console.tick(1);
        assertEquals(11, world("world").getBlockAt(0, 67, 3).getData());
    }

    @Test
    public void beaconCoordinatesFormWorksInTheLobbyFromTheConsole() {
        run(console.getServer().getConsoleSender(), "auhc config teams create red");
        run(console.getServer().getConsoleSender(), "auhc config teams color red RED");
        world("world").getBlockAt(5, 65, 5).setType(Material.BEACON);
        // The five-argument form names the beacon by its x, y and z coordinates, so it works for
        // the console, which cannot look at a block.
        run(console.getServer().getConsoleSender(), "auhc block beacon 5 65 5 2 red");
        assertEquals(5, plugin.config.getInt("blocks.beacons.0.location.x"));
        assertEquals(14, world("world").getBlockAt(5, 67, 5).getData());
        assertEquals(Material.AIR, world("world").getBlockAt(5, 68, 5).getType());
        // No beacon stands at 6, 65, 6, so the command is refused and the count stays at 1.
        run(console.getServer().getConsoleSender(), "auhc block beacon 6 65 6 2 red");
        assertEquals("You must be looking at a beacon.", consoleSaid().get(consoleSaid().size() - 1));
        assertEquals(1, plugin.config.getInt("blocks.beacons.count"));
    }

    @Test
    public void beaconCommandAnswersWrongUse() {
        Player steve = join("Steve", true);
        // One number with no team name is too few arguments, and the reply is the coordinates form
        // of the usage.
        run(steve, "auhc block beacon 2");
        assertEquals("Usage: /auhc block beacon <x> <y> <z> <height> <team name>", last(steve));
        run(steve, "auhc block beacon 2 red");
        assertEquals("The team red doesn't exist.", last(steve));
        run(steve, "auhc config teams create red");
        run(steve, "auhc block beacon 2 red");
        assertEquals("You must be looking at a beacon.", last(steve));
        // Once auhc game has moved Steve to the arena, the looking-at form is refused outside the
        // lobby world. The console is refused that form entirely.
        run(steve, "auhc game");
        run(steve, "auhc block beacon 2 red");
        assertEquals("This command can only be used in the world world.", last(steve));
        run(console.getServer().getConsoleSender(), "auhc block beacon 2 red");
        assertEquals("You must be a player to run this command.", consoleSaid().get(consoleSaid().size() - 1));
    }

    @Test
    public void npcCreateAddsTheNpcToTheWorldButNotToItsPlayers() {
        Player steve = join("Steve", true);
        UUID id = UUID.randomUUID();
        // The NPC is found as the newest entry in the world's NMS entity list. It carries an NPC_
        // prefix in its name and is kept out of the world's player list.
        run(steve, "auhc npc create Bob " + id);
        WorldServer handle = ((CraftWorld) steve.getWorld()).getHandle();
        Entity npc = handle.entityList.get(handle.entityList.size() - 1);
        assertTrue(npc instanceof NPCCreature);
        assertEquals("NPC_Bob", npc.getName());
        assertFalse(handle.players.contains(npc));
    }

    @Test
    public void invOpensATitledCopyOfATeamedPlayersInventory() {
        Player steve = join("Steve", true);
        Player alex = join("Alex", false);
        run(steve, "auhc config teams create red");
        run(alex, "auhc join red");
        // Slot 40 lies past the 36 main and 4 armour slots, and the copy keeps it at the same
        // index in a 45-slot view.
        alex.getInventory().setItem(0, new ItemStack(Material.BREAD, 3));
        alex.getInventory().setItem(40, new ItemStack(Material.BOW));
        run(steve, "auhc inv Alex");
        // The title joins the target's name and health, 20.0 at full health, followed by a heart
        // sign.
        assertEquals("Inventory@\u00a7fAlex - 20.0\u2665", steve.getOpenInventory().getTitle());
        assertEquals(45, steve.getOpenInventory().getSize());
        assertEquals(Material.BREAD, steve.getOpenInventory().getItem(0).getType());
        assertEquals(Material.BOW, steve.getOpenInventory().getItem(40).getType());
        assertNull(steve.getOpenInventory().getItem(44));
        // Clicks in the copy are cancelled while it is open. Once the close command has run, the
        // same click is let through.
        assertTrue(fire(new InventoryClickEvent(steve, steve.getOpenInventory(), 3)).isCancelled());
        console.run("close Steve");
        assertFalse(fire(new InventoryClickEvent(steve, steve.getOpenInventory(), 3)).isCancelled());
    }

    @Test
    public void invAnswersAMissingUnknownOrUnteamedPlayer() {
        Player steve = join("Steve", true);
        join("Alex", false);
        run(steve, "auhc inv");
        assertEquals("Please, specify the player whose inventory you want to see.", last(steve));
        run(steve, "auhc inv Nobody");
        assertEquals("That player doesn't exist.", last(steve));
        run(steve, "auhc inv Alex");
        assertEquals("That player is not in the game.", last(steve));
        // No copy is opened after any of these refusals, so the player's own inventory view is
        // still the open one.
        assertEquals("container.inventory", steve.getOpenInventory().getTitle());
    }

    @Test
    public void tabCompletionOffersTheOptionsOfEachWord() {
        Player steve = join("Steve", true);
        Player alex = join("Alex", false);
        run(steve, "auhc config teams create red");
        // Candidates come back in alphabetical order, and a typed fragment such as wo or al keeps
        // only the matching options.
        List<String> teamOptions = console.getServer().getPluginManager().tabComplete(steve, "auhc config teams ");
        assertEquals(Arrays.asList("add", "color", "create", "dispname", "get", "getplayers", "prefix", "remove", "suffix", "team"), teamOptions);
        assertEquals(Arrays.asList("worldcenter", "worldsize"), console.getServer().getPluginManager().tabComplete(steve, "auhc config wo"));
        assertEquals(Arrays.asList("red"), console.getServer().getPluginManager().tabComplete(steve, "auhc join "));
        assertEquals(Arrays.asList("Alex"), console.getServer().getPluginManager().tabComplete(steve, "auhc inv al"));
        // Alex, without admin permission, is offered only the player sub-commands, and his config
        // completion leaves out the admin options.
        assertEquals(Arrays.asList("help", "inv", "join", "leave", "teams"), console.getServer().getPluginManager().tabComplete(alex, "auhc "));
        assertNotNull(console.getServer().getPluginManager().tabComplete(alex, "auhc config "));
        assertFalse(console.getServer().getPluginManager().tabComplete(alex, "auhc config ").contains("worldsize"));
    }
}
