/*
 * Handles portal travel on every player move by checking whether the block at the player's feet is
 * a portal block. When the first loaded world is not the arena, a player in the arena goes to
 * `<arena>_nether` with X and Z multiplied by 3. On arrival, a floor and clear standing space are
 * prepared and a 4-wide, 5-tall obsidian frame is built beside the spot if missing. A player in
 * that nether world goes back with X and Z divided by 3. Portal contact in the lobby world cancels
 * the move.
 */
package solviren.alcoas.uhc.listener;

import solviren.alcoas.uhc.AlcoasUHC;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PortalEnterListener
		implements Listener {

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {
		Player player = event.getPlayer();
		Block blockPlayerStandingOn = player.getLocation().getBlock();
		// The block tested is the one at the player's own location, not the block under their
		// feet.
		if (blockPlayerStandingOn.getType() == Material.PORTAL) {
			// The custom routing is skipped when the first loaded world is the arena itself, and
			// execution falls through to the lobby check.
			if (!Bukkit.getWorlds().get(0).getName()
					.equalsIgnoreCase(
							AlcoasUHC.plugin.config.getString("config.world.settings.arena.name"))) {
				if (player.getWorld().getName().equalsIgnoreCase(
						AlcoasUHC.plugin.config.getString("config.world.settings.arena.name"))) {
					World netherWorld = AlcoasUHC.plugin.getArenaNetherWorldOrCreate();

					// Coordinates are doubles and the Y value is kept. For example, arena X 100.5
					// and Z -40 become nether X 301.5 and Z -120.
					Location spawnpoint = new Location(netherWorld,
							player.getLocation().getX() * 3,
							player.getLocation().getY(),
							player.getLocation().getZ() * 3);

					// An air block under the arrival spot gets netherrack, so the player has
					// something to stand on.
					if (spawnpoint.getBlock().getRelative(BlockFace.DOWN).getType() == Material.AIR)
						spawnpoint.getBlock().getRelative(BlockFace.DOWN).setType(Material.NETHERRACK);

					// The feet block and the block above are cleared only when the floor is
					// netherrack, giving a two-block-tall space. Any other floor material leaves
					// those blocks as they are.
					if (spawnpoint.getBlock().getRelative(BlockFace.DOWN).getType() == Material.NETHERRACK) {
						spawnpoint.getBlock().getRelative(BlockFace.DOWN).setType(Material.NETHERRACK);
						spawnpoint.getBlock().getRelative(BlockFace.UP).setType(Material.AIR);
						spawnpoint.getBlock().setType(Material.AIR);
					}

					// Teleporter

					Location check = new Location(
							netherWorld,
							spawnpoint.getX() + 2,
							spawnpoint.getY() - 1,
							spawnpoint.getZ() + 1);

					// The probe sits at the second block of the frame's bottom row. If it is
					// already obsidian, the frame is taken to exist and is not rebuilt. The frame
					// lies in the plane Z+1 and spans X+1 to X+4 and Y-1 to Y+3, leaving a 2x3
					// interior; fire goes in the interior cell at X+2, Y+0.
					if (check.getBlock().getType() != Material.OBSIDIAN) {
						// Bottom row
						new Location(netherWorld,
								spawnpoint.getX() + 1,
								spawnpoint.getY() - 1,
								spawnpoint.getZ() + 1).getBlock().setType(Material.OBSIDIAN);
						new Location(netherWorld,
								spawnpoint.getX() + 2,
								spawnpoint.getY() - 1,
								spawnpoint.getZ() + 1).getBlock().setType(Material.OBSIDIAN);
						new Location(netherWorld,
								spawnpoint.getX() + 3,
								spawnpoint.getY() - 1,
								spawnpoint.getZ() + 1).getBlock().setType(Material.OBSIDIAN);
						new Location(netherWorld,
								spawnpoint.getX() + 4,
								spawnpoint.getY() - 1,
								spawnpoint.getZ() + 1).getBlock().setType(Material.OBSIDIAN);

						// |
						new Location(netherWorld,
								spawnpoint.getX() + 1,
								spawnpoint.getY() + 0,
								spawnpoint.getZ() + 1).getBlock().setType(Material.OBSIDIAN);
						new Location(netherWorld,
								spawnpoint.getX() + 4,
								spawnpoint.getY() + 0,
								spawnpoint.getZ() + 1).getBlock().setType(Material.OBSIDIAN);

						// |
						new Location(netherWorld,
								spawnpoint.getX() + 1,
								spawnpoint.getY() + 1,
								spawnpoint.getZ() + 1).getBlock().setType(Material.OBSIDIAN);
						new Location(netherWorld,
								spawnpoint.getX() + 4,
								spawnpoint.getY() + 1,
								spawnpoint.getZ() + 1).getBlock().setType(Material.OBSIDIAN);

						// |
						new Location(netherWorld,
								spawnpoint.getX() + 1,
								spawnpoint.getY() + 2,
								spawnpoint.getZ() + 1).getBlock().setType(Material.OBSIDIAN);
						new Location(netherWorld,
								spawnpoint.getX() + 4,
								spawnpoint.getY() + 2,
								spawnpoint.getZ() + 1).getBlock().setType(Material.OBSIDIAN);

						// Top row
						new Location(netherWorld,
								spawnpoint.getX() + 1,
								spawnpoint.getY() + 3,
								spawnpoint.getZ() + 1).getBlock().setType(Material.OBSIDIAN);
						new Location(netherWorld,
								spawnpoint.getX() + 2,
								spawnpoint.getY() + 3,
								spawnpoint.getZ() + 1).getBlock().setType(Material.OBSIDIAN);
						new Location(netherWorld,
								spawnpoint.getX() + 3,
								spawnpoint.getY() + 3,
								spawnpoint.getZ() + 1).getBlock().setType(Material.OBSIDIAN);
						new Location(netherWorld,
								spawnpoint.getX() + 4,
								spawnpoint.getY() + 3,
								spawnpoint.getZ() + 1).getBlock().setType(Material.OBSIDIAN);
						// Insert Fire
						new Location(netherWorld,
								spawnpoint.getX() + 2,
								spawnpoint.getY() + 0,
								spawnpoint.getZ() + 1).getBlock().setType(Material.FIRE);
					}
					// Returning here stops the lobby cancellation below from running after the
					// player has been moved.
					player.teleport(spawnpoint);
					return;
				} else if (player.getWorld().getName().equalsIgnoreCase(
						AlcoasUHC.plugin.config.getString("config.world.settings.arena.name") + "_nether")) {
					// This reverses the scaling, with an extra -1 on Z. For example, nether X 300
					// and Z -120 become arena X 100 and Z -41.
					World uhcWorld = AlcoasUHC.plugin.getArenaWorldOrCreate();

					Location spawnpoint = new Location(uhcWorld,
							player.getLocation().getX() / 3,
							player.getLocation().getY(),
							player.getLocation().getZ() / 3 - 1);

					player.teleport(spawnpoint);
					return;
				}
			}
			// Reached when the player is outside both arena worlds or the first world is the
			// arena. Cancelling the move keeps a lobby player from moving onto the portal block.
			if (player.getWorld().getName().equalsIgnoreCase(
					AlcoasUHC.plugin.config.getString("config.world.settings.lobby.name"))) {
				event.setCancelled(true);
			}
		}
	}
}
