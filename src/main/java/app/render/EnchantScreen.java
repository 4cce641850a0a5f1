/*
 * Shows a scrollable panel with one ModuleProperty entry for each enchantment in the registry,
 * plus one apply button. Each frame, drawForeground sizes the scrollbar from the summed component
 * heights and passes its offset to every widget, and drawScreen then paints the button over the
 * panel. Pressing the button copies the levels of expanded entries into the levels map, sets the
 * initialized flag and closes the screen.
 */
package app.render;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class EnchantScreen extends Panel2 {
    private final ButtonList buttons;
    private final Scroller scrollbar;
    /**
     * Replaced whole by setLevels and never cleared here, so ids recorded by an earlier apply stay
     * in the map next to new ones.
     */
    private Map<Integer, Integer> levels = new HashMap<>();
    private boolean initialized;

    public EnchantScreen(Supplier<Float> xSupplier, Supplier<Float> ySupplier, float initialWidth,
                             float initialHeight) {
        super(xSupplier, ySupplier, initialWidth, initialHeight);
        buttons = new ButtonList();
        scrollbar = new Scroller(0.3f);

        createEntries();
        initialize();
        initButtons();
    }

    private void initButtons() {
        // The flag and the map are both updated before onClose() is called.
        Runnable save = () -> {
            initialized = true;
            recordLevels();
            onClose();
        };

        // Position is given as suppliers of the panel's current coordinates; with getPanelHeight()
        // fixed at 126 the button sits 116 units below the top, 4 units in, and is 132 by 10.
        this.buttons.addButtons(
                new Button().setType(Button.Style.MODERN_RECTANGLE)
                        .setLabel("Применить")
                        .setPosition(() -> getX() + 4f, () -> getY() + getPanelHeight() - 10f)
                        .setSize(132, 10)
                        .setAction(save)
        );
    }

    @Override
    protected void drawScreen(GuiContext context, int mouseX, int mouseY, boolean fadingOut) {
        super.drawScreen(context, mouseX, mouseY, fadingOut);
        getState().drawOverlay(() ->
                buttons.renderAll(context, mouseX, mouseY, false, fadingOut),
                context, mouseX, mouseY, fadingOut);
    }

    @Override
    protected void drawForeground(GuiContext context, int mouseX, int mouseY) {
        // The rectangle leaves a 14-unit band at top and bottom, so with height 126 it is 126 - 28
        // = 98 tall.
        getState().renderScaled(() ->
                Drawing.drawRect(getX(), getY() + 14, getWidth(), getPanelHeight() - 14 * 2, -1), false);

        int height = getComponents()
                .stream()
                .mapToInt(o -> (int) o.getHeight())
                .sum();

        // Content height gets 30 extra units; three 20-unit components give 90, measured against a
        // visible height of 126.
        scrollbar.update(isHovered(mouseX, mouseY), height + 30, (int) getPanelHeight());
        // Every component is cast to Widget2, so a component of any other type makes this loop
        // throw ClassCastException.
        for (int i = getComponents().size() - 1; i >= 0; i--) {
            Widget2 widget = (Widget2) getComponents().get(i);
            widget.setScrollOffset(scrollbar.getAnimatedOffset());
            widget.updateAnimations(context, mouseX, mouseY);
        }

        getState().renderScaled(GlState::reset, true);
    }

    @Override
    protected void mouseClicked(GuiContext context, int mouseX, int mouseY, int mouseButton, boolean leftPressed, boolean rightPressed) {
        buttons.clickAll(context, mouseX, mouseY, mouseButton, false);

        super.mouseClicked(context, mouseX, mouseY, mouseButton, leftPressed, rightPressed);
    }

    @Override
    public String getTitle() {
        return "Зачарования";
    }

    @Override
    public boolean hasBackground() {
        return true;
    }

    @Override
    public float getPanelHeight() {
        return 126;
    }

    private void createEntries() {
        for (EnchantmentHelper enchantment : EnchantmentHelper.REGISTRY) {
            new ModuleProperty(this, enchantment);
        }
    }

    // Stores the chosen level of every expanded entry, keyed by enchantment id
    private void recordLevels() {
        for (Property2 property : getProperties()) {
            if (!(property instanceof ModuleProperty moduleProperty))
                continue;

            if (!moduleProperty.isExpanded()) {
                continue;
            }

            SliderProperty slider = moduleProperty.getSlider();
            // An expanded entry with no slider is recorded at level 1; if two entries give the
            // same id, the later one in getProperties() order wins.
            int level = slider == null ? 1 : slider.getIntValue();

            levels.put(EnchantmentHelper.getId(moduleProperty.getModule()), level);
        }
    }

    /**
     * Returns the live map, not a copy, so a caller's changes also change what the next apply adds
     * to.
     */
    public Map<Integer, Integer> getLevels() {
        return levels;
    }

    public void setLevels(Map<Integer, Integer> levels) {
        this.levels = levels;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
