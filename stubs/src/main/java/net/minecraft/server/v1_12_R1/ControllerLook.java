// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

/** Where a mob's head turns to. */
public class ControllerLook {
    private final EntityInsentient mob;
    public double x;
    public double y;
    public double z;

    public ControllerLook(EntityInsentient mob) {
        this.mob = mob;
    }

    public void a(double targetX, double targetY, double targetZ, float yawLimit, float pitchLimit) {
        x = targetX;
        y = targetY;
        z = targetZ;
    }

    public void a(Entity entity, float yawLimit, float pitchLimit) {
        a(entity.locX, entity.locY + entity.getHeadHeight(), entity.locZ, yawLimit, pitchLimit);
    }
}
