// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
    private final Scoreboard scoreboard;
    private final String name;
    private final String criteria;
    private final Map<String, Score> scores = new LinkedHashMap<>();
    private String displayName;
    private DisplaySlot displaySlot;

    Objective(Scoreboard scoreboard, String name, String criteria) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.criteria = criteria;
        this.displayName = name;
    }

    public String getName() {
        return name;
    }

    public String getCriteria() {
        return criteria;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        // No length check; Bukkit 1.12 throws when a display name is longer than 32 characters.
        displayName = name;
    }

    public DisplaySlot getDisplaySlot() {
        return displaySlot;
    }

    public void setDisplaySlot(DisplaySlot slot) {
        scoreboard.display(this, slot);
        displaySlot = slot;
    }

    void clearSlot() {
        displaySlot = null;
    }

    public Score getScore(String entry) {
        Score score = scores.get(entry);
        if (score == null) {
            score = new Score(this, entry);
            scores.put(entry, score);
        }
        return score;
    }

    /** The entries that have a score set, from the highest score to the lowest. */
    public java.util.List<Score> getScores() {
        // Bukkit's Objective has no such method; there scores are read per entry.
        java.util.List<Score> set = new java.util.ArrayList<>();
        for (Score score : scores.values())
            if (score.isScoreSet())
                set.add(score);
        set.sort((a, b) -> Integer.compare(b.getScore(), a.getScore()));
        return set;
    }

    public void unregister() {
        scoreboard.unregister(this);
    }
}
