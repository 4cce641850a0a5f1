package app.render;

/**
 * Switch for the module's flag detector: while it is on, a setback from the server turns the
 * module's surface work off.
 */
public class FlagTogglePanel extends Panel {
    private final SmoothValue smoother = new SmoothValue();
    private float knobOffset;

    public FlagTogglePanel(Module module, Panel owner, float posX, float posY, float width, float height) {
        this(module, owner, "Flag Detector", posX, posY, width, height);
    }

    protected FlagTogglePanel(Module module, Panel owner, String name, float posX, float posY, float width, float height) {
        super(owner, name, posX, posY, width, height);
        this.module = module;
        this.knobOffset = this.getValue() ? 13.0F : 8.0F;
    }

    protected boolean getValue() {
        return this.module.isFlag();
    }

    protected void setValue(boolean value) {
        this.module.setFlag(value);
    }

    @Override
    public void drawComponent(Viewport viewport, int mouseX, int mouseY) {
        float x = (float)this.getX();
        float y = (float)this.getY() - 5.0F;
        this.knobOffset = (float)this.smoother.easeTo(this.knobOffset, this.getValue() ? 13.0F : 8.0F, 0.02);
        mc.fontMain.drawString(this.getName(), x + 2.0F, y + this.getHeight() / 3.0F, this.module.isEnabled() ? -1 : 0);
        ToggleButton.drawSwitch(x + this.getWidth() - 24.0F, y + this.getHeight() / 3.0F, this.knobOffset, this.getValue(), this.module.isEnabled());
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int key) {
        if (key == 0 && this.isMouseOver(mouseX, mouseY + 5)) {
            this.setValue(!this.getValue());
        }
    }
}
