// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public class LivingEntity extends Entity {
    private double health = 20;

    public LivingEntity(EntityType type, UUID id, String name, Location location) {
        super(type, id, name, location);
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double newHealth) {
        if (newHealth < 0 || newHealth > 20)
            throw new IllegalArgumentException("Health must be between 0 and 20, not " + newHealth);
        health = newHealth;
    }
}
