// Stand-in for the game's FireworkRocketEntity (host class missing from the first commit).
package app.render;

public class FireworkRocketEntity extends Entity {
    private final ItemStack stack;
    private LivingEntity boostedEntity;

    public FireworkRocketEntity(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        this.setPosition(x, y, z);
        this.stack = stack;
    }

    public FireworkRocketEntity(World world, ItemStack stack, LivingEntity boostedEntity) {
        this(world, boostedEntity.posX, boostedEntity.posY, boostedEntity.posZ, stack);
        this.boostedEntity = boostedEntity;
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
