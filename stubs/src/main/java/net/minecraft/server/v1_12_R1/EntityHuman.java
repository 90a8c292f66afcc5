// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

import com.mojang.authlib.GameProfile;

public abstract class EntityHuman extends EntityLiving {
    private final GameProfile profile;

    public EntityHuman(World world, GameProfile profile) {
        super(world);
        this.profile = profile;
    }

    public GameProfile getProfile() {
        return profile;
    }

    @Override
    public String getName() {
        return profile.getName();
    }
}
