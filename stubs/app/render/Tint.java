// Stand-in for the game's Tint (host class missing from the first commit): the colour of one layer of a layered texture.
package app.render;

public class Tint {
    private final int color;

    public Tint(int color) {
        this.color = color;
    }

    public int getColor() {
        return this.color;
    }
}
