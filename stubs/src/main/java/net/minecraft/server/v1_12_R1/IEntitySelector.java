// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

import com.google.common.base.Predicate;

public class IEntitySelector {
    /** Alive. */
    public static final Predicate<Entity> e = entity -> entity != null && entity.isAlive();

    /** Another entity than the given one. */
    public static Predicate<Entity> b(Entity other) {
        return entity -> entity != other;
    }
}
