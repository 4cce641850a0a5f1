package app.render;

import com.google.common.collect.Sets;

import java.io.IOException;
import java.util.Set;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public abstract class BaseContainerScreen extends BaseScreen {
    public static final ResourceLocation inventoryTexture = new ResourceLocation("textures/gui/container/inventory.png");
    protected int xSize;
    protected int ySize;
    public ComparatorLogic container;
    protected int guiLeft;
    protected int guiTop;
    private LivingEntity3 hoveredSlot;
    private LivingEntity3 clickedSlot;
    private boolean isRightClickDrag;
    private ItemStack heldStack;
    private int dragOffsetX;
    private int dragOffsetY;
    private LivingEntity3 returningSlot;
    private long returnStartTime;
    private ItemStack returningStack;
    private LivingEntity3 lastDragSlot;
    private long lastDragTime;
    protected final Set<LivingEntity3> dragSplitSlots;
    protected boolean isDragSplitting;
    private int dragSplittingMode;
    private int dragSplittingButton;
    private boolean ignoreNextRelease;
    private int dragSplittingRemainder;
    private long lastClickTime;
    private LivingEntity3 lastClickSlot;
    private int lastClickButton;
    private boolean isDoubleClick;
    private ItemStack shiftClickedStack;

    public static boolean isThrowing;
    private final SmoothValue backgroundTint = new SmoothValue(0.5);
    private final ElapsedTimer doubleClickTimer = new ElapsedTimer();

    public static boolean isHoveringOutput;
    public boolean hoveringItemValid;

    public BaseContainerScreen(final ComparatorLogic inventorySlotsIn) {
        this.xSize = 176;
        this.ySize = 166;
        this.heldStack = ItemStack.EMPTY;
        this.returningStack = ItemStack.EMPTY;
        this.dragSplitSlots = Sets.newHashSet();
        this.shiftClickedStack = ItemStack.EMPTY;
        this.container = inventorySlotsIn;
        // Starts true so the release of the click that opened the screen is swallowed.
        this.ignoreNextRelease = true;
    }

    @Override
    public void initGui() {
        super.initGui();
        // The player's open container is pointed at this screen's container on every init,
        // including resizes.
        this.mc.player.activeMovement = this.container;
        this.guiLeft = (this.width - this.xSize) / 2;
        this.guiTop = (this.height - this.ySize) / 2;
    }

    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
        final int left = this.guiLeft;
        final int top = this.guiTop;
        // The tint value is eased a step toward its target each frame before it is used for the
        // backdrop.
        this.backgroundTint.stepEased(true);
        Drawing.drawRect(left, top, this.xSize, this.ySize, (int) this.backgroundTint.getValue());
        // The background must be drawn before buttons and slots so they paint over it.
        this.drawBackground(partialTicks, mouseX, mouseY);
        GlState.disableRescaleNormal();
        Lighting.disableLighting();
        GlState.enableBlend();
        GlState.enableDepth();
        super.drawScreen(mouseX, mouseY, partialTicks);
        Lighting.enableGuiLighting();
        GlState.popMatrix();
        // From here on drawing is relative to the window corner, which is why slot xPos and yPos
        // are used as they are.
        GlState.translate(left, top, 0.0f);
        GlState.color(1.0f, 1.0f, 1.0f, 1.0f);
        GlState.enableRescaleNormal();
        // Cleared every frame; it stays null unless the mouse is over an active slot in this
        // frame.
        this.hoveredSlot = null;
        GlConstants.setLightmapCoords(GlConstants.LIGHTMAP_UNIT, 240.0f, 240.0f);
        GlState.color(1.0f, 1.0f, 1.0f, 1.0f);
        QuickMoveModule quickMove = Client.instance.moduleManager.quickMove;
        for (int i = 0; i < this.container.inventorySlots.size(); ++i) {
            final LivingEntity3 slot = this.container.inventorySlots.get(i);
            if (slot.isEnabled())
                this.drawSlot(slot);
            if (this.isHoveringSlot(slot, mouseX, mouseY) && slot.isEnabled()) {
                hoveringItemValid = InventorySearch.isInHotbarRange(slot);
                isHoveringOutput = (slot.slotNumber == 47 || slot.slotNumber == 51) && slot.getStack().getItem() instanceof ProjectileItem2;
                if (slot.slotNumber == 6 && Mouse.isButtonDown(0))
                    ElytraSwap.elytraEquipped = false;
                // Quick-move the hovered slot, throttled by the module's delay setting
                if (quickMove.isEnabled() && (quickMove.delaySetting.getValue() == 0 || doubleClickTimer.hasElapsed(quickMove.delaySetting.getValue()))) {
                    boolean canCheck = this instanceof StashScreen ? InventorySearch.hasBlockInContainer((StashScreen) this) : true;
                    if (InventorySearch.shouldShiftClick(canCheck, slot))
                        handleSlotClick(slot, slot.slotNumber, 0, ClickType.QUICK_MOVE);
                    // The timer is reset whenever this block runs, whether or not a click was
                    // sent.
                    doubleClickTimer.reset();
                }
                this.hoveredSlot = slot;
                GlState.enableBlend();
                GlState.enableDepth();
                final int j2 = slot.xPos;
                final int k2 = slot.yPos;
                GlState.colorMask(true, true, true, false);
                // Both colours are the same, so the highlight is a flat fill; the colour mask
                // keeps alpha from being written.
                drawGradientRect(j2, k2, j2 + 16, k2 + 16, -2130706433, -2130706433);
                GlState.colorMask(true, true, true, true);
                GlState.disableBlend();
                GlState.disableDepth();
            }
        }
        if (quickMove.isEnabled() && (quickMove.delaySetting.getValue() == 0 || doubleClickTimer.hasElapsed(quickMove.delaySetting.getValue()))) {
            // Needs a hovered non-air stack, Shift or Ctrl held and the drop key down at the same
            // time.
            if (this.hoveredSlot != null && this.hoveredSlot.getStack().getItem() != Items.AIR && (isShiftKeyDown() || isCtrlKeyDown()) && Keyboard.isKeyDown(mc.gameSettings.dropKey.getKeyCode())) {
                isThrowing = true;
                handleSlotClick(this.hoveredSlot, this.hoveredSlot.slotNumber, 1, ClickType.THROW);
            }
            doubleClickTimer.reset();
        }
        Lighting.disableLighting();
        this.drawForeground(mouseX, mouseY);
        Lighting.enableGuiLighting();
        final Inventory inventoryplayer = this.mc.player.inventory;
        ItemStack itemstack = this.heldStack.isEmpty() ? inventoryplayer.getItemStack() : this.heldStack;
        if (!itemstack.isEmpty()) {
            // A cursor stack is raised 8 pixels; a touchscreen held stack is raised 16.
            final int k3 = this.heldStack.isEmpty() ? 8 : 16;
            String s = null;
            if (!this.heldStack.isEmpty() && this.isRightClickDrag) {
                itemstack = itemstack.copy();
                // A right-click drag shows half, rounded down: 7 items show as 3.
                itemstack.setCount(MathHelper.floor(itemstack.getCount() / 2.0f));
            } else if (this.isDragSplitting && this.dragSplitSlots.size() > 1) {
                itemstack = itemstack.copy();
                // While splitting over more than one slot, the cursor shows what would be left; a
                // zero is shown as a yellow "0".
                itemstack.setCount(this.dragSplittingRemainder);
                if (itemstack.isEmpty())
                    s = ChatColor.YELLOW + "0";
            }
            this.drawHeldStack(itemstack, mouseX - left - 8, mouseY - top - k3, s);
        }
        if (!this.returningStack.isEmpty()) {
            // The animation lasts 100 ms: at 50 ms the stack is drawn halfway between the release
            // point and its slot.
            float f = (Minecraft2.getSystemTime() - this.returnStartTime) / 100.0f;
            if (f >= 1.0f) {
                f = 1.0f;
                // At the end of the animation the stack is cleared, so this block stops on the
                // next frame.
                this.returningStack = ItemStack.EMPTY;
            }
            final int l2 = this.returningSlot.xPos - this.dragOffsetX;
            final int i2 = this.returningSlot.yPos - this.dragOffsetY;
            final int l3 = this.dragOffsetX + (int) (l2 * f);
            final int i3 = this.dragOffsetY + (int) (i2 * f);
            this.drawHeldStack(this.returningStack, l3, i3, null);
        }
        GlState.disableRescaleNormal();
        GlState.disableBlend();
        GlState.disableDepth();
        Lighting.enableLighting();
    }

    protected void drawHoveredTooltip(int mouseX, int mouseY) {
        if (this.mc.player.inventory.getItemStack().isEmpty() && this.hoveredSlot != null && this.hoveredSlot.isEnabled()) {
            this.renderToolTip(this.hoveredSlot.getStack(), mouseX, mouseY);
        }
    }

    private void drawHeldStack(final ItemStack stack, final int x, final int y, final String altText) {
        // Pushes the stack in front of the slot items, which are drawn at z 100.
        GlState.translate(0.0f, 0.0f, 32.0f);
        this.zLevel = 200.0f;
        this.itemRender.zLevel = 200.0f;
        this.itemRender.renderItemIntoGui(stack, x, y);
        this.itemRender.renderItemOverlayIntoGUI(this.fontRendererObj, stack, x, y - (this.heldStack.isEmpty() ? 0 : 8), altText);
        // Both z levels go back to 0 so later GUI drawing is not lifted too.
        this.zLevel = 0.0f;
        this.itemRender.zLevel = 0.0f;
    }

    protected void drawForeground(final int mouseX, final int mouseY) {
    }

    protected abstract void drawBackground(final float partialTicks, final int mouseX, final int mouseY);

    private void drawSlot(final LivingEntity3 slotIn) {
        final int i = slotIn.xPos;
        final int j = slotIn.yPos;
        ItemStack itemstack = slotIn.getStack();
        boolean flag = false;
        boolean flag2 = slotIn == this.clickedSlot && !this.heldStack.isEmpty() && !this.isRightClickDrag;
        final ItemStack itemstack2 = this.mc.player.inventory.getItemStack();
        String s = null;
        if (slotIn == this.clickedSlot && !this.heldStack.isEmpty() && this.isRightClickDrag && !itemstack.isEmpty()) {
            itemstack = itemstack.copy();
            // Integer division: 5 items are shown as 2 while the touchscreen right-drag is active.
            itemstack.setCount(itemstack.getCount() / 2);
        } else if (this.isDragSplitting && this.dragSplitSlots.contains(slotIn) && !itemstack2.isEmpty()) {
            if (this.dragSplitSlots.size() == 1)
                return;
            if (ComparatorLogic.canAddItemToSlot(slotIn, itemstack2, true) && this.container.canDragIntoSlot(slotIn)) {
                itemstack = itemstack2.copy();
                flag = true;
                ComparatorLogic.computeStackSize(this.dragSplitSlots, this.dragSplittingMode, itemstack, (slotIn.getStack().isEmpty() ? 0 : slotIn.getStack().getCount()));
                // The preview is capped at the smaller of the item's stack limit and the slot's
                // limit; when capped, the cap is printed in yellow.
                final int k = Math.min(itemstack.getMaxStackSize(), slotIn.getItemStackLimit(itemstack));
                if (itemstack.getCount() > k) {
                    s = ChatColor.YELLOW + "" + k;
                    itemstack.setCount(k);
                }
            } else {
                // A slot that can no longer take the stack drops out of the split, and the
                // remainder is recomputed.
                this.dragSplitSlots.remove(slotIn);
                this.updateDragSplit();
            }
        }
        this.zLevel = 100.0f;
        this.itemRender.zLevel = 100.0f;
        if (itemstack.isEmpty() && slotIn.isEnabled()) {
            final String s2 = slotIn.getBackgroundName();
            if (s2 != null) {
                final TextureAtlasSprite textureatlassprite = this.mc.getTextureMapBlocks().getAtlasSprite(s2);
                GlState.enableBlend();
                this.mc.getTextureManager().bindTexture(TextureMap.LOCATION_BLOCKS_TEXTURE);
                drawTexturedModalRect(i, j, textureatlassprite, 16, 16);
                GlState.disableBlend();
                // An empty slot showing its background icon skips the item pass below.
                flag2 = true;
            }
        }
        if (!flag2) {
            if (flag)
                drawRect(i, j, i + 16, j + 16, -2130706433);
            GlState.disableDepth();
            this.itemRender.renderItem(this.mc.player, itemstack, i, j);
            this.itemRender.renderItemOverlayIntoGUI(this.fontRendererObj, itemstack, i, j, s);
        }
        this.itemRender.zLevel = 0.0f;
        this.zLevel = 0.0f;
    }

    // Recomputes how many items stay on the cursor while drag-splitting
    private void updateDragSplit() {
        final ItemStack itemstack = this.mc.player.inventory.getItemStack();
        if (!itemstack.isEmpty() && this.isDragSplitting) {
            // Mode 2 keeps a full stack's worth on the cursor; only modes 0 and 1 subtract per
            // slot.
            if (this.dragSplittingMode == 2)
                this.dragSplittingRemainder = itemstack.getMaxStackSize();
            else {
                this.dragSplittingRemainder = itemstack.getCount();
                for (final LivingEntity3 slot : this.dragSplitSlots) {
                    final ItemStack itemstack2 = itemstack.copy();
                    final ItemStack itemstack3 = slot.getStack();
                    final int i = itemstack3.isEmpty() ? 0 : itemstack3.getCount();
                    ComparatorLogic.computeStackSize(this.dragSplitSlots, this.dragSplittingMode, itemstack2, i);
                    final int j = Math.min(itemstack2.getMaxStackSize(), slot.getItemStackLimit(itemstack2));
                    if (itemstack2.getCount() > j) {
                        itemstack2.setCount(j);
                    }
                    // Only what each slot gains counts against the remainder: a slot already
                    // holding 4 and filled to 6 takes 2.
                    this.dragSplittingRemainder -= itemstack2.getCount() - i;
                }
            }
        }
    }

    private LivingEntity3 getSlotAt(final int x, final int y) {
        for (int i = 0; i < this.container.inventorySlots.size(); ++i) {
            final LivingEntity3 slot = this.container.inventorySlots.get(i);
            if (this.isHoveringSlot(slot, x, y) && slot.isEnabled())
                return slot;
        }
        return null;
    }

    @Override
    protected void mouseClicked(final int mouseX, final int mouseY, final int mouseButton) throws IOException {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        // Mouse buttons are stored in key bindings as button number minus 100, so this matches the
        // pick-block binding bound to a mouse button.
        final boolean flag = mouseButton == this.mc.gameSettings.pickItemKey.getKeyCode() + 100;
        final LivingEntity3 slot = this.getSlotAt(mouseX, mouseY);
        final long i = Minecraft2.getSystemTime();
        // A second click counts as a double click only on the same slot with the same button
        // within 250 ms.
        this.isDoubleClick = (this.lastClickSlot == slot && i - this.lastClickTime < 250L && this.lastClickButton == mouseButton);
        this.ignoreNextRelease = false;
        if (mouseButton == 0 || mouseButton == 1 || flag) {
            final boolean flag2 = this.isOutsideGui(mouseX, mouseY, this.guiLeft, this.guiTop);
            int j = -1;
            if (slot != null)
                j = slot.slotNumber;
            if (flag2)
                j = -999;
            if (this.mc.gameSettings.touchscreen && flag2 && this.mc.player.inventory.getItemStack().isEmpty()) {
                this.mc.displayGuiScreen(null);
                return;
            }
            if (j != -1)
                if (this.mc.gameSettings.touchscreen) {
                    if (slot != null && slot.isEnabled()) {
                        this.clickedSlot = slot;
                        this.heldStack = ItemStack.EMPTY;
                        this.isRightClickDrag = (mouseButton == 1);
                    } else
                        this.clickedSlot = null;
                } else if (!this.isDragSplitting)
                    if (this.mc.player.inventory.getItemStack().isEmpty()) {
                        if (mouseButton == this.mc.gameSettings.pickItemKey.getKeyCode() + 100)
                            this.handleSlotClick(slot, j, mouseButton, ClickType.CLONE);
                        else {
                            // Keys 42 and 54 are LWJGL's left and right Shift.
                            boolean flag3 = j != -999 && (Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54));
                            ClickType clickType = ClickType.PICKUP;
                            if (flag3) {
                                this.shiftClickedStack = ((slot != null && slot.isEnabled()) ? slot.getStack().copy() : ItemStack.EMPTY);
                                clickType = ClickType.QUICK_MOVE;
                            } else if (j == -999)
                                clickType = ClickType.THROW;
                            this.handleSlotClick(slot, j, mouseButton, clickType);
                        }
                        // The click was already sent on press, so the coming release must not send
                        // it again.
                        this.ignoreNextRelease = true;
                    } else {
                        // With a stack on the cursor, a press starts drag-splitting instead of
                        // clicking; slots are gathered while the mouse moves.
                        this.isDragSplitting = true;
                        this.dragSplittingButton = mouseButton;
                        this.dragSplitSlots.clear();
                        if (mouseButton == 0) this.dragSplittingMode = 0;
                        else if (mouseButton == 1) this.dragSplittingMode = 1;
                        else if (mouseButton == this.mc.gameSettings.pickItemKey.getKeyCode() + 100)
                            this.dragSplittingMode = 2;
                    }
        }
        this.lastClickSlot = slot;
        this.lastClickTime = i;
        this.lastClickButton = mouseButton;
    }

    protected boolean isOutsideGui(final int x, final int y, final int guiLeftIn, final int guiTopIn) {
        return x < guiLeftIn || y < guiTopIn || x >= guiLeftIn + this.xSize || y >= guiTopIn + this.ySize;
    }

    @Override
    protected void mouseClickMove(final int mouseX, final int mouseY, final int clickedMouseButton, final long timeSinceLastClick) {
        final LivingEntity3 slot = this.getSlotAt(mouseX, mouseY);
        final ItemStack itemstack = this.mc.player.inventory.getItemStack();
        if (this.clickedSlot != null && this.mc.gameSettings.touchscreen) {
            if (clickedMouseButton == 0 || clickedMouseButton == 1) {
                if (this.heldStack.isEmpty()) {
                    if (slot != this.clickedSlot && !this.clickedSlot.getStack().isEmpty())
                        this.heldStack = this.clickedSlot.getStack().copy();
                } else if (this.heldStack.getCount() > 1 && slot != null && ComparatorLogic.canAddItemToSlot(slot, this.heldStack, false)) {
                    final long i = Minecraft2.getSystemTime();
                    if (this.lastDragSlot == slot) {
                        // Holding over the same slot for more than 500 ms drops one item there.
                        if (i - this.lastDragTime > 500L) {
                            // Picks up the clicked slot's stack, right-clicks one item into the
                            // target, then puts the rest back.
                            this.handleSlotClick(this.clickedSlot, this.clickedSlot.slotNumber, 0, ClickType.PICKUP);
                            this.handleSlotClick(slot, slot.slotNumber, 1, ClickType.PICKUP);
                            this.handleSlotClick(this.clickedSlot, this.clickedSlot.slotNumber, 0, ClickType.PICKUP);
                            // Set 750 ms ahead, so the next single-item drop needs about 1250 ms
                            // more of hovering.
                            this.lastDragTime = i + 750L;
                            this.heldStack.shrink(1);
                        }
                    } else {
                        this.lastDragSlot = slot;
                        this.lastDragTime = i;
                    }
                }
            }
        } else if (this.isDragSplitting && slot != null && !itemstack.isEmpty() && (itemstack.getCount() > this.dragSplitSlots.size() || this.dragSplittingMode == 2) && ComparatorLogic.canAddItemToSlot(slot, itemstack, true) && slot.isItemValid(itemstack) && this.container.canDragIntoSlot(slot)) {
            this.dragSplitSlots.add(slot);
            this.updateDragSplit();
        }
    }

    @Override
    protected void mouseReleased(final int mouseX, final int mouseY, final int state) {
        final LivingEntity3 slot = this.getSlotAt(mouseX, mouseY);
        final int i = this.guiLeft;
        final int j = this.guiTop;
        final boolean flag = this.isOutsideGui(mouseX, mouseY, i, j);
        int k = -1;
        if (slot != null)
            k = slot.slotNumber;
        if (flag)
            k = -999;
        if (this.isDoubleClick && slot != null && state == 0 && this.container.canMergeSlot(ItemStack.EMPTY, slot)) {
            if (isShiftKeyDown()) {
                if (!this.shiftClickedStack.isEmpty()) {
                    for (final LivingEntity3 slot2 : this.container.inventorySlots)
                        if (slot2 != null && slot2.canTakeStack(this.mc.player) && slot2.isEnabled() && slot2.slotIndex == slot.slotIndex && ComparatorLogic.canAddItemToSlot(slot2, this.shiftClickedStack, true))
                            this.handleSlotClick(slot2, slot2.slotNumber, state, ClickType.QUICK_MOVE);
                }
            } else
                this.handleSlotClick(slot, k, state, ClickType.PICKUP_ALL);
            this.isDoubleClick = false;
            this.lastClickTime = 0L;
        } else {
            // Releasing a different button from the one that started the drag cancels the split
            // with no clicks sent.
            if (this.isDragSplitting && this.dragSplittingButton != state) {
                this.isDragSplitting = false;
                this.dragSplitSlots.clear();
                this.ignoreNextRelease = true;
                return;
            }
            if (this.ignoreNextRelease) {
                this.ignoreNextRelease = false;
                return;
            }
            if (this.clickedSlot != null && this.mc.gameSettings.touchscreen) {
                if (state == 0 || state == 1) {
                    if (this.heldStack.isEmpty() && slot != this.clickedSlot)
                        this.heldStack = this.clickedSlot.getStack();
                    final boolean canPlace = ComparatorLogic.canAddItemToSlot(slot, this.heldStack, false);
                    if (k != -1 && !this.heldStack.isEmpty() && canPlace) {
                        this.handleSlotClick(this.clickedSlot, this.clickedSlot.slotNumber, state, ClickType.PICKUP);
                        this.handleSlotClick(slot, k, 0, ClickType.PICKUP);
                        if (this.mc.player.inventory.getItemStack().isEmpty()) {
                            this.returningStack = ItemStack.EMPTY;
                        } else {
                            this.handleSlotClick(this.clickedSlot, this.clickedSlot.slotNumber, state, ClickType.PICKUP);
                            this.dragOffsetX = mouseX - i;
                            this.dragOffsetY = mouseY - j;
                            this.returningSlot = this.clickedSlot;
                            this.returningStack = this.heldStack;
                            this.returnStartTime = Minecraft2.getSystemTime();
                        }
                    } else if (!this.heldStack.isEmpty()) {
                        this.dragOffsetX = mouseX - i;
                        this.dragOffsetY = mouseY - j;
                        this.returningSlot = this.clickedSlot;
                        this.returningStack = this.heldStack;
                        this.returnStartTime = Minecraft2.getSystemTime();
                    }
                    this.heldStack = ItemStack.EMPTY;
                    this.clickedSlot = null;
                }
            } else if (this.isDragSplitting && !this.dragSplitSlots.isEmpty()) {
                // The server expects the start header, one click per chosen slot, then the end
                // header, in that order.
                this.handleSlotClick(null, -999, ComparatorLogic.getQuickcraftHeader(0, this.dragSplittingMode), ClickType.QUICK_CRAFT);
                for (final LivingEntity3 slot3 : this.dragSplitSlots)
                    this.handleSlotClick(slot3, slot3.slotNumber, ComparatorLogic.getQuickcraftHeader(1, this.dragSplittingMode), ClickType.QUICK_CRAFT);
                this.handleSlotClick(null, -999, ComparatorLogic.getQuickcraftHeader(2, this.dragSplittingMode), ClickType.QUICK_CRAFT);
            } else if (!this.mc.player.inventory.getItemStack().isEmpty()) {
                if (state == this.mc.gameSettings.pickItemKey.getKeyCode() + 100)
                    this.handleSlotClick(slot, k, state, ClickType.CLONE);
                else {
                    final boolean flag2 = k != -999 && (Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54));
                    if (flag2)
                        this.shiftClickedStack = ((slot != null && slot.isEnabled()) ? slot.getStack().copy() : ItemStack.EMPTY);
                    this.handleSlotClick(slot, k, state, flag2 ? ClickType.QUICK_MOVE : ClickType.PICKUP);
                }
            }
        }
        // With nothing on the cursor, the last click time is cleared so the next click cannot
        // count as a double click.
        if (this.mc.player.inventory.getItemStack().isEmpty())
            this.lastClickTime = 0L;
        this.isDragSplitting = false;
    }

    private boolean isHoveringSlot(final LivingEntity3 slotIn, final int mouseX, final int mouseY) {
        return this.isPointInRegion(slotIn.xPos, slotIn.yPos, 16, 16, mouseX, mouseY);
    }

    protected boolean isPointInRegion(final int left, final int top, final int width, final int height, final int pointX, final int pointY) {
        final int i = this.guiLeft;
        final int j = this.guiTop;
        final int k = pointX - i;
        final int l = pointY - j;
        // Each slot's hover area has a 1-pixel border: a 16-pixel slot reacts over 18 pixels.
        return k >= left - 1 && k < left + width + 1 && l >= top - 1 && l < top + height + 1;
    }

    protected void handleSlotClick(final LivingEntity3 slotIn, int slotId, final int mouseButton, final ClickType type) {
        EntityEvent event = new EntityEvent(slotIn, type);

        EventDispatcher.post(event);
        // A cancelled event sends nothing to the server.
        if (event.isCancelled())
            return;

        if (slotIn != null) {
            // When a slot is given its own number wins; the passed id only matters for clicks with
            // no slot, such as -999.
            slotId = slotIn.slotNumber;
        }
        this.mc.playerController.windowClick(this.container.windowId, slotId, mouseButton, type, this.mc.player);
    }

    @Override
    protected void keyTyped(final char typedChar, final int keyCode) throws IOException {
        // Key 1 is Escape in LWJGL; it and the inventory key both close the screen, yet the checks
        // below still run.
        if (keyCode == 1 || keyCode == this.mc.gameSettings.inventoryKey.getKeyCode())
            this.mc.player.onRespawnRequest();
        this.handleHotbarKey(keyCode);
        if (this.hoveredSlot != null && this.hoveredSlot.isEnabled())
            if (keyCode == this.mc.gameSettings.pickItemKey.getKeyCode())
                this.handleSlotClick(this.hoveredSlot, this.hoveredSlot.slotNumber, 0, ClickType.CLONE);
            else if (keyCode == this.mc.gameSettings.dropKey.getKeyCode()) {
                isThrowing = true;
                // Ctrl sends button 1 and a plain press sends button 0.
                this.handleSlotClick(this.hoveredSlot, this.hoveredSlot.slotNumber, isCtrlKeyDown() ? 1 : 0, ClickType.THROW);
            }
    }

    protected boolean handleHotbarKey(final int keyCode) {
        if (this.mc.player.inventory.getItemStack().isEmpty() && this.hoveredSlot != null)
            for (int i = 0; i < 9; ++i)
                if (keyCode == this.mc.gameSettings.hotbarKeys[i].getKeyCode()) {
                    // The mouse button field carries the hotbar index 0 to 8 for a swap.
                    this.handleSlotClick(this.hoveredSlot, this.hoveredSlot.slotNumber, i, ClickType.SWAP);
                    return true;
                }
        return false;
    }

    @Override
    public void onGuiClosed() {
        if (this.mc.player != null) this.container.onContainerClosed(this.mc.player);
    }

    @Override
    public boolean doesGuiPauseGame() {
        return false;
    }

    @Override
    public void updateScreen() {
        super.updateScreen();
        // The screen closes itself once the player is no longer alive.
        if (!this.mc.player.isAlive() || this.mc.player.removed)
            this.mc.player.onRespawnRequest();
    }
}
