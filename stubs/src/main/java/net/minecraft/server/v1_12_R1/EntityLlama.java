// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

public class EntityLlama extends EntityCreature {
    private EntityLlama leader;
    private EntityLlama follower;

    public EntityLlama(World world) {
        super(world);
    }

    /** Leaves the caravan. */
    public void dU() {
        if (leader != null)
            leader.follower = null;
        leader = null;
    }

    /** Has a follower. */
    public boolean dV() {
        return follower != null;
    }

    /** Is in a caravan. */
    public boolean dW() {
        return leader != null;
    }

    /** The llama followed. */
    public EntityLlama dX() {
        return leader;
    }

    /** Joins the caravan behind the given llama. */
    public void a(EntityLlama newLeader) {
        leader = newLeader;
        newLeader.follower = this;
    }
}
