// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.google.common.base.Function;
import com.google.common.base.Predicate;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;

/** The server side of a world: the entities added to it, the players among them, and its blocks through the Bukkit world. */
public class World {
    private final CraftWorld world;
    public final List<Entity> entityList = new ArrayList<>();
    public final List<EntityHuman> players = new ArrayList<>();
    public final Random random = new Random();
    public final WorldProvider worldProvider;
    private final PersistentVillage villages = new PersistentVillage();

    public World(CraftWorld world) {
        this.world = world;
        this.worldProvider = new WorldProvider(world.getEnvironment() == org.bukkit.World.Environment.NORMAL);
    }

    public CraftWorld getWorld() {
        return world;
    }

    public boolean addEntity(Entity entity) {
        entityList.add(entity);
        if (entity instanceof EntityHuman)
            players.add((EntityHuman) entity);
        return true;
    }

    /** Is day. */
    public boolean D() {
        return world.getTime() < 12000;
    }

    public boolean isRaining() {
        return false;
    }

    public BiomeBase getBiome(BlockPosition position) {
        return new BiomeBase();
    }

    public PersistentVillage ak() {
        return villages;
    }

    public IBlockData getType(BlockPosition position) {
        Material type = world.getBlockAt(position.getX(), position.getY(), position.getZ()).getType();
        return new IBlockData(type == Material.AIR ? Blocks.AIR : new Block());
    }

    public boolean isEmpty(BlockPosition position) {
        return getType(position).getBlock() == Blocks.AIR;
    }

    /** The entities of a class inside a box. */
    public <T extends Entity> List<T> a(Class<? extends T> type, AxisAlignedBB box) {
        return a(type, box, (Predicate<T>) null);
    }

    /** The entities of a class inside a box that the predicate accepts. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entityList)
            if (type.isInstance(entity) && box.contains(entity.locX, entity.locY, entity.locZ) && (predicate == null || predicate.apply((T) entity)))
                found.add((T) entity);
        return found;
    }

    /** The entity of a class inside a box closest to the given one, other than it. */
    public Entity a(Class<? extends Entity> type, AxisAlignedBB box, Entity near) {
        Entity closest = null;
        for (Entity entity : a(type, box))
            if (entity != near && (closest == null || near.h(entity) < near.h(closest)))
                closest = entity;
        return closest;
    }

    /** The closest player within range that the predicate accepts. */
    public EntityHuman a(double x, double y, double z, double range, Predicate<Entity> predicate) {
        EntityHuman closest = null;
        for (EntityHuman player : players) {
            double distance = player.d(x, y, z);
            if ((range < 0 || distance < range * range) && predicate.apply(player) && (closest == null || distance < closest.d(x, y, z)))
                closest = player;
        }
        return closest;
    }

    /** The closest player within the ranges, each scaled by the player's factor, that the predicate accepts. */
    public EntityHuman a(double x, double y, double z, double horizontal, double vertical, Function<EntityHuman, Double> factor, Predicate<EntityHuman> predicate) {
        EntityHuman closest = null;
        for (EntityHuman player : players) {
            if (!predicate.apply(player))
                continue;
            double scale = factor == null ? 1.0D : factor.apply(player);
            double flat = (player.locX - x) * (player.locX - x) + (player.locZ - z) * (player.locZ - z);
            if (flat < horizontal * scale * horizontal * scale && Math.abs(player.locY - y) < vertical * scale
                    && (closest == null || player.d(x, y, z) < closest.d(x, y, z)))
                closest = player;
        }
        return closest;
    }
}
