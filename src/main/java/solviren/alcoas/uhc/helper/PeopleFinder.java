/*
 * Looks up online players through Bukkit, either one by exact name, with a miss turned into a
 * checked PlayerNotRegisteredException, or the names of all online players.
 */
package solviren.alcoas.uhc.helper;

import solviren.alcoas.uhc.exceptions.PlayerNotRegisteredException;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PeopleFinder {
    /**
     * The player with exactly this name, ignoring case.
     * @throws PlayerNotRegisteredException when no player has it
     */
    public static Player getPlayerFromUsername(String username) throws PlayerNotRegisteredException {
        Player player = Bukkit.getPlayerExact(username);
        if (player == null)
            throw new PlayerNotRegisteredException();
        return player;
    }

    /**
     * Returns a new list on each call, in the order Bukkit lists online players, and it is empty
     * when nobody is online.
     */
    public static List<String> getOnlinePlayerNames() {
        List<String> names = new ArrayList<>();
        for (Player player : Bukkit.getOnlinePlayers())
            names.add(player.getName());
        return names;
    }
}
