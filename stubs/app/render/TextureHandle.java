// Stand-in for the game's TextureHandle (host class missing from the first commit): the tracking handle of one GL texture.
package app.render;

public class TextureHandle {
    public final int glId;
    public final int width;
    public final int height;

    public TextureHandle(int glId, int width, int height) {
        this.glId = glId;
        this.width = width;
        this.height = height;
    }
}
