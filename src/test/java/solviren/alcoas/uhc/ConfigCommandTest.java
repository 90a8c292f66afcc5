/*
 * Exercises auhc config through the same harness: help pages with hover and click suggestions, the
 * arena border options, health bar objectives, spawn points, and team creation, membership and
 * looks. The checks read both the replies and the stored config or scoreboard values, showing that
 * each option changes the game and also keeps its setting.
 */
package solviren.alcoas.uhc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.WorldBorder;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Team;
import org.junit.Test;

public class ConfigCommandTest extends ServerTest {
    @Test
    public void configHelpLinesSuggestTheirCommands() {
        Player steve = join("Steve", true);
        // For a player, each help line carries a hover text and a suggested command, which said
        // renders as [hover: ] and [click: ] tags after the text.
        run(steve, "auhc config");
        List<String> page = said(steve);
        assertEquals("-=== Alcoas UHC Config 1/2 ===-", page.get(1));
        assertEquals("auhc config worldsize <size> > Sets the arena's world border size [hover: Run auhc config worldsize <size> ]"
                + " [click: SUGGEST_COMMAND /auhc config worldsize <size>]", page.get(2));
        // The 8 lines are the greeting, the header, the page's help lines and the footer.
        assertEquals(8, page.size());
        run(steve, "auhc config 2");
        assertTrue(last(steve).startsWith("-===- "));
        assertTrue(said(steve).get(said(steve).size() - 2).endsWith("[click: SUGGEST_COMMAND /auhc config teams [page]]"));

        // The console gets the plain line with its -> separator and no hover or click.
        run(console.getServer().getConsoleSender(), "auhc config");
        assertTrue(consoleSaid().contains("auhc config tabhealthbar <true/false> -> Shows the health in the player list"));

        plugin.config.set("messages.config-help.ln2", "\u00a7*&aauhc config worldsize <size> &7-> &dSets the border size");
        int shown = said(steve).size();
        run(steve, "auhc config");
        assertTrue(said(steve).get(shown + 1).endsWith("[click: SUGGEST_COMMAND /auhc config worldsize <size>]"));
    }

    @Test
    public void borderOptionsSetTheArenaBorder() {
        Player steve = join("Steve", true);
        run(steve, "auhc config worldsize 300");
        // worldcenter takes x and then z, and echoes both back as doubles.
        run(steve, "auhc config worldcenter 10 -20");
        assertEquals("The world center is now 10.0, -20.0", last(steve));
        run(steve, "auhc config wbwarningdist 7");
        WorldBorder border = world("arena").getWorldBorder();
        assertEquals(300, border.getSize(), 0);
        assertEquals(-20, border.getCenter().getZ(), 0);
        assertEquals(7, border.getWarningDistance());
        // Only the arena border changes, and the lobby world keeps the 6.0E7 default border size.
        assertEquals(6.0E7, world("world").getWorldBorder().getSize(), 0);

        Player alex = join("Alex", false);
        // Without admin permission, worldsize leaves the border at 300.
        run(alex, "auhc config worldsize 100");
        assertEquals(300, border.getSize(), 0);
    }

    @Test
    public void borderOptionsAskForMissingValues() {
        Player steve = join("Steve", true);
        run(steve, "auhc config worldsize");
        // Missing values get a prompt, followed by a usage line for worldsize. The indexes skip
        // the greeting at 0 and then each earlier reply.
        assertEquals(Arrays.asList("Please, specify a world size.", "Usage: /auhc config worldsize <size>"), said(steve).subList(1, 3));
        run(steve, "auhc config worldcenter 10");
        assertEquals("Please, specify world center z.", said(steve).get(3));
        run(steve, "auhc config wbwarningdist");
        assertEquals("Please, specify a border warning distance.", said(steve).get(5));
        run(steve, "auhc config borders");
        assertEquals("The option specified is not valid", last(steve));
    }

    @Test
    public void healthBarsShowBelowNamesAndInTheList() {
        Player steve = join("Steve", true);
        // showlifebar and tabhealthbar put objectives below names and in the player list of the
        // plugin's shared board.
        run(steve, "auhc config showlifebar true");
        run(steve, "auhc config tabhealthbar true");
        assertEquals("showhealth", plugin.scoreboard.board.getObjective(DisplaySlot.BELOW_NAME).getName());
        assertEquals("tabshowhealth", plugin.scoreboard.board.getObjective(DisplaySlot.PLAYER_LIST).getName());

        // With showhealthbar on in config, a player who joins is given that shared board.
        plugin.config.set("config.players.showhealthbar", true);
        Player alex = join("Alex", false);
        assertEquals(plugin.scoreboard.board, alex.getScoreboard());

        run(steve, "auhc config showlifebar false");
        run(steve, "auhc config tabhealthbar false");
        assertEquals("Removed health bar from players list correctly", last(steve));
        // Turning both off unregisters the objectives and clears the stored flag, and any value
        // other than true or false is refused.
        assertNull(plugin.scoreboard.board.getObjective("showhealth"));
        assertNull(plugin.scoreboard.board.getObjective("tabshowhealth"));
        assertFalse(plugin.config.getBoolean("config.players.showhealthbar"));
        run(steve, "auhc config showlifebar maybe");
        assertEquals("Unknown value, please, type true or false", last(steve));
    }

