// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, Objective> objectives = new LinkedHashMap<>();
    private final Map<String, Team> teams = new LinkedHashMap<>();

    /**
     * Unlike Bukkit, which also rejects null arguments and names over 16 characters, this stub
     * checks only whether the name is taken.
     */
    public Objective registerNewObjective(String name, String criteria) {
        if (objectives.containsKey(name))
            throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        Objective objective = new Objective(this, name, criteria);
        objectives.put(name, objective);
        return objective;
    }

    public Objective getObjective(String name) {
        return objectives.get(name);
    }

    public Objective getObjective(DisplaySlot slot) {
        for (Objective objective : objectives.values())
            if (objective.getDisplaySlot() == slot)
                return objective;
        return null;
    }

    void unregister(Objective objective) {
        objectives.remove(objective.getName());
    }

    /** Only one objective shows in a slot: the one given it last. */
    void display(Objective objective, DisplaySlot slot) {
        for (Objective other : objectives.values())
            if (other != objective && other.getDisplaySlot() == slot)
                other.clearSlot();
    }

    /**
     * Team names are checked the same way here: only a taken name is rejected.
     */
    public Team registerNewTeam(String name) {
        if (teams.containsKey(name))
            throw new IllegalArgumentException("Team name '" + name + "' is already in use");
        Team team = new Team(this, name);
        teams.put(name, team);
        return team;
    }

    public Team getTeam(String name) {
        return teams.get(name);
    }

    public Team getEntryTeam(String entry) {
        for (Team team : teams.values())
            if (team.hasEntry(entry))
                return team;
        return null;
    }

    void unregister(Team team) {
        teams.remove(team.getName());
    }
}
