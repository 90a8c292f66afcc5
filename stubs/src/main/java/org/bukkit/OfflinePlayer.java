// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface OfflinePlayer {
    String getName();

    UUID getUniqueId();

    boolean isOnline();

    Player getPlayer();

    /** A player known only by name and UUID; online when a player with that UUID is. */
    class Record implements OfflinePlayer {
        private final Server server;
        private final UUID id;
        private final String name;

        public Record(Server server, UUID id, String name) {
            this.server = server;
            this.id = id;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public UUID getUniqueId() {
            return id;
        }

        public boolean isOnline() {
            return getPlayer() != null;
        }

        public Player getPlayer() {
            for (Player player : server.getOnlinePlayers())
                if (player.getUniqueId().equals(id))
                    return player;
            return null;
        }
    }
}
