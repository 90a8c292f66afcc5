/*
 * Handles player deaths in the arena world and its _nether and _the_end worlds. It places a fence
 * where the player died with a player head above it. When another player made the kill, it also
 * removes the victim from their team, announces the death, makes the victim a spectator and ends
 * the game if no team but the killer's has members left. Deaths elsewhere are only logged.
 */
package solviren.alcoas.uhc.listener;

import solviren.alcoas.uhc.AlcoasUHC;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Skull;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeathListener implements org.bukkit.event.Listener {
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerDeathEvent(PlayerDeathEvent e) {
        Player player = e.getEntity();
        AlcoasUHC.plugin.getLogger().info(player.getName() + " dead!");

        Location position = player.getLocation();
        // Names are compared case-sensitively against the configured arena name, e.g. "uhc"
        // matches "uhc", "uhc_nether" and "uhc_the_end".
        if (player.getWorld().getName().equals(AlcoasUHC.plugin.config.getString("config.world.settings.arena.name")) ||
                player.getWorld().getName().equals(AlcoasUHC.plugin.config.getString("config.world.settings.arena.name") + "_nether") ||
                player.getWorld().getName().equals(AlcoasUHC.plugin.config.getString("config.world.settings.arena.name") + "_the_end")) {
            AlcoasUHC.plugin.getLogger().info("Handling deaths!");
            position.getBlock().setType(Material.FENCE);
            // The skull goes one block above the fence, at the same x and z.
            Block headBlock = new Location(position.getWorld(), position.getBlockX(), position.getBlockY() + 1, position.getBlockZ()).getBlock();
            headBlock.setType(Material.SKULL);
            headBlock.setData((byte) 1);
            BlockState state = headBlock.getState();
            // The cast happens only if the block's state really is a skull.
            if (state instanceof Skull) {
                System.out.print("Setting skull stuff...");
                Skull skull = (Skull) state;
                skull.setSkullType(SkullType.PLAYER);
                skull.setOwningPlayer(Bukkit.getOfflinePlayer(player.getUniqueId()));
                skull.update();
            }
            String team = AlcoasUHC.plugin.scoreboard.getPlayerTeam(player);
            Player killer = e.getEntity().getKiller();
            // Everything below, including the spectator switch and the win check, runs only when
            // getKiller returns a player.
            if (killer != null) {
                    String killerTeam = AlcoasUHC.plugin.scoreboard.getPlayerTeam(killer);
                    if (!team.equalsIgnoreCase("")) {
                        // Removal comes before the count, so the victim no longer counts: a team
                        // of one drops to 0 and gets the teamDead message, with %tn replaced by
                        // the team's name.
                        AlcoasUHC.plugin.scoreboard.removePlayer(team, player);
                        if (AlcoasUHC.plugin.scoreboard.getPlayers(team).size() <= 0)
                            e.setDeathMessage(ChatColor.translateAlternateColorCodes('&', AlcoasUHC.plugin.config.getString("messages.teamDead").replace("%tn", team)));
                    }
                    Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', AlcoasUHC.plugin.config.getString("messages.death").replace("%pn", player.getDisplayName())));
                // Set before the win check, so that setStatus(false, null) resets it like everyone else's.
                player.setGameMode(GameMode.SPECTATOR);
                // Only teams other than the killer's can set this flag. It turns true if one of
                // them still has members.
                boolean remainingTeams = false;
                // E.g. if the killer's team A has 2 members and teams B and C have none, nothing
                // sets the flag, so teamWon is broadcast with %tn% as A and the game stops.
                for (String createdTeam : AlcoasUHC.plugin.scoreboard.getTeams()) {
                    if (AlcoasUHC.plugin.scoreboard.getPlayers(createdTeam).size() > 0 && !createdTeam.equalsIgnoreCase(killerTeam))
                        remainingTeams = true;
                }
                if (!remainingTeams) {
                    Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', AlcoasUHC.plugin.config.getString("messages.teamWon").replaceAll("%tn%", killerTeam)));
                    AlcoasUHC.plugin.setStatus(false, null);
                }
            }
        }
    }
}
