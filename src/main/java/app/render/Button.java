/*
 * A configurable on-screen button whose position comes from suppliers, so it follows a moving
 * parent without being rebuilt. Setters return the button for chained construction. render draws
 * it in one of three styles and dims it through an animation when hovered. click runs the stored
 * action for an enabled left click that is not covered by an expanded widget, while callers test
 * contains first.
 */
package app.render;

import java.util.function.Supplier;

public class Button {
    private Panel2 element;
    private Widget2 themeProvider;
    private Supplier<Float> xSupplier, ySupplier;
    /**
     * Enabled by default; a supplier lets the state follow other objects, such as whether a panel
     * is open.
     */
    private Supplier<Boolean> enabled = () -> true;
    private Runnable action;
    private ResourceLocation texture;
    private String label = "";
    private Style type;
    private int width, height;

    /**
     * Eases toward the hovered state each frame and drives the dimming in render.
     */
    private final SmoothValue hoverAnimation = new SmoothValue(0.45F);

    public void render(GuiContext container, int mouseX, int mouseY, boolean checkOverlap) {
        // disabled or hovered buttons are drawn dimmed
        boolean hovered = !enabled.get() || contains(mouseX, mouseY);

        // An expanded widget under the pointer cancels the hover effect, so a button lying beneath
        // an open panel is not dimmed.
        if (checkOverlap && isOverlapped(container, mouseX, mouseY) && contains(mouseX, mouseY)) {
            hovered = false;
        }

        hoverAnimation.step(hovered);

        float posX = getX();
        float posY = getY();
        int w = getWidth();
        int h = getHeight();

        // A fully hovered button gives 1 - 0.2 = 0.8, so its colour is scaled to 80 percent; a
        // theme scale multiplies on top of that.
        float scale = (float) (1 - 0.2F * hoverAnimation.getValue());

        if (themeProvider != null) scale *= themeProvider.getScale();
        int color = Drawing.scaleColor(0xFF, scale);

        switch (type) {
            case IMAGE:
                Drawing.drawTexture(getTexture(), posX, posY, w, h, color);
                break;
            case RECTANGLE:
                GlState.enableBlend();
                GlState.enableAlpha();

                Drawing.drawRoundRectSolid(posX, posY, w, h, 2F, 0x96000000);
                // posY + 3 places the text inside the 10-tall buttons the screens create.
                Drawing.mc.font.drawCenteredString(getLabel(), posX + w / 2F, posY + 3, color);

                GlState.disableBlend();
                GlState.disableAlpha();
                break;
            case MODERN_RECTANGLE:
                GlState.enableBlend();
                GlState.enableAlpha();

                Drawing.drawBlurredRectColored(0xA5000000, posX, posY, w, h, 4);
                Drawing.drawRoundRectSolid(posX, posY, w, h, 2F, 0xFFFFFFFF);
                Drawing.mc.font.drawCenteredString(getLabel(), posX + w / 2F, posY + 3, 0);

                GlState.disableBlend();
                GlState.disableAlpha();
                break;
            default:
                throw new IllegalStateException("Не найден стиль: " + element.getTitle());
        }
    }

    public boolean click(GuiContext container, int mouseX, int mouseY, int mouseButton, boolean checkOverlap) {
        // Only button 0, the left button, can trigger, and only while enabled; the pointer
        // position is not tested here.
        boolean clicked = mouseButton == 0 && enabled.get();

        if (checkOverlap && isOverlapped(container, mouseX, mouseY)) {
            clicked = false;
        }

        if (clicked) {
            runAction();
            return true;
        }
        return false;
    }

    public void runAction() {
        action.run();
    }

    private boolean isOverlapped(GuiContext container, int mouseX, int mouseY) {
        // True when any expanded widget in the context is under the pointer.
        return container.getWidgets().stream().anyMatch(widget -> widget.getState().expanded && widget.isHovered(mouseX, mouseY));
    }

    public boolean contains(int mouseX, int mouseY) {
        // Strict comparisons exclude the edges: with x = 10 and width 83, mouse x values from 11
        // to 92 are accepted.
        return this.xSupplier.get() < mouseX && this.xSupplier.get() + this.width > mouseX &&
                this.ySupplier.get() < mouseY && this.ySupplier.get() + this.height > mouseY;
    }

    public String getLabel() {
        return label;
    }

    public ResourceLocation getTexture() {
        return this.texture;
    }

    public float getX() {
        return this.xSupplier.get();
    }

    public float getY() {
        return this.ySupplier.get();
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public Rect getBounds() {
        return new Rect(this.xSupplier.get(), this.ySupplier.get(), this.width, this.height);
    }

    public Button setElement(Panel2 element) {
        this.element = element;
        return this;
    }

    public Button setTexture(ResourceLocation texture) {
        this.texture = texture;
        return this;
    }

    public Button setAction(Runnable action) {
        this.action = action;
        return this;
    }

    public Button setEnabled(Supplier<Boolean> enabled) {
        this.enabled = enabled;
        return this;
    }

    public Button setPosition(Supplier<Float> xS, Supplier<Float> yS) {
        this.xSupplier = xS;
        this.ySupplier = yS;
        return this;
    }

    public Button setSize(int w, int h) {
        this.width = w;
        this.height = h;
        return this;
    }

    public Button setLabel(String label) {
        this.label = label;
        return this;
    }

    public Button setType(Button.Style type) {
        this.type = type;
        return this;
    }

    public Button setTheme(Widget2 theme) {
        this.themeProvider = theme;
        return this;
    }

    public Panel2 getElement() {
        return element;
    }

    public enum Style {
        IMAGE, RECTANGLE, MODERN_RECTANGLE
    }
}
