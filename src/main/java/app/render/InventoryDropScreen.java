/*
 * Survival inventory screen that pairs the container with a side panel, draws a player preview
 * that follows the mouse, and adds buttons that toggle the panel and drop the whole inventory.
 * initGui sizes the panel first and then places the container beside it. The panel gets the first
 * chance at clicks and keys, and the container gets input only when a narrow layout is not covered
 * by the open panel. drawScreen stores the mouse position, which the next frame's background uses
 * to turn the preview toward the cursor.
 */
package app.render;

import java.io.IOException;

public class InventoryDropScreen extends ContainerScreen implements RecipeListener {

    /**
     * Mouse position from the last drawScreen; drawBackground runs before these are updated, so
     * the preview lags one frame.
     */
    private float mouseX;
    private float mouseY;
    private TexturedButton dropButton;
    private final RecipeBookGui inventoryPanel;
    private boolean narrowLayout;
    /**
     * Set when the panel toggle is pressed, so the release of that same click is swallowed once.
     */
    private boolean suppressClick;
    private TextButton dropAllButton;
    /**
     * Static request shared by all instances: when true, the next preview draw starts a main-hand
     * swing on the player and clears the flag.
     */
    public static boolean resetPreview;

    public InventoryDropScreen(AbstractPlayerEntity player) {
        super(player.inventory);
        inventoryPanel = new RecipeBookGui();
        allowUserInput = true;
    }

    /**
     * In creative mode this switches to another screen on every tick. The drop button stays
     * enabled only while InventorySearch finds a pickable stack among the slots.
     */
    @Override
    public void updateScreen() {
        if (mc.playerController.isInCreativeMode()) {
            mc.displayGuiScreen(new Screen(mc.player));
        }
        inventoryPanel.checkInventoryChange();
        if (dropAllButton != null) {
            dropAllButton.enabled = InventorySearch.hasPickableStack(container.inventorySlots, false);
        }
    }

    @Override
    public void initGui() {
        if (mc.playerController.isInCreativeMode()) {
            mc.displayGuiScreen(new Screen(mc.player));
        } else {
            super.initGui();
        }
        // A width below 379 counts as narrow, so 320 is narrow and 379 is not.
        this.narrowLayout = this.width < 379;
        this.inventoryPanel.initialize(this.width, this.height, this.mc, this.narrowLayout, ((PlayerContainer)this.container).craftMatrix);
        // guiLeft comes from the panel so the container moves aside when the panel is shown, and
        // the toggle button is placed relative to it.
        this.guiLeft = this.inventoryPanel.getPanelX(this.narrowLayout, this.width, this.xSize);

        dropButton = new TexturedButton(10, guiLeft + 104, height / 2 - 22, 20, 18, 178, 0, 19, texture);

        buttonList.add(dropAllButton = new TextButton(1,  width / 2 - 36, height / 2 - 105, 75, 20, "Drop items", true, true));
        buttonList.add(dropButton);
    }

    @Override
    protected void drawForeground(int mouseX, int mouseY) {
        this.fontRendererObj.drawString(LanguageSetup.translate("container.crafting"), 97, 8, 4210752);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.hasActivePotionEffects = !this.inventoryPanel.isRecipeBookOpen();

        // With a narrow layout and the panel open, only the background and the panel are drawn,
        // and the container slots are skipped.
        if (this.inventoryPanel.isRecipeBookOpen() && this.narrowLayout) {
            this.drawBackground(partialTicks, mouseX, mouseY);
            this.inventoryPanel.render(mouseX, mouseY, partialTicks);
        } else {
            this.inventoryPanel.render(mouseX, mouseY, partialTicks);
            super.drawScreen(mouseX, mouseY, partialTicks);
            this.inventoryPanel.renderIngredients(this.guiLeft, this.guiTop, false, partialTicks);
        }

        this.drawHoveredTooltip(mouseX, mouseY);
        this.inventoryPanel.drawTooltips(this.guiLeft, this.guiTop, mouseX, mouseY);
        this.mouseX = mouseX;
        this.mouseY = mouseY;
    }

