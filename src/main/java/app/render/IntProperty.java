package app.render;

/**
 * Key bind setting: a key code, or -100 plus a mouse button.
 */
public class IntProperty extends Property2<IntProperty> {
    private int value;

    public IntProperty(String name, int value) {
        super(name);
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
