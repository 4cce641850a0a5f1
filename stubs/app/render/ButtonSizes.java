// Stand-in for the game's button size helpers (host class missing from the first commit).
package app.render;

public class ButtonSizes {
    public static int getWidth(Button2 button) {
        return button.width;
    }

    public static int getHeight(Button2 button) {
        return button.height;
    }
}
