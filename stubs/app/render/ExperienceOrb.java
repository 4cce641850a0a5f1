// Stand-in for the game's ExperienceOrb (host class missing from the first commit).
package app.render;

public class ExperienceOrb extends Entity {
    private final int xpValue;
    public int totalTicks;

    public ExperienceOrb(World world, double x, double y, double z, int xpValue) {
        super(world);
        this.setPosition(x, y, z);
        this.xpValue = xpValue;
    }

    public int getOrbTextureIndex() {
        return 0;
    }

    @Override
    protected void initDataTracker() {
    }

    @Override
    protected void readAdditional(CompoundTag compound) {
    }

    @Override
    protected void writeAdditional(CompoundTag compound) {
    }
}
