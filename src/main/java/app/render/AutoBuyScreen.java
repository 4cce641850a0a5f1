/*
 * Draws the auto-buy window: a header, a scrollable list of the entries in MapDataSource.entries
 * clipped by a stencil mask, a row of action buttons, and floating panels held in the shared
 * static elements context. The constructor computes the window origin, builds the four buttons,
 * then registers the settings and add-item panels. drawScreen repeats the layout every frame.
 * mouseClicked passes a click to the panels first, then to the screen buttons, then to each
 * entry's card buttons. Button and card hit boxes read positions refreshed during drawing, so
 * clicks act on the layout of the last drawn frame.
 */
package app.render;

import java.io.IOException;

import org.lwjgl.input.Mouse;

public class AutoBuyScreen extends BaseScreen implements ClientAccess {
    private static final ResourceLocation settingsIcon = new ResourceLocation("celestial/images/setting.png");
    public static final ResourceLocation closeIcon = new ResourceLocation("celestial/images/close.png");
    /**
     * Points at the most recently constructed screen; getInstance returns it.
     */
    public static AutoBuyScreen instance;
    /**
     * Static, so ItemCard reaches the same context to add its edit panels, and widgets added here
     * persist beyond any single screen instance.
     */
    public static final GuiContext elements = new GuiContext();
    /**
     * Assigned inside initElements through the array initialiser; the button lambdas dereference
     * these panels only when they run.
     */
    private static SettingsSlider settingsPanel;
    private static ItemAddPanel itemPanel;
    private final ButtonList buttons;
    private final Scroller scroller;
    private final int windowWidth = 180;
    private final float windowHeight = 113F;
    private boolean locked;
    private int x, y;
    public int mouseX, mouseY;

    public AutoBuyScreen() {
        instance = this;
        updatePosition(Minecraft2.getInstance());
        buttons = new ButtonList();
        scroller = new Scroller(0.3f);
        // Building the buttons before the panels exist works because every panel access sits
        // inside a lambda evaluated at render or click time.
        initButtons();
        initElements();
    }

    @Override
    public void initGui() {
        updatePosition(Minecraft2.getInstance());
    }

    @Override
    public void handleMouseInput() throws IOException {
        super.handleMouseInput();
        // Reads and resets LWJGL's accumulated wheel delta after the base handler; Scroller.update
        // reads the same counter while drawing, so it only sees wheel movement made after this
        // call.
        Mouse.getDWheel();
    }

    public void updatePosition(Minecraft2 mc) {
        // Subtracts half of the 180-pixel window width from a quarter of the display width: a
        // 1920-pixel display gives 480 - 90 = 390. The same is done for y with 85.
        this.x = mc.displayWidth / 4 - 90;
        this.y = mc.displayHeight / 4 - 85;
    }

    private void initElements() {
        // Both panels use the same anchor, 155 left of and 20 above the window origin, so they
        // open in the same spot.
        elements.addWidgets(new Panel2[]{
                settingsPanel = new SettingsSlider(() -> x - 155.0F, () -> y - 20.0F, 140, 15),
                itemPanel = new ItemAddPanel(() -> x - 155.0F, () -> y - 20.0F, 140, 40)
        });
    }

    private void initButtons() {
        Runnable addAction = () -> itemPanel.open(elements);
        Runnable delete = () -> {
            // Clears every entry, then refreshes every widget except the add-item and settings
            // panels, which includes any edit panels that cards have added to elements.
            MapDataSource.entries.clear();
            elements.getWidgets().stream().filter(widget -> !isPanel(widget)).forEach(Panel2::update);
        };

        Runnable settingsAction = () -> settingsPanel.open(elements);
        Runnable closeAction = () -> mc.displayGuiScreen(Client.instance.clickGuiScreen);

        // Add and delete sit side by side 3 pixels below the window, each 83 wide, at x - 1 and x
        // + 87. The settings icon and the close icon sit in the header at its two ends, with close
        // at x + 163. Positions are suppliers, so they follow x and y after updatePosition.
        buttons.addButtons(
                new Button().setType(Button.Style.RECTANGLE)
                        .setLabel("Добавить предмет")
                        .setPosition(() -> (float) x - 1, () -> y + windowHeight + 3)
                        .setSize(83, 10)
                        .setEnabled(() -> !itemPanel.getState().expanded)
                        .setAction(addAction),
                new Button().setType(Button.Style.RECTANGLE)
                        .setLabel("Удалить предметы")
                        .setPosition(() -> (float) x + 87, () -> y + windowHeight + 3)
                        .setSize(83, 10)
                        .setEnabled(() -> !MapDataSource.entries.isEmpty())
                        .setAction(delete),
                new Button().setType(Button.Style.IMAGE).setTexture(settingsIcon)
                        .setPosition(() -> (float) x - 2, () -> y - 19.5F)
                        .setSize(12, 12)
                        .setEnabled(() -> !settingsPanel.getState().expanded)
                        .setAction(settingsAction),
                new Button().setType(Button.Style.IMAGE).setTexture(closeIcon)
                        .setPosition(() -> (float) x + windowWidth - 17, () -> y - 18.0F)
                        .setSize(9, 9)
                        .setAction(closeAction)
        );
    }

