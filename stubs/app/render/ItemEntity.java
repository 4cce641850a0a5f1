// Stand-in for the game's ItemEntity (host class missing from the first commit).
package app.render;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;
    private int pickupDelay;
    private String thrower;

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        this.setPosition(x, y, z);
        this.item = stack;
    }

    public ItemStack getItem() {
        return this.item;
    }

    public void setPickupDelay(int ticks) {
        this.pickupDelay = ticks;
    }

    public void setDefaultPickupDelay() {
        this.pickupDelay = 10;
    }

    public boolean isPickupDelayed() {
        return this.pickupDelay > 0;
    }

    public void setExtendedLife() {
    }

    public void setThrower(String thrower) {
        this.thrower = thrower;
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
