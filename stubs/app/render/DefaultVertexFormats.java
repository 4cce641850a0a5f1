// Stand-in for the game's DefaultVertexFormats (host class missing from the first commit): the standard vertex formats.
package app.render;

public class DefaultVertexFormats {
    private static final VertexElement POSITION_3F = new VertexElement(0, VertexElement.VertexType.FLOAT, VertexElement.VertexFormatElementType.POSITION, 3);
    private static final VertexElement COLOR_4UB = new VertexElement(0, VertexElement.VertexType.UBYTE, VertexElement.VertexFormatElementType.COLOR, 4);
    private static final VertexElement TEX_2F = new VertexElement(0, VertexElement.VertexType.FLOAT, VertexElement.VertexFormatElementType.UV, 2);
    private static final VertexElement TEX_2S = new VertexElement(1, VertexElement.VertexType.SHORT, VertexElement.VertexFormatElementType.UV, 2);
    private static final VertexElement NORMAL_3B = new VertexElement(0, VertexElement.VertexType.BYTE, VertexElement.VertexFormatElementType.NORMAL, 3);
    private static final VertexElement PADDING_1B = new VertexElement(0, VertexElement.VertexType.BYTE, VertexElement.VertexFormatElementType.PADDING, 1);

    public static final VertexFormat BLOCK = new VertexFormat().addElement(POSITION_3F).addElement(COLOR_4UB).addElement(TEX_2F).addElement(TEX_2S);
    public static final VertexFormat ITEM = new VertexFormat().addElement(POSITION_3F).addElement(COLOR_4UB).addElement(TEX_2F).addElement(NORMAL_3B).addElement(PADDING_1B);
    public static final VertexFormat POSITION = new VertexFormat().addElement(POSITION_3F);
    public static final VertexFormat POSITION_COLOR = new VertexFormat().addElement(POSITION_3F).addElement(COLOR_4UB);
    public static final VertexFormat POSITION_TEX = new VertexFormat().addElement(POSITION_3F).addElement(TEX_2F);
    public static final VertexFormat POSITION_NORMAL = new VertexFormat().addElement(POSITION_3F).addElement(NORMAL_3B).addElement(PADDING_1B);
    public static final VertexFormat POSITION_TEX_COLOR = new VertexFormat().addElement(POSITION_3F).addElement(TEX_2F).addElement(COLOR_4UB);
    public static final VertexFormat POSITION_TEX_NORMAL = new VertexFormat().addElement(POSITION_3F).addElement(TEX_2F).addElement(NORMAL_3B).addElement(PADDING_1B);
    public static final VertexFormat POSITION_COLOR_NORMAL = new VertexFormat().addElement(POSITION_3F).addElement(COLOR_4UB).addElement(NORMAL_3B).addElement(PADDING_1B);
    public static final VertexFormat POSITION_TEX_COLOR_NORMAL = new VertexFormat().addElement(POSITION_3F).addElement(TEX_2F).addElement(COLOR_4UB).addElement(NORMAL_3B).addElement(PADDING_1B);
}
