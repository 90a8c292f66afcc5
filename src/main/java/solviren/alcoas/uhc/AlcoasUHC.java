/*
 * Runs a team-based UHC game on Bukkit. At enable it fills the configuration with built-in
 * defaults, makes sure the lobby and arena worlds exist with their game rules, registers
 * listeners, and starts repeating main-thread tasks for the scoreboard and the team beacons.
 * onCommand dispatches the /auhc subcommands and the /fly, /lobby, /vote and /clock commands,
 * mostly by reading and writing configuration keys and calling into the Scoreboard. The
 * game.playing key holds the game state. setStatus saves it, then on start sizes the arena border
 * and places teamed players at border corners, and on stop returns everyone to the lobby.
 */
package solviren.alcoas.uhc;

import solviren.alcoas.uhc.chat.ChatHelper;
import solviren.alcoas.uhc.chat.SendMessage;
import solviren.alcoas.uhc.color.AndColor;
import solviren.alcoas.uhc.color.ColorHandler;
import solviren.alcoas.uhc.color.WoolColor;
import solviren.alcoas.uhc.entity.player.PlayerParser;
import solviren.alcoas.uhc.events.IgnoreOnInventoryClick;
import solviren.alcoas.uhc.exceptions.PlayerNotRegisteredException;
import solviren.alcoas.uhc.helper.ActionBar;
import solviren.alcoas.uhc.helper.ConstructTabCompleter;
import solviren.alcoas.uhc.helper.NPCCreature;
import solviren.alcoas.uhc.helper.PeopleFinder;
import solviren.alcoas.uhc.helper.Worlds;
import solviren.alcoas.uhc.listener.BlockBreakListener;
import solviren.alcoas.uhc.listener.BlockPlaceListener;
import solviren.alcoas.uhc.listener.BlockUseListener;
import solviren.alcoas.uhc.listener.ChatListener;
import solviren.alcoas.uhc.listener.CraftListener;
import solviren.alcoas.uhc.listener.EntityDamageByEntityListener;
import solviren.alcoas.uhc.listener.EntityDeathListener;
import solviren.alcoas.uhc.listener.FoodChangeListener;
import solviren.alcoas.uhc.listener.PlayerDeathListener;
import solviren.alcoas.uhc.listener.PlayerJoinListener;
import solviren.alcoas.uhc.listener.PortalEnterListener;
import solviren.alcoas.uhc.listener.ServerListPingListener;
import solviren.alcoas.uhc.listener.SignCreateListener;
import solviren.alcoas.uhc.listener.TakeDamageListener;
import solviren.alcoas.uhc.updates.BeaconUpdater;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_12_R1.MinecraftServer;
import net.minecraft.server.v1_12_R1.PlayerInteractManager;
import net.minecraft.server.v1_12_R1.WorldServer;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.WorldBorder;
import org.bukkit.WorldCreator;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.libs.jline.internal.Nullable;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Acts as both the plugin entry point and a Listener. All game-wide state, meaning the cached
 * configuration, the Scoreboard and the start-vote list, lives on this single instance, which
 * other classes reach through the static plugin field.
 */
public class AlcoasUHC extends JavaPlugin implements Listener {
    /**
     * Built in onEnable only after the configuration is loaded. The command handler, setStatus,
     * registerBeacon and the repeating scoreboard task all work on this one object, and it is null
     * until onEnable reaches that step.
     */
    public Scoreboard scoreboard;
    
    /**
     * Cached result of getConfig(), replaced by reload(). Values written with set() stay in memory
     * until saveConfig() runs, which happens in loadConfigDefaults, setStatus, registerBeacon and
     * onDisable. So /fly flags, spawnpoints and written-back seeds reach disk only at one of those
     * points.
     */
    public FileConfiguration config;
    /**
     * Static handle to the running instance, assigned as the very first step of onEnable. Code
     * that goes through plugin.config or plugin.getConfig() depends on it being set already; that
     * includes createConfig, teleportLobby and both sendAllowFlight methods.
     */
    public static AlcoasUHC plugin;
    
    /**
     * Setup order matters because each step reads state that an earlier one creates: the static
     * handle first, then the configuration and its defaults, then the Scoreboard, then worlds and
     * game rules, then listeners, and last the repeating tasks. An exception thrown by any step
     * stops the enable at that point.
     */
    @Override
    public void onEnable() {
        // Must stay first, because createConfig, called next, goes through this static field
        // rather than through this. Moving the assignment later would make createConfig
        // dereference null.
        plugin = this; // Loading the variable to make it accessible from everywhere
        // Registering the configuration file
        createConfig();
        // The configuration object is cached only after createConfig has run. That way the
        // defaults added next, and every command afterwards, work on the same instance that
        // createConfig just saved.
        config = getConfig();
        // Needs at least one loaded world, because the lobby spawnpoint defaults are taken from
        // the spawn block of the first world in Bukkit.getWorlds().
        loadConfigDefaults();
        
        // The Scoreboard is handed this plugin and is created after the configuration so it can
        // read configured values. dateMillis is stamped with the enable time here and restamped by
        // setStatus when a game actually starts.
        scoreboard = new Scoreboard(this);
        scoreboard.dateMillis = System.currentTimeMillis();
        
        // Runs after the defaults are in place, because it reads the world names and generator
        // settings. Any of the lobby, arena, arena nether or arena end worlds that is not loaded
        // is created by the getters it calls before the rules are applied.
        loadGameRules();
        
        // Creating the arena worlds if they don't exist
        getArenaWorldOrCreate();
        
        // Registering events
        getServer().getPluginManager().registerEvents(new ServerListPingListener(), this); // Server List Ping Event
        // Each listener is a fresh instance registered against this plugin, so the server drops
        // all of them again when the plugin is disabled.
        getServer().getPluginManager().registerEvents(new TakeDamageListener(), this); // Player Damage Event
        getServer().getPluginManager().registerEvents(new PlayerJoinListener(), this); // Player Join Event
        getServer().getPluginManager().registerEvents(new EntityDeathListener(), this); // Entity Death Event
        getServer().getPluginManager().registerEvents(new PlayerDeathListener(), this); // Player Death Event
        getServer().getPluginManager().registerEvents(new ChatListener(), this); // Chat Event
        getServer().getPluginManager().registerEvents(new BlockBreakListener(), this); // Block Break Event
        getServer().getPluginManager().registerEvents(new BlockPlaceListener(), this); // Block Place Event
        getServer().getPluginManager().registerEvents(new BlockUseListener(), this); // Block Use (Right Click) Event
        getServer().getPluginManager().registerEvents(new EntityDamageByEntityListener(), this); // Entity Universal Damage Event
        getServer().getPluginManager().registerEvents(new PortalEnterListener(), this); // Enter Portal Event
        getServer().getPluginManager().registerEvents(new SignCreateListener(), this); // Sign Create Event
        getServer().getPluginManager().registerEvents(new FoodChangeListener(), this); // Food Change Event
        
        // Unlike the listeners above, CraftListener is only constructed with the plugin and is not
        // passed to registerEvents here.
        new CraftListener(this);
        
        // Called once at enable: after the listeners exist and before the repeating tasks below
        // begin calling into the same Scoreboard.
        scoreboard.updateTeams();
        
        getLogger().info("Registering autocompleter for /auhc");
        // getCommand returns null for a command name the server does not know for this plugin. The
        // auhc command must therefore be declared, or this line throws and the enable stops here.
        getCommand("auhc").setTabCompleter(new ConstructTabCompleter());
        
        // Index 0 of Bukkit.getWorlds() is the server's main world, the same one whose spawn feeds
        // the lobby spawnpoint defaults.
        getLogger().info("Main server world is " + Bukkit.getWorlds().get(0).getName());
        // Index 1 is read only for this log line. It still throws IndexOutOfBoundsException when
        // fewer than two worlds are loaded at enable.
        getLogger().info("Main nether world is " + Bukkit.getWorlds().get(1).getName());
        
        // Read as an int and widened to the long period the scheduler takes. The built-in default
        // of 2 refreshes the scoreboard every 2 ticks, about ten times a second at the normal 20
        // ticks per second.
        long scoreboardUpdateTime = config.getInt("config.scoreboard.updatetime");
        getLogger().info("Scoreboard will update every " + scoreboardUpdateTime + " ticks");
        // Fixed at one tick, so BeaconUpdater.tick runs on every server tick and is not
        // configurable.
        long beaconUpdateTime = 1;
        getLogger().info("Beacons will update every " + beaconUpdateTime + " ticks");
        
        BukkitScheduler scheduler = getServer().getScheduler();
        // Both tasks are synchronous, so they run on the main server thread, where world and
        // player calls are allowed. With a delay of 0 they first run on the next tick. Their task
        // ids are not kept, so the tasks end only when the server cancels this plugin's tasks on
        // disable.
        scheduler.scheduleSyncRepeatingTask(this, () -> scoreboard.updateScoreboardValues(), 0, scoreboardUpdateTime);
        scheduler.scheduleSyncRepeatingTask(this, () -> BeaconUpdater.tick(this), 0, beaconUpdateTime);
        // The team count logged here is whatever the Scoreboard holds right after updateTeams.
        getLogger().info("Alcoas UHC -> Enabled! There are " + scoreboard.getTeams().size() + " teams registered.");
    }

    /**
     * Writes the in-memory configuration to disk on shutdown. This is where values set but never
     * saved are finally stored, such as /fly flags, spawnpoints set through /auhc config
     * spawnpoint and generated world seeds.
     */
    @Override
    public void onDisable() {
        // If the config wasn't saved before, it will be now.
        saveConfig();
        getLogger().info("Alcoas UHC -> Disabled!");
    }
    
