// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.v1_12_R1.EntityPlayer;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;

/** The Bukkit side of an EntityPlayer, standing at its world's spawn. */
public class CraftPlayer extends Player {
    private final EntityPlayer entity;

    public CraftPlayer(CraftServer server, EntityPlayer entity) {
        super(entity.getProfile().getId(), entity.getProfile().getName(), entity.world.getWorld().getSpawnLocation());
        this.entity = entity;
    }

    public EntityPlayer getHandle() {
        return entity;
    }
}
