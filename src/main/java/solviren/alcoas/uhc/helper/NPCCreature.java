/*
 * Creates a server-side player entity from a game profile. The constructor hands its arguments to
 * EntityPlayer, keeps copies in its own fields, places itself in the world and builds a
 * CraftPlayer view of itself.
 */
package solviren.alcoas.uhc.helper;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.v1_12_R1.EntityPlayer;
import net.minecraft.server.v1_12_R1.MinecraftServer;
import net.minecraft.server.v1_12_R1.PlayerInteractManager;
import net.minecraft.server.v1_12_R1.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;

public class NPCCreature extends EntityPlayer {
    MinecraftServer server;
    WorldServer world;
    GameProfile gameProfile;
    PlayerInteractManager playerInteractManager;
    CraftPlayer bukkitEntity;

    public NPCCreature(MinecraftServer minecraftserver, WorldServer worldserver, GameProfile gameprofile, PlayerInteractManager playerinteractmanager) {
        super(minecraftserver, worldserver, gameprofile, playerinteractmanager);
        server = minecraftserver;
        world = worldserver;
        gameProfile = gameprofile;
        playerInteractManager = playerinteractmanager;

        world.addEntity(this);
        // Added as a world entity and then taken out of the world's player list, so it is not
        // listed among that world's players.
        world.players.remove(this);
        bukkitEntity = new CraftPlayer( (CraftServer) Bukkit.getServer(), this);
    }
}