    /**
     * Covers deprecated calls used below, such as the name-based Bukkit.getOfflinePlayer(String)
     * lookups.
     */
    @SuppressWarnings("deprecation")
	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // One handler serves every command of this plugin, told apart by name. Each recognised
        // branch returns true, so Bukkit prints no usage text. False is returned only for an
        // unknown command name or for /clock used in the lobby.
        if (cmd.getName().equalsIgnoreCase("auhc")) {
            // An empty argument list, or a first argument of help, goes to the help branch at the
            // end. Anything else is matched case-insensitively against the subcommand names in a
            // chain of nested else branches.
            if (args.length > 0 && !args[0].equalsIgnoreCase("help")) {
                // StringUtils.isNumeric accepts only digits, so /auhc 2 shows help page 2, while
                // -1 or 1.5 fall through the whole chain to help page 1. A digit string beyond the
                // int range makes Integer.valueOf throw NumberFormatException.
                if (StringUtils.isNumeric(args[0])) {
                    // Called "/auhc <number>"
                    showPluginHelp(sender, Integer.valueOf(args[0]), sender.hasPermission("alcoas.uhc.admin")); // The player requested the plugin help
                } else {
                    // Rereads the configuration from disk and reapplies the built-in defaults
                    // through reload(). The reply comes from the freshly reloaded messages.
                    if (args[0].equalsIgnoreCase("reload")) {
                        reload();
                        // The sound plays only for players, since the console has no location to
                        // play it at.
                        if (sender instanceof Player) {
                            Player player = (Player) sender;
                            // Volume 50 and pitch 1. A volume above 1 does not make the sound
                            // louder; it widens the distance at which nearby players hear it.
                            player.playSound(player.getLocation(), Sound.BLOCK_BREWING_STAND_BREW, 50, 1);
                        }
                        SendMessage.sendMessage(sender, config.getString("messages.reloadOK")); // Reloaded
                    } else {
                        if (args[0].equalsIgnoreCase("start")) {
                            // A sender without alcoas.uhc.start gets no reply at all. With the
                            // permission, setStatus does the actual start and reports to this
                            // sender when it cannot proceed.
                            if (sender.hasPermission("alcoas.uhc.start")) {
                                setStatus(true, sender); // Activating game!
                            }
                        } else {
                            if (args[0].equalsIgnoreCase("stop")) {
                                // Same pattern as start, gated by alcoas.uhc.stop. Stopping also
                                // sends every online player back to the lobby.
                                if (sender.hasPermission("alcoas.uhc.stop")) {
                                    setStatus(false, sender); // Stopping game!
                                }
                            } else {
                                if (args[0].equalsIgnoreCase("teams")) {
                                    List<String> teams = scoreboard.getTeams();
                                    // With no registered team, the anyTeamCreated message replaces
                                    // an empty listing.
                                    if (teams.size() <= 0)
                                        SendMessage.sendMessage(sender, config.getString("messages.anyTeamCreated")); // You haven't created any team yet
                                    else {
                                        // Joins the team names with the first one in GOLD and each
                                        // later one preceded by a GREEN comma and space. For teams
                                        // red and blue this gives GOLD red, GREEN comma, GOLD
                                        // blue. The emptiness test on the builder decides whether
                                        // a separator is needed.
                                        StringBuilder printingTeams = new StringBuilder();
                                        for (String team : scoreboard.getTeams())
                                            if (printingTeams.toString().equals(""))
                                                printingTeams.append(AndColor.GOLD).append(team);
                                            else
                                                printingTeams.append(AndColor.GREEN).append(", ").append(AndColor.GOLD).append(team);
                                        // String.replace accepts any CharSequence, so the builder
                                        // goes into the %at% slot without an explicit toString
                                        // call.
                                        SendMessage.sendMessage(sender, config.getString("messages.availableTeams").replace("%at%", printingTeams));
                                    }
                                } else {
                                    // Players only. The team name is args[1], and anything typed
                                    // after it is ignored.
                                    if (args[0].equalsIgnoreCase("join")) {
                                        if (sender instanceof Player) {
                                            if (args.length < 2) {
                                                // If there are less than 2 arguments
                                                SendMessage.sendMessage(sender, config.getString("messages.specifyTeamName")); // You should add a team name
                                            } else {
                                                // If there are 2 or more arguments
                                                String teamName = args[1];
                                                // Only existing teams can be joined; teams are
                                                // created on the admin path /auhc config teams
                                                // create.
                                                if (scoreboard.teamExists(teamName)) {
                                                    // that team exists
                                                    Player player = (Player) sender;
                                                    // The plain account name, not the display name, is
                                                    // what the join notice below shows.
                                                    String playerName = player.getName();
                                                    String playerTeam = scoreboard.getPlayerTeam(player);
                                                    // An empty team name means no team throughout this
                                                    // class. A player already in a team is removed from
                                                    // it first, so this command never leaves one player
                                                    // listed in two teams.
                                                    if (!playerTeam.equalsIgnoreCase("")) {
                                                        scoreboard.removePlayer(playerTeam, player);
                                                        SendMessage.sendMessage(sender, config.getString("messages.removedFromTeam").replace("%pt%", playerTeam)); // You have been removed correctly from {team_name}
                                                    }
                                                    // Colour codes are parsed and %pn% is filled before
                                                    // the text reaches the Scoreboard. This notice is
                                                    // sent before addPlayer runs, while the joining
                                                    // player is not yet a member.
                                                    scoreboard.sendMessageToTeamMembers(teamName, ColorHandler.parseColorCodes(config.getString("messages.playerJoined").replaceAll("%pn%", playerName)).toString());
                                                    scoreboard.addPlayer(teamName, player);
                                                    // The confirmation names the team as typed in
                                                    // args[1], not as stored by the Scoreboard.
                                                    SendMessage.sendMessage(sender, config.getString("messages.addedCorrectlyTeam").replace("%tn%", teamName)); // You have been added correctly to {team_name}
                                                } else
                                                    SendMessage.sendMessage(sender, config.getString("messages.teamNotExists").replaceAll("%tn%", teamName)); // Team {team_name} doesn't exists
                                            }
                                        } else
                                            SendMessage.sendMessage(sender, config.getString("messages.mustBePlayer")); // You must be a player to run this command.
                                    } else {
                                        // Players only. A player with no team gets notTeamed;
                                        // otherwise the player is removed from the team that
                                        // getPlayerTeam reports.
                                        if (args[0].equalsIgnoreCase("leave")) {
                                            if (sender instanceof Player) {
                                                Player player = (Player) sender;
                                                String playerTeam = scoreboard.getPlayerTeam(player);
                                                if (playerTeam.equalsIgnoreCase("")) {
                                                    SendMessage.sendMessage(sender, config.getString("messages.notTeamed")); // You are not in any team.
                                                } else {
                                                    // Uses the team name getPlayerTeam returned, so the
                                                    // player never has to type it.
                                                    scoreboard.removePlayer(playerTeam, player);
                                                    SendMessage.sendMessage(sender, config.getString("messages.removedFromTeam").replace("%pt%", playerTeam)); // You have been removed correctly from {team_name}
                                                }
                                            } else {
                                                SendMessage.sendMessage(sender, config.getString("messages.mustBePlayer")); // You must be a player to run this command.
                                            }
                                        } else {
                                            if (args[0].equalsIgnoreCase("getWorld")) {
                                                if (sender instanceof Player) {
                                                    Player player = (Player) sender;
                                                    // The permission name itself comes from
                                                    // configuration, alcoas.uhc.command.getWorld by
                                                    // default. Players lacking it get no reply.
                                                    if (player.hasPermission(config.getString("config.commands.permission.getWorld"))) {
                                                        SendMessage.sendMessage(player, config.getString("messages.youAreInWorld").replaceAll("%wn%", player.getWorld().getName())); // You are in {world_name}
                                                    }
                                                } else {
                                                    SendMessage.sendMessage(sender, config.getString("messages.mustBePlayer")); // You must be a player to run this command.
                                                }
                                            } else {
                                                // Both the name match and alcoas.uhc.admin must
                                                // hold. A sender without the permission falls
                                                // through to the game, lobby, block, sign, npc and
                                                // inv checks, none of which match config, and ends
                                                // at help page 1.
                                                if (args[0].equalsIgnoreCase("config") && sender.hasPermission("alcoas.uhc.admin")) {
                                                    // With no option, the first config help page is
                                                    // shown. A numeric option picks the page; only 1 and
                                                    // 2 have body lines, and any other number prints
                                                    // just the header and footer.
                                                    if (args.length < 2) {
                                                        showConfigHelp(sender, 1);
                                                    } else {
                                                        if (StringUtils.isNumeric(args[1])) {
                                                            showConfigHelp(sender, Integer.valueOf(args[1]));
                                                        } else {
                                                            // worldsize changes only the live border of the
                                                            // arena world. The configured arena size is left as
                                                            // it is, and setStatus resizes the border from that
                                                            // configured size when a game starts.
                                                            if (args[1].equalsIgnoreCase("worldsize")) {
                                                                if (args.length < 3) {
                                                                    SendMessage.sendMessage(sender, config.getString("messages.specifyWorldSize")); // Please, specify a world size
                                                                    SendMessage.sendMessage(sender, config.getString("messages.usage").replace("%usg%", "auhc config worldsize <size>")); // Usage: /{usage}
                                                                } else {
                                                                    // Creates the arena world, and its nether, if they
                                                                    // are not loaded yet. That lets this option work
                                                                    // before anyone has visited the arena.
                                                                    World world = getArenaWorldOrCreate();
                                                                    WorldBorder border = world.getWorldBorder();
                                                                    // Double.parseDouble throws NumberFormatException
                                                                    // for text such as ten. The exception leaves
                                                                    // onCommand, so the sender sees Bukkit's internal
                                                                    // error message instead of a reply.
                                                                    border.setSize(Double.parseDouble(args[2]));
                                                                    // The reply reads the size back from the border, so
                                                                    // it shows the value the border actually took, as a
                                                                    // double.
                                                                    SendMessage.sendMessage(sender, AndColor.GREEN + "The world border is now " + AndColor.GOLD + border.getSize());
                                                                }
                                                            } else {
                                                                // Needs both x and z. Like worldsize, it changes
                                                                // only the live border; a game start recentres the
                                                                // border on the configured centre.
                                                                if (args[1].equalsIgnoreCase("worldcenter")) {
                                                                    if (args.length < 3) {
                                                                        SendMessage.sendMessage(sender, config.getString("messages.specifyWorldCenterX")); // Please, specify world center x
                                                                        SendMessage.sendMessage(sender, config.getString("messages.usage").replace("%usg%", "auhc config worldcenter <x> <z> [world name]")); // Usage: /{usage}
                                                                    } else {
                                                                        if (args.length < 4) {
                                                                            SendMessage.sendMessage(sender, config.getString("messages.specifyWorldCenterZ")); // Please specify world center z
                                                                            SendMessage.sendMessage(sender, config.getString("messages.usage").replace("%usg%", "auhc config worldcenter <x> <z> [world name]")); // Usage: /{usage}
                                                                        } else {
                                                                            World world = getArenaWorldOrCreate();
                                                                            WorldBorder border = world.getWorldBorder();
                                                                            // The border uses only x and z, so the y of 0 has no
                                                                            // effect. For example, /auhc config worldcenter 100
                                                                            // -50 centres it at 100.0, -50.0, which the reply
                                                                            // prints as doubles.
                                                                            border.setCenter(new Location(world, Double.parseDouble(args[2]), 0, Double.parseDouble(args[3])));
                                                                            SendMessage.sendMessage(sender, config.getString("messages.worldCenterChanged").replace("%x%", String.valueOf(border.getCenter().getX()))
                                                                                    .replace("%z%", String.valueOf(border.getCenter().getZ()))); // The world center is now {x}, {z}
                                                                        }
                                                                    }
                                                                } else {
                                                                    // Takes a whole number of blocks parsed with
                                                                    // Integer.parseInt. It is overwritten from
                                                                    // configuration when a game starts, just like the
                                                                    // size and the centre.
                                                                    if (args[1].equalsIgnoreCase("wbwarningdist")) {
                                                                        if (args.length < 3) {
                                                                            SendMessage.sendMessage(sender, config.getString("messages.specifyWorldBorderWarningDist")); // Please, specify a border warning distance.
                                                                            SendMessage.sendMessage(sender, config.getString("messages.usage").replace("%usg%", "auhc config warningdist <distance> [world name]")); // Usage: /{usage}
                                                                        } else {
                                                                            World world = getArenaWorldOrCreate();
                                                                            WorldBorder border = world.getWorldBorder();
                                                                            border.setWarningDistance(Integer.parseInt(args[2]));
                                                                            // The reply reads the distance back from the border
                                                                            // rather than echoing args[2].
                                                                            SendMessage.sendMessage(sender, config.getString("messages.worldBorderWarningDistChanged").replace("%wd%", String.valueOf(border.getWarningDistance())));
                                                                        }
                                                                    } else {
                                                                        if (args[1].equalsIgnoreCase("showlifebar")) {
                                                                            if (args.length < 3) {
                                                                                SendMessage.sendMessage(sender, config.getString("messages.specifyValue")); // Please, specify a value.
                                                                                SendMessage.sendMessage(sender, AndColor.RED + "Use " + AndColor.GOLD + "true" + AndColor.RED + " or " + AndColor.GOLD + "false");
                                                                            } else {
                                                                                // Only true or false, in any case, are accepted.
                                                                                // Anything else gets the unknown-value reply and
                                                                                // changes nothing.
                                                                                if (args[2].equalsIgnoreCase("true")) {
                                                                                    scoreboard.createHealthBar();
                                                                                    SendMessage.sendMessage(sender, AndColor.GREEN + "Created health bar correctly");
                                                                                } else {
                                                                                    if (args[2].equalsIgnoreCase("false")) {
                                                                                        scoreboard.removeHealthBar();
                                                                                        SendMessage.sendMessage(sender, AndColor.GREEN + "Removed health bar correctly");
                                                                                    } else {
                                                                                        SendMessage.sendMessage(sender, AndColor.RED + "Unknown value, please, type " + AndColor.GOLD + "true" + AndColor.RED + " or " + AndColor.GOLD + "false");
                                                                                    }
                                                                                }
                                                                            }
                                                                        } else {
                                                                            // Same true or false handling as showlifebar, but
                                                                            // for the health shown in the player list. Its
                                                                            // prompts are fixed text rather than configured
                                                                            // messages.
                                                                            if (args[1].equalsIgnoreCase("tabhealthbar")) {
                                                                                if (args.length < 3) {
                                                                                    SendMessage.sendMessage(sender, AndColor.RED + "Please, specify a value."); // Please, specify a value.
                                                                                    SendMessage.sendMessage(sender, AndColor.RED + "Use " + AndColor.GOLD + "true" + AndColor.RED + " or " + AndColor.GOLD + "false");
                                                                                } else {
                                                                                    if (args[2].equalsIgnoreCase("true")) {
                                                                                        scoreboard.createTabHealthBar();
                                                                                        SendMessage.sendMessage(sender, AndColor.GREEN + "Created health bar in players list correctly");
                                                                                    } else {
                                                                                        if (args[2].equalsIgnoreCase("false")) {
                                                                                            scoreboard.removeTabHealthBar();
                                                                                            SendMessage.sendMessage(sender, AndColor.GREEN + "Removed health bar from players list correctly");
                                                                                        } else {
                                                                                            SendMessage.sendMessage(sender, AndColor.RED + "Unknown value, please, type " + AndColor.GOLD + "true" + AndColor.RED + " or " + AndColor.GOLD + "false");
                                                                                        }
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                // All team administration lives under /auhc config
                                                                                // teams. The action word is in args[2] and its
                                                                                // operands are in args[3] and args[4].
                                                                                if (args[1].equalsIgnoreCase("teams")) {
                                                                                    if (args.length < 3) {
                                                                                        // Team help pages are 0-based internally, so 0 here
                                                                                        // is the first page, shown to the sender as 1/2.
                                                                                        showTeamsHelp(sender, 0);
                                                                                    } else {
                                                                                        // All the actions will be handled from this part of the code.
                                                                                        if (StringUtils.isNumeric(args[2])) {
                                                                                            // Converts the 1-based page the sender typed into
                                                                                            // the 0-based index showTeamsHelp takes. For
                                                                                            // example, 2 becomes 1, the second page, while 0
                                                                                            // becomes -1, which prints the header as 0/2 with no
                                                                                            // body lines.
                                                                                            int pageIndex = Integer.valueOf(args[2]) - 1;
                                                                                            showTeamsHelp(sender, pageIndex);
                                                                                        } else {
                                                                                            if (args[2].equalsIgnoreCase("create")) {
                                                                                                // "/auhc config teams create <team_name>"
                                                                                                if (args.length > 3) {
                                                                                                    // At most four teams can be created here. That
                                                                                                    // matches the four border corners setStatus hands
                                                                                                    // out by team index 0 to 3.
                                                                                                    if (scoreboard.getTeams().size() >= 4) {
                                                                                                        SendMessage.sendMessage(sender, AndColor.RED + "You have reached the max of 4 teams.");
                                                                                                    } else {
                                                                                                        // Duplicate names are refused with
                                                                                                        // teamAlreadyExists. The name is args[3], and
                                                                                                        // anything after it is ignored.
                                                                                                        if (!scoreboard.teamExists(args[3])) {
                                                                                                            scoreboard.registerTeam(args[3]);
                                                                                                            SendMessage.sendMessage(sender, AndColor.GREEN + "Team created correctly");
                                                                                                        } else {
                                                                                                            SendMessage.sendMessage(sender, config.getString("messages.teamAlreadyExists")); // That team already exists.
                                                                                                        }
                                                                                                    }
                                                                                                } else {
                                                                                                    SendMessage.sendMessage(sender, AndColor.RED + "Please, specify a team name");
                                                                                                }
                                                                                            } else {
                                                                                                if (args[2].equalsIgnoreCase("getplayers")) {
                                                                                                    if (args.length > 3) {
                                                                                                        String playerList = "";
                                                                                                        // Lists the members of team args[3], joined the same
                                                                                                        // way as /auhc teams: GOLD names with GREEN commas
                                                                                                        // between them.
                                                                                                        for (OfflinePlayer player : scoreboard.getPlayers(args[3])) {
                                                                                                            if (playerList.equals(""))
                                                                                                                playerList = AndColor.GOLD + player.getName();
                                                                                                            else
                                                                                                                playerList += AndColor.GREEN + ", " + AndColor.GOLD + player.getName();
                                                                                                        }
                                                                                                        // A team without members leaves nothing after the
                                                                                                        // colon in this reply.
                                                                                                        SendMessage.sendMessage(sender, AndColor.GREEN + "Players in " + AndColor.GOLD + args[3] + AndColor.GREEN + ": " + playerList);
                                                                                                    } else {
                                                                                                        SendMessage.sendMessage(sender, AndColor.RED + "Please, specify a team name");
                                                                                                    }
                                                                                                } else {
                                                                                                    // Same listing as /auhc teams, but using fixed texts
                                                                                                    // instead of the configured messages.
                                                                                                    if (args[2].equalsIgnoreCase("get")) {
                                                                                                        if (scoreboard.getTeams().size() <= 0) {
                                                                                                            SendMessage.sendMessage(sender, AndColor.GREEN + "You haven't created any team yet");
                                                                                                        } else {
                                                                                                            String teams = "";
                                                                                                            for (String team : scoreboard.getTeams()) {
                                                                                                                if (teams.equals(""))
                                                                                                                    teams = AndColor.GOLD + team;
                                                                                                                else
                                                                                                                    teams += AndColor.GREEN + ", " + AndColor.GOLD + team;
                                                                                                            }
                                                                                                            SendMessage.sendMessage(sender, AndColor.GREEN + "Available teams: " + teams);
                                                                                                        }
                                                                                                    } else {
                                                                                                        if (args[2].equalsIgnoreCase("team")) {
                                                                                                            if (args.length > 3) {
                                                                                                                String playerName = args[3];
                                                                                                                // getOfflinePlayer then getPlayer yields null when
                                                                                                                // that player is not online, and that result is
                                                                                                                // handed straight to getPlayerTeam. An empty answer
                                                                                                                // is reported as not in any team.
                                                                                                                String team = scoreboard.getPlayerTeam(Bukkit.getOfflinePlayer(playerName).getPlayer());
                                                                                                                if (!team.equalsIgnoreCase("")) {
                                                                                                                    SendMessage.sendMessage(sender, AndColor.GOLD + playerName + AndColor.GREEN + " is in team " + AndColor.GOLD + team);
                                                                                                                } else {
                                                                                                                    SendMessage.sendMessage(sender, AndColor.GOLD + playerName + AndColor.GREEN + " is not in any team");
                                                                                                                }
                                                                                                            } else {
                                                                                                                SendMessage.sendMessage(sender, AndColor.RED + "Please, specify a player name");
                                                                                                            }
                                                                                                        } else {
                                                                                                            if (args[2].equalsIgnoreCase("add")) {
                                                                                                                if (args.length < 4) {
                                                                                                                    SendMessage.sendMessage(sender, AndColor.RED + "Please, specify a team name");
                                                                                                                } else {
                                                                                                                    if (args.length < 5) {
                                                                                                                        SendMessage.sendMessage(sender, AndColor.RED + "Please, specify a player name");
                                                                                                                    } else {
                                                                                                                        // args[3] is the team and args[4] the player. The
                                                                                                                        // player is resolved through getOfflinePlayer and
                                                                                                                        // then getPlayer, which is null for a player who is
                                                                                                                        // offline.
                                                                                                                        scoreboard.addPlayer(args[3], Bukkit.getOfflinePlayer(args[4]).getPlayer());
                                                                                                                        SendMessage.sendMessage(sender, AndColor.GREEN + "Player " + AndColor.GOLD + args[4] + AndColor.GREEN + " added correctly to " + AndColor.GOLD + args[3]);
                                                                                                                    }
                                                                                                                }
                                                                                                            } else {
                                                                                                                if (args[2].equalsIgnoreCase("remove")) {
                                                                                                                    if (args.length < 4) {
                                                                                                                        SendMessage.sendMessage(sender, AndColor.RED + "Please, specify a team name");
                                                                                                                    } else {
                                                                                                                        if (args.length < 5) {
                                                                                                                            SendMessage.sendMessage(sender, AndColor.RED + "Please, specify a player name");
                                                                                                                        } else {
                                                                                                                            // Bukkit.getPlayer(String) looks only at online
                                                                                                                            // players and may match a player whose name merely
                                                                                                                            // starts with args[4]. The reply echoes args[4] as
                                                                                                                            // typed.
                                                                                                                            scoreboard.removePlayer(args[3], Bukkit.getPlayer(args[4]));
                                                                                                                            SendMessage.sendMessage(sender, AndColor.GREEN + "Player " + AndColor.GOLD + args[4] + AndColor.GREEN + " removed correctly to " + AndColor.GOLD + args[3]);
                                                                                                                        }
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    if (args[2].equalsIgnoreCase("prefix")) {
                                                                                                                        if (args.length < 4) {
                                                                                                                            SendMessage.sendMessage(sender, AndColor.RED + "Please, specify a team name");
                                                                                                                        } else {
                                                                                                                            if (args.length < 5) {
                                                                                                                                SendMessage.sendMessage(sender, AndColor.RED + "Please, specify a prefix");
                                                                                                                            } else {
                                                                                                                                // Prefix, suffix and display name each take a single
                                                                                                                                // word as args[4], because Bukkit splits command
                                                                                                                                // arguments on spaces.
                                                                                                                                scoreboard.setPrefix(args[3], args[4]);
                                                                                                                                SendMessage.sendMessage(sender, AndColor.GREEN + "Prefix " + AndColor.GOLD + args[4] + AndColor.GREEN + " set correctly in team " + AndColor.GOLD + args[3]);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        if (args[2].equalsIgnoreCase("suffix")) {
                                                                                                                            if (args.length < 4) {
                                                                                                                                SendMessage.sendMessage(sender, AndColor.RED + "Please, specify a team name");
                                                                                                                            } else {
                                                                                                                                if (args.length < 5) {
                                                                                                                                    SendMessage.sendMessage(sender, AndColor.RED + "Please, specify a suffix");
                                                                                                                                } else {
                                                                                                                                    scoreboard.setSuffix(args[3], args[4]);
                                                                                                                                    SendMessage.sendMessage(sender, AndColor.GREEN + "Suffix " + AndColor.GOLD + args[4] + AndColor.GREEN + " set correctly in team " + AndColor.GOLD + args[3]);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            if (args[2].equalsIgnoreCase("dispname")) {
                                                                                                                                if (args.length < 4) {
                                                                                                                                    SendMessage.sendMessage(sender, AndColor.RED + "Please, specify a team name");
                                                                                                                                } else {
                                                                                                                                    if (args.length < 5) {
                                                                                                                                        SendMessage.sendMessage(sender, AndColor.RED + "Please, specify a display name");
                                                                                                                                    } else {
                                                                                                                                        scoreboard.setDisplayName(args[3], args[4]);
                                                                                                                                        SendMessage.sendMessage(sender, AndColor.GREEN + "Display name " + AndColor.GOLD + args[4] + AndColor.GREEN + " set correctly in team " + AndColor.GOLD + args[3]);
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                if (args[2].equalsIgnoreCase("color")) {
                                                                                                                                    if (args.length < 4) {
                                                                                                                                        SendMessage.sendMessage(sender, AndColor.RED + "Please, specify a team name");
                                                                                                                                    } else {
                                                                                                                                        if (args.length < 5) {
                                                                                                                                            SendMessage.sendMessage(sender, AndColor.RED + "Please, specify a color");
                                                                                                                                        } else {
                                                                                                                                            String color = args[4];
                                                                                                                                            // The colour must be one of the 16 ChatColor colour
                                                                                                                                            // names, in any case. Formatting names such as BOLD,
                                                                                                                                            // and any other word, are dropped without a reply.
                                                                                                                                            if (color.equalsIgnoreCase("AQUA") || color.equalsIgnoreCase("BLACK") || color.equalsIgnoreCase("BLUE") || color.equalsIgnoreCase("DARK_AQUA") || color.equalsIgnoreCase("DARK_BLUE") || color.equalsIgnoreCase("DARK_GRAY") || color.equalsIgnoreCase("DARK_GREEN") || color.equalsIgnoreCase("DARK_PURPLE") || color.equalsIgnoreCase("DARK_RED") || color.equalsIgnoreCase("GOLD") || color.equalsIgnoreCase("GRAY") || color.equalsIgnoreCase("GREEN") || color.equalsIgnoreCase("LIGHT_PURPLE") || color.equalsIgnoreCase("RED") || color.equalsIgnoreCase("WHITE") || color.equalsIgnoreCase("YELLOW")) {
                                                                                                                                                // Stored upper-cased, so dark_red becomes DARK_RED.
                                                                                                                                                // registerBeacon later turns this stored name into a
                                                                                                                                                // glass colour through WoolColor.
                                                                                                                                                scoreboard.setColor(args[3], color.toUpperCase());
                                                                                                                                                SendMessage.sendMessage(sender, AndColor.GREEN + "Color of team " + AndColor.GOLD + args[3] + AndColor.GREEN + " has been set to " + AndColor.GOLD + args[4].toUpperCase());
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                } else {
                                                                                    if (args[1].equalsIgnoreCase("spawnpoint")) {
                                                                                        if (sender instanceof Player) {
                                                                                            Player player = (Player) sender;

                                                                                            // getBlockX, getBlockY and getBlockZ floor the exact
                                                                                            // position, so a player standing at x -3.4 records
                                                                                            // -4.
                                                                                            int x = player.getLocation().getBlockX();
                                                                                            int y = player.getLocation().getBlockY();
                                                                                            int z = player.getLocation().getBlockZ();

                                                                                            // Spawnpoints are tied to whichever UHC world the
                                                                                            // player stands in, so the same command serves both
                                                                                            // the lobby and the arena.
                                                                                            String playerWorldName = player.getWorld().getName();

                                                                                            String lobbyWorldName = getConfig().getString("config.world.settings.lobby.name");
                                                                                            String gameWorldName = getConfig().getString("config.world.settings.arena.name");

                                                                                            // The lobby name is tested first, so if both
                                                                                            // configured names were equal, the lobby keys would
                                                                                            // be the ones written.
                                                                                            if (playerWorldName.equalsIgnoreCase(lobbyWorldName)) {
                                                                                                // These keys are set only in memory. They reach disk
                                                                                                // at the next saveConfig, and an /auhc reload before
                                                                                                // that rereads the file and drops them.
                                                                                                getConfig().set("config.world.settings.lobby.spawnpoint.x", x);
                                                                                                getConfig().set("config.world.settings.lobby.spawnpoint.y", y);
                                                                                                getConfig().set("config.world.settings.lobby.spawnpoint.z", z);
                                                                                                player.getWorld().setSpawnLocation(new Location(player.getWorld(), x, y, z));
                                                                                                SendMessage.sendMessage(sender, AndColor.GREEN + "The spawn location for " + AndColor.GOLD + "lobby" + AndColor.GREEN + " is now " + AndColor.GOLD + String.valueOf(x) + AndColor.GREEN + ", " + AndColor.GOLD + String.valueOf(y) + AndColor.GREEN + ", " + AndColor.GOLD + String.valueOf(z) + AndColor.GREEN + ".");
                                                                                            } else {
                                                                                                // Only the arena overworld counts here. Its nether
                                                                                                // and end worlds have other names and so get the
                                                                                                // refusal below.
                                                                                                if (playerWorldName.equalsIgnoreCase(gameWorldName)) {
                                                                                                    getConfig().set("config.world.settings.arena.spawnpoint.x", x);
                                                                                                    getConfig().set("config.world.settings.arena.spawnpoint.y", y);
                                                                                                    getConfig().set("config.world.settings.arena.spawnpoint.z", z);
                                                                                                    player.getWorld().setSpawnLocation(new Location(player.getWorld(), x, y, z));
                                                                                                    SendMessage.sendMessage(sender, AndColor.GREEN + "The spawn location for " + AndColor.GOLD + "arena" + AndColor.GREEN + " is now " + AndColor.GOLD + String.valueOf(x) + AndColor.GREEN + ", " + AndColor.GOLD + String.valueOf(y) + AndColor.GREEN + ", " + AndColor.GOLD + String.valueOf(z) + AndColor.GREEN + ".");
                                                                                                } else {
                                                                                                    SendMessage.sendMessage(sender, AndColor.RED + "You must be on a valid UHC world.");
                                                                                                    // Tells the sender both valid world names, as read
                                                                                                    // from configuration, next to the world they are in
                                                                                                    // now.
                                                                                                    SendMessage.sendMessage(sender, AndColor.BLUE + "You are now on " + AndColor.GOLD + playerWorldName + AndColor.GREEN + ", and the valid worlds are " + AndColor.GOLD + lobbyWorldName + AndColor.GREEN + " and " + AndColor.GOLD + gameWorldName + AndColor.GREEN + ".");
                                                                                                }
                                                                                            }
                                                                                        } else {
                                                                                            SendMessage.sendMessage(sender, AndColor.RED + "You must be a player to run this command");
                                                                                        }
                                                                                    } else
                                                                                        SendMessage.sendMessage(sender, AndColor.RED + "The option specified is not valid");
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // Players only. teleportGame creates the arena world
                                                    // if needed and moves the player to the configured
                                                    // arena spawnpoint.
                                                    if (args[0].equalsIgnoreCase("game")) {
                                                        if (sender instanceof Player) {
                                                            Player player = (Player) sender;
                                                            SendMessage.sendMessage(sender, AndColor.GREEN + "Travelling to the game world...");
                                                            teleportGame(player);
                                                        } else {
                                                            SendMessage.sendMessage(sender, AndColor.RED + "You must be a player to run this command");
                                                        }
                                                    } else {
                                                        // Unlike the /lobby command, this path does not
                                                        // check game.playing and does not restore the stored
                                                        // flight flag.
                                                        if (args[0].equalsIgnoreCase("lobby")) {
                                                            if (sender instanceof Player) {
                                                                Player player = (Player) sender;
                                                                SendMessage.sendMessage(sender, AndColor.GREEN + "Travelling to the lobby world...");

                                                                // Bukkit.getWorld returns null when no world with
                                                                // that name is loaded. In that case the Location
                                                                // below is built with a null world.
                                                                World world = Bukkit.getWorld(getConfig().getString("config.world.settings.lobby.name"));
                                                                int x = getConfig().getInt("config.world.settings.lobby.spawnpoint.x");
                                                                int y = getConfig().getInt("config.world.settings.lobby.spawnpoint.y");
                                                                int z = getConfig().getInt("config.world.settings.lobby.spawnpoint.z");

                                                                Location spawnpoint = new Location(world, x, y, z);

                                                                player.teleport(spawnpoint);

                                                                // Looks two blocks below the spawnpoint's y and
                                                                // fills that block with stone when it is air. With a
                                                                // spawnpoint y of 70, the block at y 68 is the one
                                                                // checked.
                                                                Block bottomBlock = new Location(world, x, y - 2, z).getBlock();
                                                                if (bottomBlock.getType().equals(Material.AIR)) {
                                                                    bottomBlock.setType(Material.STONE);
                                                                }
                                                            } else {
                                                                SendMessage.sendMessage(sender, AndColor.RED + "You must be a player to run this command");
                                                            }
                                                        } else {
                                                            // Two forms are accepted. With four arguments (block
                                                            // beacon height team) the player must be in the
                                                            // lobby and looking at a beacon. With seven (block
                                                            // beacon x y z height team) the coordinates name a
                                                            // lobby block, so the console can use it. Five or
                                                            // six arguments get the usage text, more than seven
                                                            // get no reply, and a second word other than beacon
                                                            // does nothing.
                                                            if (args[0].equalsIgnoreCase("block")) {
                                                                if (args.length < 2 || args[1].equalsIgnoreCase("beacon")) {
                                                                    if (args.length < 4) {
                                                                        SendMessage.sendMessage(sender, config.getString("messages.insufficientArguments"));
                                                                        SendMessage.sendMessage(sender, config.getString("messages.usage").replaceAll("%usg%", "auhc block beacon <height> <team name>"));
                                                                        SendMessage.sendMessage(sender, config.getString("messages.usage").replaceAll("%usg%", "auhc block beacon <x> <y> <z> <height> <team name>"));
                                                                    } else if (args.length == 4) {
                                                                        if (sender instanceof Player) {
                                                                            // Integer.parseInt throws NumberFormatException for
                                                                            // a height that is not a whole number, which ends
                                                                            // the command with Bukkit's internal error message.
                                                                            int height = Integer.parseInt(args[2]);
                                                                            String teamName = args[3];
                                                                            Player player = (Player) sender;
                                                                            // A null transparent set makes only air see-through,
                                                                            // and the sight line reaches at most 100 blocks.
                                                                            Block block = player.getTargetBlock(null, 100);

                                                                            // The team must exist before anything else is
                                                                            // checked, because registerBeacon reads that team's
                                                                            // colour.
                                                                            if (!scoreboard.teamExists(teamName))
                                                                                SendMessage.sendMessage(player, config.getString("messages.teamNotExists").replaceAll("%tn%", teamName));
                                                                            else {
                                                                                // The look form works only in the lobby world. The
                                                                                // configured lobby name is echoed in the
                                                                                // onlyUsedInWorld reply.
                                                                                if (player.getWorld().getName().equalsIgnoreCase(config.getString("config.world.settings.lobby.name"))) {
                                                                                    if (block == null)
                                                                                        SendMessage.sendMessage(player, config.getString("messages.mustBeLookingAtBlock"));
                                                                                    else {
                                                                                        if (block.getType() == Material.BEACON) {
                                                                                            // Records the beacon in configuration and builds the
                                                                                            // coloured glass column above it.
                                                                                            registerBeacon(block, height, teamName);
                                                                                        } else {
                                                                                            SendMessage.sendMessage(player, config.getString("messages.mustBeLookingAtBeacon"));
                                                                                        }
                                                                                    }
                                                                                } else {
                                                                                    SendMessage.sendMessage(player, config.getString("messages.onlyUsedInWorld").replaceAll("%wn%", config.getString("config.world.settings.lobby.name")));
                                                                                }
                                                                            }
                                                                        } else
                                                                            SendMessage.sendMessage(sender, config.getString("messages.mustBePlayer"));
                                                                    } else if (args.length < 7) {
                                                                        SendMessage.sendMessage(sender, config.getString("messages.insufficientArguments"));
                                                                        SendMessage.sendMessage(sender, config.getString("messages.usage").replaceAll("%usg%", "auhc block beacon <height> <team name>"));
                                                                        SendMessage.sendMessage(sender, config.getString("messages.usage").replaceAll("%usg%", "auhc block beacon <x> <y> <z> <height> <team name>"));
                                                                    } else if (args.length == 7) {
                                                                        int height = Integer.parseInt(args[5]);
                                                                        String teamName = args[6];
                                                                        // The coordinates are always taken in the lobby
                                                                        // world, whatever world the sender is in, and each
                                                                        // one is parsed with Integer.parseInt.
                                                                        Block block = new Location(Bukkit.getWorld(config.getString("config.world.settings.lobby.name")), Integer.parseInt(args[2]), Integer.parseInt(args[3]), Integer.parseInt(args[4])).getBlock();
                                                                        if (!scoreboard.teamExists(teamName))
                                                                            SendMessage.sendMessage(sender, config.getString("messages.teamNotExists").replaceAll("%tn%", teamName));
                                                                        else if (block.getType() == Material.BEACON)
                                                                            registerBeacon(block, height, teamName);
                                                                        else
                                                                            SendMessage.sendMessage(sender, config.getString("messages.mustBeLookingAtBeacon"));
                                                                    }
                                                                }
                                                            } else {
                                                                if (args[0].equalsIgnoreCase("sign")) {
                                                                    if (sender instanceof Player) {
                                                                        Player player = (Player) sender;
                                                                        if (player.hasPermission("alcoas.uhc.sign.command")) {
                                                                            if (args.length < 2) {
                                                                                // TODO :: Return content info about the signs

                                                                            }
                                                                        }
                                                                    } else {
                                                                        SendMessage.sendMessage(sender, config.getString("messages.mustBePlayer"));
                                                                    }
                                                                } else {
                                                                    if (args[0].equalsIgnoreCase("npc")) {
                                                                        // NPC Creation Command
                                                                        if (sender instanceof Player) {
                                                                            Player player = (Player) sender;
                                                                            // Limited to holders of alcoas.uhc.npc.help. The
                                                                            // create form needs the name in args[2] and a UUID
                                                                            // string in args[3]. For example, /auhc npc create
                                                                            // Bob with a UUID builds a profile named NPC_Bob.
                                                                            if (player.hasPermission("alcoas.uhc.npc.help")) {
                                                                                if (args.length >= 2) {
                                                                                    // More than 1 argument
                                                                                    if (args[1].equalsIgnoreCase("create")) {
                                                                                        // "/auhc npc create <name> <uuid>"
                                                                                        if (args.length >= 4) {
                                                                                            // Unwraps the server and world through the
                                                                                            // CraftBukkit v1_12_R1 classes to reach the internal
                                                                                            // handles NPCCreature takes. This ties this path to
                                                                                            // that server build.
                                                                                            MinecraftServer server = ((CraftServer) Bukkit.getServer()).getServer();
                                                                                            WorldServer world = ((CraftWorld) player.getWorld()).getHandle();
                                                                                            // UUID.fromString throws IllegalArgumentException
                                                                                            // for text that is not a UUID, which ends the
                                                                                            // command with the internal error message.
                                                                                            UUID uuid = UUID.fromString(args[3]);
                                                                                            new NPCCreature(
                                                                                                    server,
                                                                                                    world,
                                                                                                    new GameProfile(uuid, "NPC_" + args[2]),
                                                                                                    new PlayerInteractManager(world));

                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        } else {
                                                                            SendMessage.sendMessage(sender, config.getString("messages.mustBePlayer"));
                                                                        }
                                                                    } else {
                                                                        // Lets a player view another player's inventory. The
                                                                        // target must exist, be online and be in a team;
                                                                        // otherwise a configured message says which check
                                                                        // failed.
                                                                        if (args[0].equalsIgnoreCase("inv")) {
                                                                            if (sender instanceof Player) {
                                                                                Player player = (Player) sender;
                                                                                if (args.length > 1) {
                                                                                    try {
                                                                                        // PeopleFinder signals an unknown name with
                                                                                        // PlayerNotRegisteredException, which is caught
                                                                                        // below and answered with playerDoesntExist.
                                                                                        Player toSee = PeopleFinder.getPlayerFromUsername(args[1]);
                                                                                        // Being online is checked before team membership, so
                                                                                        // an offline team member gets playerNotOnline.
                                                                                        if (!toSee.isOnline())
                                                                                            SendMessage.sendMessage(player, config.getString("messages.playerNotOnline"));
                                                                                        else if (scoreboard.getPlayerTeam(toSee).equalsIgnoreCase(""))
                                                                                            SendMessage.sendMessage(player, config.getString("messages.playerNotInGame"));
                                                                                        else {
                                                                                            Inventory toSeeInventory = toSee.getInventory();

                                                                                            // Bukkit.createInventory needs a size that is a
                                                                                            // multiple of 9, so the target's inventory size goes
                                                                                            // through PlayerParser's helper first. The result
                                                                                            // also bounds the copy loop below.
                                                                                            int size = PlayerParser.fixSizeToMultipleOf(toSeeInventory.getSize(), 9);

                                                                                            // The title shows the display name and current
                                                                                            // health. Since getHealth is a double, it reads, for
                                                                                            // example, Inventory@Steve - 20.0 followed by a
                                                                                            // heart.
                                                                                            Inventory inventory = Bukkit.createInventory(null, size, "Inventory@" + toSee.getDisplayName() + " - " + toSee.getHealth() + "\u2665");

                                                                                            // Copies slot by slot into a separate inventory. The
                                                                                            // viewer therefore sees a snapshot taken now, which
                                                                                            // does not follow later changes to the target's
                                                                                            // items.
                                                                                            for (int c = 0; c < size; c++) {
                                                                                                inventory.setItem(c, toSeeInventory.getItem(c));
                                                                                            }

                                                                                            // A new IgnoreOnInventoryClick instance is
                                                                                            // registered on each use of this command, before the
                                                                                            // copy is opened.
                                                                                            getServer().getPluginManager().registerEvents(new IgnoreOnInventoryClick(), this);
                                                                                            player.openInventory(inventory);
                                                                                        }
                                                                                    } catch (PlayerNotRegisteredException ex) {
                                                                                        // Reached only for names PeopleFinder does not know;
                                                                                        // offline and teamless targets are handled above.
                                                                                        SendMessage.sendMessage(player, config.getString("messages.playerDoesntExist"));
                                                                                    }
                                                                                } else {
                                                                                    SendMessage.sendMessage(sender, config.getString("messages.mustSpecifyPlayerNameInv"));
                                                                                }
                                                                            } else {
                                                                                SendMessage.sendMessage(sender, config.getString("messages.mustBePlayer"));
                                                                            }
                                                                        } else
                                                                            showPluginHelp(sender, 1, sender.hasPermission("alcoas.uhc.admin")); // The player typed
                                                                        // an invalid arguments
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Help branch: /auhc help 2 shows page 2, and /auhc help followed by a non-numeric
                // word shows page 1.
                if (args.length >= 2) {
                    if (StringUtils.isNumeric(args[1]))
                        showPluginHelp(sender, Integer.valueOf(args[1]), sender.hasPermission("alcoas.uhc.admin")); // The player requested the plugin help
                    else
                        showPluginHelp(sender, 1, sender.hasPermission("alcoas.uhc.admin"));
                } else
                    showPluginHelp(sender, 1, sender.hasPermission("alcoas.uhc.admin")); // The player requested the plugin help
            }
            // Every /auhc path reports the command as handled, including paths that send no reply.
            return true;
        } else {
            if (cmd.getName().equalsIgnoreCase("fly")) {
                if (sender instanceof Player) {
                    // The permission name is read from configuration, alcoas.uhc.lobby.fly by
                    // default. Players lacking it get no reply.
                    if (sender.hasPermission(config.getString("config.world.settings.lobby.fly.permission"))) {
                        Player player = (Player) sender;
                        // Toggles whatever the current flag is, so two /fly calls in a row return
                        // the player to the starting state.
                        player.setAllowFlight(!player.getAllowFlight()); // Allowing or cancelling flight

                        // Passing true shows the action bar text both when flight is turned on and
                        // when it is turned off.
                        sendAllowFlight(player, true);

                        // Stores the new flag under players.<uuid>.flight, which teleportLobby
                        // reads back later. It stays in memory until the next saveConfig.
                        config.set("players." + player.getUniqueId().toString() + ".flight", player.getAllowFlight());
                    }
                } else {
                    SendMessage.sendMessage(sender, config.getString("messages.mustBePlayer")); // You must be a player to run this command.
                }
                return true;
            } else {
                if (cmd.getName().equalsIgnoreCase("lobby")) {
                    if (sender instanceof Player) {
                        // Travel to the lobby is refused while game.playing is true. When allowed,
                        // teleportLobby also restores the flight flag stored by /fly.
                        if (!config.getBoolean("game.playing", false)) {
                            Player player = (Player) sender;
                            teleportLobby(player);
                        } else
                            SendMessage.sendMessage(sender, config.getString("messages.gameStartedNoLobby")); // You can't go to the lobby when the game has started.
                    } else
                        SendMessage.sendMessage(sender, config.getString("messages.mustBePlayer")); // You must be a player to run this command.
                    return true;
                } else {
                    if (cmd.getName().equalsIgnoreCase("vote")) {
                        if (sender instanceof Player) {
                            // Votes are taken only before a game runs; during a game the sender
                            // gets gameAlreadyStarted.
                            if (!config.getBoolean("game.playing", false)) {
                                Player player = (Player) sender;

                                // The threshold is the total number of players currently in teams,
                                // taken again on every vote. A voter does not need to be in a
                                // team.
                                int mustHave = scoreboard.totalPlayersInTeams();

                                // Votes are keyed by player name, so each player counts once until
                                // the list is cleared.
                                if (gameStartVotes.contains(player.getName()))
                                    SendMessage.sendMessage(sender, config.getString("messages.alreadyVotedGameStart")); // You have already voted for the game to start
                                else {
                                    gameStartVotes.add(player.getName());
                                    // %cv% becomes the vote count including this vote, and %tr%
                                    // the threshold. The second of three needed votes therefore
                                    // reads 2/3.
                                    Bukkit.broadcastMessage(ColorHandler.parseColorCodes(config.getString("messages.wantsToStart")
                                            .replaceAll("%pn%", player.getDisplayName())
                                            .replaceAll("%cv%", String.valueOf(gameStartVotes.size()))
                                            .replaceAll("%tr%", String.valueOf(mustHave))) // Adding required votes
                                            .toString());
                                }

                                // Checked after every vote, repeated ones included, so the game
                                // starts as soon as the votes reach the team total. If that total
                                // is 0, the first vote starts it. The list is cleared only after
                                // setStatus returns.
                                if (gameStartVotes.size() >= mustHave) {
                                    setStatus(true, sender); // Starting game
                                    gameStartVotes.clear();
                                }
                            } else
                                SendMessage.sendMessage(sender, config.getString("messages.gameAlreadyStarted")); // The game has already been started!
                        } else
                            SendMessage.sendMessage(sender, config.getString("messages.mustBePlayer")); // You must be a player to run this command.
                        return true;
                    } else {
                        // /clock reports the current world's time of day in ticks, from 0 to
                        // 23999, but only outside the lobby. In the lobby it returns false, so
                        // Bukkit prints the command usage. The console, or a player without
                        // alcoas.uhc.clock, gets no reply.
                        if (cmd.getName().equalsIgnoreCase("clock")) {
                            if (sender instanceof Player) {
                                Player player = (Player) sender;
                                if (player.hasPermission("alcoas.uhc.clock")) {
                                    if (!Worlds.isInLobby(player)) {
                                        // %wn% is filled from Worlds.getPlayerWorldType, not from
                                        // the world's own name.
                                        SendMessage.sendMessage(player, config.getString("messages.clock").replaceAll("%cl%", String.valueOf(player.getWorld().getTime())).replaceAll("%wn%", Worlds.getPlayerWorldType(player)));
                                    } else
                                        return false;
                                }
                            }
                            return true;
                        }
                    }
                }
            }
        }
        // Only command names that none of the branches above handle reach this false.
        return false;
    }
    
    /**
     * It will show the plugin help
     *
     * @param sender  The command sender to send the message to
     * @param line    The page to show
     * @param isAdmin Weather if the player sending the command is admin or not
     */
    private void showPluginHelp(CommandSender sender, int line, boolean isAdmin) {
        // helpLines is the page count substituted for %ttl%. The built-in ln1 header carries no
        // placeholders, so only the admin header actually shows page 1/2.
        int helpLines = 2;
        if (isAdmin) {
            SendMessage.sendMessage(sender, config.getString("messages.help.adminLn1").replaceAll("%ix%", String.valueOf(line)).replaceAll("%ttl%", String.valueOf(helpLines)));
        } else {
            SendMessage.sendMessage(sender, config.getString("messages.help.ln1").replaceAll("%ix%", String.valueOf(line)).replaceAll("%ttl%", String.valueOf(helpLines)));
        }
        // Only pages 1 and 2 have body lines. Any other number, such as 0 or 3, prints just the
        // header and footer.
        switch (line) {
            case 1:
                SendMessage.sendMessage(sender, config.getString("messages.help.ln2"));
                SendMessage.sendMessage(sender, config.getString("messages.help.ln3"));
                // join and leave are listed only to players, since only players can use them.
                if (sender instanceof Player) {
                    SendMessage.sendMessage(sender, config.getString("messages.help.ln4"));
                    SendMessage.sendMessage(sender, config.getString("messages.help.ln5"));
                }
                SendMessage.sendMessage(sender, config.getString("messages.help.ln6"));
                SendMessage.sendMessage(sender, config.getString("messages.help.lobby"));
                SendMessage.sendMessage(sender, config.getString("messages.help.voteStart"));
                break;
            case 2:
                // Page 2 shows /fly only to holders of the configured fly permission. A non-admin
                // without that permission sees an empty page between header and footer.
                if (sender.hasPermission(config.getString("config.world.settings.lobby.fly.permission")))
                    SendMessage.sendMessage(sender, config.getString("messages.help.fly"));
                if (isAdmin) {
                    SendMessage.sendMessage(sender, config.getString("messages.help.ln7"));
                    SendMessage.sendMessage(sender, config.getString("messages.help.stop"));
                    SendMessage.sendMessage(sender, config.getString("messages.help.ln8"));
                    SendMessage.sendMessage(sender, config.getString("messages.help.ln9"));
                    // The world travel lines are hidden from the console, which cannot use those
                    // commands.
                    if (sender instanceof Player) {
                        SendMessage.sendMessage(sender, config.getString("messages.help.ln10"));
                        SendMessage.sendMessage(sender, config.getString("messages.help.getWorld"));
                    }
                }
                break;
        }
        // The footer matches the header variant picked at the top.
        if (isAdmin)
            SendMessage.sendMessage(sender, config.getString("messages.help.adminLn11"));
        else
            SendMessage.sendMessage(sender, config.getString("messages.help.ln11"));
    }
    
    /**
     * Names of players who voted with /vote since the last vote-triggered start, in voting order.
     * The list is held only in memory, so it is empty after a server restart; /auhc reload leaves
     * it untouched.
     */
    private List<String> gameStartVotes = new ArrayList<>();
    
    /**
     * Will teleport a player to the lobby
     *
     * @param player The player to teleport
     */
    public void teleportLobby(Player player) {
        // Builds the location from the configured lobby name and integer spawnpoint. The player
        // lands on the block corner, facing yaw and pitch 0.
        player.teleport(new Location(Bukkit.getWorld(config.getString("config.world.settings.lobby.name")),
                config.getInt("config.world.settings.lobby.spawnpoint.x"),
                config.getInt("config.world.settings.lobby.spawnpoint.y"),
                config.getInt("config.world.settings.lobby.spawnpoint.z")));
        // Restores the flight flag saved by /fly, defaulting to false, so a player who never used
        // /fly arrives unable to fly. It reads through the static handle, which is this same
        // instance once the plugin is enabled.
        player.setAllowFlight(AlcoasUHC.plugin.config.getBoolean("players." + player.getUniqueId().toString() + ".flight", false));
    }
    
    /**
     * Will teleport a player to the game world
     *
     * @param player The player to teleport
     */
    @SuppressWarnings("ConstantConditions")
    private void teleportGame(Player player) {
        // Creates the arena world on demand; the null check covers the case where no world comes
        // back.
        World world = getArenaWorldOrCreate();
    
        if (world == null)
            SendMessage.sendMessage(player, AndColor.RED + "An error occurred while getting the arena world.");
        else {
            // The arena spawnpoint defaults to 0, 70, 0 and can be changed with /auhc config
            // spawnpoint while standing in the arena.
            int x = getConfig().getInt("config.world.settings.arena.spawnpoint.x");
            int y = getConfig().getInt("config.world.settings.arena.spawnpoint.y");
            int z = getConfig().getInt("config.world.settings.arena.spawnpoint.z");
        
            Location spawnpoint = new Location(world, x, y, z);
        
            player.teleport(spawnpoint);
        
            // Same stone fill as /auhc lobby: the block two below the spawnpoint y becomes stone
            // if it is air.
            Block bottomBlock = new Location(world, x, y - 2, z).getBlock();
            if (bottomBlock.getType().equals(Material.AIR)) {
                bottomBlock.setType(Material.STONE);
            }
        }
    }
    
    /**
     * It will start/stop the game.
     *
     * @param start Weather if the game should be started or stopped. true for start.
     */
    public void setStatus(boolean start, @Nullable CommandSender sender) {
        // Read the previous state before it gets overwritten
        boolean wasPlaying = config.getBoolean("game.playing", false);
        // setStatus is the only place here that flips game.playing. Both /auhc start and stop and
        // the vote threshold go through it.
        getLogger().info("Settings game.playing to " + start);
        // The flag is saved at once, so from here on config reports the new state. The start
        // branch therefore relies on wasPlaying, read before the write, to tell a real start from
        // a repeated one.
        config.set("game.playing", start);
        saveConfig(); // Saving the field.
        
        getLogger().info("Game status set to " + start);
    
        // Stopping sends every online player to the lobby, which also restores their stored flight
        // flag. It turns anyone not in creative back to survival, including spectators from the
        // start.
        if (!start) {
            getLogger().info("Stopping game...");
            config.set("game.playing", false);
        
            for (Player player : Bukkit.getOnlinePlayers()) {
                teleportLobby(player);
                if (player.getGameMode() != GameMode.CREATIVE)
                    player.setGameMode(GameMode.SURVIVAL);
            }
        } else {
            // A start request while a game is already running changes nothing beyond the log lines
            // and the gameAlreadyStarted reply.
            if (!wasPlaying) {
                // True if the game is not playing and wants to start.
                getLogger().info("Starting the game...");
            
                // Sets up each online player in turn. Flight is switched off for everyone, then
                // teamed players go to their corner and the rest become spectators.
                for (Player p : Bukkit.getOnlinePlayers()) {
                    getLogger().info("Setting up " + p.getName() + "(" + p.getUniqueId().toString() + ")");
    
                    getLogger().info("Disabling flight");
                    // Flight is cleared for every player, including those who enabled it with /fly
                    // in the lobby. The stored flag is kept, so teleportLobby restores it after a
                    // stop.
                    p.setAllowFlight(false); // Cancel allowFlight all players
                    sendAllowFlight(p);
                
                    String team = scoreboard.getPlayerTeam(p);
                    // A team name marks a competitor; an empty one sends the player to spectate
                    // instead.
                    if (!team.equalsIgnoreCase("")) {
                        // Check if the world borders have already been set.
                        World world = getArenaWorldOrCreate();
    
                        // Returning here ends the whole loop, so players later in the online list
                        // are not set up, while game.playing is already saved as true.
                        if (world == null) {
                            SendMessage.sendMessage(sender, config.getString("messages.arenaWorldGetError"));
                            getLogger().info("Cannot get arena world");
                            return;
                        }
    
                        WorldBorder border = world.getWorldBorder();
                        if (border != null) {
                            // Restamped for each teamed player, so the stored start time is the
                            // moment the last of them is processed. All of them are processed
                            // within the same tick.
                            scoreboard.dateMillis = System.currentTimeMillis();
                            config.set("game.playing", true);
                            // The border diameter comes from the configured arena size, 5000 by
                            // default, and overrides any live change made with /auhc config
                            // worldsize. The warning distance and centre are likewise reset from
                            // configuration.
                            border.setSize(config.getInt("config.world.settings.arena.size"));
                            border.setWarningDistance(config.getInt("config.world.settings.arena.border.warningdist"));
                            border.setCenter(config.getInt("config.world.settings.arena.border.center.x"), config.getInt("config.world.settings.arena.border.center.z"));
                            p.playSound(p.getLocation(), Sound.AMBIENT_CAVE, 1, 1);
                            // The title fades in over 50 ticks, stays for 40 and fades out over
                            // 40.
                            p.sendTitle(ChatColor.GOLD + "The game begins!", ChatColor.BLUE + "Good Luck", 50, 40, 40);
                            // Teleport the player to their team's corner of the border
                            double additive = (world.getWorldBorder().getSize()) / 2;
                            // Half the border size minus 4 puts each corner four blocks inside the
                            // border. With size 5000 and centre 0, 0, the offset is 2500 - 4 =
                            // 2496, so the corners sit at x and z of plus or minus 2496.
                            additive -= 4;
                        
                            Location center = world.getWorldBorder().getCenter();
        
                            // All four corners use y 70 whatever the terrain there, and the centre
                            // is floored to block coordinates first.
                            Location location1 = new Location(world, center.getBlockX() + additive, 70, center.getBlockZ() + additive);
                            Location location2 = new Location(world, center.getBlockX() - additive, 70, center.getBlockZ() + additive);
                            Location location3 = new Location(world, center.getBlockX() + additive, 70, center.getBlockZ() - additive);
                            Location location4 = new Location(world, center.getBlockX() - additive, 70, center.getBlockZ() - additive);
        
                            double team1Location = (Math.random() * 4) + 1;
        
                            double team2Location;
                            do {
                                team2Location = (Math.random() * 4) + 1;
                            } while (team1Location == team2Location);
        
                            double team3Location;
                            do {
                                team3Location = (Math.random() * 4) + 1;
                            } while (team2Location == team3Location);
        
                            double team4Location;
                            do {
                                team4Location = (Math.random() * 4) + 1;
                            } while (team4Location == team3Location);
        
                            // The team's position in getTeams() picks the corner: index 0 gets +x
                            // +z, 1 gets -x +z, 2 gets +x -z and 3 gets -x -z. Any other index
                            // leaves the player where they stand.
                            switch (scoreboard.getTeams().indexOf(scoreboard.getPlayerTeam(p))) {
                                case 0:
                                    p.teleport(location1);
                                    break;
                                case 1:
                                    p.teleport(location2);
                                    break;
                                case 2:
                                    p.teleport(location3);
                                    break;
                                case 3:
                                    p.teleport(location4);
                                    break;
                            }
                            // Sent in chat as well as shown as the title.
                            p.sendMessage("" + ChatColor.GOLD + ChatColor.BOLD + "The game has just started!");
                            // TODO :: Set random player location (one of 4, predefined)
                        } else {
                            // Same early return as the missing-world case: the remaining players
                            // are skipped.
                            SendMessage.sendMessage(sender, config.getString("messages.mustSetWorldBorderFirst"));
                            getLogger().info("Any world border set");
                            return;
                        }
                    } else {
                        // Players without a team become spectators. teleportGame then moves them
                        // to the arena spawnpoint.
                        SendMessage.sendMessage(p, config.getString("messages.notInAnyTeamSpectator"));
                        p.setGameMode(GameMode.SPECTATOR);
                        teleportGame(p);
                        getLogger().info("Not in a team.");
                    }
                }
            } else {
                getLogger().info("Already started!");
                SendMessage.sendMessage(sender, config.getString("messages.gameAlreadyStarted"));
            }
        }
    }
    
    /**
     * Prints one page of /auhc config help: the header with page and total, the body lines of page
     * 1 or 2 through ChatHelper.sendHelpLine, then the footer. Any other page number gets only the
     * header and footer.
     */
    private void showConfigHelp(CommandSender issuer, int page) {
        int totalPages = 2;
        
        SendMessage.sendMessage(issuer, config.getString("messages.config-help.ln1").replaceAll("%ix%", String.valueOf(page)).replaceAll("%ttl%", String.valueOf(totalPages)));
        
        switch (page) {
            case 1:
                ChatHelper.sendHelpLine(config.getString("messages.config-help.ln2"), issuer);
                ChatHelper.sendHelpLine(config.getString("messages.config-help.ln3"), issuer);
                ChatHelper.sendHelpLine(config.getString("messages.config-help.ln4"), issuer);
                ChatHelper.sendHelpLine(config.getString("messages.config-help.ln5"), issuer);
                ChatHelper.sendHelpLine(config.getString("messages.config-help.ln6"), issuer);
                break;
            case 2:
                ChatHelper.sendHelpLine(config.getString("messages.config-help.ln7"), issuer);
                break;
        }
        
        SendMessage.sendMessage(issuer, config.getString("messages.config-help.ln8"));
    }
    
    /**
     * It will check if the configuration exists, if it doesn't it will create a new configuration.
     */
    private void createConfig() {
        // copyDefaults(true) followed by a save writes whatever defaults the configuration holds
        // at this point into the file on disk, creating it if absent. The code defaults from
        // loadConfigDefaults are added only after this.
        getLogger().info("Creating configuration...");
        plugin.getConfig().options().copyDefaults(true);
        plugin.saveConfig();
    }
    
    /**
     * It will hard-load the values defined into the code
     */
    private void loadConfigDefaults() {
        // addDefault only registers fallbacks. A key missing from the file reads as the value
        // given here, and any key already in the file wins.
        getLogger().info("Loading defaults...");
        config.addDefault("config", true);
        config.addDefault("config.players.showhealthbar", false);
        config.addDefault("config.players.tabhealthbar", false);
        config.addDefault("config.players.minheightdamage", 4);
        config.addDefault("config.players.loginMessage.private.message", AndColor.RED + "Hello, %pn%, welcome to the server.");
        config.addDefault("config.players.loginMessage.private.enabled", true);
        config.addDefault("config.players.loginMessage.public.message", AndColor.BLUE + "%pn% joined the server.");
        config.addDefault("config.players.loginMessage.public.enabled", true);
        config.addDefault("config.server.motd.line1", "&4&lAlcoas &6&lUHC");
        config.addDefault("config.server.motd.line2", "");
        config.addDefault("config.commands.permission.getWorld", "alcoas.uhc.command.getWorld");
        // Stored as a long but read with getInt in onEnable, which yields 2.
        config.addDefault("config.scoreboard.updatetime", 2L);
        config.addDefault("config.scoreboard.title", "" + AndColor.RED + AndColor.BOLD + "Alcoas" + AndColor.GOLD + AndColor.BOLD + "UHC");
        config.addDefault("config.scoreboard.lines", new ArrayList<>(Arrays.asList(
                AndColor.RED + "%playerteam%",
                AndColor.AQUA + "==================",
                AndColor.BLUE + "Team: " + AndColor.AQUA + "%teamname%",
                AndColor.BLUE + "Players: " + AndColor.AQUA + "%plpteam%",
                AndColor.AQUA + "==================\u00a7r",
                AndColor.BLUE + "%dt%"
        )));
        config.addDefault("messages.cannotShowCommandInfo", AndColor.RED + "I can't show any info about this command");
        config.addDefault("messages.help.ln1", AndColor.DARK_GREEN + "-=== " + AndColor.RED + "Alcoas " + AndColor.GOLD + "UHC " + AndColor.GREEN + "Help" + AndColor.DARK_GREEN + " ===-");
        config.addDefault("messages.help.ln2", AndColor.GREEN + "auhc <option>" + AndColor.GRAY + " -> " + AndColor.PINK + "Basic plugin command");
        config.addDefault("messages.help.ln3", AndColor.GREEN + "auhc help [command]" + AndColor.GRAY + " -> " + AndColor.PINK + "Show this message");
        config.addDefault("messages.help.ln4", AndColor.GREEN + "auhc join <team name>" + AndColor.GRAY + " -> " + AndColor.PINK + "Join a team");
        config.addDefault("messages.help.ln5", AndColor.GREEN + "auhc leave" + AndColor.GRAY + " -> " + AndColor.PINK + "Leave your team");
        config.addDefault("messages.help.ln6", AndColor.GREEN + "auhc teams" + AndColor.GRAY + " -> " + AndColor.PINK + "Get the available teams");
        config.addDefault("messages.help.fly", AndColor.GREEN + "fly" + AndColor.GRAY + " -> " + AndColor.PINK + "Enable/Disable fly mode");
        config.addDefault("messages.help.lobby", AndColor.GREEN + "lobby" + AndColor.GRAY + " -> " + AndColor.PINK + "Teleport to the lobby");
        config.addDefault("messages.help.voteStart", AndColor.GREEN + "vote" + AndColor.GRAY + " -> " + AndColor.PINK + "Vote for starting the game");
        config.addDefault("messages.help.ln7", AndColor.DARK_GREEN + "auhc start" + AndColor.BLACK + " -> " + AndColor.DARK_PURPLE + "Start the game");
        config.addDefault("messages.help.stop", AndColor.DARK_GREEN + "auhc stop" + AndColor.BLACK + " -> " + AndColor.DARK_PURPLE + "Stop the game");
        config.addDefault("messages.help.ln8", AndColor.DARK_GREEN + "auhc reload" + AndColor.BLACK + " -> " + AndColor.DARK_PURPLE + "Reload the plugin");
        config.addDefault("messages.help.ln9", AndColor.DARK_GREEN + "auhc config <option> <value>" + AndColor.BLACK + " -> " + AndColor.DARK_PURPLE + "Configure the plugin");
        config.addDefault("messages.help.ln10", AndColor.DARK_GREEN + "auhc lobby/game" + AndColor.BLACK + " -> " + AndColor.DARK_PURPLE + "Go to a world");
        config.addDefault("messages.help.getWorld", AndColor.DARK_GREEN + "auhc getWorld" + AndColor.BLACK + " -> " + AndColor.DARK_PURPLE + "Get in which world are you actually");
        config.addDefault("messages.help.ln11", AndColor.DARK_GREEN + "-===- -====- -====- -===-");
        // Only the admin header carries %ix% and %ttl%, which showPluginHelp fills with the page
        // number and the page total.
        config.addDefault("messages.help.adminLn1", AndColor.DARK_GREEN + "-=== " + AndColor.RED + "Alcoas " + AndColor.GOLD + "UHC " + AndColor.GREEN + "Admin Help " + AndColor.AQUA + "%ix%" + AndColor.GREEN + "/" + AndColor.AQUA + "%ttl%" + AndColor.DARK_GREEN + " ===-");
        config.addDefault("messages.help.adminLn11", AndColor.DARK_GREEN + "-===- -====- -====- -====- -===-");
        config.addDefault("messages.config-help.ln1", AndColor.DARK_GREEN + "-=== " + AndColor.RED + "Alcoas " + AndColor.GOLD + "UHC " + AndColor.GREEN + "Config " + AndColor.AQUA + "%ix%" + AndColor.GREEN + "/" + AndColor.AQUA + "%ttl%" + AndColor.DARK_GREEN + " ===-");
        config.addDefault("messages.config-help.ln2", AndColor.GREEN + "auhc config worldsize <size> " + AndColor.GRAY + "-> " + AndColor.PINK + "Sets the arena's world border size");
        config.addDefault("messages.config-help.ln3", AndColor.GREEN + "auhc config worldcenter <x> <z> " + AndColor.GRAY + "-> " + AndColor.PINK + "Sets the arena's world border center");
        config.addDefault("messages.config-help.ln4", AndColor.GREEN + "auhc config wbwarningdist <distance> " + AndColor.GRAY + "-> " + AndColor.PINK + "Sets the world border warning distance");
        config.addDefault("messages.config-help.ln5", AndColor.GREEN + "auhc config showlifebar <true/false> " + AndColor.GRAY + "-> " + AndColor.PINK + "Shows the health below the players' names");
        config.addDefault("messages.config-help.ln6", AndColor.GREEN + "auhc config tabhealthbar <true/false> " + AndColor.GRAY + "-> " + AndColor.PINK + "Shows the health in the player list");
        config.addDefault("messages.config-help.ln7", AndColor.GREEN + "auhc config teams [page] " + AndColor.GRAY + "-> " + AndColor.PINK + "Shows the teams configuration help");
        config.addDefault("messages.config-help.ln8", AndColor.DARK_GREEN + "-===- -====- -====- -====- -===-");
        config.addDefault("messages.reloadOK", AndColor.GREEN + "Plugin reloaded correctly!");
        config.addDefault("messages.arenaWorldGetError", AndColor.RED + "An error occurred while getting the arena world.");
        config.addDefault("messages.mustSetWorldBorderFirst", AndColor.RED + "You must set a world border first.");
        config.addDefault("messages.gameAlreadyStarted", "" + AndColor.RED + AndColor.BOLD + "The game has already been started!");
        config.addDefault("messages.anyTeamCreated", AndColor.GREEN + "You haven't created any team yet");
        config.addDefault("messages.availableTeams", AndColor.GREEN + "Available teams: %at%");
        config.addDefault("messages.specifyTeamName", AndColor.RED + "Please, specify a team name");
        config.addDefault("messages.removedFromTeam", AndColor.GREEN + "You have been removed correctly from " + AndColor.GOLD + "%pt%");
        config.addDefault("messages.addedCorrectlyTeam", AndColor.GREEN + "You have been added correctly to " + AndColor.GOLD + "%tn%");
        config.addDefault("messages.mustBePlayer", AndColor.RED + "You must be a player to run this command.");
        config.addDefault("messages.notTeamed", AndColor.RED + "You are not in any team.");
        config.addDefault("messages.specifyWorldSize", AndColor.RED + "Please, specify a world size.");
        // %usg% receives the command text without its slash; the leading slash comes from this
        // template.
        config.addDefault("messages.usage", AndColor.BLUE + "Usage: /%usg%");
        config.addDefault("messages.specifyWorldCenterX", AndColor.RED + "Please, specify world center x.");
        config.addDefault("messages.specifyWorldCenterZ", AndColor.RED + "Please, specify world center z.");
        config.addDefault("messages.specifyWorldBorderWarningDist", AndColor.RED + "Please, specify a border warning distance.");
        config.addDefault("messages.worldCenterChanged", AndColor.GREEN + "The world center is now " + AndColor.GOLD + "%x%" + AndColor.GREEN + ", " + AndColor.GOLD + "%z%");
        config.addDefault("messages.worldBorderWarningDistChanged", AndColor.GREEN + "The world border warning distance is now " + AndColor.GOLD + "%wd%");
        config.addDefault("messages.specifyValue", AndColor.RED + "Please, specify a value.");
        config.addDefault("messages.allowedFlight", AndColor.GREEN + "Flight enabled!");
        config.addDefault("messages.cancelFlight", AndColor.RED + "Flight disabled!");
        config.addDefault("messages.gameStartedNoLobby", AndColor.RED + "You can't go to the lobby when the game has started.");
        config.addDefault("messages.alreadyVotedGameStart", AndColor.RED + "You have already voted for the game to start");
        // Placeholders filled by /vote: %pn% is the voter's display name, %cv% the votes so far
        // and %tr% the votes needed.
        config.addDefault("messages.wantsToStart", AndColor.BLUE + "%pn% wants to start the game. %cv%/%tr%");
        config.addDefault("messages.youAreInWorld", AndColor.BLUE + "You are in world " + AndColor.AQUA + "%wn%");
        config.addDefault("messages.teamNotExists", AndColor.RED + "The team " + AndColor.GOLD + "%tn%" + AndColor.RED + " doesn't exist.");
        config.addDefault("messages.playerJoined", AndColor.GOLD + "%pn%" + AndColor.GREEN + " joined your team");
        config.addDefault("messages.notInAnyTeamSpectator", AndColor.BLUE + "You are not in any team. You are now a " + AndColor.GOLD + "SPECTATOR");
        config.addDefault("messages.teamAlreadyExists", AndColor.RED + "That team already exists.");
        config.addDefault("messages.insufficientArguments", ChatColor.RED + "Insufficient Arguments.");
        config.addDefault("messages.mustBeLookingAtBlock", ChatColor.RED + "You must be looking at a block.");
        config.addDefault("messages.mustBeLookingAtBeacon", ChatColor.RED + "You must be looking at a beacon.");
        config.addDefault("messages.onlyUsedInWorld", ChatColor.RED + "This command can only be used in the %wn% world.");
        // %cl% receives the world time in ticks and %wn% the world type name from Worlds.
        config.addDefault("messages.clock", AndColor.BLUE + "It is " + AndColor.AQUA + "%cl%" + AndColor.BLUE + " ticks in " + AndColor.AQUA + "%wn%");
        config.addDefault("messages.death", AndColor.DARK_RED + "%pn" + AndColor.BLUE + " died.");
        config.addDefault("messages.teamDead", AndColor.BLUE + "All the members of team " + AndColor.DARK_RED + "%tn" + AndColor.BLUE + " were killed.");
        config.addDefault("messages.gameNotStarted", AndColor.RED + "Game stopped");
        config.addDefault("messages.teamWon", AndColor.GOLD + "All the teams are destroyed. %tn% won the game!");
        config.addDefault("messages.mustSpecifyPlayerNameInv", AndColor.RED + "Please, specify the player whose inventory you want to see.");
        config.addDefault("messages.playerDoesntExist", AndColor.RED + "That player doesn't exist.");
        config.addDefault("messages.playerNotInGame", AndColor.RED + "That player is not in the game.");
        config.addDefault("messages.playerNotOnline", AndColor.RED + "That player is not online.");
        config.addDefault("messages.names.worlds.normal", "Overworld");
        config.addDefault("messages.names.worlds.nether", "Nether");
        config.addDefault("messages.names.worlds.end", "The End");
    
        config.addDefault("config.world.suddenDeath.size", 60);
        config.addDefault("config.world.suddenDeath.reduceTime", 60);
        config.addDefault("config.world.suddenDeath.time.hours", 4);
        config.addDefault("config.world.suddenDeath.time.minutes", 0);
        config.addDefault("config.world.suddenDeath.time.seconds", 0);
    
        config.addDefault("config.world.settings.arena.name", "arena");
        // Diameter of the arena border in blocks. It is applied at game start and is the basis of
        // the corner spawn offset.
        config.addDefault("config.world.settings.arena.size", 5000);
        config.addDefault("config.world.settings.arena.border.center.x", 0);
        config.addDefault("config.world.settings.arena.border.center.z", 0);
        // Warning distance in blocks, applied to the arena border at game start.
        config.addDefault("config.world.settings.arena.border.warningdist", 1);
        config.addDefault("config.world.settings.arena.dayNightCycle", true);
        config.addDefault("config.world.settings.arena.entityDrops", true);
        config.addDefault("config.world.settings.arena.fire", true);
        config.addDefault("config.world.settings.arena.weather", true);
        config.addDefault("config.world.settings.arena.keepInventory", false);
        config.addDefault("config.world.settings.arena.mobGriefing", true);
        config.addDefault("config.world.settings.arena.naturalRegeneration", false);
        config.addDefault("config.world.settings.arena.showDeathMessages", true);
        config.addDefault("config.world.settings.arena.mobSpawning", true);
        // Environment names are matched case-insensitively by the world getters against normal,
        // nether and the_end. Any other text leaves the WorldCreator on its default environment,
        // which is normal.
        config.addDefault("config.world.settings.arena.generator.overworld.environment", "normal");
        config.addDefault("config.world.settings.arena.generator.overworld.generate-structures", true);
        // An empty seed lets world creation pick one. The getter then writes that seed back here,
        // so a later creation under the same name can reuse it.
        config.addDefault("config.world.settings.arena.generator.overworld.seed", "");
        config.addDefault("config.world.settings.arena.generator.nether.environment", "nether");
        config.addDefault("config.world.settings.arena.generator.nether.generate-structures", true);
        config.addDefault("config.world.settings.arena.generator.nether.seed", "");
        config.addDefault("config.world.settings.arena.generator.end.environment", "the_end");
        config.addDefault("config.world.settings.arena.generator.end.generate-structures", true);
        config.addDefault("config.world.settings.arena.generator.end.seed", "");
        config.addDefault("config.world.settings.arena.spawnpoint.x", 0);
        // Arena spawnpoint y of 70; teleportGame checks the block at y 68 beneath it.
        config.addDefault("config.world.settings.arena.spawnpoint.y", 70);
        config.addDefault("config.world.settings.arena.spawnpoint.z", 0);
    
        // The lobby defaults to the world named world.
        config.addDefault("config.world.settings.lobby.name", "world");
        // Taken from the first loaded world's spawn at the moment the defaults are built, so every
        // reload recomputes these from that world's spawn at that time.
        config.addDefault("config.world.settings.lobby.spawnpoint.x", Bukkit.getWorlds().get(0).getSpawnLocation().getBlockX());
        config.addDefault("config.world.settings.lobby.spawnpoint.y", Bukkit.getWorlds().get(0).getSpawnLocation().getBlockY());
        config.addDefault("config.world.settings.lobby.spawnpoint.z", Bukkit.getWorlds().get(0).getSpawnLocation().getBlockZ());
        config.addDefault("config.world.settings.lobby.dayNightCycle", false);
        config.addDefault("config.world.settings.lobby.entityDrops", true);
        config.addDefault("config.world.settings.lobby.fire", true);
        config.addDefault("config.world.settings.lobby.weather", false);
        config.addDefault("config.world.settings.lobby.keepInventory", true);
        config.addDefault("config.world.settings.lobby.mobGriefing", false);
        config.addDefault("config.world.settings.lobby.mobSpawning", false);
        config.addDefault("config.world.settings.lobby.damageEnabled", false);
        config.addDefault("config.world.settings.lobby.hungerEnabled", false);
        config.addDefault("config.world.settings.lobby.security.blockBreaking.enabled", true);
        config.addDefault("config.world.settings.lobby.security.blockBreaking.permission", "alcoas.uhc.lobby.blockBreaking");
        config.addDefault("config.world.settings.lobby.security.blockUse.enabled", true);
        config.addDefault("config.world.settings.lobby.security.blockUse.permission", "alcoas.uhc.lobby.blockUsing");
        config.addDefault("config.world.settings.lobby.security.blockPlacing.enabled", true);
        config.addDefault("config.world.settings.lobby.security.blockPlacing.permission", "alcoas.uhc.lobby.blockPlacing");
        config.addDefault("config.world.settings.lobby.fly.enabled", true);
        // Default permission checked by /fly and by help page 2.
        config.addDefault("config.world.settings.lobby.fly.permission", "alcoas.uhc.lobby.fly");
    
        config.addDefault("config.chat.announceAdvancements", false);
        // With copyDefaults off, a save writes only values that were actually set. The defaults
        // above therefore answer reads of missing keys without being written into the file.
        config.options().copyDefaults(false);
        saveConfig();
    }
    
    /**
     * Will send "Allowed Flight" or "Disabled Flight" to the action bar
     *
     * @param player           The player that is affected
     * @param showIfDisabled   Weather it should show "Disabled Flight" or not.
     */
    public void sendAllowFlight(Player player, boolean showIfDisabled) {
        //noinspection ConstantConditions
        if (player.getAllowFlight())
            new ActionBar(ColorHandler.parseColorCodes(plugin.config.getString("messages.allowedFlight")).toString()).sendToPlayer(player);
        else if (showIfDisabled)
            //noinspection ConstantConditions
            new ActionBar(ColorHandler.parseColorCodes(plugin.config.getString("messages.cancelFlight")).toString()).sendToPlayer(player);
    }
    
    /**
     * Will send "Allowed Flight" to the action bar if the player can fly
     *
     * @param player The player that is affected
     */
    public void sendAllowFlight(Player player) {
        //noinspection ConstantConditions
        if (player.getAllowFlight())
            //noinspection ConstantConditions
            new ActionBar(ColorHandler.parseColorCodes(plugin.config.getString("messages.allowedFlight")).toString()).sendToPlayer(player);
    }
    
    /**
     * Will just inject the gamerules into the worlds
     */
    @SuppressWarnings("ConstantConditions")
    private void loadGameRules() {
        // Each getter loads or creates its world, so after these four calls the rules below always
        // have a world to apply to. The arena getter also ensures the arena nether along the way.
        World arenaWorld = getArenaWorldOrCreate();
        World arenaNetherWorld = getArenaNetherWorldOrCreate();
        World arenaEndWorld = getArenaEndWorldOrCreate();
        
        World lobbyWorld = getLobbyWorldOrCreate();
        
        // Game rules take string values, so each configured boolean is passed as the text true or
        // false.
        setArenaGamerules(arenaWorld);
        setArenaGamerules(arenaNetherWorld);
        setArenaGamerules(arenaEndWorld);
    
        // The lobby sets fewer rules than the arena: naturalRegeneration and showDeathMessages
        // keep whatever value the lobby world already has.
        lobbyWorld.setGameRuleValue("announceAdvancements", String.valueOf(config.getBoolean("config.chat.announceAdvancements")));
        lobbyWorld.setGameRuleValue("doEntityDrops", String.valueOf(config.getBoolean("config.world.settings.lobby.entityDrops")));
        lobbyWorld.setGameRuleValue("doFireTick", String.valueOf(config.getBoolean("config.world.settings.lobby.fire")));
        lobbyWorld.setGameRuleValue("doWeatherCycle", String.valueOf(config.getBoolean("config.world.settings.lobby.weather")));
        lobbyWorld.setGameRuleValue("keepInventory", String.valueOf(config.getBoolean("config.world.settings.lobby.keepInventory")));
        lobbyWorld.setGameRuleValue("mobGriefing", String.valueOf(config.getBoolean("config.world.settings.lobby.mobGriefing")));
        lobbyWorld.setGameRuleValue("doMobSpawning", String.valueOf(config.getBoolean("config.world.settings.lobby.mobSpawning")));
        lobbyWorld.setGameRuleValue("doDaylightCycle", String.valueOf(config.getBoolean("config.world.settings.lobby.dayNightCycle")));
    }
    
    /**
     * Records the beacon under blocks.beacons.N and stains the height blocks above it in the team's colour.
     */
    private void registerBeacon(Block block, int height, String teamName) {
        // The count doubles as the next free index. With no beacons yet it reads 0 and becomes 1,
        // and this beacon is stored under blocks.beacons.0; the next one goes to index 1.
        int beaconsCounter = config.getInt("blocks.beacons.count", 0);
        beaconsCounter++;

        config.set("blocks.beacons.count", beaconsCounter);
        // The world is stored by its UID rather than its name, and the height is stored as a
        // string.
        config.set("blocks.beacons." + (beaconsCounter - 1) + ".location.world", block.getLocation().getWorld().getUID().toString());
        config.set("blocks.beacons." + (beaconsCounter - 1) + ".location.x", block.getLocation().getBlockX());
        config.set("blocks.beacons." + (beaconsCounter - 1) + ".location.y", block.getLocation().getBlockY());
        config.set("blocks.beacons." + (beaconsCounter - 1) + ".location.z", block.getLocation().getBlockZ());
        config.set("blocks.beacons." + (beaconsCounter - 1) + ".height", String.valueOf(height));
        config.set("blocks.beacons." + (beaconsCounter - 1) + ".team", teamName);

        // Saved at once, so a registered beacon is on disk even if the server stops before
        // onDisable runs.
        saveConfig();

        // The ItemStack only carries the stained glass type and the data value that WoolColor maps
        // from the team's stored colour name.
        ItemStack stainedGlass = new ItemStack(Material.STAINED_GLASS, 1, WoolColor.fromColor(scoreboard.getColor(teamName)).getWoolData());
        // Replaces the blocks directly above the beacon, whatever they are, up to the given
        // height. A beacon at y 64 with height 3 turns y 65, 66 and 67 into glass; a height of 0
        // or less places none.
        for (int c = 0; c < height; c++) {
            Block toStain = new Location(block.getWorld(), block.getLocation().getBlockX(), block.getLocation().getBlockY() + (c + 1), block.getLocation().getBlockZ()).getBlock();
            toStain.setType(stainedGlass.getType());
            // setData applies the colour as the raw block data value, taken from the stack's
            // durability field.
            toStain.setData((byte) stainedGlass.getDurability());
        }
    }

    /**
     * Will set the game rules of the arena worlds
     */
    @SuppressWarnings("ConstantConditions")
    private void setArenaGamerules(World world) {
        // Applied to each of the three arena worlds with the same arena keys. announceAdvancements
        // shares its chat key with the lobby.
        world.setGameRuleValue("announceAdvancements", String.valueOf(config.getBoolean("config.chat.announceAdvancements")));
        world.setGameRuleValue("doEntityDrops", String.valueOf(config.getBoolean("config.world.settings.arena.entityDrops")));
        world.setGameRuleValue("doFireTick", String.valueOf(config.getBoolean("config.world.settings.arena.fire")));
        world.setGameRuleValue("doWeatherCycle", String.valueOf(config.getBoolean("config.world.settings.arena.weather")));
        world.setGameRuleValue("keepInventory", String.valueOf(config.getBoolean("config.world.settings.arena.keepInventory")));
        world.setGameRuleValue("mobGriefing", String.valueOf(config.getBoolean("config.world.settings.arena.mobGriefing")));
        world.setGameRuleValue("naturalRegeneration", String.valueOf(config.getBoolean("config.world.settings.arena.naturalRegeneration")));
        world.setGameRuleValue("showDeathMessages", String.valueOf(config.getBoolean("config.world.settings.arena.showDeathMessages")));
        world.setGameRuleValue("doMobSpawning", String.valueOf(config.getBoolean("config.world.settings.arena.mobSpawning")));
        world.setGameRuleValue("doDaylightCycle", String.valueOf(config.getBoolean("config.world.settings.arena.dayNightCycle")));
    }
    
    /**
     * Prints one page of team commands. page is 0-based and shown as page + 1; pages 0 and 1 hold
     * the lines, and any other index gives only the header and footer.
     */
    private void showTeamsHelp(CommandSender sender, int page) {
        int totalPages = 2;
        SendMessage.sendMessage(sender, AndColor.DARK_GREEN + "-==== " + AndColor.RED + "Alcoas " + AndColor.GOLD + "UHC " + AndColor.GREEN + "teams " + AndColor.AQUA + (page + 1) + AndColor.GREEN + "/" + AndColor.AQUA + totalPages + AndColor.DARK_GREEN + " =====-");
        switch (page) {
            case 0:
                SendMessage.sendMessage(sender, AndColor.GREEN + "auhc config teams create <team name>" + AndColor.GRAY + " -> " + AndColor.PINK + "Creates a team");
                SendMessage.sendMessage(sender, AndColor.GREEN + "auhc config teams add <team name> <player name>" + AndColor.GRAY + " -> " + AndColor.PINK + "Adds a player to a team");
                SendMessage.sendMessage(sender, AndColor.GREEN + "auhc config teams remove <team name> <player name>" + AndColor.GRAY + " -> " + AndColor.PINK + "Removes a player from a team");
                SendMessage.sendMessage(sender, AndColor.GREEN + "auhc config teams get" + AndColor.GRAY + " -> " + AndColor.PINK + "Gets all the teams");
                SendMessage.sendMessage(sender, AndColor.GREEN + "auhc config teams getplayers <team name>" + AndColor.GRAY + " -> " + AndColor.PINK + "Gets the players in that team");
                break;
            case 1:
                SendMessage.sendMessage(sender, AndColor.GREEN + "auhc config teams team <player name>" + AndColor.GRAY + " -> " + AndColor.PINK + "Gets a player's team");
                SendMessage.sendMessage(sender, AndColor.GREEN + "auhc config teams prefix <team name> <prefix>" + AndColor.GRAY + " -> " + AndColor.PINK + "Sets the team's prefix. (Supports colors with &)");
                SendMessage.sendMessage(sender, AndColor.GREEN + "auhc config teams suffix <team name> <sufix>" + AndColor.GRAY + " -> " + AndColor.PINK + "Sets the team's sufix. (Supports colors with &)");
                SendMessage.sendMessage(sender, AndColor.GREEN + "auhc config teams dispname <team name> <display name>" + AndColor.GRAY + " -> " + AndColor.PINK + "Sets the team's display name");
                SendMessage.sendMessage(sender, AndColor.GREEN + "auhc config teams color <team name> <color>" + AndColor.GRAY + " -> " + AndColor.PINK + "Set a team's color");
                break;
        }
        SendMessage.sendMessage(sender, AndColor.DARK_GREEN + "-====- -====- <=>  -====- -====-");
    }
    
    /**
     * Reloads the plugin
     */
    private void reload() {
        // Looks the plugin up by its registered name, AlcoasUHC, which gives this same instance
        // when the name matches. A different registered name would make getPlugin return null.
        AlcoasUHC plugin = (AlcoasUHC) Bukkit.getServer().getPluginManager().getPlugin("AlcoasUHC");
        // reloadConfig rereads the file and discards every set() value not yet saved.
        // loadConfigDefaults then reinstates the code defaults and saves. Worlds, game rules,
        // listeners and the Scoreboard are not rebuilt by this.
        plugin.reloadConfig();
        plugin.config = plugin.getConfig();
        plugin.loadConfigDefaults();
    }
    
    /**
     * This will return the arena world if it already exists, or it will create a new one.
     */
    public World getArenaWorldOrCreate() {
        // TODO :: Add support for more dimensions
        String gameWorldName = config.getString("config.world.settings.arena.name");
        // Bukkit.getWorld gives null when no world with that name is loaded; only then is one
        // created from the overworld generator keys.
        World world = Bukkit.getWorld(gameWorldName);
        
        if (world == null) {
            getLogger().info("Creating Arena World...");
            
            // Create the world if it doesn't exist.
            WorldCreator creator = new WorldCreator(gameWorldName);
            // Environment text is compared case-insensitively against normal, nether and the_end.
            // No match keeps the creator's default.
            if (getConfig().getString("config.world.settings.arena.generator.overworld.environment").equalsIgnoreCase("normal")) {
                creator.environment(World.Environment.NORMAL);
            } else if (getConfig().getString("config.world.settings.arena.generator.overworld.environment").equalsIgnoreCase("nether")) {
                creator.environment(World.Environment.NETHER);
            } else if (getConfig().getString("config.world.settings.arena.generator.overworld.environment").equalsIgnoreCase("the_end")) {
                creator.environment(World.Environment.THE_END);
            }
            creator.generateStructures(getConfig().getBoolean("config.world.settings.arena.generator.overworld.generate-structures"));
            // A non-empty seed must be a number for Long.parseLong, or NumberFormatException
            // escapes to the caller. During enable, that stops the plugin.
            if (!getConfig().getString("config.world.settings.arena.generator.overworld.seed").equals(""))
                creator.seed(Long.parseLong(getConfig().getString("config.world.settings.arena.generator.overworld.seed")));
            
            // createWorld loads the world from disk if it already exists there, and otherwise
            // generates it.
            world = creator.createWorld();
            
            Bukkit.getServer().getWorlds().add(world);
            
            // A freshly chosen seed is written back only in memory. It reaches the file at the
            // next saveConfig, for example when setStatus or onDisable runs.
            if (getConfig().getString("config.world.settings.arena.generator.overworld.seed").equals(""))
                getConfig().set("config.world.settings.arena.generator.overworld.seed", String.valueOf(world.getSeed()));
        }
    
        // Every call also ensures the arena nether, so each border command and each teamed player
        // at game start touches it as well.
        getArenaNetherWorldOrCreate();
        
        return world;
    }
    
    /**
     * This will return the arena's nether world if it already exists, or it will create a new one.
     */
    public World getArenaNetherWorldOrCreate() {
        // TODO :: Add support for more dimensions
        String gameWorldName = config.getString("config.world.settings.arena.name");
        // The nether is named after the arena with _nether appended, so the default arena gives
        // arena_nether.
        String netherWorldName = gameWorldName + "_nether";
        World nether = Bukkit.getWorld(netherWorldName);
        
        if (nether == null) {
            getLogger().info("Creating Arena Nether World...");
            
            // Create a new nether if it doesn't exist.
            WorldCreator netherCreator = new WorldCreator(netherWorldName);
            if (getConfig().getString("config.world.settings.arena.generator.nether.environment").equalsIgnoreCase("normal"))
                netherCreator.environment(World.Environment.NORMAL);
            else if (getConfig().getString("config.world.settings.arena.generator.nether.environment").equalsIgnoreCase("nether"))
                netherCreator.environment(World.Environment.NETHER);
            else if (getConfig().getString("config.world.settings.arena.generator.nether.environment").equalsIgnoreCase("the_end"))
                netherCreator.environment(World.Environment.THE_END);
            netherCreator.generateStructures(getConfig().getBoolean("config.world.settings.arena.generator.nether.generate-structures"));
            if (!getConfig().getString("config.world.settings.arena.generator.nether.seed").equals(""))
                netherCreator.seed(Long.parseLong(getConfig().getString("config.world.settings.arena.generator.nether.seed")));
            
            nether = netherCreator.createWorld();
            
            Bukkit.getServer().getWorlds().add(nether); // Adding nether dimension
    
            // As with the overworld, a generated nether seed is kept in memory for the next save.
            if (getConfig().getString("config.world.settings.arena.generator.nether.seed").equals(""))
                getConfig().set("config.world.settings.arena.generator.nether.seed", String.valueOf(nether.getSeed()));
        }
        
        return nether;
    }
    
    /**
     * This will return the arena's end world if it already exists, or it will create a new one.
     */
    public World getArenaEndWorldOrCreate() {
        // TODO :: Add support for more dimensions
        String gameWorldName = config.getString("config.world.settings.arena.name");
        // The end world's name is the arena name plus _the_end, which is arena_the_end by default.
        String endWorldName = gameWorldName + "_the_end";
        World end = Bukkit.getWorld(endWorldName);
        
        if (end == null) {
            getLogger().info("Creating Arena End World...");
            
            // Create the world if it doesn't exist.
            WorldCreator endCreator = new WorldCreator(endWorldName);
            if (getConfig().getString("config.world.settings.arena.generator.end.environment").equalsIgnoreCase("normal"))
                endCreator.environment(World.Environment.NORMAL);
            else if (getConfig().getString("config.world.settings.arena.generator.end.environment").equalsIgnoreCase("nether"))
                endCreator.environment(World.Environment.NETHER);
            else if (getConfig().getString("config.world.settings.arena.generator.end.environment").equalsIgnoreCase("the_end"))
                endCreator.environment(World.Environment.THE_END);
            endCreator.generateStructures(getConfig().getBoolean("config.world.settings.arena.generator.end.generate-structures"));
            if (!getConfig().getString("config.world.settings.arena.generator.end.seed").equals(""))
                endCreator.seed(Long.parseLong(getConfig().getString("config.world.settings.arena.generator.end.seed")));
            
            end = endCreator.createWorld();
            
            Bukkit.getServer().getWorlds().add(end);
    
            // A generated end seed is likewise kept in memory until the next save.
            if (getConfig().getString("config.world.settings.arena.generator.end.seed").equals(""))
                getConfig().set("config.world.settings.arena.generator.end.seed", String.valueOf(end.getSeed()));
        }
        return end;
    }
    
    /**
     * This will return the lobby world if it already exists, or it will create a new one.
     */
    public World getLobbyWorldOrCreate() {
        // The lobby world is created only when missing, as a normal world without structures. No
        // seed is configured for it.
        String lobbyWorldName = config.getString("config.world.settings.lobby.name");
        World world = Bukkit.getWorld(lobbyWorldName);
    
        if (world == null) {
            getLogger().info("Creating Lobby World...");
        
            // Create the world if it doesn't exist.
            WorldCreator creator = new WorldCreator(lobbyWorldName);
            creator.environment(World.Environment.NORMAL);
            creator.generateStructures(false);
            world = creator.createWorld();
            Bukkit.getServer().getWorlds().add(world);
        }
    
        // Also ensures the arena nether, just as the arena getter does.
        getArenaNetherWorldOrCreate();
        
        return world;
    }
}
