// Stand-in for the game's EntityOtherPlayerMP (host class missing from the first commit).
package app.render;

import com.mojang.authlib.GameProfile;

public abstract class EntityOtherPlayerMP extends ClientPlayerEntity {
    private ResourceLocation locationOfCape;

    public EntityOtherPlayerMP(World world, GameProfile profile) {
        super(world, profile);
    }

    public String getCapeName() {
        return null;
    }

    public void setLocationOfCape(ResourceLocation location) {
        this.locationOfCape = location;
    }
}
