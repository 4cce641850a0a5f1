package app.render;

import baritone.api.BaritoneAPI;
import baritone.api.IBaritone;
import baritone.api.event.events.ChatEvent;

import javax.annotation.Nullable;

public class LocalPlayer extends ClientPlayerEntity {
    public final NetworkHandler connection;
    private final ServerData serverData;
    private final BlockStateMask recipeBook;
    private int permissionLevel = 0;
    public double lastX;
    public double lastY;
    public double lastZ;
    private float lastYaw;
    private float lastPitch;
    public boolean lastOnGround;
    private boolean wasSneaking;
    public boolean serverSprinting;
    private int positionUpdateTicks;
    private boolean damageQueued;
    private String clientBrand;
    public PlayerInfo2 playerInput;
    protected Minecraft2 mc;
    protected int sprintCooldown;
    public float smoothedX;
    public float smoothedZ;
    public float prevSmoothedX;
    public float prevSmoothedZ;
    private int mountJumpTicks;
    private float mountJumpCharge;
    public float portalIntensity;
    public float prevPortalIntensity;
    private boolean usingItem;
    private Hand2 activeHand;
    private boolean inputMoving;

    private boolean sprintEnabled = false;
    private int autoJumpTicks;
    private boolean wasElytraFlying;
    public boolean movementBlocked;
    private boolean movementLockX;
    private boolean movementLockY;
    private boolean positionChanged;
    private boolean rotationChanged;
    private RotationEvent preMotionEvent;

