// Stand-in for the game's FishHook (host class missing from the first commit).
package app.render;

public class FishHook extends Entity {
    private final AbstractPlayerEntity angler;
    private int lureLevel;
    private int luckLevel;
    /** Ticks until a fish bites, counted while the hook floats; -1 before it has settled. */
    private int waitTicks = -1;
    /** Ticks left in which a bite can be reeled in. */
    private int biteTicks;

    /** Cast from the angler's eyes the way it looks. */
    public FishHook(World world, AbstractPlayerEntity angler) {
        super(world);
        this.angler = angler;
        this.setSize(0.25F, 0.25F);
        this.setPosition(angler.posX, angler.posY + angler.getEyeHeight() - 0.1D, angler.posZ);
        Vec3d look = angler.getLook(1.0F);
        this.motionX = look.x * 0.6D;
        this.motionY = look.y * 0.6D + 0.1D;
        this.motionZ = look.z * 0.6D;
        angler.fishingBobber = this;
    }

    public AbstractPlayerEntity getAngler() {
        return this.angler;
    }

    public HookState getState() {
        return this.isInWater() ? (this.biteTicks > 0 ? HookState.BITE : HookState.BOBBING) : HookState.FLYING;
    }

    /** A fish is on the hook now. */
    public boolean isBiting() {
        return this.biteTicks > 0;
    }

    public void setLureLevel(int lureLevel) {
        this.lureLevel = lureLevel;
    }

    public void setLuckLevel(int luckLevel) {
        this.luckLevel = luckLevel;
    }

    /**
     * The hook flies until it lands in water or on a block. Floating, it waits 1 to 4 seconds (less
     * with lure) for a fish, which bites for a second; the line goes if the angler lets go of the
     * rod or walks 32 blocks away.
     */
    @Override
    public void tick() {
        super.tick();
        boolean holdsRod = this.angler.getMainHandItem().getItem() instanceof ItemFishingRod || this.angler.getOffHandItem().getItem() instanceof ItemFishingRod;
        if (this.angler.removed || !holdsRod || this.distanceSqToEntity(this.angler) > 1024.0D) {
            this.remove();
            this.angler.fishingBobber = null;
            return;
        }
        if (this.isInWater()) {
            this.motionX = this.motionY = this.motionZ = 0.0D;
            if (this.biteTicks > 0) {
                --this.biteTicks;
            } else if (this.waitTicks < 0) {
                this.waitTicks = Math.max(20, 20 + this.rand.nextInt(60) - this.lureLevel * 20);
            } else if (--this.waitTicks == 0) {
                this.biteTicks = 20;
                this.waitTicks = -1;
            }
            return;
        }
        Vec3d start = new Vec3d(this.posX, this.posY, this.posZ);
        RayTraceResult hit = this.world.rayTraceBlocks(start, new Vec3d(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ));
        if (hit != null) {
            this.setPosition(hit.hitVec.x, hit.hitVec.y, hit.hitVec.z);
            this.motionX = this.motionY = this.motionZ = 0.0D;
            return;
        }
        this.setPosition(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
        this.motionX *= 0.92D;
        this.motionY = this.motionY * 0.92D - 0.03D;
        this.motionZ *= 0.92D;
    }

    /** Reeled in: a biting fish goes to the angler; the hook is gone. Returns the wear on the rod. */
    public int reelIn() {
        int damage = 0;
        if (this.biteTicks > 0) {
            this.angler.inventory.addItemStackToInventory(new ItemStack(Items.FISH));
            damage = 1;
        }
        this.remove();
        this.angler.fishingBobber = null;
        return damage;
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
        FLYING,
        BOBBING,
        BITE
    }
}
