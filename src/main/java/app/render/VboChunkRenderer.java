/*
 * Draws each chunk queued for a block layer from that layer's vertex buffer, inside a pushed
 * matrix with the chunk's offset and saved modelview applied. It then unbinds the array buffer,
 * resets the colour and clears the queue; nothing happens until initialization.
 */
package app.render;

import baritone.Baritone;

// Renders the chunks queued for a layer from their vertex buffers
public class VboChunkRenderer extends ChunkRenderLayer {
    @Override
    public void render(BlockRenderLayer blockLayer) {
        if (initialized) {
            for (RenderChunk renderChunk : this.renderChunks) {
                final VertexBuffer vertexbuffer = renderChunk.getVertexBuffer(blockLayer.ordinal());
                GlState.pushMatrix();
                preRenderChunk(renderChunk);
                renderChunk.restoreModelview();
                vertexbuffer.bindBuffer();
                // Pointers are set after the buffer is bound, so their offsets refer to that
                // buffer.
                bindVertexFormat();
                vertexbuffer.drawArrays(7);

                if (Baritone.settings().renderCachedChunks.value
                        && !Minecraft2.getInstance().isSingleplayer()) {
                    GlState.blendFuncSeparate(770, 771, 1, 0);
                }
                GlState.popMatrix();
            }
            // Unbinding after the loop keeps later client-side pointer calls from reading this
            // buffer.
            GlConstants.bindBuffer(GlConstants.GL_ARRAY_BUFFER, 0);
            GlState.resetColor();
            renderChunks.clear();
        }
    }

    private void bindVertexFormat()
    {
        if(GlCapabilities.isShaders()) {
            VaoBinder.setupArrayPointers();
        } else {
            // position, color, texture and lightmap coordinates in a 28 byte vertex
            GlState.vertexPointerOffset(3, 5126, 28, 0);
            GlState.colorPointerOffset(4, 5121, 28, 12);
            GlState.texCoordPointerOffset(2, 5126, 28, 16);
            GlConstants.setClientActiveTexture(GlConstants.LIGHTMAP_UNIT);
            GlState.texCoordPointerOffset(2, 5122, 28, 24);
            GlConstants.setClientActiveTexture(GlConstants.MAIN_TEXTURE_UNIT);
        }
    }
}
