/*
 * Shows a chest screen whose height is derived from the chest's slot count, drawing the chest rows
 * above the player inventory. Each tick, updateScreen gathers the chest's items and passes them to
 * the auction and PvP helpers, then refreshes the optional "Store all" button. initGui decides
 * whether to add that button and may send "/balance". balanceCheckCount is static, so every
 * instance shares it; opening an auction chest raises it, and keyCode 1 resets it.
 */
package app.render;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StashScreen extends BaseContainerScreen {
    private static final ResourceLocation chestTexture = new ResourceLocation("textures/gui/container/generic_54.png");
    private final FurnaceTile playerInventory;
    private final FurnaceTile chestInventory;
    private final int rows;
    private TextButton storeAllButton;

    public String chestTitle;
    public int tickCount;
    public static int balanceCheckCount;

    public StashScreen(final FurnaceTile playerInventory, final FurnaceTile chestInventory) {
        super(new ChestContainer(playerInventory, chestInventory, Minecraft2.getInstance().player));
        this.playerInventory = playerInventory;
        this.chestInventory = chestInventory;
        this.allowUserInput = false;
        // Integer division: a 54-slot chest gives 6 rows and ySize 114 + 108 = 222, and a 27-slot
        // chest gives 3 rows and 168.
        this.rows = chestInventory.getSize() / 9;
        this.ySize = 114 + this.rows * 18;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        super.drawScreen(mouseX, mouseY, partialTicks);
        this.drawHoveredTooltip(mouseX, mouseY);
    }

    @Override
    public void initGui() {
        // Request the balance once when an auction chest is opened
        if (Client.instance.moduleManager.auctionModule.isEnabled() && !MapDataSource.entries.isEmpty() && this.chestInventory.getDisplayName().getUnformattedText().contains("Аукцион") && ++balanceCheckCount < 2)
            mc.player.sendChatMessage("/balance");
        TextComponent component = this.getChestInventory().getDisplayName();
        String enderCheck = ChatUtils.stripFormatting(component.getUnformattedText());
        // Only ender chests get the "Store all" button
        if ((enderCheck.contains(LanguageSetup.translate("container.enderchest", component)) || enderCheck.toLowerCase().contains("эндер")) && !enderCheck.toLowerCase().contains("-чест"))
            this.buttonList.add(storeAllButton = new TextButton(0, width / 2 - 36, height / 2 - 105, 75, 20, "Store all", true, true));
        super.initGui();
    }

    @Override
    protected void actionPerformed(Button2 button) throws IOException {
        super.actionPerformed(button);
        // Button id 0 is the "Store all" button. Every enabled slot in the container's slot list
        // is shift-clicked in order.
        if (button.id == 0) {
            for (final LivingEntity3 slot : this.container.inventorySlots) {
                if (!slot.isEnabled()) continue;
                handleSlotClick(slot, slot.slotNumber, 0, ClickType.QUICK_MOVE);
            }
        }
    }

    @Override
    protected void keyTyped(final char typedChar, final int keyCode) throws IOException {
        // The reset happens before super.keyTyped, so it takes effect even if that call closes the
        // screen.
        if (keyCode == 1)
            balanceCheckCount = 0;
        super.keyTyped(typedChar, keyCode);
    }

    @Override
    protected void drawForeground(final int mouseX, final int mouseY) {
        final String s = this.chestInventory.getDisplayName().getFormattedText();
        this.chestTitle = ChatUtils.stripFormatting(s);
        // Listeners receive the formatted title before it is drawn. The drawn text is always s,
        // whatever the listeners do.
        final ComponentEvent textPre = new ComponentEvent(s, this, this.container.getTitle());
        EventDispatcher.post(textPre);
        this.fontRendererObj.drawString(s, 8, 6, 4210752);
        // The player inventory label sits 94 pixels above the bottom, e.g. at y 128 when ySize is
        // 222.
        this.fontRendererObj.drawString(this.playerInventory.getDisplayName().getFormattedText(), 8, this.ySize - 96 + 2, 4210752);
    }

    @Override
    public void updateScreen() {
        ++this.tickCount;
        List<ItemStack> items;
        // The helpers run only when at least one chest stack passed the filter.
        if (!(items = this.collectVisibleItems()).isEmpty()) {
            this.highlightAuctionItems(items);
            this.highlightPriceItems(items);
        }
        if (this.storeAllButton != null)
            this.storeAllButton.enabled = InventorySearch.hasBlockInContainer(this) && InventorySearch.hasPickableStack(mc.player.normalMovement.inventorySlots, true);
        super.updateScreen();
    }

    private void highlightAuctionItems(List<ItemStack> items) {
        if (!MapDataSource.entries.isEmpty())
            AuctionSniper.onAuctionTick(items, this, ChatUtils.stripFormatting(this.chestInventory.getDisplayName().getFormattedText()), this.container.windowId);
    }

    private void highlightPriceItems(List<ItemStack> items) {
        if (!PvpDataSource.pvpNames.isEmpty())
            PvpAvoider.avoidPvp(items, ChatUtils.stripFormatting(this.chestInventory.getDisplayName().getFormattedText()));
    }

    private List<ItemStack> collectVisibleItems() {
        // Duplicates are dropped via contains, which compares with equals. Stacks are skipped if
        // their item is a BlockItemTooltip or their timestamp is later than ModUtils.lastTime.
        List<ItemStack> items = new CopyOnWriteArrayList<>();
        for (int i = 0; i < this.getChestInventory().getSize(); ++i) {
            final LivingEntity3 slot = this.container.getSlot(i);
            if (slot.getStack().getItem() instanceof BlockItemTooltip || slot.getStack().getTimestamp() > ModUtils.lastTime) continue;
            ItemStack stack = slot.getStack();
            if (!items.contains(stack))
                items.add(stack);
        }
        return items;
    }

    /**
     * Only chest slots 0 to size-1 are searched. The result is the first index that matches by
     * Inventory.isSameItem and is not a BlockItemTooltip, or -1 if none matches.
     */
    public int findSlotIndexOf(ItemStack stack) {
        FurnaceTile furnaceTile = this.getChestInventory();
        for (int i = 0; i < furnaceTile.getSize(); ++i) {
            LivingEntity3 slot = container.getSlot(i);
            if ((slot.getStack().getItem() instanceof BlockItemTooltip) || !Inventory.isSameItem(stack, slot.getStack()))
                continue;
            return i;
        }
        return -1;
    }

    @Override
    protected void drawBackground(float partialTicks, int mouseX, int mouseY) {
        GlState.color(1.0f, 1.0f, 1.0f, 1.0f);
        mc.getTextureManager().bindTexture(chestTexture);
        // Centres the panel; both offsets use integer division.
        final int i = (this.width - this.xSize) / 2;
        final int j = (this.height - this.ySize) / 2;
        // The top part covers the title strip plus the chest rows: 17 + rows*18 pixels, e.g. 71
        // for 3 rows.
        this.drawTexturedModalRect(i, j, 0, 0, this.xSize, this.rows * 18 + 17);
        // The 96-pixel player section is taken from texture row 126 and placed directly under the
        // variable-height top part.
        this.drawTexturedModalRect(i, j + this.rows * 18 + 17, 0, 126, this.xSize, 96);
    }

    public FurnaceTile getChestInventory() {
        return this.chestInventory;
    }
}
