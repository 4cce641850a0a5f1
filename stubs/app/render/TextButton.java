// Stand-in for the game's text-only button (host class missing from the first commit).
package app.render;

public class TextButton extends Button2 {
    public TextButton(int id, int x, int y, int width, int height, String text, boolean fix, boolean small) {
        super(id, x, y, width, height, text);
    }
}