    public static AutoBuyScreen getInstance() {
        return instance;
    }

    @Override
    public boolean doesGuiPauseGame() {
        return false;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // Stored for other code to read; the widgets and buttons below take BackgroundRenderer's
        // offsets as the pointer position instead.
        this.mouseX = mouseX;
        this.mouseY = mouseY;

        drawHeader();

        // When locked, only the header and the widgets are drawn, and the widgets still receive
        // the flag.
        if (!locked) {
            drawItems();
            buttons.renderAll(elements, BackgroundRenderer.backgroundOffsetX, BackgroundRenderer.backgroundOffsetY, true, locked);
        }

        // Drawn after the list and buttons so that open panels appear on top of them.
        elements.drawWidgets(BackgroundRenderer.backgroundOffsetX, BackgroundRenderer.backgroundOffsetY, locked);

        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        // The event's coordinates are not used here; handleItemClick takes the pointer from
        // BackgroundRenderer.
        handleItemClick(mouseButton);
    }

    private void handleItemClick(int button) {
        // Order matters: widgets first, then the screen buttons with overlap checking, so an
        // expanded panel over a button blocks it, then the card buttons.
        elements.mouseClicked(BackgroundRenderer.backgroundOffsetX, BackgroundRenderer.backgroundOffsetY, button, false, locked);
        buttons.clickAll(elements, BackgroundRenderer.backgroundOffsetX, BackgroundRenderer.backgroundOffsetY, button, true);

        // drawItem here only passes the click to a card's buttons, limited to the list band from y
        // - 2 to y + windowHeight; the card positions used are those stored by the last drawItems
        // call.
        MapDataSource.entries.forEach(item -> {
            ItemCard card = item.getCard();
            card.drawItem(elements, BackgroundRenderer.backgroundOffsetX, BackgroundRenderer.backgroundOffsetY, button, y - 2, y + windowHeight, true, locked);
        });
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        elements.handleKeyTyped(typedChar, keyCode);
        super.keyTyped(typedChar, keyCode);
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int mouseButton) {
        elements.mouseReleased(mouseX, mouseY, mouseButton);
        super.mouseReleased(mouseX, mouseY, mouseButton);
    }

    @Override
    public void onGuiClosed() {
        elements.onGuiClosed();
    }

