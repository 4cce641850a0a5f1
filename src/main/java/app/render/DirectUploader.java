package app.render;

// Uploads the built buffer into a vertex buffer instead of drawing it
public class DirectUploader extends BufferDrawer
{
   /**
    * Must be set through setTarget before draw is called.
    */
   private VertexBuffer target;

   /**
    * Unlike the base drawer, this sends the builder's bytes into the target vertex buffer and
    * issues no draw call.
    */
   @Override
   public void draw(BufferBuilder bufferBuilder) {
      bufferBuilder.reset();
      // initiate upload of buffer into video ram
      this.target.bufferData(bufferBuilder.getByteBuffer());
   }

   public void setTarget(VertexBuffer target) {
      this.target = target;
   }
}
