// Stand-in for the game's FishHook (host class missing from the first commit).
package app.render;

public class FishHook extends Entity {
    private final AbstractPlayerEntity angler;
    private int lureLevel;
    private int luckLevel;

    public FishHook(World world, AbstractPlayerEntity angler) {
        super(world);
        this.angler = angler;
    }

    public AbstractPlayerEntity getAngler() {
        return this.angler;
    }

    public HookState getState() {
        return HookState.FLYING;
    }

    public void setLureLevel(int lureLevel) {
        this.lureLevel = lureLevel;
    }

    public void setLuckLevel(int luckLevel) {
        this.luckLevel = luckLevel;
    }

    public int reelIn() {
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

    public enum HookState {
        FLYING
    }
}
