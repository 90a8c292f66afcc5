// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

/** Navigation on the ground, with its door and sun rules. */
public class Navigation extends NavigationAbstract {
    private boolean canOpenDoors = true;
    private boolean canPassDoors = true;
    private boolean avoidSun;

    public Navigation(EntityInsentient mob) {
        super(mob);
    }

    /** Can open doors. */
    public boolean g() {
        return canOpenDoors;
    }

    public void a(boolean value) {
        canOpenDoors = value;
    }

    public void b(boolean value) {
        canPassDoors = value;
    }

    public void d(boolean value) {
        avoidSun = value;
    }
}
