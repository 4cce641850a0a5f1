// Stand-in for the game's Creature (host class missing from the first commit).
package app.render;

public abstract class Creature extends MobEntity {
    private BlockPos homePosition = BlockPos.ORIGIN;
    private float maximumHomeDistance = -1.0F;
    public int lifeTicks;
    public float yawOffset;

    public Creature(World world) {
        super(world);
    }

    public void setLifeTicks(int lifeTicks) {
        this.lifeTicks = lifeTicks;
    }

    public boolean hasHome() {
        return this.maximumHomeDistance != -1.0F;
    }

    public BlockPos getHomePosition() {
        return this.homePosition;
    }

    public float getMaximumHomeDistance() {
        return this.maximumHomeDistance;
    }

    public void setHomePosAndDistance(BlockPos pos, int distance) {
        this.homePosition = pos;
        this.maximumHomeDistance = (float) distance;
    }

    public boolean isWithinHomeDistance(BlockPos pos) {
        return !this.hasHome() || this.homePosition.distanceSq(pos) < (double) (this.maximumHomeDistance * this.maximumHomeDistance);
    }

    protected void collideWith(Entity entity) {
    }

    public void resetVillageSearch() {
        this.maximumHomeDistance = -1.0F;
    }

    public boolean hasPath() {
        return !this.getNavigator().isDone();
    }

    public float getBlockPathWeight(BlockPos pos) {
        return 0.0F;
    }

    public boolean isNotRiding() {
        return !this.isRiding();
    }

    public boolean isOverWater() {
        return false;
    }

    public boolean isSeekingBlock() {
        return false;
    }

    // Overridden by the first-commit mobs under their own names.

    /** The mob's goals, which its kinds register under these other names. */
    @Override
    protected void registerGoals() {
        this.initGoals();
        this.registerZombieGoals();
    }

    /** The mob's data, which its kinds register under these other names. */
    @Override
    protected void registerData() {
        super.registerData();
        this.entityInit();
        this.defineSynchedData();
    }

    protected void initGoals() {
    }

    protected void registerZombieGoals() {
    }

    protected void entityInit() {
    }

    protected void defineSynchedData() {
    }

    public void onSyncedDataUpdated(DataParameter<?> key) {
    }

    public void notifyDataManagerChange(DataParameter<?> key) {
    }

    public void onLivingUpdateHostile() {
    }

    public void updateMovement() {
    }

    protected void updateAI() {
    }

    protected void updateAITasks() {
    }

    protected void updateBossAi() {
    }

    public void readEntityFromNBT(CompoundTag compound) {
    }

    public void writeEntityToNBT(CompoundTag compound) {
    }

    public void readNBT(CompoundTag compound) {
    }

    public void writeNBT(CompoundTag compound) {
    }

    public void readAdditionalSaveData(CompoundTag compound) {
    }

    public void addAdditionalSaveData(CompoundTag compound) {
    }

    public void loadNbt(CompoundTag compound) {
    }

    public void saveNbt(CompoundTag compound) {
    }

    protected SoundEvent getHurtSound() {
        return null;
    }

    protected SoundEvent getHostileHurtSound() {
        return null;
    }

    protected SoundEvent getHostileDeathSound() {
        return null;
    }

    protected SoundEvent getLivingSound() {
        return null;
    }

    protected SoundEvent getAmbientSound2() {
        return null;
    }

    protected float getVoicePitch() {
        return 1.0F;
    }

    protected boolean canDespawnHostile() {
        return true;
    }

    protected boolean isPersistent() {
        return false;
    }

    protected boolean canTakeItem(ItemStack stack) {
        return true;
    }

    protected boolean canStartConversion() {
        return false;
    }

    public void handleConversionEvent(byte id) {
    }

    public void convertVillagerOnKill(LivingEntity villager) {
    }

    public void onHurtByEntity(DamageSource source) {
    }

    public boolean isValidSpawnLocation() {
        return true;
    }

    public boolean canBeRidden() {
        return false;
    }

    public double getRidingOffset() {
        return 0.0D;
    }

    protected int adjustValue(int value) {
        return value;
    }

    protected void attackMonster(Entity target) {
    }

    protected void populateDefaultEquipment(DifficultyInstance difficulty) {
    }

    protected void populateDefaultItem(DifficultyInstance difficulty) {
    }

    protected void dropDeathLoot(boolean recentlyHit, int lootingModifier) {
    }

    protected void resetLastHurt() {
    }

    public void onBurn(PotionEffect effect) {
    }

    public void addServerPlayer(ServerPlayerEntity player) {
    }

    public void removeServerPlayer(ServerPlayerEntity player) {
    }
}
