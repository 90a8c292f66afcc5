// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

import org.bukkit.event.entity.EntityTargetEvent;

/** A mob with goals: a target, a look controller and a navigation. */
public abstract class EntityInsentient extends EntityLiving {
    private final ControllerLook lookController = new ControllerLook(this);
    private final NavigationAbstract navigation = new Navigation(this);
    private EntityLiving goalTarget;
    private boolean leashed;

    public EntityInsentient(World world) {
        super(world);
    }

    public EntityLiving getGoalTarget() {
        return goalTarget;
    }

    public boolean setGoalTarget(EntityLiving target, EntityTargetEvent.TargetReason reason, boolean fireEvent) {
        goalTarget = target;
        return true;
    }

    public ControllerLook getControllerLook() {
        return lookController;
    }

    public NavigationAbstract getNavigation() {
        return navigation;
    }

    /** Largest head pitch change per tick. */
    public int N() {
        return 40;
    }

    /** Largest head yaw change per tick. */
    public int O() {
        return 10;
    }

    public boolean isLeashed() {
        return leashed;
    }

    public void setLeashed(boolean value) {
        leashed = value;
    }
}
