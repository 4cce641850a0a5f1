/*
 * Holds the delete and edit buttons and the edit panel for one auto-buy entry. Its position is
 * stored only when drawButtons runs during list drawing. Both the buttons and the panel read that
 * position through suppliers, so clicks and the panel follow the card's last drawn place.
 */
package app.render;

public class ItemCard {
    private static final ResourceLocation deleteIcon = new ResourceLocation("celestial/images/delete.png");
    private static final ResourceLocation editIcon = new ResourceLocation("celestial/images/edit.png");
    private final ButtonList buttons = new ButtonList();
    private final ItemEditScreen panel;
    private int x, y;

    public ItemCard(MapDataSource.MapData item) {
        // The panel opens 155 left of and 20 above the card's button strip, matching the offsets
        // of the screen's own panels.
        this.panel = new ItemEditScreen(item, () -> x - 155.0F, () -> y - 20.0F, 140, 40);
        initButtons(item);
    }

    private void initButtons(MapDataSource.MapData item) {
        Runnable deleteAction = () -> {
            // Removes this entry from the shared list, then refreshes the panel.
            MapDataSource.entries.remove(item);
            panel.update();
        };

        Runnable editAction = () -> {
            // Each press adds the panel to the shared context before opening it.
            AutoBuyScreen.elements.addWidget(panel);
            panel.open(AutoBuyScreen.elements);
        };

        buttons.addButtons(
                new Button().setType(Button.Style.IMAGE).setTexture(deleteIcon)
                        .setPosition(() -> (float) x, () -> (float) y).setSize(10, 10)
                        .setAction(deleteAction),
                new Button().setType(Button.Style.IMAGE).setTexture(editIcon)
                        .setPosition(() -> x + 20F, () -> (float) y).setSize(10, 10)
                        .setEnabled(() -> !panel.getState().expanded)
                        .setAction(editAction)

        );
    }

    public void drawButtons(GuiContext container, int x, int y, boolean locked) {
        this.x = x;
        this.y = y;
        buttons.renderAll(container, BackgroundRenderer.backgroundOffsetX, BackgroundRenderer.backgroundOffsetY, true, locked);
    }

    public void drawItem(GuiContext container, int mouseX, int mouseY, int mouseButton, float top, float bottom, boolean checkOverlap, boolean locked) {
        // cards scrolled outside the visible list take no clicks
        if (y < top - 5 || y > bottom - 5) return;
        buttons.clickAll(container, mouseX, mouseY, mouseButton, checkOverlap);

    }
}
