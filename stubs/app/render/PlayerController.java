// Stand-in for the game's player controller: slot clicks, held slot, attacks and block use of the local player.
package app.render;

public class PlayerController {
    private final Minecraft2 mc;
    private GameType currentGameType = GameType.SURVIVAL;
    private int currentPlayerItem;
    private BlockPos currentBlock;
    private float curBlockDamage;
    private boolean isHittingBlock;
    /** Ticks to wait before the next block is dug. */
    public int blockHitDelay;

    public PlayerController(Minecraft2 mc) {
        this.mc = mc;
    }

    public GameType getCurrentGameType() {
        return this.currentGameType;
    }

    public void setGameType(GameType type) {
        this.currentGameType = type;
    }

    public boolean isInCreativeMode() {
        return this.currentGameType == GameType.CREATIVE;
    }

    /** Clicks a slot of the player's open container (the screen's own clicks post their event before they get here). */
    public ItemStack windowClick(int windowId, int slotId, int mouseButton, ClickType type, AbstractPlayerEntity player) {
        ComparatorLogic container = player.activeMovement != null ? player.activeMovement : player.normalMovement;
        return container.slotClick(slotId, mouseButton, type, player);
    }

    /** Selects a hotbar slot, or swaps a main inventory slot into the selected hotbar slot. */
    public void swapToSlot(int slot) {
        LocalPlayer player = this.mc.player;
        if (Inventory.isHotbar(slot)) {
            player.inventory.currentItem = slot;
        } else {
            this.windowClick(player.normalMovement.windowId, slot, player.inventory.currentItem, ClickType.SWAP, player);
        }
        this.syncCurrentPlayItem();
    }

    /** Sends the selected hotbar slot when it changed. */
    public void syncCurrentPlayItem() {
        int current = this.mc.player.inventory.currentItem;
        if (current != this.currentPlayerItem) {
            this.currentPlayerItem = current;
            this.mc.player.connection.sendPacket(new HeldItemPacket(current));
        }
    }

    /**
     * Attacks the entity. Some of a hit is the server's to deal; what the client's jobs see of it
     * is done here: a crystal hit is the start's server's to blow up, and an axe knocks down
     * another player's raised shield.
     */
    public void attackEntity(AbstractPlayerEntity player, Entity target) {
        this.syncCurrentPlayItem();
        if (this.currentGameType != GameType.SPECTATOR) {
            player.attackTargetEntity(target);
            player.resetAttackCooldown();
            if (target instanceof CrystalEntity && !target.removed) {
                this.mc.serverHitCrystal(target);
            }
            if (target instanceof RemotePlayer && ((RemotePlayer) target).isBlockingWithShield(DamageSource.causePlayerDamage(player))
                    && player.getMainHandItem().getItem() instanceof DiggerItem) {
                ((RemotePlayer) target).disableShield(true);
            }
        }
    }

    /**
     * Uses the held item on the block face under the crosshair: the block is activated unless the
     * player sneaks with something in hand (or NoInteract is on), else the item is used on it; a
     * block placed this way is reported to the client.
     */
    public ActionResult processRightClickBlock(LocalPlayer player, Viewer world, BlockPos pos, EnumFacing facing, Vec3d hitVec, Hand2 hand) {
        this.syncCurrentPlayItem();
        if (this.currentGameType == GameType.SPECTATOR) {
            return ActionResult.PASS;
        }
        ItemStack stack = player.getHeldItem(hand);
        float hitX = (float) (hitVec.x - pos.getX());
        float hitY = (float) (hitVec.y - pos.getY());
        float hitZ = (float) (hitVec.z - pos.getZ());
        this.mc.player.connection.sendPacket(new ParticlePacket(pos, facing, hand, hitX, hitY, hitZ));
        BlockState state = world.getBlockState(pos);
        boolean canActivate = !player.isSneaking() || player.getMainHandItem().isEmpty() && player.getOffHandItem().isEmpty();
        if (canActivate && !Client.instance.moduleManager.noInteractModule.isEnabled()
                && state.getBlock().onBlockActivated(world, pos, state, player, hand, facing, hitX, hitY, hitZ)) {
            return ActionResult.SUCCESS;
        }
        if (stack.isEmpty() || player.getCooldownTracker().hasCooldown(stack.getItem())) {
            return ActionResult.PASS;
        }
        BlockPos placed = world.getBlockState(pos).getBlock().isReplaceable(world, pos) ? pos : pos.offset(facing);
        Block before = world.getBlockState(placed).getBlock();
        Item item = stack.getItem();
        ActionResult result = stack.onItemUse(player, world, pos, hand, facing, hitX, hitY, hitZ);
        if (stack.isEmpty()) {
            player.setHeldItem(hand, ItemStack.EMPTY);
        }
        if (result == ActionResult.SUCCESS && item instanceof BlockItemTooltip && world.getBlockState(placed).getBlock() != before) {
            EventDispatcher.post(new PositionEvent(placed));
        }
        return result;
    }

