// Stand-in for the game's image button drawn from a texture (host class missing from the first commit).
package app.render;

public class TexturedButton extends Button2 {
    public TexturedButton(int id, int x, int y, int width, int height, int u, int v, int hoverOffset, ResourceLocation texture) {
        super(id, x, y, width, height, "");
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
