// Stand-in for the game's two-state image button (host class missing from the first commit).
package app.render;

public class ToggleImageButton extends Button2 {
    protected ResourceLocation texture;
    protected boolean toggled;
    protected int u;
    protected int v;
    protected int toggledOffset;
    protected int hoverOffset;

    public ToggleImageButton(int id, int x, int y, int width, int height, boolean toggled) {
        super(id, x, y, width, height, "");
        this.toggled = toggled;
    }

    public void setTexture(int u, int v, int toggledOffset, int hoverOffset, ResourceLocation texture) {
        this.u = u;
        this.v = v;
        this.toggledOffset = toggledOffset;
        this.hoverOffset = hoverOffset;
        this.texture = texture;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setToggled(boolean toggled) {
        this.toggled = toggled;
    }

    public boolean isToggled() {
        return this.toggled;
    }
}
