/*
 * Builds the 56-byte vertex layouts used on the tangent path and names the int offsets inside
 * them. Each builder appends the same nine element types and counts in the same order, so every
 * layout has one size and one set of offsets. They differ only in whether the four bytes after
 * position hold color and whether the four bytes after the main UV hold a second UV set. PickStack
 * reads and writes raw ints at these offsets, so the constants and the element lists must change
 * together.
 */
package app.render;

/**
 * All modded vertex formats consolidated in one file.
 */
public class VertexFormats {

   /**
    * Stride in ints: 12 position + 4 color or padding + 8 UV + 4 + 4 normal with pad + 8 mid-UV +
    * 8 tangent + 8 pick ID = 56 bytes = 14 ints; PickStack only writes tangents and pick IDs when
    * the format size divided by 4 equals this.
    */
   public static final int TANGENT_STRIDE = 14;
   /**
    * Covers bytes 32 to 39, where computeTangents stores the quad's average UV and
    * drawWithAttributes points the mid-tex-coord attribute.
    */
   public static final int UV_OFFSET = 8; // int offset of the mid-UV field (2 floats)
   /**
    * Resolves to 10, bytes 40 to 47: computeTangents packs tangent x and y as shorts into the
    * first int, and tangent z and the bitangent sign into the second.
    */
   public static final int NORMAL_OFFSET = TANGENT_STRIDE - 4; // int offset of the tangent field
   /**
    * Resolves to 12, bytes 48 to 55: the low 32 bits of the pick ID go into int 12 and the high 32
    * bits into int 13.
    */
   public static final int SECOND_UV_OFFSET = TANGENT_STRIDE - 2; // int offset of the pick ID field (2 ints)
   /**
    * Built during class initialization; here the four bytes after position are padding, whereas
    * resetToDefaultFormat puts color there.
    */
   public static final VertexFormat DEFAULT_FORMAT = createDefaultFormat();

   /** Format with color, lightmap UV shorts and tangent space. */
   public static VertexFormat createTexturedColorFormat() {
      // The offset constants above assume exactly this element sequence, so insert or reorder
      // elements only together with them.
      VertexFormat fmt = new VertexFormat();
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.FLOAT, VertexElement.VertexFormatElementType.POSITION, 3));
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.UBYTE, VertexElement.VertexFormatElementType.COLOR, 4));
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.FLOAT, VertexElement.VertexFormatElementType.UV, 2));
      // Index 1 marks a second UV set; the other layouts fill the same four bytes with padding.
      fmt.addElement(new VertexElement(1, VertexElement.VertexType.SHORT, VertexElement.VertexFormatElementType.UV, 2)); // render light UV
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.BYTE, VertexElement.VertexFormatElementType.NORMAL, 3));
      // Rounds the 3-byte normal up to a full int so the mid-UV floats start at int 8.
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.BYTE, VertexElement.VertexFormatElementType.PADDING, 1)); // alignment for tangent offset
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.FLOAT, VertexElement.VertexFormatElementType.PADDING, 2)); // midU, midV interpolants
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.SHORT, VertexElement.VertexFormatElementType.PADDING, 4));       // tangent xyz + bitangent sign
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.SHORT, VertexElement.VertexFormatElementType.PADDING, 4));       // pickId fields
      return fmt;
   }

   /** Format with color and padding in place of the lightmap UV shorts. */
   public static VertexFormat createPaddedColorFormat() {
      VertexFormat fmt = new VertexFormat();
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.FLOAT, VertexElement.VertexFormatElementType.POSITION, 3));
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.UBYTE, VertexElement.VertexFormatElementType.COLOR, 4));
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.FLOAT, VertexElement.VertexFormatElementType.UV, 2));
      // Keeps the four bytes the textured layout uses for its second UV, so later offsets do not
      // shift.
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.SHORT, VertexElement.VertexFormatElementType.PADDING, 2)); // render light padding
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.BYTE, VertexElement.VertexFormatElementType.NORMAL, 3));
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.BYTE, VertexElement.VertexFormatElementType.PADDING, 1));
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.FLOAT, VertexElement.VertexFormatElementType.PADDING, 2));
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.SHORT, VertexElement.VertexFormatElementType.PADDING, 4));
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.SHORT, VertexElement.VertexFormatElementType.PADDING, 4));
      return fmt;
   }

   /** Default 56-byte format: POSITION(3F)|PAD(4B)|UV(2F)|PAD(2S)|NORMAL(3B)|PAD(1B)|PAD(2F midUV)|PAD(4S tangent)|PAD(4S pidSlot). */
   public static VertexFormat createDefaultFormat() {
      VertexFormat fmt = new VertexFormat();
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.FLOAT, VertexElement.VertexFormatElementType.POSITION, 3));
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.UBYTE, VertexElement.VertexFormatElementType.PADDING, 4));
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.FLOAT, VertexElement.VertexFormatElementType.UV, 2));
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.SHORT, VertexElement.VertexFormatElementType.PADDING, 2));
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.BYTE, VertexElement.VertexFormatElementType.NORMAL, 3));
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.BYTE, VertexElement.VertexFormatElementType.PADDING, 1));
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.FLOAT, VertexElement.VertexFormatElementType.PADDING, 2));
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.SHORT, VertexElement.VertexFormatElementType.PADDING, 4));
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.SHORT, VertexElement.VertexFormatElementType.PADDING, 4));
      return fmt;
   }

   /** Resets a format to the 56-byte layout with color and padded lightmap UV. */
   public static void resetToDefaultFormat(VertexFormat fmt) {
      // Empties the passed format so the caller's instance is rebuilt in place with this sequence.
      fmt.clear();
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.FLOAT, VertexElement.VertexFormatElementType.POSITION, 3));
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.UBYTE, VertexElement.VertexFormatElementType.COLOR, 4));
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.FLOAT, VertexElement.VertexFormatElementType.UV, 2));
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.SHORT, VertexElement.VertexFormatElementType.PADDING, 2));
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.BYTE, VertexElement.VertexFormatElementType.NORMAL, 3));
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.BYTE, VertexElement.VertexFormatElementType.PADDING, 1));
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.FLOAT, VertexElement.VertexFormatElementType.PADDING, 2));
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.SHORT, VertexElement.VertexFormatElementType.PADDING, 4));
      fmt.addElement(new VertexElement(0, VertexElement.VertexType.SHORT, VertexElement.VertexFormatElementType.PADDING, 4));
   }
}
