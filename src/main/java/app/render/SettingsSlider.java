/*
 * A Panel2 titled "Настройка" that holds a single delay slider property. drawScreen draws the
 * panel, then the RecipeBookToggle overlay with no extra content. Key presses are ignored, while
 * mouse clicks and releases go to Panel2.
 */
package app.render;

import java.util.function.Supplier;

public class SettingsSlider extends Panel2 {

    /**
     * Static, so every SettingsSlider adds the same property object and shares its value.
     */
    public static final SliderProperty DELAY_SLIDER = new SliderProperty("Задержка", 50.0F, 0.0F, 1000.0F, 10.0F);

    public SettingsSlider(Supplier<Float> posX, Supplier<Float> posY, float width, float height) {
        super(posX, posY, width, height);
        addProperties(DELAY_SLIDER);
        initialize();
    }

    @Override
    protected void drawScreen(GuiContext h, int i, int i1, boolean b) {
        super.drawScreen(h, i, i1, b);

        // The empty runnable means the overlay adds only the header and close button.
        this.getState().drawOverlay(() -> {

        }, h, i, i1, b);
    }

    @Override
    protected void mouseClicked(GuiContext h, int x, int y, int offset, boolean hoveredItem, boolean draggingItem) {
        super.mouseClicked(h, x, y, offset, hoveredItem, draggingItem);
    }

    /**
     * The empty body keeps key presses from reaching Panel2.
     */
    @Override
    protected void keyTyped(char typedChar, int keyCode) {

    }

    @Override
    protected void mouseReleased(int i, int i1, int i2) {
        super.mouseReleased(i, i1, i2);
    }

    @Override
    public boolean hasBackground() {
        return false;
    }

    @Override
    public String getTitle() {
        return "Настройка";
    }
}
