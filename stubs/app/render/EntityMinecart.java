// Stand-in for the game's EntityMinecart (host class missing from the first commit).
package app.render;

import javax.annotation.Nullable;

public abstract class EntityMinecart extends Entity {
    public EntityMinecart(World world) {
        super(world);
    }

    public int getRandomSeed() {
        return this.getEntityId();
    }

    @Nullable
    public Vec3d getPosOnRail(double x, double y, double z) {
        return null;
    }

    @Nullable
    public Vec3d getPosOffset(double x, double y, double z, double offset) {
        return null;
    }

    public int getRollingAmplitude() {
        return 0;
    }

    public float getDamageTaken() {
        return 0.0F;
    }

    public int getRollingDirection() {
        return 1;
    }

    public int getDisplayOffset() {
        return 6;
    }

    public BlockState getDisplayTile() {
        return Blocks.AIR.getDefaultState();
    }

    public static EntityMinecart create(World world, double x, double y, double z, Type type) {
        return null;
    }

    public enum Type {
    }
}
