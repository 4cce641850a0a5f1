package app.render;

/**
 * Switch for the module's Disabler, which Module.setEnabled asks for on modules that need it.
 */
public class DisablerOnlyToggle extends FlagTogglePanel {
    public DisablerOnlyToggle(Module module, Panel owner, float posX, float posY, float width, float height) {
        super(module, owner, "Disabler", posX, posY, width, height);
    }

    @Override
    protected boolean getValue() {
        return this.module.isDisabler();
    }

    @Override
    protected void setValue(boolean value) {
        this.module.setDisabler(value);
    }
}
