// Stand-in for the game's ChunkRenderLayer (host class missing from the first commit): the base of the chunk layer renderers.
package app.render;

import java.util.ArrayList;
import java.util.List;

public abstract class ChunkRenderLayer {
    protected boolean initialized;
    protected final List<RenderChunk> renderChunks = new ArrayList<>();

    /**
     * Puts the chunk in its place, relative to the camera, and posts that it is drawn there (for
     * the client to move it on).
     */
    public void preRenderChunk(RenderChunk renderChunk) {
        EntityRenderDispatcher camera = Minecraft2.getInstance().getRenderManager();
        BlockPos origin = renderChunk.getOrigin();
        GlState.translate((float) (origin.getX() - camera.renderPosX), (float) (origin.getY() - camera.renderPosY), (float) (origin.getZ() - camera.renderPosZ));
        EventDispatcher.post(new GuiCloseEvent(renderChunk));
    }

    public abstract void render(BlockRenderLayer layer);
}