    private static boolean isPanel(Panel2 widget) {
        // Identifies the two static panels so the delete action leaves them out of its refresh.
        return widget instanceof ItemAddPanel || widget instanceof SettingsSlider;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    //draw stuff
    private void drawHeader() {
        BackgroundRenderer.drawBackground(this);

        int color1 = ClickGUI.color1.getValue();
        int color2 = ClickGUI.color2.getValue();
        // Builds a tint from color2's red, green and blue with factor 0.7 and uses it as the
        // second colour pair of both header gradients.
        int color = Drawing.scaleColorAlpha(Drawing.red(color2), Drawing.green(color2), Drawing.blue(color2), 255, 0.7F);
        int y2 = y - 20;
        int panelHeight = 145;

        // The window is inset 5 to the left of x, so it spans x - 5 to x + 175. It starts 20 above
        // y, so the header sits above the list.
        Drawing.drawNoiseRect(x - 5, y2 + 1, windowWidth, windowHeight + 30, 5.5F, 10F, -1761607681);
        Drawing.drawRoundRectSolid(x - 5, y2 + 3, windowWidth, windowHeight + 32, 7F, -1);
        Drawing.drawGradientRect(x - 5, y2, windowWidth, 13, 4F, color1, color1, color, color);
        // This rect ends at the same y2 + 13 edge as the rounded one above but has no rounding, so
        // the header's bottom edge is square where it meets the body.
        Drawing.drawGradientRect(x - 5, y2 + 5, windowWidth, 8, 0F, color1, color1, color, color);

        // x + 85 is the centre of the inset window: x - 5 plus half of 180.
        mc.titleFont.drawCenteredString("AutoBuy UI", x + 85, y2 + 2.5F, -1);
    }

    private void drawItems() {
        int y2 = 0;
        int padding = 5;
        // With padding 5, each entry is 170 wide and advances 55, which is a 50-tall box plus the
        // gap.
        int itemWidth = windowWidth - padding * 2;
        int itemHeight = 50;
        int entrySpacing = itemHeight + padding;
        int infoHeight = 8;

        GlState.pushMatrix();
        Lighting.enableGuiLighting();
        GlState.enableRescaleNormal();
        // the list area is masked so scrolled entries are clipped to the window
        StencilUtil.beginMask();
        // The mask is 173 wide and 113 tall from (x - 2, y - 2); the hover test below uses the
        // full 180 width.
        Drawing.drawRect(x - 2, y - 2, windowWidth - 7, windowHeight, -1);
        StencilUtil.applyMask(1);

        boolean inside = isHovered(BackgroundRenderer.backgroundOffsetX, BackgroundRenderer.backgroundOffsetY, x - 2, y - 2, windowWidth, (int) windowHeight);

        // Content height is 55 per entry, so three entries give 165 and can scroll up to 52 inside
        // the 113-tall window.
        scroller.update(inside, MapDataSource.entries.stream().mapToInt(item -> itemHeight + padding).sum(), (int) windowHeight);

        // Starts from the scroll offset, which is zero or negative, so scrolling moves every entry
        // upward together.
        int currentY = (int)(y2 + scroller.getAnimatedOffset());

        for (MapDataSource.MapData item : MapDataSource.entries) {
            // Info box to the right of a 30 by 40 icon box. The darker 10-tall strip at the bottom
            // of the icon box is where the card's delete and edit buttons are drawn.
            Drawing.drawRoundRectSolid(x + 35, y + currentY, itemWidth - 35, itemHeight, 2, -1778384896);
            Drawing.drawRoundRectSolid(x, y + currentY, 30, 40, 2, -1778384896);
            Drawing.drawRoundRectSolid(x, y + currentY + 30, 30, 10, 2, 0x3C000000);

            String[] lines = {
                    "Предмет: " + item.getName(),
                    "Количество: " + item.getQuantity(),
                    "Макс. цена: " + ChatColor.RED + item.getPrice(),
                    "Зачарован: " + ChatColor.RED + (item.isEnchanted() ? "Да" : "Нет"),
                    "Зачарования: " + item.getLevels(),
            };

            drawItemIcon(item, x + 5, y + 2 + currentY, 1.5f);
            // Also stores the card's position, which its click handling and its edit panel read
            // later.
            item.getCard().drawButtons(elements, x, y + 30 + currentY, locked);

            int infoY = y + currentY + 3;
            for (String line : lines) {
                mc.font.drawString(line, x + 36, infoY, -1);
                // Lines advance 10 pixels, so the five lines start at offsets 3, 13, 23, 33 and 43
                // inside the 50-tall box.
                infoY += infoHeight + 2;
            }
            currentY += entrySpacing;
        }

        // Undoes the state set at the start in reverse order, so later drawing is free of the
        // lighting, rescale and mask.
        GlState.disableRescaleNormal();
        Lighting.disableLighting();
        StencilUtil.endMask();
        GlState.popMatrix();
    }

    private void drawItemIcon(MapDataSource.MapData item, int x, int y, float scale) {
        ItemModelRenderer renderer = mc.getItemRenderer();

        GlState.pushMatrix();
        // Glint follows the entry's enchanted flag and is reset afterwards so other item renders
        // do not inherit it.
        renderer.setGlint(item.isEnchanted());
        GlState.translate(x, y, 0);
        // Translating before scaling keeps the icon's top-left corner at (x, y) while it is
        // enlarged 1.5 times.
        GlState.scale(scale, scale, scale);
        renderer.renderItem(item.getItem().getDefaultStack(), 0xFFFFFFFF, 0);

        renderer.setGlint(false);
        GlState.popMatrix();
    }

    private static boolean isHovered(int mouseX, int mouseY, int x, int y, int width, int height) {
        // Inclusive on the left and top edges, exclusive on the right and bottom edges.
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }
}
