// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

/** Random places near a creature for it to walk to. */
public class RandomPositionGenerator {
    /** A random place within horizontal and vertical range. */
    public static Vec3D a(EntityCreature creature, int horizontal, int vertical) {
        java.util.Random random = creature.getRandom();
        return new Vec3D(creature.locX + random.nextInt(2 * horizontal + 1) - horizontal, creature.locY + random.nextInt(2 * vertical + 1) - vertical,
                creature.locZ + random.nextInt(2 * horizontal + 1) - horizontal);
    }

    /** A random place within range on the side of the target. */
    public static Vec3D a(EntityCreature creature, int horizontal, int vertical, Vec3D target) {
        Vec3D step = new Vec3D(target.x - creature.locX, 0, target.z - creature.locZ).a().a(horizontal / 2.0D);
        Vec3D random = a(creature, horizontal / 2, vertical);
        return new Vec3D(random.x + step.x, random.y, random.z + step.z);
    }

    /** A random place on land within range. */
    public static Vec3D b(EntityCreature creature, int horizontal, int vertical) {
        return a(creature, horizontal, vertical);
    }
}