    @Override
    protected void drawBackground(float partialTicks, int mouseX, int mouseY) {
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        this.mc.getTextureManager().bindTexture(this.texture);
        int i = this.guiLeft;
        int j = this.guiTop;
        this.drawTexturedModalRect(i, j, 0, 0, this.xSize, this.ySize);
        // The preview is anchored at (guiLeft + 51, guiTop + 75) and faces the cursor relative to
        // a point 50 pixels above that anchor.
        drawPlayerPreview( i + 51, j + 75, 30, (float) (i + 51) - this.mouseX, (float) (j + 75 - 50) - this.mouseY, this.mc.player);
    }

    /**
     * Overwrites five rotation fields of the entity, renders it, then restores them, so the live
     * entity keeps its own facing. Offsets pass through atan(offset / 40): with mouseX 40, atan(1)
     * is about 0.785, which gives a yaw of about 31.4 and a body offset of about 15.7. Large
     * offsets level off below 62.8 and 31.4.
     */
    public static void drawPlayerPreview(int x, int y, int size, float mouseX, float mouseY, LivingEntity entity) {
        GlState.enableColorMaterial();
        GlState.pushMatrix();
        GlState.translate((float)x, (float)y, 50.0f);
        GlState.scale(-size, size, size);
        GlState.rotate(180.0f, 0.0f, 0.0f, 1.0f);

        Minecraft2 mc = Minecraft2.getInstance();

        float f2 = entity.renderYawOffset;
        float f3 = entity.yaw;
        float f4 = entity.pitch;
        float f5 = entity.prevRotationYawHeadNew;
        float f6 = entity.prevRotationYawHead;

        // The 135 degree turn is in place only while lighting is enabled and is then undone, so
        // the light direction differs from the model's facing.
        GlState.rotate(135.0F, 0.0F, 1.0F, 0.0F);
        Lighting.enableLighting();
        GlState.rotate(-135.0F, 0.0F, 1.0F, 0.0F);
        GlState.rotate(-(float)Math.atan(mouseY / 40.0F) * 20.0F, 1.0F, 0.0F, 0.0F);
        entity.renderYawOffset = (float)Math.atan(mouseX / 40.0F) * 20.0F;
        entity.yaw = (float)Math.atan(mouseX / 40.0F) * 40.0F;
        entity.pitch = -(float)Math.atan(mouseY / 40.0F) * 20.0F;
        entity.prevRotationYawHead = entity.yaw;
        entity.prevRotationYawHeadNew = entity.yaw;

        if(InventoryDropScreen.resetPreview) {
            mc.player.swinging = true;
            mc.player.swingProgress = 0;
            mc.player.swingingHand = Hand2.MAIN_HAND;
            InventoryDropScreen.resetPreview = false;
        }

        GlState.translate(0.0F, 0.0F, 0.0F);
        EntityRenderDispatcher rendermanager = mc.getRenderManager();
        rendermanager.setRenderYaw(180.0F);
        rendermanager.setRenderEnabled(false);
        rendermanager.doRenderEntityWithHitbox(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, false);
        rendermanager.setRenderEnabled(true);

        entity.renderYawOffset = f2;
        entity.yaw = f3;
        entity.pitch = f4;
        entity.prevRotationYawHeadNew = f5;
        entity.prevRotationYawHead = f6;

        GlState.popMatrix();

        // After drawing, lighting, rescaled normals and the lightmap texture unit are reset, and
        // the main texture unit is made active last.
        Lighting.disableLighting();
        GlState.disableRescaleNormal();
        GlState.setActiveTexture(GlConstants.LIGHTMAP_UNIT);
        GlState.disableTexture2D();
        GlState.setActiveTexture(GlConstants.MAIN_TEXTURE_UNIT);
    }

    /**
     * Slot hit tests fail while a narrow layout shows the panel, so covered slots can't be hovered
     * or clicked.
     */
    @Override
    protected boolean isPointInRegion(int rectX, int rectY, int rectWidth, int rectHeight, int pointX, int pointY) {
        return (!this.narrowLayout || !this.inventoryPanel.isRecipeBookOpen()) && super.isPointInRegion(rectX, rectY, rectWidth, rectHeight, pointX, pointY);
    }

