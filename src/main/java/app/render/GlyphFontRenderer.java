/*
 * Rasterises a font into one 512 x 512 glyph atlas with Java2D, uploads it as a DynamicTexture,
 * and emits textured quads for single glyphs into a shared buffer. renderGlyphs fills the glyphs
 * array with each character's atlas position and padded size. drawGlyph and drawQuad read those
 * entries to write vertices, and the width methods sum them. Changing the font, antialiasing or
 * fractional metrics rebuilds the atlas and overwrites the same glyph array.
 */
package app.render;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

public class GlyphFontRenderer
{
    /**
     * The atlas side length in pixels; drawQuad divides by it to turn pixel positions into texture
     * coordinates.
     */
    private final float TEXTURE_SIZE = 512.0f;
    /**
     * The buffer comes from BufferHolder.getShared() rather than being created here, and quads are
     * written into its builder.
     */
    public BufferHolder tessellator = BufferHolder.getShared();
    public BufferBuilder bufferBuilder = tessellator.getBuffer();

    /**
     * Indexed by char value, covering characters 0 to 1109. Entries 256 to 1038 stay null.
     */
    protected Glyph[] glyphs = new Glyph[1110];
    protected Font font;
    protected boolean antiAlias;
    protected boolean fractionalMetrics;
    /**
     * Starts at -1 so that the first glyph's height always replaces it.
     */
    protected int maxGlyphHeight = -1;
    protected int charSpacing = 0;
    protected DynamicTexture texture;


    public GlyphFontRenderer(Font font, boolean antiAlias, boolean fractionalMetrics)
    {
        this.font = font;
        this.antiAlias = antiAlias;
        this.fractionalMetrics = fractionalMetrics;
        // Building the atlas here also fills glyphs and maxGlyphHeight, which the width and height
        // methods depend on.
        this.texture = this.createTexture(font, antiAlias, fractionalMetrics, this.glyphs);
    }

    /**
     * Loads a bundled .ttf resource by name at the given size, and returns null if loading fails
     * for any reason.
     */
    public static Font loadFont(String fontName, float fontSize)
    {
        try
        {
            return Font.createFont(Font.TRUETYPE_FONT, Minecraft2.getInstance().getResourceManager().getResource(new ResourceLocation("celestial/fonts/" + fontName + ".ttf")).getInputStream()).deriveFont(fontSize);
        }
        catch (Exception exception)
        {
            return null;
        }
    }

    protected DynamicTexture createTexture(Font font, boolean antiAlias, boolean fractionalMetrics, Glyph[] glyphsIn)
    {
        BufferedImage bufferedimage = this.renderGlyphs(font, antiAlias, fractionalMetrics, glyphsIn);
        return new DynamicTexture(bufferedimage);
    }