    public LocalPlayer(Minecraft2 mc, World world, NetworkHandler connection, ServerData serverData, BlockStateMask recipeBook) {
        super(world, connection.getProfile());
        this.connection = connection;
        this.serverData = serverData;
        this.recipeBook = recipeBook;
        this.mc = mc;
        this.dimension = 0;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    @Override
    public void updateSpeed(float speed) {
    }

    @Override
    public boolean startRiding(Entity entityIn, boolean force) {
        if (!super.startRiding(entityIn, force)) {
            return false;
        } else {
            if (entityIn instanceof EntityMinecart) {
                mc.getSoundHandler().play(new RidingSound(this, (EntityMinecart) entityIn));
            }

            if (entityIn instanceof Boat) {
                this.prevYaw = entityIn.yaw;
                this.yaw = entityIn.yaw;
                this.setRenderYawOffset(entityIn.yaw);
            }

            return true;
        }
    }

    @Override
    public void clearInputState() {
        super.clearInputState();
        inputMoving = false;
    }

    @Override
    public Vec3d getPosForRender(float partialTicks) {
        return this.getVectorForRotation(this.pitch, this.yaw);
    }

    @Override
    public void livingUpdate() {
        if (this.world.isBlockLoaded(new BlockPos(this.posX, 0.0D, this.posZ))) {

            if (this.mc.tickCount <= 2) {
                if (super.ticksAlive > 0) {
                    Client.instance.showHelp = false;
                }
                if (Client.instance.showHelp && super.ticksAlive == 5) {
                    ModUtils.sendMessage("Помощь при первом запуске клиента:");
                    sendChatMessage(".help");
                }
            }

            this.mc.updateHandler.onPreUpdate();
            WorldJoinEvent reloadEvent = new WorldJoinEvent();
            reloadEvent.reloadWorld();
            EventDispatcher.post(reloadEvent);
            super.livingUpdate();
            if (this.isRiding()) {
                this.connection.sendPacket(new PlayerMovement.Rotation(this.yaw, this.pitch, this.onGround));
                this.connection.sendPacket(new PlayerInput(this.moveStrafing, this.moveForward, this.playerInput.jump, this.playerInput.sneak));
                Entity entity = this.getLowestRidingEntity();

                if (entity != this && entity.canPassengerSteer()) {
                    this.connection.sendPacket(new PositionRotationPacket(entity));
                }
            } else {
                this.sendMotionUpdates();
                this.mc.updateHandler.onPostUpdate();
            }
        }
    }

    public boolean isBaritoneMining() {
        return BaritoneAPI.getProvider().getPrimaryBaritone().getMineProcess().isActive();
    }

    public RotationEvent getPreMotionEvent() {
        return preMotionEvent;
    }

    private void sendMotionUpdates() {
        boolean shouldSprint = this.isSprinting();
        EventDispatcher.post(new RotationEvent(RotationEvent.RotationPhase.NOPARAMETERS));
        preMotionEvent = new RotationEvent(RotationEvent.RotationPhase.PRE, yaw, pitch, lastYaw, lastPitch, posX, posY, posZ, onGround);
        EventDispatcher.post(preMotionEvent);
        RctController.onMotion(preMotionEvent);
        if (preMotionEvent.isCancelled()) {
            return;
        }

        if (ModUtils.shouldRandomizeRotation()) {
            float yaw = preMotionEvent.getYaw() + (float) Math.random() * 10 - 5;
            float pitch = preMotionEvent.getPitch() + (float) Math.random() * 10 - 5;
            preMotionEvent.setYaw(yaw);
            preMotionEvent.setPitch(MathHelper.clamp(pitch, -90, 90));
        }

        FlagEvent flagEvent = new FlagEvent(shouldSprint);
        EventDispatcher.post(flagEvent);
        if (flagEvent.isSprinting() != this.serverSprinting) {
            if (flagEvent.isSprinting()) {
                this.connection.sendPacket(new PlayerActionPacket(this, PlayerActionPacket.EntityAction.START_SPRINTING));
            } else {
                this.connection.sendPacket(new PlayerActionPacket(this, PlayerActionPacket.EntityAction.STOP_SPRINTING));
            }

            this.serverSprinting = flagEvent.isSprinting();
        }

        boolean isSneaking = this.isSneaking();
        if (isSneaking != this.wasSneaking) {
            if (isSneaking) {
                this.connection.sendPacket(new PlayerActionPacket(this, PlayerActionPacket.EntityAction.START_SNEAKING));
            } else {
                this.connection.sendPacket(new PlayerActionPacket(this, PlayerActionPacket.EntityAction.STOP_SNEAKING));
            }

            this.wasSneaking = isSneaking;
        }
        // newer protocols use a lower sneaking hitbox
        if (ProtocolVersions.getInstance().getVersion() > 340) {
            if (this.isSneaking()) this.setSize(this.width, 1.5F);
        }

        if (this.isCurrentPlayer()) {
            Client.instance.moduleManager.rotationHelper.apply(preMotionEvent.getYaw(), preMotionEvent.getPitch(), preMotionEvent.getPosX(), posY, preMotionEvent.getPosZ());
            if (isBaritoneMining()) {
                BaritoneAPI.getProvider().getPrimaryBaritone().getMineProcess().updateThrowTick(preMotionEvent);
            }
            double dx = preMotionEvent.getPosX() - this.lastX;
            double dy = preMotionEvent.getPosY() - this.lastY;
            double dz = preMotionEvent.getPosZ() - this.lastZ;
            double dyaw = preMotionEvent.getYaw() - this.lastYaw;
            double dpitch = preMotionEvent.getPitch() - this.lastPitch;
            ++this.positionUpdateTicks;
            boolean positionChanged = dx * dx + dy * dy + dz * dz > 9.0E-4D;
            boolean updatePos = positionChanged || this.positionUpdateTicks >= 20;
            boolean rotationChanged = dyaw != 0.0D || dpitch != 0.0D;
            this.positionChanged = positionChanged;
            this.rotationChanged = rotationChanged;
            if (this.isRiding()) {
                this.connection.sendPacket(new PlayerMovement.MoveType(motionX, -999.0D, motionZ, preMotionEvent.getYaw(), preMotionEvent.getPitch(), preMotionEvent.isOnGround()));
                updatePos = false;
            } else if (updatePos && rotationChanged) {
                this.connection.sendPacket(new PlayerMovement.MoveType(preMotionEvent.getPosX(), preMotionEvent.getPosY(), preMotionEvent.getPosZ(), preMotionEvent.getYaw(), preMotionEvent.getPitch(), preMotionEvent.isOnGround()));
            } else if (updatePos) {
                this.connection.sendPacket(new PlayerMovement.Position(preMotionEvent.getPosX(), preMotionEvent.getPosY(), preMotionEvent.getPosZ(), preMotionEvent.isOnGround()));
            } else if (rotationChanged) {
                this.connection.sendPacket(new PlayerMovement.Rotation(preMotionEvent.getYaw(), preMotionEvent.getPitch(), preMotionEvent.isOnGround()));
            } else if (this.lastOnGround != preMotionEvent.isOnGround()) {
                this.connection.sendPacket(new PlayerMovement(preMotionEvent.isOnGround()));
            }

            if (updatePos) {
                this.lastX = preMotionEvent.getPosX();
                this.lastY = preMotionEvent.getPosY();
                this.lastZ = preMotionEvent.getPosZ();
                this.positionUpdateTicks = 0;
            }

            if (rotationChanged) {
                this.lastYaw = preMotionEvent.getYaw();
                this.lastPitch = preMotionEvent.getPitch();
            }

            this.lastOnGround = preMotionEvent.isOnGround();
            this.sprintEnabled = mc.gameSettings.sprintSetting;
        }
    }

    @Override
    @Nullable
    public ItemEntity dropHeldItem(boolean dropAll) {
        if (mc.player.getMainHandItem().getItem() != Items.AIR) {
            mc.player.swinging = true;
        }
        PlayerDiggingPacket.Action action = dropAll ? PlayerDiggingPacket.Action.DROP_ALL_ITEMS : PlayerDiggingPacket.Action.DROP_ITEM;
        this.connection.sendPacket(new PlayerDiggingPacket(action, BlockPos.ORIGIN, EnumFacing.DOWN));
        return null;
    }

    @Override
    protected ItemStack getItemFromEntity(ItemEntity entity) {
        return ItemStack.EMPTY;
    }

    public void sendChatMessage(String message) {
        ChatEvent event = new ChatEvent(message);

        IBaritone baritoneForPlayer = BaritoneAPI.getProvider().getBaritoneForPlayer(this);
        if (baritoneForPlayer != null) {
            baritoneForPlayer.getGameEventHandler().onSendChatMessage(event);
            if (event.isCancelled()) {
                return;
            }
        }

        CommandManager commands = Client.instance.commandManager;
        commands.dispatch(message);
        if (commands.dispatched) {
            commands.dispatched = false;
            return;
        }

        ChatEvent2 chatEvent2 = new ChatEvent2(ChatEvent2.ChatDirection.SEND, message);
        EventDispatcher.post(chatEvent2);
        if (chatEvent2.isCancelled()) {
            return;
        }

        this.connection.sendPacket(new ChatMessagePacket(message));
    }

    @Override
    public void swingArm(Hand2 hand) {
        super.swingArm(hand);
        this.connection.sendPacket(new SwingArmPacket(hand));
    }

    @Override
    public void performRespawn() {
        this.connection.sendPacket(new ClientStatusPacket(ClientStatusPacket.ClientStatusAction.PERFORM_RESPAWN));
    }

    @Override
    protected void damageEntity(DamageSource damageSrc, float damageAmount) {
        if (!this.isInvulnerableTo(damageSrc)) {
            this.setHealth(this.getHealth() - damageAmount);
        }
    }

    @Override
    public void onRespawnRequest() {
        this.connection.sendPacket(new CloseWindowPacket(this.activeMovement.windowId));
        this.resetPlayerState();
        EventDispatcher.post(new TickEvent());
    }

    public void resetPlayerState() {
        this.inventory.setCursorStack(ItemStack.EMPTY);
        super.onRespawnRequest();
        this.mc.displayGuiScreen(null);
    }

    public void handleDamage(float health) {

        if (damageQueued) {
            float damageAmount = this.getHealth() - health;
            if (damageAmount <= 0.0F) {
                this.setHealth(health);
                if (damageAmount < 0.0F) {
                    hurtResistantTime = this.maxHurtResistantTime / 2;
                }
            } else {
                lastDamage = damageAmount;
                setHealth(getHealth());
                hurtResistantTime = maxHurtResistantTime;
                damageEntity(DamageSource.GENERIC, damageAmount);
                hurtTime = 10;
                maxHurtTime = hurtTime;
            }
        } else {
            this.setHealth(health);
            damageQueued = true;
        }
    }

    @Override
    public void applyStatusEffect(RegisteredGoal potionIn, int amplifier) {
        if (potionIn != null && potionIn.isVisible) {
            super.applyStatusEffect(potionIn, amplifier);
        }
    }

    @Override
    public void sendElytraPacket() {
        this.connection.sendPacket(new PlayerAbilities(this.abilities));
    }

    @Override
    public boolean isUser() {
        return true;
    }

    protected void sendRidingJumpPacket() {
        this.connection.sendPacket(new PlayerActionPacket(this, PlayerActionPacket.EntityAction.START_RIDING_JUMP, MathHelper.roundToInt(this.getMountJumpCharge() * 100.0F)));
    }

    public void openInventory() {
        this.connection.sendPacket(new PlayerActionPacket(this, PlayerActionPacket.EntityAction.OPEN_INVENTORY));
    }

    public void setClientBrand(String brand) {
        this.clientBrand = brand;
    }

    public String getClientBrand() {
        return this.clientBrand;
    }

    public ServerData getServerData() {
        return this.serverData;
    }

    public BlockStateMask getRecipeBook() {
        return this.recipeBook;
    }

    public void unlockRecipe(Recipe blockName) {
        if (this.recipeBook.isDestroyable(blockName)) {
            this.recipeBook.removeDestroyable(blockName);
            this.connection.sendPacket(new ShowDialogPacket(blockName));
        }
    }

    public int getPermissionLevel() {
        return this.permissionLevel;
    }

    public void setPermissionLevel(int level) {
        this.permissionLevel = level;
    }

    @Override
    public void openWindow(TextComponent message, boolean actionbar) {
        if (actionbar) {
            this.mc.ingameGUI.addChatMessage(message, false);
        } else {
            this.mc.ingameGUI.getChatGUI().addMessage(message);
        }
    }

    @Override
    protected boolean pushOutOfBlocks(double x, double y, double z) {

        if (Client.instance.moduleManager.safeWalk.isEnabled() || Client.instance.moduleManager.safeWalk.isEnabled() || Client.instance.moduleManager.noClipModule.isEnabled()) {
            return false;
        }

        if (!this.inWater) {
            BlockPos pos = new BlockPos(x, y, z);
            double dx = x - pos.getX();
            double dz = z - pos.getZ();
            if (isBlocked(pos)) {
                int direction = -1;
                double d1 = 9999D;
                if ((!isBlocked(pos.west())) && (dx < d1)) {
                    d1 = dx;
                    direction = 0;
                }

                if ((!isBlocked(pos.east())) && (1.0D - dx < d1)) {
                    d1 = 1.0D - dx;
                    direction = 1;
                }

                if ((!isBlocked(pos.north())) && (dz < d1)) {
                    d1 = dz;
                    direction = 4;
                }

                if ((!isBlocked(pos.south())) && (1.0D - dz < d1)) {
                    double k = 1.0D - dz;
                    direction = 5;
                }

                float f1 = 0.1F;
                if (direction == 0) {
                    this.motionX = (-f1);
                }

                if (direction == 1) {
                    this.motionX = f1;
                }

                if (direction == 4) {
                    this.motionZ = (-f1);
                }

                if (direction == 5) {
                    this.motionZ = f1;
                }
            }
        }
        return false;
    }

    private boolean isBlocked(BlockPos pos) {
        return world.getBlockState(pos).isNormalCube() && world.getBlockState(pos.up()).isNormalCube();
    }

    @Override
    public void setSprinting(boolean sprinting) {
        super.setSprinting(sprinting);
    }

    public void setMovementLock(boolean lockX, boolean lockY) {
        movementLockX = lockX;
        movementLockY = lockY;
    }

    public void setInputs(float strafe, int forward, int vertical) {
        this.inputStrafe = strafe;
        this.inputForward = forward;
        this.inputVertical = vertical;
    }

    @Override
    public void sendMessage(TextComponent component) {
        this.mc.ingameGUI.getChatGUI().addMessage(component);
    }

    @Override
    public boolean canUseCommand(int permLevel, String commandName) {
        return permLevel <= this.getPermissionLevel();
    }

    @Override
    public void handleStatusUpdate(byte id) {
        if (id >= 24 && id <= 28) {
            this.setPermissionLevel(id - 24);
        } else {
            super.handleStatusUpdate(id);
        }
    }

    @Override
    public BlockPos getCenterPosition() {
        return new BlockPos(this.posX + 0.5, this.posY + 0.5, this.posZ + 0.5);
    }

    @Override
    public void playSoundAtSelf(SoundEvent sound, float volume, float pitch) {
        this.world.playSound(this.posX, this.posY, this.posZ, sound, this.getSoundCategory(), volume, pitch, false);
    }

    @Override
    public boolean canSprint() {
        return true;
    }

    @Override
    public void setActiveHand(Hand2 hand) {
        if (!this.getHeldItem(hand).isEmpty() && !this.isUsingItem()) {
            super.setActiveHand(hand);
            this.usingItem = true;
            this.activeHand = hand;
        }
    }

    @Override
    public boolean isUsingItem() {
        return this.usingItem;
    }

    @Override
    public void stopUsingItem() {
        super.stopUsingItem();
        this.usingItem = false;
    }

    @Override
    public Hand2 getActiveHand() {
        return this.activeHand;
    }

    @Override
    public void onDataChanged(DataParameter<?> key) {
        super.onDataChanged(key);
        if (HAND_STATES.equals(key)) {
            boolean isChangedHand = (this.dataManager.get(HAND_STATES).byteValue() & 1) > 0;
            Hand2 hand = (this.dataManager.get(HAND_STATES).byteValue() & 2) > 0 ? Hand2.OFF_HAND : Hand2.MAIN_HAND;

            if (isChangedHand && !this.usingItem) {
                this.setActiveHand(hand);
            } else if (!isChangedHand && this.usingItem) {
                this.stopUsingItem();
            }
        }

        if (flagsKey.equals(key) && this.isFallFlying() && !this.wasElytraFlying) {
            this.mc.getSoundHandler().play(new ElytraSound(this));
        }

    }
    public boolean isRidingJumpableMount() {
        Entity entity = this.getVehicle();
        return this.isRiding() && entity instanceof JumpableMount && ((JumpableMount) entity).canJump();
    }
    public float getMountJumpCharge() {
        return this.mountJumpCharge;
    }

    @Override
    public void openSignEditor(SignBlockEntity signTile) {
        this.mc.displayGuiScreen(new SignEditScreen(signTile));
    }

    @Override
    public void openCommandBlockEditor(CommandLogic cmdBlockLogic) {
        this.mc.displayGuiScreen(new CommandBlockScreen(cmdBlockLogic));
    }

    @Override
    public void openBookEditor(CommandBlockTile cmdBlockTile) {
        this.mc.displayGuiScreen(new BookEditScreen(cmdBlockTile));
    }

    @Override
    public void openMerchantGui(StructureBlockEntity villager) {
        this.mc.displayGuiScreen(new StructureScreen(villager));
    }

    @Override
    public void openItemEditor(ItemStack itemIn, Hand2 hand) {
        if (itemIn.getItem() == Items.EDITABLE_BOOK) {
            this.mc.displayGuiScreen(new ItemEditorScreen(this, itemIn, true));
        }
    }

    @Override
    public void openContainerGui(FurnaceTile chestInventory) {
        String s = chestInventory instanceof Nameable ? ((Nameable) chestInventory).getGuiId() : "minecraft:container";
        if ("minecraft:chest".equals(s)) {
            this.mc.displayGuiScreen(new StashScreen(this.inventory, chestInventory));
        } else if ("minecraft:hopper".equals(s)) {
            this.mc.displayGuiScreen(new HopperScreen(this.inventory, chestInventory));
        } else if ("minecraft:furnace".equals(s)) {
            this.mc.displayGuiScreen(new FurnaceGui(this.inventory, chestInventory));
        } else if ("minecraft:brewing_stand".equals(s)) {
            this.mc.displayGuiScreen(new BrewingStandScreen(this.inventory, chestInventory));
        } else if ("minecraft:beacon".equals(s)) {
            this.mc.displayGuiScreen(new BeaconScreen(this.inventory, chestInventory));
        } else if (!"minecraft:dispenser".equals(s) && !"minecraft:dropper".equals(s)) {
            if ("minecraft:shulker_box".equals(s)) {
                this.mc.displayGuiScreen(new ShulkerBoxScreen(this.inventory, chestInventory));
            } else {
                this.mc.displayGuiScreen(new StashScreen(this.inventory, chestInventory));
            }
        } else {
            this.mc.displayGuiScreen(new DispenserScreen(this.inventory, chestInventory));
        }
    }

    @Override
    public void openHorseGui(AbstractHorse horse, FurnaceTile chestInventory) {
        this.mc.displayGuiScreen(new HorseScreen(this.inventory, chestInventory, horse));
    }

    @Override
    public void openWorkbenchGui(Nameable gui) {
        String s = gui.getGuiId();
        if ("minecraft:crafting_table".equals(s)) {
            this.mc.displayGuiScreen(new CraftingScreen(this.inventory, this.world));
        } else if ("minecraft:enchanting_table".equals(s)) {
            this.mc.displayGuiScreen(new EnchantingScreen(this.inventory, this.world, gui));
        } else if ("minecraft:anvil".equals(s)) {
            this.mc.displayGuiScreen(new AnvilScreen(this.inventory, this.world));
        }
    }

    @Override
    public void openEquipmentGui(EquipmentInventory equipmentOFH) {
        this.mc.displayGuiScreen(new EquipmentScreen(this.inventory, equipmentOFH, this.world));
    }

    @Override
    public void onCriticalHit(Entity entityHit) {
        this.mc.particleManager.spawnParticles(entityHit, EnumParticleTypes.CRIT);
    }

    @Override
    public void onEnchantmentCritical(Entity entityHit) {
        this.mc.particleManager.spawnParticles(entityHit, EnumParticleTypes.CRIT_MAGIC);
    }

    @Override
    public boolean isSneaking() {
        boolean flag = this.playerInput != null && this.playerInput.sneak;
        return flag && !this.spectating;
    }

    @Override
    public void updateMovementInputs() {
        super.updateMovementInputs();
        if (this.isCurrentPlayer()) {
            this.moveStrafing = this.playerInput.moveStrafe;
            this.moveForward = this.playerInput.moveForward;
            this.isJumping = this.playerInput.jump;
            this.prevSmoothedX = this.smoothedX;
            this.prevSmoothedZ = this.smoothedZ;
            this.smoothedZ = (float) ((double) this.smoothedZ + (double) (this.pitch - this.smoothedZ) * 0.5D);
            this.smoothedX = (float) ((double) this.smoothedX + (double) (this.yaw - this.smoothedX) * 0.5D);
        }
    }

    protected boolean isCurrentPlayer() {
        return this.mc.getRenderViewEntity() == this;
    }

    @Override
    public void tickPlayerMovement() {
        if (this.sprintCooldown > 0) {
            this.sprintCooldown--;
        }

        this.prevPortalIntensity = this.portalIntensity;
        if (this.inPortal) {
            if (this.portalIntensity == 0.0F) {
                this.mc.getSoundHandler().play(PositionedSound.createMasterVolume(SoundEvents.PORTAL_TRIGGER, this.rand.nextFloat() * 0.4F + 0.8F));
            }

            this.portalIntensity += 0.0125F;
            if (this.portalIntensity >= 1.0F) {
                this.portalIntensity = 1.0F;
            }

            this.inPortal = false;
        } else if (this.hasEffect(PotionEffect2.PORTAL_EFFECT) && this.getEffect(PotionEffect2.PORTAL_EFFECT).getDuration() > 60) {
            this.portalIntensity += 1.0F / 150.0F;
            if (this.portalIntensity > 1.0F) {
                this.portalIntensity = 1.0F;
            }
        } else {
            if (this.portalIntensity > 0.0F) {
                this.portalIntensity -= 0.05F;
            }
            if (this.portalIntensity < 0.0F) {
                this.portalIntensity = 0.0F;
            }
        }
        if (this.jumpCooldown > 0) this.jumpCooldown--;

        boolean flag = this.playerInput.jump;
        boolean flag1 = this.playerInput.sneak;
        int i = this.playerInput.moveForward >= 0.8F ? 1 : 0;
        this.playerInput.updatePlayerMoveState();

        if (this.isUsingItem() && !this.isRiding()) {
            UsingItemEvent usingItemEvent = new UsingItemEvent();
            EventDispatcher.post(usingItemEvent);
            if (!usingItemEvent.isCancelled()) {
                NoSlowModule noSlown = Client.instance.moduleManager.noSlowModule;
                boolean enabled = noSlown.isEnabled() && noSlown.isActive();
                float jumpMultiplier = noSlown.slowdownPercent.getValue() / 100f;
                this.playerInput.moveStrafe *= (enabled ? jumpMultiplier : 0.2F);
                this.playerInput.moveForward *= (enabled ? jumpMultiplier : 0.2F);
                this.sprintCooldown = 0;
            }
        }

        boolean oHack = false;
        if (this.autoJumpTicks > 0) {
            --this.autoJumpTicks;
            oHack = true;
            this.playerInput.jump = true;
        }

        AxisAlignedBB axisalignedbb = this.getBoundingBox();
        this.pushOutOfBlocks(this.posX - (double) this.width * 0.35D, axisalignedbb.minY + 0.5D, this.posZ + (double) this.width * 0.35D);
        this.pushOutOfBlocks(this.posX - (double) this.width * 0.35D, axisalignedbb.minY + 0.5D, this.posZ - (double) this.width * 0.35D);
        this.pushOutOfBlocks(this.posX + (double) this.width * 0.35D, axisalignedbb.minY + 0.5D, this.posZ - (double) this.width * 0.35D);
        this.pushOutOfBlocks(this.posX + (double) this.width * 0.35D, axisalignedbb.minY + 0.5D, this.posZ + (double) this.width * 0.35D);
        boolean flag2 = (float) this.getFoodStats().getFoodLevel() > 6.0F || this.abilities.allowFlying;

        mc.updateHandler.onSprintState(this.sprintCooldown > 0 && mc.gameSettings.sprintKey.isPressed());

        if (this.onGround && !flag1 && i == 0 && this.playerInput.moveForward >= 0.8F  && !this.isSprinting() && flag2 && !this.isUsingItem() && !this.hasEffect(PotionEffect2.SPRINT_DISABLER)) {
            if (this.sprintCooldown <= 0 && !mc.gameSettings.sprintKey.isPressed()) {
                this.sprintCooldown = 7;
            } else {
                this.setSprinting(true);

            }
        }
        if (!this.isSprinting() && this.playerInput.moveForward >= 0.8F && flag2 && !this.isUsingItem() && !this.hasEffect(PotionEffect2.SPRINT_DISABLER) && mc.gameSettings.sprintKey.isPressed()) {
            this.setSprinting(true);
        }
        if (this.isSprinting() && (this.playerInput.moveForward < 0.8F || this.collidedHorizontally || !flag2)) {
            this.setSprinting(false);
        }
        if (this.abilities.allowFlying) {
            if (this.mc.controls.isJumpHeld()) {
                if (!this.abilities.flying) {
                    this.abilities.flying = true;
                    this.sendElytraPacket();
                }
            } else if (!flag && this.playerInput.jump && !oHack) {
                if (this.doubleTapTimer == 0) {
                    this.doubleTapTimer = 7;
                } else {
                    this.abilities.flying = !this.abilities.flying;
                    EventDispatcher.post(new ToggleEvent(this.abilities.flying ? ToggleEvent.ToggleAction.START : ToggleEvent.ToggleAction.STOP));
                    this.sendElytraPacket();
                    this.doubleTapTimer = 0;
                }
            }
        }

        if (!flag && !this.onGround && this.motionY < 0.0D && !this.isFallFlying() && !this.abilities.flying) {
            ItemStack itemStack = this.getItemBySlot(EquipmentSlot.CHEST);
            if (itemStack.getItem() == Items.ELYTRA && ItemDurableTool.isNotBroken(itemStack)) {
                PauseEvent event = new PauseEvent();
                EventDispatcher.post(event);
                if (!event.isCancelled() && this.playerInput.jump) {
                    this.connection.sendPacket(new PlayerActionPacket(this, PlayerActionPacket.EntityAction.START_FALL_FLYING));
                }
            }
        }

        this.wasElytraFlying = this.isFallFlying();
        if (this.abilities.flying && this.isCurrentPlayer()) {
            if (this.playerInput.sneak) {
                this.playerInput.moveStrafe = (float) ((double) this.playerInput.moveStrafe / 0.3D);
                this.playerInput.moveForward = (float) ((double) this.playerInput.moveForward / 0.3D);
                this.motionY -= this.abilities.getFlySpeed() * 3.0F;
            }

            if (this.playerInput.jump) {
                this.motionY += this.abilities.getFlySpeed() * 3.0F;
            }
        }

        if (this.isRidingJumpableMount()) {
            JumpableMount entityhorsebase = (JumpableMount) this.getVehicle();

            if (this.mountJumpTicks < 0) {
                ++this.mountJumpTicks;

                if (this.mountJumpTicks == 0) {
                    this.mountJumpCharge = 0.0F;
                }
            }

            if (flag && !this.playerInput.jump) {
                this.mountJumpTicks = -10;
                entityhorsebase.setJumpPower(MathHelper.roundToInt(this.getMountJumpCharge() * 100.0F));
                this.sendRidingJumpPacket();
            } else if (!flag && this.playerInput.jump) {
                this.mountJumpTicks = 0;
                this.mountJumpCharge = 0.0F;
            } else if (flag) {
                ++this.mountJumpTicks;

                if (this.mountJumpTicks < 10) {
                    this.mountJumpCharge = (float) this.mountJumpTicks * 0.1F;
                } else {
                    this.mountJumpCharge = 0.8F + 2.0F / (float) (this.mountJumpTicks - 9) * 0.1F;
                }
            }
        } else {
            this.mountJumpCharge = 0.0F;
        }

        super.tickPlayerMovement();

        if (this.onGround && this.abilities.flying && !mc.controls.isJumpHeld()) {
            this.abilities.flying = false;
            this.sendElytraPacket();
        }
    }

    @Override
    public void updateSteering() {
        super.updateSteering();

        this.inputMoving = false;

        Entity ridingEntity = this.getVehicle();
        if (ridingEntity instanceof Boat) {
            Boat boat = (Boat) ridingEntity;
            boat.setInputs(this.playerInput.leftKeyDown, this.playerInput.rightKeyDown, this.playerInput.forwardKeyDown, this.playerInput.backKeyDown);
            this.inputMoving |= this.playerInput.leftKeyDown || this.playerInput.rightKeyDown || this.playerInput.forwardKeyDown || this.playerInput.backKeyDown;
        }
    }

    @Override
    public void updateSelectedBlockBox() {
        super.updateSelectedBlockBox();

        JumpCirclesModule trailModule = Client.instance.moduleManager.trail;
        if (!trailModule.isEnabled() || !trailModule.self.getValue()) {
            return;
        }
        BlockPos pos = new BlockPos(this.posX, this.posY, this.posZ);
        Block block = TargetScanner.getBlockAt(pos);
        AxisAlignedBB axisalignedbb = block.getCollisionBoundingBox(block.getDefaultState(), world, pos);
        float y = (float) posY;
        float shift = (float) Math.min(y + (axisalignedbb == null ? 0.0 : axisalignedbb.maxY) + 0.05, y + 0.15);
        trailModule.getCircles().add(new JumpCirclesModule.JumpCircle((float) posX, shift, (float) posZ));
    }

    public boolean isInputMoving() {
        return inputMoving;
    }

    @Override
    @Nullable
    public PotionEffect removeEffect(@Nullable PotionRegistry potion) {
        if (potion == PotionEffect2.PORTAL_EFFECT) {
            this.prevPortalIntensity = 0.0F;
            this.portalIntensity = 0.0F;
        }
        return super.removeEffect(potion);
    }

    @Override
    public void move(EntityType typeIn, double x, double y, double z) {
        if (movementLockX) {
            x = 0;
            if (movementLockY) {
                y = 0;
            }
            z = 0;
        }
        double oldX = posX;
        double oldZ = posZ;
        super.move(typeIn, x, y, z);
        tryAutoJump((float) (posX - oldX), (float) (posZ - oldZ));
    }

    public boolean isSprintEnabled() {
        return sprintEnabled;
    }

    protected void tryAutoJump(float px, float pz) {
        if (isSprintEnabled()) {
            if (autoJumpTicks > 0 || !onGround || isSneaking() || isRiding()) {
                return;
            }
            MoveVector moveVector = playerInput.getMoveVector();
            if (moveVector.x == 0 && moveVector.y == 0) {
                return;
            }
            Vec3d oldPos = new Vec3d(posX, getBoundingBox().minY, posZ);
            Vec3d newPos = new Vec3d(posX + px, getBoundingBox().minY, posZ + pz);
            Vec3d vec3d3 = new Vec3d(px, 0, pz);
            float f2 = getMovementSpeed();
            float f3 = (float) vec3d3.length();
            if (f3 <= 0.001F) {
                float f4 = f2 * moveVector.x;
                float f5 = f2 * moveVector.y;
                float sinYaw = MathHelper.sin(yaw * ((float) Math.PI / 180F));
                float cosYaw = MathHelper.cos(yaw * ((float) Math.PI / 180F));
                vec3d3 = new Vec3d(f4 * cosYaw - f5 * sinYaw, vec3d3.y, f5 * cosYaw + f4 * sinYaw);
                f3 = (float) vec3d3.length();
                if (f3 <= 0.001F) {
                    return;
                }
            }

            float f6 = 1.0F / f3;
            Vec3d direction = vec3d3.scale(f6);
            Vec3d look = getLookVec();
            float f7 = (float) (look.x * direction.x + look.z * direction.z);
            if (f7 < -0.15F) {
                return;
            }

            BlockPos blockpos = new BlockPos(posX, getBoundingBox().maxY, posZ);
            if (world.getBlockState(blockpos).getCollisionBox(world, blockpos) == null) {
                blockpos = blockpos.up();
                if (world.getBlockState(blockpos).getCollisionBox(world, blockpos) == null) {
                    float blockMaxHight = 1.2f;
                    if (hasEffect(PotionEffect2.JUMP_BOOST)) {
                        blockMaxHight += (float) (getEffect(PotionEffect2.JUMP_BOOST).getAmplifier() + 1) * 0.75F;
                    }
                    Vec3d newPosOffset = newPos.add(direction.scale(Math.max(f2 * 7.0F, 1.0F / f6)));
                    float radius = width;
                    float height = this.height;
                    AxisAlignedBB obstacleCheckBB = (new AxisAlignedBB(oldPos, newPosOffset.add(0, height, 0))).expand(radius, 0.0D, radius);
                    float wallOffsetY = 0.51f;
                    oldPos = oldPos.add(0, wallOffsetY, 0);
                    newPosOffset = newPosOffset.add(0, wallOffsetY, 0);
                    Vec3d horizontalVector = direction.crossProduct(new Vec3d(0, 1, 0));
                    float halfWidth = radius * 0.5F;
                    Vec3d corner1 = oldPos.subtract(horizontalVector.scale(halfWidth));
                    Vec3d corner2 = newPosOffset.subtract(horizontalVector.scale(halfWidth));
                    Vec3d corner3 = oldPos.add(horizontalVector.scale(halfWidth));
                    Vec3d corner4 = newPosOffset.add(horizontalVector.scale(halfWidth));
                    float obstacleHeight = Float.MIN_VALUE;

                    for (Object o : world.getCollisionBoxes(this, obstacleCheckBB)) {
                        AxisAlignedBB obstacleBoundingBox = (AxisAlignedBB) o;
                        if (obstacleBoundingBox.intersectsLine(corner1, corner2) || obstacleBoundingBox.intersectsLine(corner3, corner4)) {
                            obstacleHeight = (float) obstacleBoundingBox.maxY;
                            Vec3d bbCenter = obstacleBoundingBox.getCenter();
                            BlockPos obstacleBlockPos = new BlockPos(bbCenter);
                            int jumpUpCounter = 1;
                            while (!(jumpUpCounter >= blockMaxHight)) {
                                BlockPos checkPos = obstacleBlockPos.up(jumpUpCounter);
                                AxisAlignedBB possibleObstacle = world.getBlockState(checkPos).getCollisionBox(world, checkPos);
                                if (possibleObstacle != null) {
                                    obstacleHeight = (float) possibleObstacle.maxY + checkPos.getY();
                                    if (obstacleHeight - getBoundingBox().minY > blockMaxHight) {
                                        return;
                                    }
                                }
                                if (jumpUpCounter > 1) {
                                    blockpos = blockpos.up();
                                    if (world.getBlockState(blockpos).getCollisionBox(world, blockpos) != null) {
                                        return;
                                    }
                                }
                                ++jumpUpCounter;
                            }
                            break;
                        }
                    }

                    if (obstacleHeight != Float.MIN_VALUE) {
                        float heightDifference = (float) ((double) obstacleHeight - getBoundingBox().minY);
                        if (heightDifference > 0.5f && heightDifference <= blockMaxHight) {
                            autoJumpTicks = 1;
                        }
                    }
                }
            }
        }
    }

    public float getLastPitch() {
        return lastPitch;
    }

    public float getLastYaw() {
        return lastYaw;
    }

    public double getLastX() {
        return lastX;
    }

    public double getLastY() {
        return lastY;
    }

    public double getLastZ() {
        return lastZ;
    }

    @Override
    public float getEyeHeight() {
        FlightModule flightModule = Client.instance.moduleManager.flightModule;
        return flightModule.isEnabled() && flightModule.modeSetting.value.contains("Elytra") ? 1.62F : super.getEyeHeight();
    }

    @Override
    public int getSwingAnimationEnd() {
        SwingAnimationsModule swingAnimationsModule = Client.instance.moduleManager.swingAnimationsModule;
        return swingAnimationsModule.isEnabled() && !swingAnimationsModule.animationMode.value.equals("Без анимации") ? 6 + swingAnimationsModule.smoothness.getIntValue() : super.getSwingAnimationEnd();
    }

    @Override
    public float getMovementSpeed() {
        MoveSpeedEvent moveSpeedEvent = MoveSpeedEvent.withSpeed(super.getMovementSpeed());
        EventDispatcher.post(moveSpeedEvent);
        return moveSpeedEvent.getSpeed();
    }

    public boolean isMovementLockX() {
        return movementLockX;
    }

    public boolean isPositionChanged() {
        return positionChanged;
    }

    public boolean isRotationChanged() {
        return rotationChanged;
    }

    public boolean isGliding() {
        FlightModule flightModule = Client.instance.moduleManager.flightModule;
        return isFallFlying() || flightModule.isGlideActive();
    }

    public boolean isServerSprinting() {
        return serverSprinting;
    }
}
