// Stand-in for the game's ImageSizeInfo (host class missing from the first commit): the pixel size of a sprite image.
package app.render;

public class ImageSizeInfo {
    public final int imageWidth;
    public final int imageHeight;

    public ImageSizeInfo(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }
}
