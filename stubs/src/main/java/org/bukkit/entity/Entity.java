// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    private final EntityType type;
    private final UUID id;
    private final String name;
    private Location location;
    private float fallDistance;

    public Entity(EntityType type, UUID id, String name, Location location) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.location = location;
    }

    public EntityType getType() {
        return type;
    }

    public UUID getUniqueId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Always succeeds and moves the entity at once, unlike CraftBukkit, which returns false for a
     * dead entity or one carrying passengers.
     */
    public boolean teleport(Location to) {
        location = to.clone();
        fallDistance = 0;
        return true;
    }

    public float getFallDistance() {
        return fallDistance;
    }

    public void setFallDistance(float distance) {
        fallDistance = distance;
    }
}
