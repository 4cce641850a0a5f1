// Stand-in for the game's ClientPlayerEntity (host class missing from the first commit).
package app.render;

import com.mojang.authlib.GameProfile;

public abstract class ClientPlayerEntity extends AbstractPlayerEntity {
    public float renderOffsetX;
    public float renderOffsetY;
    public float renderOffsetZ;
    public float inputStrafe;
    public float inputForward;
    public float inputVertical;
    public int doubleTapTimer;
    public boolean spectating;
    public boolean flagged;
    public float jumpSpeed;
    public double ahD;

    public ClientPlayerEntity(World world, GameProfile profile) {
        super(world, profile);
    }

    @Override
    public boolean isSpectator() {
        return false;
    }

    @Override
    public boolean isCreative() {
        return false;
    }

    public boolean isLocalPlayer() {
        return this instanceof LocalPlayer;
    }

    public String getSkinType() {
        return null;
    }

    public ResourceLocation getSkinLocation() {
        return DefaultSkins.getDefaultSkin(this.getUniqueId());
    }

    public boolean hasCape() {
        return false;
    }

    public boolean isWearingCape() {
        return false;
    }

    public boolean isCapeVisible() {
        return false;
    }

    public ResourceLocation getCapeTexture() {
        return null;
    }

    public void prepareCapeRender(ClientPlayerEntity player, int segments) {
    }

    public boolean hasEars() {
        return false;
    }

    public ResourceLocation getEarsTexture() {
        return null;
    }

    public boolean hasCustomElytra() {
        return false;
    }

    public ResourceLocation getCustomElytra() {
        return null;
    }

    public int getFallFlyingTicks() {
        return 0;
    }

    public float getBedOrientationInDegrees() {
        return 0.0F;
    }

    public int getActiveItemRemaining() {
        return 0;
    }

    public Vec3d getPosForRender(float partialTicks) {
        return this.getPositionEyes(partialTicks);
    }

    public void pushEntities() {
    }

    public boolean isFlying() {
        return this.abilities.flying;
    }

    /** The rotation last sent to the server: the local player's pre-motion event. */
    public RotationEvent getLastRotation() {
        return this instanceof LocalPlayer ? ((LocalPlayer) this).getPreMotionEvent() : null;
    }

    public void syncInventory() {
    }

    // Overridden by LocalPlayer.

    /** The player's tick (LocalPlayer's wraps it in the client's events). */
    public void livingUpdate() {
        this.onUpdate();
    }

    /** The player's own will: what the living update asks of a mob's AI. */
    @Override
    protected void updateAi() {
        this.updateMovementInputs();
    }

    public void updateMovementInputs() {
        this.newAi();
    }

    /** A client's player runs its own movement update (LocalPlayer's), which ends in the player's. */
    @Override
    public void onLivingUpdate() {
        this.tickPlayerMovement();
    }

    public void tickPlayerMovement() {
        this.travelTick();
    }

    /** The air movement factor the client sets (jumpSpeed) is this move's speed in the air; the player's tick then sets its own again. */
    @Override
    public void travel(float strafe, float vertical, float forward) {
        if (this.jumpSpeed != 0.0F) {
            this.aiSpeed = this.jumpSpeed;
            this.jumpSpeed = 0.0F;
        }
        super.travel(strafe, vertical, forward);
    }

    public void clearInputState() {
    }

    public void updateSpeed(float speed) {
    }

    public float getMovementSpeed() {
        return this.getJumpMovementFactor();
    }

    public int getSwingAnimationEnd() {
        return 6;
    }

    public boolean canSprint() {
        return true;
    }

    public boolean isUsingItem() {
        return this.isActiveItemInUse();
    }

    public void stopUsingItem() {
        this.clearActiveItem();
    }

    protected ItemStack getItemFromEntity(ItemEntity entity) {
        return entity.getItem();
    }

    public BlockPos getCenterPosition() {
        return this.getPosition();
    }

    public void performRespawn() {
    }

    public void onRespawnRequest() {
    }

    public void sendElytraPacket() {
    }

    public void sendPacket(TextComponent component) {
    }

    public void openWindow(TextComponent message, boolean actionbar) {
    }

    public void onCriticalHit(Entity entityHit) {
    }

    public void onEnchantmentCritical(Entity entityHit) {
    }

    public void openSignEditor(SignBlockEntity sign) {
    }

    public void openCommandBlockEditor(CommandLogic logic) {
    }

    public void openBookEditor(CommandBlockTile tile) {
    }

    public void openMerchantGui(StructureBlockEntity merchant) {
    }

    public void openItemEditor(ItemStack stack, Hand2 hand) {
    }

    public void openHorseGui(AbstractHorse horse, FurnaceTile inventory) {
    }

    public void openEquipmentGui(EquipmentInventory inventory) {
    }
}