    @Test
    public void spawnpointIsSetWhereThePlayerStands() {
        Player steve = join("Steve", true);
        // Coordinates are floored to blocks, so 5.5 gives 5 and -7.5 gives -8, which is both
        // stored and echoed.
        steve.teleport(new Location(world("world"), 5.5, 70, -7.5));
        run(steve, "auhc config spawnpoint");
        assertEquals("The spawn location for lobby is now 5, 70, -8.", last(steve));
        assertEquals(-8, plugin.config.getInt("config.world.settings.lobby.spawnpoint.z"));
        assertEquals(5, world("world").getSpawnLocation().getBlockX());
        // A player joining afterwards appears at the new lobby point, at y 70.
        Player alex = join("Alex", false);
        assertEquals(70, alex.getLocation().getBlockY());

        // The arena has its own spawn point key, while world_nether is not a UHC world, so the
        // command is refused there.
        steve.teleport(new Location(world("arena"), 1, 80, 2));
        run(steve, "auhc config spawnpoint");
        assertEquals(80, plugin.config.getInt("config.world.settings.arena.spawnpoint.y"));
        steve.teleport(new Location(world("world_nether"), 1, 80, 2));
        run(steve, "auhc config spawnpoint");
        assertTrue(said(steve).contains("You must be on a valid UHC world."));
    }

    @Test
    public void teamsAreCreatedUpToFour() {
        Player steve = join("Steve", true);
        for (String team : Arrays.asList("red", "blue", "green", "yellow", "white"))
            run(steve, "auhc config teams create " + team);
        // The fifth create is refused at the limit of 4 teams, and a new team's stored colour
        // starts as WHITE.
        assertEquals("You have reached the max of 4 teams.", last(steve));
        assertEquals(Arrays.asList("red", "blue", "green", "yellow"), plugin.scoreboard.getTeams());
        assertEquals("WHITE", plugin.config.getString("teams.red.color"));
        run(steve, "auhc config teams get");
        assertEquals("Available teams: red, blue, green, yellow", last(steve));
        run(steve, "auhc config teams create");
        assertEquals("Please, specify a team name", last(steve));
    }

    @Test
    public void teamsAddRemoveAndListPlayers() {
        Player steve = join("Steve", true);
        Player alex = join("Alex", false);
        run(steve, "auhc config teams create red");
        run(steve, "auhc config teams add red Alex");
        assertEquals("Player Alex added correctly to red", last(steve));
        // Membership is stored as UUID strings under teams.<name>.players, while replies name the
        // player.
        assertEquals(Collections.singletonList(alex.getUniqueId().toString()), plugin.config.getStringList("teams.red.players"));
        run(steve, "auhc config teams getplayers red");
        assertEquals("Players in red: Alex", last(steve));
        run(steve, "auhc config teams team Alex");
        assertEquals("Alex is in team red", last(steve));

        run(steve, "auhc config teams remove red Alex");
        assertEquals("", plugin.scoreboard.getPlayerTeam(alex));
        run(steve, "auhc config teams team Alex");
        assertEquals("Alex is not in any team", last(steve));
        run(steve, "auhc config teams add red");
        assertEquals("Please, specify a player name", last(steve));
    }

    @Test
    public void teamLooksAreSetOnTheBoardAndThePlayers() {
        Player steve = join("Steve", true);
        run(steve, "auhc config teams create red");
        run(steve, "auhc join red");
        // prefix and suffix store the raw & text in config and set the board team with the codes
        // translated, and dispname sets the board's display name.
        run(steve, "auhc config teams prefix red &c[R]");
        run(steve, "auhc config teams suffix red &7!");
        run(steve, "auhc config teams dispname red Reds");
        // The colour name given in lower case still becomes the red code on the member's display
        // and list names.
        run(steve, "auhc config teams color red red");
        Team team = plugin.scoreboard.board.getTeam("red");
        assertEquals("\u00a7c[R]", team.getPrefix());
        assertEquals("\u00a77!", team.getSuffix());
        assertEquals("Reds", team.getDisplayName());
        assertEquals("&c[R]", plugin.config.getString("teams.red.prefix"));
        assertEquals("\u00a7cSteve", steve.getDisplayName());
        assertEquals("\u00a7cSteve", steve.getPlayerListName());
        run(steve, "auhc config teams 2");
        // The colour line is second to last on teams page 2 because the footer follows it.
        assertEquals("auhc config teams color <team name> <color> -> Set a team's color", said(steve).get(said(steve).size() - 2));
    }
}
