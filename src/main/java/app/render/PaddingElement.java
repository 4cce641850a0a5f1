package app.render;

/** Padding vertex element that carries an additional offset value. */
public class PaddingElement extends VertexElement {
   int offset;

   /**
    * The element index is always 0; the extra offset is kept only here.
    */
   public PaddingElement(int offset, VertexElement.VertexType dataType, int count) {
      super(0, dataType, VertexElement.VertexFormatElementType.PADDING, count);
      this.offset = offset;
   }
}
