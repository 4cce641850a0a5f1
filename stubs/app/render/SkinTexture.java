// Stand-in for the game's SkinTexture (host class missing from the first commit): a texture made from downloaded skin data.
package app.render;

import java.awt.image.BufferedImage;

public class SkinTexture extends AbstractTexture2 {
    private final BufferedImage image;

    public SkinTexture(BufferedImage image) {
        this.image = image;
    }

    @Override
    public void load(ResourceManager resourceManager) {
        if (this.image != null) {
            TextureUtil.uploadTextureImage(this.getGlId(), this.image);
        }
    }
}
