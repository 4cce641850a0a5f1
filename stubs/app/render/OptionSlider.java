// Stand-in for the game's option slider button (host class missing from the first commit).
package app.render;

public class OptionSlider extends Button2 {
    public OptionSlider(int id, int x, int y, Options.Option option) {
        super(id, x, y, 150, 20, "");
    }
}