    protected BufferedImage renderGlyphs(Font font, boolean antiAlias, boolean fractionalMetrics, Glyph[] glyphsIn)
    {
        // The atlas is painted white on a transparent background, so a glyph takes its colour from
        // the vertex colours at draw time.
        BufferedImage bufferedimage = new BufferedImage((int)this.TEXTURE_SIZE, (int)this.TEXTURE_SIZE, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2dura = (Graphics2D)bufferedimage.getGraphics();
        g2dura.setFont(font);
        g2dura.setColor(new Color(255, 255, 255, 0));
        g2dura.fillRect(0, 0, (int)TEXTURE_SIZE, (int)TEXTURE_SIZE);
        g2dura.setColor(Color.WHITE);
        g2dura.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, fractionalMetrics ? RenderingHints.VALUE_FRACTIONALMETRICS_ON : RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
        g2dura.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, antiAlias ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        g2dura.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antiAlias ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
        FontMetrics fontmetrics = g2dura.getFontMetrics();
        // j is the x cursor, k the y cursor (starting one pixel down), and l the tallest glyph in
        // the current row.
        int j = 0;
        int k = 1;
        int l = 0;

        for (int i = 0; i < glyphsIn.length; ++i)
        {
            char c0 = (char)i;

            // characters in this range get no glyph on the atlas
            if (c0 <= 1038 && c0 >= 256)
            {
                // These null entries let stripUnsupportedChars drop the characters, and make
                // drawGlyph skip them.
                glyphsIn[i] = null;
            }
            else
            {
                Glyph glyph = new Glyph();
                Rectangle2D rectangle2d = fontmetrics.getStringBounds(String.valueOf(c0), g2dura);
                // Each glyph gets 8 pixels of padding, which the width methods subtract again. A
                // 10-pixel glyph is stored as 18 wide.
                glyph.width = rectangle2d.getBounds().width + 8;
                glyph.height = rectangle2d.getBounds().height;

                // When a glyph would reach the right edge, packing moves to a new row below the
                // tallest glyph of the current one.
                if (j + glyph.width >= (int)this.TEXTURE_SIZE)
                {
                    j = 0;
                    k += l;
                    l = 0;
                }

                if (glyph.height > l)
                {
                    l = glyph.height;
                }

                glyph.textureX = j;
                glyph.textureY = k;

                if (glyph.height > this.maxGlyphHeight)
                {
                    this.maxGlyphHeight = glyph.height;
                }

                glyphsIn[i] = glyph;
                // The glyph is drawn 2 pixels into its padded cell, with its baseline one ascent
                // below the row top.
                g2dura.drawString(String.valueOf(c0), j + 2, k + fontmetrics.getAscent());
                j += glyph.width;
            }
        }

        return bufferedimage;
    }

    /**
     * Adds the quad for one character at its stored atlas cell. A null entry makes the lookup
     * throw, and the catch turns that into drawing nothing.
     */
    public void drawGlyph(Glyph[] glyphsIn, char c, float x, float y, float red, float green, float blue, float alpha) throws ArrayIndexOutOfBoundsException
    {
        try {
            Glyph glyph = glyphsIn[c];
            this.drawQuad(x, y, (float)glyph.width, (float)glyph.height, (float)glyph.textureX, (float)glyph.textureY, (float)glyph.width, (float)glyph.height, red, green, blue, alpha);
        }catch (Exception e){}
    }

    /**
     * Writes four vertices in the order (x, y+h), (x+w, y+h), (x+w, y), (x, y), each with the same
     * colour. The source rectangle is given in atlas pixels.
     */
    protected void drawQuad(float x, float y, float width, float height, float srcX, float srcY, float srcWidth, float srcHeight, float red, float green, float blue, float alpha )
    {
        // Texture coordinates are fractions of the atlas, so a cell at x = 256 maps to u = 0.5.
        float f = srcX / this.TEXTURE_SIZE;
        float f1 = srcY / this.TEXTURE_SIZE;
        float f2 = srcWidth / this.TEXTURE_SIZE;
        float f3 = srcHeight / this.TEXTURE_SIZE;
        this.bufferBuilder.pos((double)x, (double)(y + height), 0.0D).tex((double)f, (double)(f1 + f3)).color(red, green, blue, alpha).endVertex();
        this.bufferBuilder.pos((double)(x + width), (double)(y + height), 0.0D).tex((double)(f + f2), (double)(f1 + f3)).color(red, green, blue, alpha).endVertex();
        this.bufferBuilder.pos((double)(x + width), (double)y, 0.0D).tex((double)(f + f2), (double)f1).color(red, green, blue, alpha).endVertex();
        this.bufferBuilder.pos((double)x, (double)y, 0.0D).tex((double)f, (double)f1).color(red, green, blue, alpha).endVertex();
    }

    public int getFontHeight()
    {
        // Removes the 8 padding units and halves for the doubled scale. A tallest glyph of 40
        // gives 16.
        return (this.maxGlyphHeight - 8) / 2;
    }

    /**
     * Sums the advance (padded width minus 8 plus charSpacing) of each character that has a glyph,
     * then halves it with integer division. § codes are not skipped here.
     */
    public int getStringWidth(String text)
    {
        int i = 0;

        for (char c0 : text.toCharArray())
        {
            if (c0 < this.glyphs.length && this.glyphs[c0] != null)
            {
                i += this.glyphs[c0].width - 8 + this.charSpacing;
            }
        }

        return i / 2;
    }

    public float getFloatStringWidth(String text)
    {
        float f = 0.0F;

        for (char c0 : text.toCharArray())
        {
            if (c0 < this.glyphs.length && this.glyphs[c0] != null)
            {
                f += (float)(this.glyphs[c0].width - 8 + this.charSpacing);
            }
        }

        return f / 2.0F;
    }

    public boolean isAntiAlias()
    {
        return this.antiAlias;
    }

    /**
     * The atlas is rebuilt only when the value changes. setFractionalMetrics below follows the
     * same rule, while setFont always rebuilds.
     */
    public void setAntiAlias(boolean antiAlias)
    {
        if (this.antiAlias != antiAlias)
        {
            this.antiAlias = antiAlias;
            this.texture = this.createTexture(this.font, antiAlias, this.fractionalMetrics, this.glyphs);
        }
    }

    public void setFractionalMetrics(boolean fractionalMetrics)
    {
        if (this.fractionalMetrics != fractionalMetrics)
        {
            this.fractionalMetrics = fractionalMetrics;
            this.texture = this.createTexture(this.font, this.antiAlias, fractionalMetrics, this.glyphs);
        }
    }

    public void setFont(Font font)
    {
        this.font = font;
        this.texture = this.createTexture(font, this.antiAlias, this.fractionalMetrics, this.glyphs);
    }

    public DynamicTexture getTexture()
    {
        return this.texture;
    }

    /**
     * One atlas cell: the padded width and height, and the top-left pixel position within the
     * atlas.
     */
    protected static class Glyph
    {
        protected int width;
        protected int height;
        protected int textureX;
        protected int textureY;
    }
}
