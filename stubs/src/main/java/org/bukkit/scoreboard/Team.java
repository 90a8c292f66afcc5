// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.OfflinePlayer;

public class Team {
    private final Scoreboard scoreboard;
    private final String name;
    private final Set<String> entries = new LinkedHashSet<>();
    private String displayName;
    private String prefix = "";
    private String suffix = "";

    Team(Scoreboard scoreboard, String name) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.displayName = name;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * Bukkit 1.12 rejects a prefix or suffix over 16 characters, but this stub accepts any length.
     */
    public void setPrefix(String value) {
        prefix = value;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String value) {
        suffix = value;
    }

    public boolean hasEntry(String entry) {
        return entries.contains(entry);
    }

    /** An entry is on one team of a scoreboard at a time. */
    public void addEntry(String entry) {
        Team old = scoreboard.getEntryTeam(entry);
        if (old != null)
            old.removeEntry(entry);
        entries.add(entry);
    }

    public boolean removeEntry(String entry) {
        return entries.remove(entry);
    }

    public void addPlayer(OfflinePlayer player) {
        addEntry(player.getName());
    }

    public boolean removePlayer(OfflinePlayer player) {
        return removeEntry(player.getName());
    }

    /**
     * In Bukkit, a team throws IllegalStateException once it is unregistered, but this stub's team
     * keeps working.
     */
    public void unregister() {
        scoreboard.unregister(this);
    }
}
