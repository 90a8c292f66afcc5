/*
 * Re-stains the glass above each beacon recorded in the config with its team's current colour, and
 * skips beacons whose team no longer exists.
 */
package solviren.alcoas.uhc.updates;

import solviren.alcoas.uhc.AlcoasUHC;
import solviren.alcoas.uhc.color.WoolColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

public class BeaconUpdater {
    /**
     * Stains the glass above each beacon recorded by /auhc block beacon with its team's current
     * colour, the way the command does.
     */
    public static void tick(AlcoasUHC plugin) {
        // Entries sit under blocks.beacons.0, .1 and so on, up to count - 1, and a missing count
        // gives 0, so nothing is touched.
        int count = plugin.config.getInt("blocks.beacons.count", 0);
        for (int c = 0; c < count; c++) {
            String path = "blocks.beacons." + c;
            String teamName = plugin.config.getString(path + ".team");
            if (!plugin.scoreboard.teamExists(teamName))
                continue;
            // RED maps to wool data 14 and BLUE to 11, while colours that WoolColor lacks give
            // WHITE's 0.
            byte woolData = WoolColor.fromColor(plugin.scoreboard.getColor(teamName)).getWoolData();
            int height = Integer.parseInt(plugin.config.getString(path + ".height"));
            for (World world : Bukkit.getWorlds())
                if (world.getUID().toString().equals(plugin.config.getString(path + ".location.world")))
                    for (int h = 0; h < height; h++) {
                        // Glass starts one block above the beacon. With a height of 2 over a
                        // beacon at y 65, h 0 and 1 stain y 66 and 67.
                        Block toStain = new Location(world, plugin.config.getInt(path + ".location.x"), plugin.config.getInt(path + ".location.y") + (h + 1), plugin.config.getInt(path + ".location.z")).getBlock();
                        toStain.setType(Material.STAINED_GLASS);
                        toStain.setData(woolData);
                    }
        }
    }
}
