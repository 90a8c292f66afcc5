// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

import com.mojang.authlib.GameProfile;

public class EntityPlayer extends EntityHuman {
    public final MinecraftServer server;
    public final PlayerInteractManager playerInteractManager;

    public EntityPlayer(MinecraftServer server, WorldServer world, GameProfile profile, PlayerInteractManager interactManager) {
        super(world, profile);
        this.server = server;
        this.playerInteractManager = interactManager;
    }
}