    /**
     * The panel consumes the click first. The normal slot handling runs only if the panel declines
     * and the container is not covered.
     */
    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (!this.inventoryPanel.mouseClicked(mouseX, mouseY, mouseButton)) {
            if (!this.narrowLayout || !this.inventoryPanel.isRecipeBookOpen()) {
                super.mouseClicked(mouseX, mouseY, mouseButton);
            }
        }
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state) {
        if (this.suppressClick) {
            this.suppressClick = false;
        } else {
            super.mouseReleased(mouseX, mouseY, state);
        }
    }

    /**
     * A click counts as outside only when it misses both the container rectangle and the panel's
     * area.
     */
    @Override
    protected boolean isOutsideGui(int mouseX, int mouseY, int left, int top) {
        boolean flag = mouseX < left || mouseY < top || mouseX >= left + this.xSize || mouseY >= top + this.ySize;
        return this.inventoryPanel.isOutsideArea(mouseX, mouseY, this.guiLeft, this.guiTop, this.xSize, this.ySize) && flag;
    }

    /**
     * Id 10 rebuilds and toggles the panel, recomputes guiLeft, moves the toggle button to match
     * and sets suppressClick; id 1 drops everything.
     */
    @Override
    protected void actionPerformed(Button2 button) throws IOException {

        if (button.id == 10) {
            this.inventoryPanel.setupGui(this.narrowLayout, ((PlayerContainer)this.container).craftMatrix);
            this.inventoryPanel.toggleRecipeBook();
            this.guiLeft = this.inventoryPanel.getPanelX(this.narrowLayout, this.width, this.xSize);
            this.dropButton.setPosition(this.guiLeft + 104, this.height / 2 - 22);
            this.suppressClick = true;
        }

        if (button.id == 1) {
           dropAllItems();
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (!this.inventoryPanel.handleKeyTyped(typedChar, keyCode)) {
            super.keyTyped(typedChar, keyCode);
        }
    }

    @Override
    protected void handleSlotClick(LivingEntity3 slot, int slotId, int mouseButton, ClickType type) {
        super.handleSlotClick(slot, slotId, mouseButton, type);
        this.inventoryPanel.onSlotUpdate(slot);
    }

    @Override
    public void recipesUpdated() {
        this.inventoryPanel.reloadRecipes();
    }

    @Override
    public void onGuiClosed() {
        this.inventoryPanel.onGuiClosed();
        super.onGuiClosed();
    }

    @Override
    public RecipeBookGui getRecipeBookGui() {
        return this.inventoryPanel;
    }

    /**
     * Walks the slots in order and stops early once this screen is no longer current. Slots 0 to 8
     * with items are thrown with a window click, and each later slot with an item gets a drop-all
     * packet followed by clickSlot. Afterwards slot 36 gets the same treatment. A non-empty
     * off-hand item is swapped into the hand and thrown from slot 45.
     */
    private void dropAllItems() {
        for (int i = 0; i < container.inventorySlots.size() && mc.currentScreen == this; i++) {
            if (container.inventorySlots.get(i).getStack().hasItem()) {
                if (i < 9) {
                    mc.playerController.windowClick(container.windowId, i, 1, ClickType.THROW, mc.player);
                } else {
                    sendDropAllPacket();
                    clickSlot(i);
                }
            }
        }

        sendDropAllPacket();
        clickSlot(36);
        if (!mc.player.getOffHandItem().isEmpty()) {
            mc.player.connection.sendPacket(
                new PlayerDiggingPacket(PlayerDiggingPacket.Action.SWAP_HELD_ITEMS, BlockPos.ORIGIN, EnumFacing.DOWN)
            );
            sendDropAllPacket();
            mc.playerController.windowClick(container.windowId, 45, 1, ClickType.THROW, mc.player);
        }
    }

    /**
     * Maps container indexes 36 to 45 down to 0 to 9 before selecting: 36 becomes 0, 45 becomes 9,
     * and 20 passes through as 20.
     */
    private void clickSlot(int i) {
        mc.playerController.swapToSlot(
            i > 35 && i <= 45 ? i - 36 : i
        );
    }

    private void sendDropAllPacket() {
        mc.player.connection.sendPacket(
            new PlayerDiggingPacket(PlayerDiggingPacket.Action.DROP_ALL_ITEMS, BlockPos.ORIGIN, EnumFacing.DOWN)
        );
    }
}
