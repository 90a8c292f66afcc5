/*
 * Checks the sidebar scoreboard and the sudden-death border by driving a fresh server with
 * commands and ticks. One test puts two players on team red and compares the whole sidebar before
 * and after start, then checks that a later joiner gets no sidebar. The other moves
 * plugin.scoreboard.dateMillis back to fake elapsed game time against a sudden-death time of 1
 * minute 30 seconds.
 */
package solviren.alcoas.uhc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.junit.Test;

public class ScoreboardTest extends ServerTest {
    /**
     * Gives the sidebar title first, then each score as "score entry", with colour codes stripped.
     * It throws if the player has no sidebar objective, since the objective would be null.
     */
    private List<String> sidebar(Player player) {
        List<String> lines = new ArrayList<>();
        Objective sidebar = player.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
        lines.add(ChatColor.stripColor(sidebar.getDisplayName()));
        for (Score score : sidebar.getScores())
            lines.add(score.getScore() + " " + ChatColor.stripColor(score.getEntry()));
        return lines;
    }

    @Test
    public void teamedPlayersSeeTheirTeamOnTheSidebar() {
        Player steve = join("Steve", true);
        Player alex = join("Alex", false);
        run(steve, "auhc config teams create red");
        run(steve, "auhc join red");
        run(alex, "auhc join red");
        console.tick(2);
        assertEquals(Arrays.asList("AlcoasUHC", "5 Steve", "4 ==================", "3 Team: red", "2 Players: 2", "1 ==================", "0 Game stopped"),
                sidebar(steve));

        run(steve, "auhc start");
        console.tick(2);
        // Index 6 is the score-0 line, which after start holds the elapsed time; the pattern
        // accepts only 0 to 9 seconds.
        assertTrue(sidebar(alex).get(6).matches("0 00:00:0\\d"));
        Player watcher = join("Watcher", false);
        console.tick(2);
        // Watcher joined after start without a team, so no sidebar objective is set for them.
        assertNull(watcher.getScoreboard().getObjective(DisplaySlot.SIDEBAR));
    }

    @Test
    public void suddenDeathShrinksTheBorderAtTheConfiguredTime() {
        Player steve = join("Steve", true);
        run(steve, "auhc config teams create red");
        run(steve, "auhc join red");
        run(steve, "auhc start");
        plugin.config.set("config.world.suddenDeath.time.hours", 0);
        plugin.config.set("config.world.suddenDeath.time.minutes", 1);
        plugin.config.set("config.world.suddenDeath.time.seconds", 30);

        // This makes 60 s seem elapsed, which is under the configured 90 s, so the border keeps
        // its size of 5000.
        plugin.scoreboard.dateMillis = System.currentTimeMillis() - 60000;
        console.tick(2);
        assertEquals(5000, world("arena").getWorldBorder().getSize(), 0);

        // This makes 120 s seem elapsed, which is past 90 s, so sudden death fires: a title, a
        // warning, and a border of 60.
        plugin.scoreboard.dateMillis = System.currentTimeMillis() - 120000;
        console.tick(2);
        assertTrue(said(steve).contains("[title] Sudden Death! / Go to 0, 0 now!"));
        assertTrue(said(steve).contains("World size is decreasing! You have 60 seconds to reach 0, 0."));
        assertEquals(60, world("arena").getWorldBorder().getSize(), 0);
    }
}
