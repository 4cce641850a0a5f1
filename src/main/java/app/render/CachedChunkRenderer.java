/*
 * Draws each chunk queued for a block layer by calling its compiled display list inside its own
 * pushed matrix. After the loop it rebinds the texture when multi-texture is on, resets the colour
 * and empties the queue. Before initialization, nothing is drawn and the queue is kept.
 */
package app.render;

import baritone.Baritone;

// Renders the chunks queued for a layer through their call lists
public class CachedChunkRenderer extends ChunkRenderLayer
{
   @Override
   public void render(BlockRenderLayer blockLayer)
   {
      if(initialized)
      {
         if(renderChunks.size() == 0)
         {
            // wait until we get some chunks.
            return;
         }
         for(RenderChunk chunk : renderChunks)
         {
            final IndexedRenderChunk renderChunk = (IndexedRenderChunk)chunk;
            GlState.pushMatrix();
            preRenderChunk(chunk);
            // The display list index depends on both the layer and the chunk's current compiled
            // state.
            GlState.callList(renderChunk.getBufferIndex(blockLayer, renderChunk.getCompiledChunk()));

            if(Baritone.settings().renderCachedChunks.value
               && !Minecraft2.getInstance().isSingleplayer())
            {
               GlState.blendFuncSeparate(770, 771, 1, 0);
            }

            GlState.popMatrix();

         }
         if(GlCapabilities.isMultiTexture())
         {
            GlState.bindCurrentTexture();
         }
         GlState.resetColor();
         // The queue is cleared, so each chunk must be queued again before the next draw.
         renderChunks.clear();
      }
   }
}
