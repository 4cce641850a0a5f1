// Stand-in for the game's downloaded image post-processor (host class missing from the first commit).
package app.render;

import java.awt.image.BufferedImage;

public class ImageBufferDownload implements TextureTransformer {
    public BufferedImage processImage(BufferedImage image) {
        return image;
    }

    public void onLoaded() {
    }

    @Override
    public BufferedImage process(BufferedImage input) {
        return this.processImage(input);
    }

    @Override
    public void reset() {
        this.onLoaded();
    }
}
