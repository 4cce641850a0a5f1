// Stand-in for the game's SkinTexture (host class missing from the first commit): a texture made from downloaded skin data.
package app.render;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

public class SkinTexture extends AbstractTexture2 {
    private final byte[] data;

    public SkinTexture(byte[] data) {
        this.data = data;
    }

    @Override
    public void load(ResourceManager resourceManager) throws IOException {
        if (this.data != null) {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(this.data));

            if (image != null) {
                TextureUtil.uploadTextureImage(this.getGlId(), image);
            }
        }
    }
}
