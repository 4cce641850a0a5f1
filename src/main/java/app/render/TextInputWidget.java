/*
 * Wraps a TextInputField that does the actual drawing and editing for a text property, forwarding
 * rendering, clicks, focus loss and keys to it.
 */
package app.render;

public class TextInputWidget extends Widget2 {
    private final Panel2 panel;
    private final TextProperty setting;

    private final TextInputField inputHandler;

    public TextInputWidget(Panel2 panel, TextProperty setting, float xPos, float yOffset, float width, float height) {
        super(xPos, yOffset, width, height);
        this.panel = panel;
        this.setting = setting;
        inputHandler = new TextInputField(this, setting);
        setting.setBinding(inputHandler);
    }

    @Override
    public void updateAnimations(GuiContext h, int mouseX, int mouseY) {
        super.updateAnimations(h, mouseX, mouseY);
        float x = getX(), y = getY(), width = getWidth(), height = getHeight();
        // Rendering is queued on the parent's state with this frame's geometry and mouse position.
        getParent().getState().queue(() -> inputHandler.renderComponent(x, y, width, height, mouseX, mouseY));
    }

    @Override
    public boolean handleClick(GuiContext h, int mouseX, int mouseY, int mouseButton) {
        if (super.handleClick(h, mouseX, mouseY, mouseButton)) {
            // Only clicks the base accepts (left button, not above the parent's top) reach the
            // field.
            inputHandler.handleClick(mouseX, mouseY, mouseButton);
            return true;
        }
        return false;
    }

    @Override
    public void onFocusLost(GuiContext h, int mouseX, int mouseY) {
        super.onFocusLost(h, mouseX, mouseY);
        // Runs for every component of the focused panel when a new click arrives, letting the
        // field react to focus moving away.
        inputHandler.onFocusLost();
    }

    @Override
    public void handleKeyTyped(char c, int i) {
        super.handleKeyTyped(c, i);
        // Keys are forwarded on every call whether or not this widget was clicked, since
        // GuiContext sends them to all components of shown panels.
        inputHandler.handleKeyTyped(c, i);
    }

    @Override
    public Panel2 getParent() {
        return panel;
    }

    @Override
    public Rect getBounds() {
        return new Rect(getX(), getY() - 6, getWidth(), getHeight() - 7);
    }

    @Override
    public float getLayoutHeight() {
        return getHeight();
    }

    @Override
    public Property2 getSetting() {
        return setting;
    }
}
