package app.render;

/**
 * The two accent colours of the client GUI, read from the ClickGUI colour settings.
 */
public class Theme {
    public static final Theme primary = new Theme(true);
    public static final Theme secondary = new Theme(false);
    private final boolean first;

    private Theme(boolean first) {
        this.first = first;
    }

    public int getColor() {
        return (this.first ? ClickGUI.color1 : ClickGUI.color2).getValue();
    }
}
