/*
 * Shared checks for listeners that extend this class. Lobby tests go through Worlds.isInLobby, the
 * Entity version returns false for non-players, and hunger counts as off when its key is unset.
 */
package solviren.alcoas.uhc.listener;

import solviren.alcoas.uhc.AlcoasUHC;
import solviren.alcoas.uhc.helper.Worlds;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class ListenerMethods {
    boolean isInLobby(Player player) {
        return Worlds.isInLobby(player);
    }

    boolean isInLobby(Entity player) {
        return player instanceof Player && Worlds.isInLobby((Player) player);
    }

    boolean hungerEnabledInLobby() {
        return AlcoasUHC.plugin.config.getBoolean("config.world.settings.lobby.hungerEnabled", false);
    }
}
