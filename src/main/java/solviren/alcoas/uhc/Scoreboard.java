/*
 * Keeps one shared Bukkit scoreboard with two health objectives, plus teams whose members, color,
 * prefix, suffix and display name are stored in the plugin config under "teams.<name>". The
 * in-memory list of team names is rebuilt from the config by updateTeams, while membership is read
 * from the config by UUID string on each lookup. Team colors are applied to players' display and
 * tab-list names. updateScoreboardValues gives each online team member a new sidebar built from
 * the configured lines, with placeholders filled in. The same pass starts sudden death once, after
 * enough time has passed since dateMillis.
 */
package solviren.alcoas.uhc;

import solviren.alcoas.uhc.color.ColorHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class Scoreboard {
    /**
     * Shared board: the constructor registers both health objectives on it, and the team prefix,
     * suffix and display-name setters act on its Team objects.
     */
    protected org.bukkit.scoreboard.Scoreboard board;
    private ScoreboardManager manager;
    private AlcoasUHC plugin;
    /**
     * Cached team names in config key order. getPlayerTeam, teamExists and the alive counts all
     * iterate this list.
     */
    private List<String> teams;
    /**
     * Start time in epoch milliseconds. Both the sidebar's elapsed time and the sudden-death
     * threshold are measured from it.
     */
    public long dateMillis;

    Scoreboard(AlcoasUHC plugin) {
        this.manager = Bukkit.getScoreboardManager();
        this.board = manager.getNewScoreboard();
        this.plugin = plugin;

        this.teams = new ArrayList<>();

        // Both objectives use the "health" criterion, so the server fills their scores with each
        // player's health. registerNewObjective rejects duplicate names, so they are registered
        // only here.
        board.registerNewObjective("showhealth", "health");
        board.registerNewObjective("tabshowhealth", "health");
    }

    public void createHealthBar() {
        // Looks the objective up through the plugin's static scoreboard field rather than this
        // instance's board.
        Objective objective = AlcoasUHC.plugin.scoreboard.board.getObjective("showhealth");
        objective.setDisplaySlot(DisplaySlot.BELOW_NAME);
        objective.setDisplayName(ChatColor.RED + "\u2665");
    }

    public void removeHealthBar() {
        board.getObjective("showhealth").unregister();
        plugin.config.set("config.players.showhealthbar", false);
        plugin.saveConfig();
    }

    public void showHealthBar(Player p) {
        createHealthBar();
        p.setScoreboard(board);
        // Re-applies the current health without changing it, so the health-based score is
        // refreshed for this player.
        p.setHealth(p.getHealth());
    }

    public void createTabHealthBar() {
        Objective objective = AlcoasUHC.plugin.scoreboard.board.getObjective("tabshowhealth");
        objective.setDisplaySlot(DisplaySlot.PLAYER_LIST);
    }

    public void removeTabHealthBar() {
        board.getObjective("tabshowhealth").unregister();
        plugin.config.set("config.players.tabhealthbar", false);
        plugin.saveConfig();
    }

    public void showTabHealthBar(Player p) {
        createTabHealthBar();
        p.setScoreboard(board);
        p.setHealth(p.getHealth());
    }

    /**
     * Clears and rebuilds the cache from the keys of the config's "teams" section, which must
     * exist. A Bukkit team is registered only when missing, because registerNewTeam rejects
     * existing names.
     */
    public void updateTeams() {
        teams.clear();
        for (String team : plugin.config.getConfigurationSection("teams").getKeys(false)) {
            plugin.getLogger().info("Loading " + team + "...");
            teams.add(team);
            if (board.getTeam(team) == null)
                board.registerNewTeam(team);
            plugin.getLogger().info("Loaded team " + team + "!");
        }
    }

    /**
     * Returns the first cached team whose stored list holds the player's UUID string. Returns the
     * empty string when there is none, and callers test for that.
     */
    public String getPlayerTeam(Player p) {
        for (String team : teams)
            if (plugin.config.getStringList("teams." + team + ".players").contains(p.getUniqueId().toString()))
                return team;
        return "";
    }

    public void setColor(String name, String color) {
        plugin.config.set("teams." + name + ".color", color);
        updateColor(name);
    }

    public ChatColor getColor(String name) {
        // The stored value must be the exact name of a ChatColor constant, such as the default
        // "WHITE", or valueOf throws.
        return ChatColor.valueOf(plugin.config.getString("teams." + name + ".color"));
    }

    public void registerTeam(String teamName) {
        List<String> players = new ArrayList<>();
        // Uses case-sensitive contains, unlike the case-insensitive teamExists. Writes the
        // defaults, saves, then calls updateTeams, which also registers the Bukkit team.
        if (!teams.contains(teamName)) {
            teams.add(teamName);

            plugin.config.set("teams." + teamName + ".players", players);
            plugin.config.set("teams." + teamName + ".prefix", "");
            plugin.config.set("teams." + teamName + ".suffix", "");
            plugin.config.set("teams." + teamName + ".dispname", teamName);
            plugin.config.set("teams." + teamName + ".seeinvbuddies", false);
            plugin.config.set("teams." + teamName + ".friendlyfire", false);
            plugin.config.set("teams." + teamName + ".color", "WHITE");

            plugin.saveConfig();

            updateTeams();
        }
    }

    /**
     * Returns an empty list for an unknown team. Each stored entry must parse as a UUID, or
     * UUID.fromString throws.
     */
    public List<OfflinePlayer> getPlayers(String team) {
        List<OfflinePlayer> players = new ArrayList<>();
        if (teamExists(team))
            for (String p : plugin.config.getStringList("teams." + team + ".players"))
                players.add(Bukkit.getOfflinePlayer(UUID.fromString(p)));
        return players;
    }

    /**
     * Returns the live cache itself, not a copy.
     */
    public List<String> getTeams() {
        return teams;
    }

    public void addPlayer(String team, Player p) {
        List<OfflinePlayer> players = getPlayers(team);
        if (!players.contains(p)) {
            List<String> playerStrings = plugin.config.getStringList("teams." + team + ".players");
            playerStrings.add(p.getUniqueId().toString());
            plugin.config.set("teams." + team + ".players", playerStrings);
            plugin.saveConfig();
        }
        // Recolors even when the player was already listed. The color comes from getPlayerTeam, so
        // a player listed in several teams takes the first team's color.
        updateColor(p);
    }

    /**
     * An empty team name means the player has no team, and their names are left unchanged.
     */
    public void updateColor(Player p) {
        String team = getPlayerTeam(p);
        if (!team.equalsIgnoreCase("")) {
            setPlayerColor(p, getColor(team));
        }
    }

    private void setPlayerColor(Player p, ChatColor color) {
        p.setDisplayName(color + p.getName());
        p.setPlayerListName(color + p.getName());
    }

    public void removeColor(Player p) {
        p.setDisplayName(p.getName());
        p.setPlayerListName(p.getName());
    }

    /**
     * Only online members are recolored.
     */
    public void updateColor(String team) {
        for (OfflinePlayer p : getPlayers(team)) {
            if (p.isOnline())
                updateColor(p.getPlayer());
        }
    }

    /**
     * Removing a UUID that is not listed leaves the list as it was, but the config is still saved
     * and the color is still cleared.
     */
    public void removePlayer(String team, Player p) {
        List<String> playerStrings = plugin.config.getStringList("teams." + team + ".players");
        playerStrings.remove(p.getUniqueId().toString());
        plugin.config.set("teams." + team + ".players", playerStrings);
        plugin.saveConfig();
        removeColor(p);
    }

    public void setPrefix(String team, String prefix) {
        Team t = board.getTeam(team);
        // The live team receives the text with '&' turned into '§', while the config keeps the '&'
        // form. The team must already be registered on board.
        t.setPrefix(prefix.replace("&", "§"));
        plugin.config.set("teams." + team + ".prefix", prefix);
        plugin.saveConfig();
    }

    public void setSuffix(String team, String suffix) {
        Team t = board.getTeam(team);
        t.setSuffix(suffix.replace("&", "§"));
        plugin.config.set("teams." + team + ".suffix", suffix);
        plugin.saveConfig();
    }

    public void setDisplayName(String team, String displayName) {
        Team t = board.getTeam(team);
        t.setDisplayName(displayName);
        plugin.config.set("teams." + team + ".dispname", displayName);
        plugin.saveConfig();
    }

    /**
     * Case-insensitive match against the cache. Returns false when the cache is empty.
     */
    public boolean teamExists(String team) {
        boolean existsTeam = false;
        for (String teamA : getTeams())
            if (teamA.equalsIgnoreCase(team)) {
                existsTeam = true;
                break;
            }
        return existsTeam;
    }

    /**
     * A player listed in two teams is counted twice.
     */
    public int totalPlayersInTeams() {
        int total = 0;
        for (String t : getTeams())
            total += getPlayers(t).size();

        return total;
    }

    /**
     * Latch that makes the sudden-death title, broadcast and border shrink happen only once per
     * instance.
     */
    private boolean suddenDeathShown = false;

    public void sendMessageToTeamMembers(String team, String message) {
        for (OfflinePlayer p : getPlayers(team))
            if (p.isOnline())
                p.getPlayer().sendMessage(message);
    }

    /**
     * Skips players without a team. For each team member it builds a separate scoreboard whose
     * sidebar holds one entry per configured line.
     */
    public void updateScoreboardValues() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            String teamName = getPlayerTeam(player);
            if (teamName.equalsIgnoreCase(""))
                continue;
            org.bukkit.scoreboard.Scoreboard sidebarBoard = manager.getNewScoreboard();

            // "auhc_" plus the first 10 characters of the UUID gives a 15-character objective
            // name.
            String objectiveName = "auhc_" + player.getUniqueId().toString().substring(0, 10);

            Objective objective = sidebarBoard.registerNewObjective(objectiveName, "dummy");
            objective.setDisplayName(
                    ColorHandler.parseColorCodes(plugin.config.getString("config.scoreboard.title")).toString());
            objective.setDisplaySlot(DisplaySlot.SIDEBAR);
            int iterations = 0;

            List<String> scoreboardLines = plugin.config.getStringList("config.scoreboard.lines"); //Obtenemos las diferentes lineas del scoreboard desde la config del plugin
            for (String string : scoreboardLines) {
                List<OfflinePlayer> playersInTeam = getPlayers(teamName); //Obtenemos todos los jugadores pertenecientes al equipo del jugador

                Calendar calendar = Calendar.getInstance();
                // Elapsed milliseconds since dateMillis.
                long diff = calendar.getTime().getTime() - dateMillis;

                calendar.setTimeInMillis(diff);

                // Math.toIntExact throws if diff exceeds the int range, about 24.8 days. For
                // example, diff 3,725,000 gives 3,725,000/3,600,000 = 1 hour, 62 % 60 = 2 minutes
                // and 3725 % 60 = 5 seconds, shown as "01:02:05".
                String hours = fixDateFormat(String.valueOf((Math.toIntExact(diff) / (1000 * 60 * 60))));
                String minutes = fixDateFormat(String.valueOf((Math.toIntExact(diff) / (1000 * 60) % 60)));
                String seconds = fixDateFormat(String.valueOf((Math.toIntExact(diff) / 1000 % 60)));

                String time;
                // While "game.playing" is false, the configured not-started message replaces the
                // clock.
                if (plugin.config.getBoolean("game.playing", false))
                    time = hours + ":" + minutes + ":" + seconds;
                else
                    time = plugin.config.getString("messages.gameNotStarted");

                // The threshold in seconds is hours*3600 + minutes*60 + seconds. For example, 1h
                // 30m 0s gives 5400, compared with diff/1000. This check does not look at
                // "game.playing".
                if (diff / 1000 >= plugin.config.getInt("config.world.suddenDeath.time.hours") * 3600L + plugin.config.getInt("config.world.suddenDeath.time.minutes") * 60 + plugin.config.getInt("config.world.suddenDeath.time.seconds") && !suddenDeathShown) {
                    for (Player titlePlayer : Bukkit.getOnlinePlayers()) {
                        titlePlayer.sendTitle(ChatColor.RED + "Sudden Death!", ChatColor.DARK_RED + "Go to 0, 0 now!", 3, 10, 3);
                    }
                    Bukkit.broadcastMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "World size is decreasing! You have " + plugin.config.getInt("config.world.suddenDeath.reduceTime") + " seconds to reach 0, 0.");
                    // setSize with a duration shrinks the border to the configured size over
                    // reduceTime seconds.
                    plugin.getArenaWorldOrCreate().getWorldBorder().setSize(plugin.config.getInt("config.world.suddenDeath.size"), plugin.config.getInt("config.world.suddenDeath.reduceTime"));
                    suddenDeathShown = true;
                }

                //Se reemplazan los diferentes mensajes de la linea por los datos correctos
                string = ColorHandler.parseColorCodes(string.replaceAll("%playerteam%", player.getName())               //Cambiamos el marcador por el nombre del jugador actual
                        .replaceAll("%teamname%", teamName)                                         //Cambiamos el nombre del equipo en el que está el jugador por el del equipo
                        .replaceAll("%plpteam%", String.valueOf(playersInTeam.size())) //Cambiamos el número de jugadores en el equipo del jugador por la cantidad de jugadores en el equipo
                        .replaceAll("%alvteams%", String.valueOf(getAliveTeams().length))       //Cambiamos los equipos restantes por el número de equipos con al menos 1 jugador
                        .replaceAll("%alvplyrs%", String.valueOf(getAlivePlayers().length))      //Cambiamos los jugadores restantes por el número de jugadores en equipos, es decir, vivos.
                        .replaceAll("%dt%", time)).toString();                              //Cambiamos el tiempo (x:x:x) por el tiempo desde que arrancó el juego

                // The line text itself is the score entry, so two lines that become identical
                // after substitution share one entry, and the later score overwrites the earlier.
                Score score = objective.getScore(string); //Obtenemos la puntuación de la línea

                // With 4 lines the scores are 3, 2, 1 and 0, so the first configured line has the
                // highest score and is shown at the top.
                score.setScore((scoreboardLines.size() - 1) - iterations); //Establecemos el número de la linea en la que va

                iterations++;
            }

            // Replaces whatever scoreboard the player had, including board.
            player.setScoreboard(sidebarBoard);
        }
    }

    /**
     * Counts teams with at least one listed player, whether or not any of them are online.
     */
    public String[] getAliveTeams() {
        List<String> aliveTeams = new ArrayList<>();
        for(String team : teams)
            if(getPlayers(team).size() > 0)
                aliveTeams.add(team);
        return aliveTeams.toArray(new String[0]);
    }

    public OfflinePlayer[] getAlivePlayers() {
        List<OfflinePlayer> alivePlayers = new ArrayList<>();
        for(String team : teams)
            alivePlayers.addAll(getPlayers(team));
        return alivePlayers.toArray(new OfflinePlayer[0]);
    }

    /**
     * Pads a single digit with a zero, so "7" becomes "07". Values of two or more digits, such as
     * hours of 100, are returned as they are.
     */
    private String fixDateFormat(String string) {
        if (string.length() < 2)
            return "0" + string;
        return string;
    }
}
