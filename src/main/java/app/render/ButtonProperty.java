package app.render;

/**
 * Setting shown as a button that runs its action when pressed.
 */
public class ButtonProperty extends Property2<ButtonProperty> {
    private final Runnable action;

    public ButtonProperty(String name, Runnable action) {
        super(name);
        this.action = action;
    }

    public void run() {
        this.action.run();
    }
}
