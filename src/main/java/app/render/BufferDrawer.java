/*
 * Draws the vertices in a BufferBuilder, then resets the builder. It first points one client array
 * at each element of the vertex format inside the shared byte buffer, or passes each element to a
 * pre-draw hook when one exists. It then draws through the multi-texture path, the shader
 * attribute path or plain drawArrays. Finally it disables each element's array again, or passes
 * each element to a post-draw hook. Every pointer uses the full vertex size as its stride.
 */
package app.render;

import java.nio.ByteBuffer;
import java.util.List;

// Draws the contents of a buffer builder and resets it
public class BufferDrawer
{
   public void draw(BufferBuilder bufferBuilderIn)
   {
      // An empty builder skips all GL work, but it is still reset at the end.
      if(bufferBuilderIn.getVertexCount() > 0)
      {
         VertexFormat vertexformat = bufferBuilderIn.getVertexFormat();
         int i = vertexformat.getSize();
         ByteBuffer bytebuffer = bufferBuilderIn.getByteBuffer();
         List<VertexElement> list = vertexformat.getElements();

         // hooks that take over the element setup and teardown when present
         boolean loadNewVertexFormat = RenderDispatch.elementPreDraw.exists();
         // The two hooks are checked separately, so setup and teardown can take different paths.
         boolean unloadNewVertexFormat = RenderDispatch.elementPostDraw.exists();

         for(int j = 0; j < list.size(); ++j)
         {
            VertexElement vertexformatelement = list.get(j);
            VertexElement.VertexFormatElementType vertexformatelement$enumusage = vertexformatelement.getUsage();

            if(loadNewVertexFormat){
               RenderDispatch.call(vertexformatelement$enumusage, RenderDispatch.elementPreDraw, vertexformat, j, i, bytebuffer);
               continue;
            }

            int k = vertexformatelement.getType().getGlConstant();
            int l = vertexformatelement.getIndex();
            // Moving the buffer position to the element's offset makes the pointer start at that
            // element within each vertex.
            bytebuffer.position(vertexformat.getOffset(j));

            switch (vertexformatelement$enumusage)
            {
               case POSITION:
                  GlState.vertexPointer(vertexformatelement.getElementCount(), k, i, bytebuffer);
                  GlState.enableClientState(32884);
                  break;
               case UV:
                  // UV elements are bound on the texture unit given by their index, and the active
                  // unit is then set back to the main unit so later calls do not land on the wrong
                  // one.
                  GlConstants.setClientActiveTexture(GlConstants.MAIN_TEXTURE_UNIT + l);
                  GlState.texCoordPointer(vertexformatelement.getElementCount(), k, i, bytebuffer);
                  GlState.enableClientState(32888);
                  GlConstants.setClientActiveTexture(GlConstants.MAIN_TEXTURE_UNIT);
                  break;
               case COLOR:
                  GlState.colorPointer(vertexformatelement.getElementCount(), k, i, bytebuffer);
                  GlState.enableClientState(32886);
                  break;
               case NORMAL:
                  // The normal pointer takes no element count, only the type, the stride and the
                  // buffer.
                  GlState.normalPointer(k, i, bytebuffer);
                  GlState.enableClientState(32885);
            }
         }

         // Draw calls are made only after every pointer is set up, and the teardown loop below
         // undoes those pointers in the same element order.
         if (bufferBuilderIn.isMultiTexture()) {
            bufferBuilderIn.drawMultiTexture();
         } else {
            if (GlCapabilities.isShaders()) {
               PickStack.drawWithAttributes(bufferBuilderIn.getDrawMode(), 0, bufferBuilderIn.getVertexCount(), bufferBuilderIn);
            } else {
               GlState.drawArrays(bufferBuilderIn.getDrawMode(), 0, bufferBuilderIn.getVertexCount());
            }
         }

         int offset = list.size();
         for(int k = 0; k < offset; k++)
         {
            VertexElement vertexformatelement = list.get(k);
            VertexElement.VertexFormatElementType vertexformatelement$enumusage = vertexformatelement.getUsage();
            if (unloadNewVertexFormat) {
               RenderDispatch.call(vertexformatelement$enumusage, RenderDispatch.elementPostDraw, vertexformat, k, i, bytebuffer);
            } else {
               int l = vertexformatelement.getIndex();
               switch (vertexformatelement$enumusage) {
                  case POSITION:
                     GlState.disableClientState(32884);
                     break;
                  case UV:
                     GlConstants.setClientActiveTexture(GlConstants.MAIN_TEXTURE_UNIT + l);
                     GlState.disableClientState(32888);
                     GlConstants.setClientActiveTexture(GlConstants.MAIN_TEXTURE_UNIT);
                     break;
                  case COLOR:
                     GlState.disableClientState(32886);
                     // Turning off the colour array also resets the current colour, so later draws
                     // do not inherit a colour left from the vertex data.
                     GlState.resetColor();
                     break;
                  case NORMAL:
                     GlState.disableClientState(32885);
               }
            }
         }
      }

      // The builder is reset on every call, including the empty case, so it is ready to be filled
      // again.
      bufferBuilderIn.reset();
   }
}
