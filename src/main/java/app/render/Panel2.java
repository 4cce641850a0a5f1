package app.render;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Popup window of the client GUI, kept in a GuiContext. Its state draws the title bar, body and
 * close button and animates opening and closing; the title bar drags it. Each property gets a
 * Widget2 row, stacked below the title by Widget2.getY.
 */
public abstract class Panel2 extends PropertyRegistry implements Drawable {
    private final List<Widget2> components = new ArrayList<>();
    private final State state = new State();
    private final DragHandler2 dragHandler = new DragHandler2(this);
    private final float width;
    private final float height;
    private Supplier<Float> xSupplier;
    private Supplier<Float> ySupplier;

    public Panel2(Supplier<Float> xSupplier, Supplier<Float> ySupplier, float width, float height) {
        this.xSupplier = xSupplier;
        this.ySupplier = ySupplier;
        this.width = width;
        this.height = height;
    }

    public abstract String getTitle();

    public <T extends Property2<?>> T addProperty(T property) {
        this.addProperties(property);
        return property;
    }

    /**
     * Builds the rows for the properties added so far; call it once they are all added.
     */
    public void initialize() {
        this.components.clear();
        float rowWidth = this.width - 16.0F;
        for (Property2 property : this.getProperties()) {
            if (property instanceof BooleanProperty booleanProperty) {
                this.components.add(new BooleanSettingWidget(this, booleanProperty, 8.0F, 0.0F, rowWidth, 15.0F));
            } else if (property instanceof ModuleProperty moduleProperty) {
                this.components.add(new BooleanOptionWidget(this, moduleProperty, 8.0F, 0.0F, rowWidth, 15.0F));
            } else if (property instanceof SliderProperty sliderProperty) {
                this.components.add(new SliderWidget(this, sliderProperty, 28.0F, 0.0F, this.width - 56.0F, 28.0F));
            } else if (property instanceof ModeProperty modeProperty) {
                this.components.add(new OptionListElement(this, modeProperty, 8.0F, 0.0F, rowWidth, 15.0F));
            } else if (property instanceof TextProperty textProperty) {
                this.components.add(new TextInputWidget(this, textProperty, 8.0F, 0.0F, rowWidth, 20.0F));
            }
        }
    }

    public List<Widget2> getComponents() {
        return this.components;
    }

    public State getState() {
        return this.state;
    }

    public void drawPanel(GuiContext context, int mouseX, int mouseY, boolean overlay) {
        this.dragHandler.clampPosition(mouseX, mouseY);
        this.drawScreen(context, mouseX, mouseY, overlay);
    }

    /**
     * Subclasses draw the title bar and body through getState().drawOverlay after this, so the
     * rows come later, in drawPanelOverlay.
     */
    protected void drawScreen(GuiContext context, int mouseX, int mouseY, boolean fadingOut) {
        if (this.hasBackground()) {
            this.state.renderAnimated(() -> Drawing.drawBlurredRectColored(0x64000000, this.getX(), this.getY(), this.width, this.getPanelHeight(), 8));
        }
    }

    public void drawPanelOverlay(GuiContext context, int mouseX, int mouseY) {
        this.state.renderAnimated(() -> {
            this.drawForeground(context, mouseX, mouseY);
            this.state.runQueued();
            for (Widget2 component : this.components) {
                if (component.isVisible()) {
                    component.renderOverlay(context, mouseX, mouseY);
                }
            }
        });
    }

    /**
     * Each row queues its drawing on the state while it updates.
     */
    protected void drawForeground(GuiContext context, int mouseX, int mouseY) {
        for (Widget2 component : this.components) {
            component.updateAnimations(context, mouseX, mouseY);
        }
    }

    /**
     * The close button comes first; a click it takes goes no further. Then the title bar may start
     * a drag, and every visible row under the pointer gets the click.
     */
    protected void mouseClicked(GuiContext context, int mouseX, int mouseY, int mouseButton, boolean firstOption, boolean secondOption) {
        if (this.isCloseable() && this.state.getOverlay().clickAll(context, mouseX, mouseY, mouseButton, false)) {
            return;
        }

        this.dragHandler.onMouseClick(context, mouseX, mouseY, mouseButton);
        for (Widget2 component : this.components) {
            if (component.isVisible() && component.getBounds().contains(mouseX, mouseY)) {
                component.handleClick(context, mouseX, mouseY, mouseButton);
            }
        }
    }

    protected void mouseReleased(int mouseX, int mouseY, int mouseButton) {
        this.dragHandler.setDragging(false);
    }

    /**
     * Escape closes the panel.
     */
    protected void keyTyped(char typedChar, int keyCode) {
        if (keyCode == 1) {
            this.onClose();
        }
    }

    public void onGuiClosed() {
        this.dragHandler.setDragging(false);
    }

    /**
     * Adds the panel to the context unless it is there already, and starts opening it.
     */
    public void open(GuiContext context) {
        if (!context.getWidgets().contains(this)) {
            context.addWidget(this);
        }
        this.state.expanded = true;
    }

    public void onClose() {
        this.state.expanded = false;
    }

    public void update() {
    }

    public void reset() {
        this.onClose();
    }

    public boolean isHovered(int mouseX, int mouseY) {
        return mouseX >= this.getX() && mouseX <= this.getX() + this.width && mouseY >= this.getY() && mouseY <= this.getY() + this.getPanelHeight();
    }

    public float getX() {
        return this.xSupplier.get();
    }

    public float getY() {
        return this.ySupplier.get();
    }

    public void setPosition(float x, float y) {
        this.xSupplier = () -> x;
        this.ySupplier = () -> y;
    }

    public float getWidth() {
        return this.width;
    }

    public float getHeight() {
        return this.getPanelHeight();
    }

    /**
     * The title's 22, the visible rows, and the height given to the constructor below them.
     */
    public float getPanelHeight() {
        float panelHeight = 22.0F + this.height;
        for (Widget2 component : this.components) {
            if (component.isVisible()) {
                panelHeight += component.getChildHeight(component);
            }
        }
        return panelHeight;
    }

    public boolean hasBackground() {
        return true;
    }

    public boolean isModal() {
        return false;
    }

    public boolean isCloseable() {
        return true;
    }

    public boolean isMovable() {
        return true;
    }

    public boolean isAnimated() {
        return true;
    }

    /**
     * Once hidden, a panel leaves its context; open adds it back.
     */
    public boolean shouldRemove() {
        return true;
    }

    public class State extends RecipeBookToggle {
        private final List<Runnable> queued = new ArrayList<>();

        State() {
            super(Panel2.this);
        }

        public void queue(Runnable draw) {
            this.queued.add(draw);
        }

        void runQueued() {
            this.queued.forEach(Runnable::run);
            this.queued.clear();
        }
    }
}
