/*
 * Answers world questions about a player. getPlayerWorldType picks a configured display name by
 * world-name suffix, e.g. "uhc_nether" gives messages.names.worlds.nether, and isInLobby compares
 * the UUID of the player's world with the lobby world's.
 */
package solviren.alcoas.uhc.helper;

import solviren.alcoas.uhc.AlcoasUHC;

import org.bukkit.entity.Player;

public class Worlds {

    public static String getPlayerWorldType(Player player) {
        if (player.getWorld().getName().endsWith("_nether"))
            return AlcoasUHC.plugin.config.getString("messages.names.worlds.nether");
        else if (player.getWorld().getName().endsWith("_the_end"))
            return AlcoasUHC.plugin.config.getString("messages.names.worlds.end");
        else
            return AlcoasUHC.plugin.config.getString("messages.names.worlds.normal");
    }

    public static boolean isInLobby(Player player) {
        return player.getWorld().getUID().toString().equalsIgnoreCase(AlcoasUHC.plugin.getLobbyWorldOrCreate().getUID().toString());
    }

}
