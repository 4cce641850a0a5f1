// Stand-in for the game's AbstractTexture (host class missing from the first commit): a texture loaded from a resource location.
package app.render;

import java.awt.image.BufferedImage;
import java.io.IOException;

public abstract class AbstractTexture extends AbstractTexture2 {
    protected final ResourceLocation textureLocation;

    public AbstractTexture(ResourceLocation textureLocation) {
        this.textureLocation = textureLocation;
    }

    public int getGlTextureId() {
        return this.getGlId();
    }

    public void deleteGlTexture() {
        this.release();
    }

    /** Loads the image at the location; missing art becomes a blank (white) 16x16 placeholder. */
    public void loadTexture(ResourceManager resourceManager) throws IOException {
        BufferedImage image;
        try (Resource resource = resourceManager.getResource(this.textureLocation)) {
            image = TextureUtil.readBufferedImage(resource.getInputStream());
        } catch (IOException e) {
            image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
            image.getGraphics().fillRect(0, 0, 16, 16);
        }
        TextureUtil.uploadTextureImageAllocate(this.getGlTextureId(), image, false, false);
    }

    @Override
    public void load(ResourceManager resourceManager) throws IOException {
        this.loadTexture(resourceManager);
    }
}
