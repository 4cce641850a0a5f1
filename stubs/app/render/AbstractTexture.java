// Stand-in for the game's AbstractTexture (host class missing from the first commit): a texture loaded from a resource location.
package app.render;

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

    public void loadTexture(ResourceManager resourceManager) throws IOException {
    }

    @Override
    public void load(ResourceManager resourceManager) throws IOException {
        this.loadTexture(resourceManager);
    }
}
