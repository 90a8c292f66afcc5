// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.scoreboard;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Score {
    private final Objective objective;
    private final String entry;
    private Integer score;

    Score(Objective objective, String entry) {
        this.objective = objective;
        this.entry = entry;
    }

    public String getEntry() {
        return entry;
    }

    public Objective getObjective() {
        return objective;
    }

    /** A "health" objective follows the online player's health; others give what was set, or 0. */
    public int getScore() {
        Player player = Bukkit.getPlayerExact(entry);
        if ("health".equals(objective.getCriteria()) && player != null)
            return (int) Math.ceil(player.getHealth());
        return score == null ? 0 : score;
    }

    public void setScore(int value) {
        score = value;
    }

    public boolean isScoreSet() {
        return score != null || "health".equals(objective.getCriteria()) && Bukkit.getPlayerExact(entry) != null;
    }
}