    /**
     * Uses the held item in the air: the client is told before and after (a cancelled first event
     * stops the use), the server is sent the use, and the item starts being used or is spent.
     */
    public ActionResult processRightClick(AbstractPlayerEntity player, World world, Hand2 hand) {
        if (this.currentGameType == GameType.SPECTATOR) {
            return ActionResult.PASS;
        }
        this.syncCurrentPlayItem();
        ItemStack stack = player.getHeldItem(hand);
        InteractEvent before = new InteractEvent(InteractEvent.InteractPhase.PRE, stack, hand);
        EventDispatcher.post(before);
        if (before.isCancelled() || player.getCooldownTracker().hasCooldown(stack.getItem())) {
            return ActionResult.PASS;
        }
        this.mc.player.connection.sendPacket(new ChatPacket(hand));
        Pair<ItemStack> result = stack.useItemRightClick(world, player, hand);
        EventDispatcher.post(new InteractEvent(InteractEvent.InteractPhase.POST, stack, hand));
        return result.getType();
    }

    /** Right-clicks an entity: the entity or the held item reacts. */
    public ActionResult interactWithEntity(AbstractPlayerEntity player, Entity target, Hand2 hand) {
        this.syncCurrentPlayItem();
        return this.currentGameType == GameType.SPECTATOR ? ActionResult.PASS : player.interactWithEntity(target, hand);
    }

    /**
     * Letting go of the use key: the client is told with the item in use and may keep it in use (a
     * cancelled event); else the item is let go (a drawn bow shoots).
     */
    public void onStoppedUsingItem(LocalPlayer player) {
        WorldEvent event = new WorldEvent(player.getActiveItemStack());
        EventDispatcher.post(event);
        if (event.isCancelled()) {
            return;
        }
        this.syncCurrentPlayItem();
        ItemStack stack = player.getActiveItemStack();
        if (stack.getItem() instanceof BowItem) {
            ((BowItem) stack.getItem()).onPlayerStoppedUsing(stack, player, player.activeItemUseCount);
        }
        player.stopUsingItem();
    }

    /** Starts digging the block: one that breaks at once (or in creative) breaks now. */
    public boolean clickBlock(BlockPos pos, EnumFacing face) {
        LocalPlayer player = this.mc.player;
        BlockState state = this.mc.world.getBlockState(pos);
        if (this.currentGameType == GameType.SPECTATOR || state.getBlock() == Blocks.AIR) {
            return false;
        }
        this.syncCurrentPlayItem();
        if (this.isInCreativeMode() || this.getRelativeHardness(player, state) >= 1.0F) {
            this.onPlayerDestroyBlock(pos);
            this.blockHitDelay = this.isInCreativeMode() ? 5 : 0;
            return true;
        }
        if (!this.isHittingBlock || !pos.equals(this.currentBlock)) {
            this.isHittingBlock = true;
            this.currentBlock = pos;
            this.curBlockDamage = 0.0F;
        }
        return true;
    }

    /** Digs on at the block held under the crosshair; when its damage reaches 1 it breaks. */
    public boolean onPlayerDamageBlock(BlockPos pos, EnumFacing face) {
        if (this.blockHitDelay > 0) {
            --this.blockHitDelay;
            return true;
        }
        if (!this.isHittingBlock || !pos.equals(this.currentBlock)) {
            return this.clickBlock(pos, face);
        }
        BlockState state = this.mc.world.getBlockState(pos);
        if (state.getBlock() == Blocks.AIR) {
            this.isHittingBlock = false;
            return false;
        }
        BreakSpeedModule breakSpeed = Client.instance.moduleManager.breakSpeedModule;
        this.curBlockDamage += this.getRelativeHardness(this.mc.player, state) * (breakSpeed.isEnabled() ? breakSpeed.speed.getValue() : 1.0F);
        if (this.curBlockDamage >= 1.0F) {
            this.isHittingBlock = false;
            this.onPlayerDestroyBlock(pos);
            this.curBlockDamage = 0.0F;
            this.blockHitDelay = Client.instance.moduleManager.fastMineModule.isEnabled() ? 0 : 5;
        }
        return true;
    }

    /** Stops digging (the attack key was let go). */
    public void resetBlockRemoving() {
        this.isHittingBlock = false;
        this.curBlockDamage = 0.0F;
    }

    /** Breaks the block to air. */
    public boolean onPlayerDestroyBlock(BlockPos pos) {
        return this.mc.world.setBlockToAir(pos);
    }

    /**
     * How much of the block one tick of digging breaks: the dig speed of the held item over the
     * hardness, slower where the block needs a tool the item is not.
     */
    public float getRelativeHardness(AbstractPlayerEntity player, BlockState state) {
        float hardness = state.getBlock().blockHardness;
        if (hardness < 0.0F) {
            return 0.0F;
        }
        if (hardness == 0.0F) {
            return 1.0F;
        }
        ItemStack held = player.getMainHandItem();
        boolean harvests = !state.getBlock().blockMaterial.requiresTool() || held.canHarvestBlock(state);
        return player.getDigSpeed(state, held) / hardness / (harvests ? 30.0F : 100.0F);
    }

    public boolean getIsHittingBlock() {
        return this.isHittingBlock;
    }

    public float getCurBlockDamage() {
        return this.curBlockDamage;
    }

    public void clickRecipe(int windowId, Recipe recipe, boolean makeAll) {
    }
}
