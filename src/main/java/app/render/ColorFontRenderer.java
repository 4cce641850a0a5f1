/*
 * Draws formatted text from the glyph atlas that GlyphFontRenderer builds, reading § colour codes
 * against a 32-entry palette of normal and shadow colours. The public draw methods work out a
 * start position (plain, centred, shadowed or faded) and hand it to drawStringInternal or
 * drawStringNoGLInternal. These strip characters that have no glyph, settle the base colour, then
 * walk the text adding one textured quad per glyph to the shared bufferBuilder. Inside them,
 * coordinates are doubled, and drawStringInternal draws under a half scale. getStringWidth and
 * getFloatStringWidth halve the summed glyph advances to match. A shadowed draw first renders a
 * darkened pass half a unit down and right, then the normal pass.
 */
package app.render;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class ColorFontRenderer extends GlyphFontRenderer
{
    /**
     * Palette indexed by format-code position: entries 0 to 15 are the normal colours as 0xRRGGBB,
     * and entries 16 to 31 are the same colours at a quarter brightness for shadow passes.
     */
    private final int[] colorCodes = new int[32];
    /**
     * One shader shared by every instance; drawStringFaded is its only user here.
     */
    private static final ShaderProgram substringShader = new ShaderProgram("font_substring");
    /** Height of one text line, in screen units. */
    public int FONT_HEIGHT = this.getFontHeight();
    private boolean unicodeFlag;
    private boolean bidiFlag;

    public ColorFontRenderer(Font font, boolean antiAlias, boolean fractionalMetrics)
    {
        // super(...) builds the atlas and sets maxGlyphHeight before this class's field
        // initialisers run, so FONT_HEIGHT is computed from the finished atlas, once; later font
        // changes do not update it.
        super(font, antiAlias, fractionalMetrics);

        // the 16 formatting colours, followed by their darker shadow variants
        for (int i = 0; i < 32; ++i)
        {
            // Bit 3 of i adds 85 to every channel, and bits 2, 1 and 0 each add 170 to red, green
            // and blue. For i = 12 that gives j = 85, k = 255, l = 85 and i1 = 85.
            int j = (i >> 3 & 1) * 85;
            int k = (i >> 2 & 1) * 170 + j;
            int l = (i >> 1 & 1) * 170 + j;
            int i1 = (i & 1) * 170 + j;

            // Only index 6 gets this: red 170 + 85 = 255 with green 170, giving 0xFFAA00. Its
            // shadow entry 22 does not match i == 6, so it becomes 170 / 4 = 42 red and 42 green.
            if (i == 6)
            {
                k += 85;
            }

            // Integer division by four darkens the shadow half of the table, so a channel of 255
            // becomes 63 and 85 becomes 21.
            if (i >= 16)
            {
                k /= 4;
                l /= 4;
                i1 /= 4;
            }

            // The masks keep each channel to one byte before it is packed as 0xRRGGBB, with no
            // alpha; the draw loops take alpha from the caller's colour instead.
            this.colorCodes[i] = (k & 255) << 16 | (l & 255) << 8 | i1 & 255;
        }
    }

    /**
     * The shadow pass goes first, so the normal pass is drawn on top of it. The result is the
     * larger end x of the two passes, which is the shadow's, offset by half a unit.
     */
    public float drawString(String text, double x, double y, int color)
    {
        float f6 = this.drawStringInternal(text, x + 0.5, y + 0.5D, color, true, true);
        float f7 = this.drawStringInternal(text, x, y, color, false, true);
        return Math.max(f6, f7);
    }

    public float drawString(String text, double x, double y, int color, boolean alpha)
    {
        float f6 = this.drawStringInternal(text, x + 0.5D, y + 0.5D, color, true, alpha);
        float f7 = this.drawStringInternal(text, x, y, color, false, alpha);
        return Math.max(f6, f7);
    }

    /**
     * Same two-pass shape as drawString, but through drawStringNoGLInternal. That method binds no
     * texture, sets no scale and neither begins nor uploads the buffer, so the caller must have
     * all of that in place around this call.
     */
    public float drawStringNoGL(String text, double x, double y, int color)
    {
        float f6 = this.drawStringNoGLInternal(text, x + 0.5D, y + 0.5D, color, true, true);
        float f7 = this.drawStringNoGLInternal(text, x, y, color, false, true);
        return Math.max(f6, f7);
    }

    public float drawStringNoGL(String text, double x, double y, int color, boolean alpha)
    {
        float f6 = this.drawStringNoGLInternal(text, x + 0.5D, y + 0.5D, color, true, alpha);
        float f7 = this.drawStringNoGLInternal(text, x, y, color, false, alpha);
        return Math.max(f6, f7);
    }

    /**
     * A single pass with no shadow, so it returns the end x of the text.
     */
    public float drawMultilineString(String text, float x, float y, int color, boolean alpha)
    {
        return this.drawStringInternal(text, x, y, color, false, alpha);
    }

    public float drawMultilineString(String text, float x, float y, int color)
    {
        return this.drawStringInternal(text, x, y, color, false, true);
    }

    /**
     * Shifts the start left by half the string width, so the text's midpoint lands on x. For
     * example, a width of 40 at x = 100 starts drawing at 80.
     */
    public float drawCenteredString(String text, float x, float y, int color, boolean alpha)
    {
        return this.drawMultilineString(text, x - ((float)this.getStringWidth(text) / 2.0F), y, color, alpha);
    }

    public float drawCenteredString(String text, float x, float y, int color)
    {
        return this.drawMultilineString(text, x - ((float)this.getStringWidth(text) / 2.0F), y, color, true);
    }

    public float drawCenteredStringShadow(String text, float x, float y, int color)
    {
        return this.drawString(text, x - ((float)this.getStringWidth(text) / 2.0F), y, color);
    }

    public float drawCenteredStringShadow(String text, float x, float y, int color, boolean alpha)
    {
        return this.drawString(text, x - ((float)this.getStringWidth(text) / 2.0F), y, color, alpha);
    }

    public float drawCenteredStringNoGL(String text, float x, float y, int color) {
        return this.drawStringNoGL(text, x - ((float)this.getStringWidth(text) / 2.0F), y, color);

    }

    /**
     * Draws the text once with the substring shader bound. The shader gets the colour, the fade
     * width and a limit in the doubled coordinate space that drawStringInternal uses.
     */
    public void drawStringFaded(String text, float x, float y, int color, float width)
    {
        substringShader.init();
        // The colour is split from ARGB into four 0 to 1 floats and passed as red, green, blue,
        // alpha. For example, 0x80FF0000 becomes (1, 0, 0, about 0.5).
        substringShader.setUniform("inColor", (float)(color >> 16 & 255) / 255.0f, (float)(color >> 8 & 255) / 255.0f, (float)(color & 255) / 255.0f, (float)(color >> 24 & 255) / 255.0f);
        substringShader.setUniform("width", width);
        // Doubled because drawStringInternal multiplies x by 2 before it emits vertices.
        substringShader.setUniform("maxWidth", (x + width) * 2);
        this.drawMultilineString(text, x, y, color);
        // Unloaded right after the draw, so the shader does not stay bound for later text.
        substringShader.unload();
    }

    /**
     * Draws one line of text in a single pass and returns the x where the next character would
     * start, in screen units. The caller's x is shifted left by one, doubled for drawing under the
     * half scale, and halved again on return. Drawing x = 10 with a total advance of 30 returns (9
     * * 2 + 30) / 2 = 24. Any exception is caught, and the x reached so far is returned.
     */
    public float drawStringInternal(String text, double x, double y, int color, boolean dropShadow, boolean replaceAlpha)
    {
        try
        {
            if (text == null)
            {
                return 0.0F;
            }
            else
            {
                // Starts one unit left of the requested x; the same shift is present in all three
                // internal draw methods.
                x = x - 1;
                // After this, every character still in the text has a non-null glyph, so the glyph
                // lookups below do not meet null entries.
                text = this.stripUnsupportedChars(text);
                // Resets the GL colour to white, so the per-vertex colours alone tint the white
                // glyphs.
                GlState.color(1.0F, 1.0F, 1.0F, 1.0F);

                if (text == null)
                {
                    return 0.0F;
                }
                else
                {
                    if (replaceAlpha)
                    {
                        // With replaceAlpha set, this one colour value is turned into -1, which is
                        // opaque white.
                        if (color == 553648127)
                        {
                            color = -1;
                        }

                        // A colour whose top six bits are all zero would be nearly invisible, so
                        // it is given full alpha. For example, 0x00FF0000 becomes 0xFFFF0000.
                        if ((color & -67108864) == 0)
                        {
                            color |= -16777216;
                        }
                    }

                    // darken the colour for the shadow pass
                    if (dropShadow)
                    {
                        // The 16579836 (0xFCFCFC) mask clears the low two bits of each RGB byte,
                        // so the right shift by 2 quarters every channel without bits spilling
                        // into the next one. For example, red 0xFF becomes 0x3F.
                        color = (color & 16579836) >> 2 | color & -938208236;
                    }

                    // These components are the base colour that §r returns to. They are also used
                    // for plain text until a colour code changes them.
                    float alpha = (float)(color >> 24 & 255) / 255.0F;
                    float red = (float)(color >> 16 & 255) / 255.0F;
                    float green = (float)(color >> 8 & 255) / 255.0F;
                    float blue = (float)(color & 255) / 255.0F;
                    final double scale = 2.0D;
                    // Coordinates move into the doubled space that the 1/scale matrix below maps
                    // back, because the atlas glyphs are drawn at twice the on-screen size. The y
                    // is lifted by 3 before doubling.
                    x *= 2;
                    y = (y-3) * 2;
                    GlState.bindTexture(this.texture.getGlId());
                    GL11.glPushMatrix();
                    GlState.scale(1.0D / scale, 1.0D / scale, 1.0D / scale);
                    GlState.enableBlend();
                    GlState.blendFunc(770, 771);
                    GlState.enableTexture2D();
                    // Every glyph in this loop adds four vertices to this batch, and the batch is
                    // drawn once at upload.
                    bufferBuilder.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION_TEX_COLOR);

                    for (int i = 0; i < text.length(); ++i)
                    {
                        char c0 = text.charAt(i);

                        // A § character together with the next character forms a format code.
                        // Neither one is drawn, and neither adds to the advance.
                        if (String.valueOf(c0).equals("§"))
                        {
                            if (i + 1 >= text.length())
                            {
                                break;
                            }

                            char c1 = text.charAt(i + 1);
                            // The lookup is case sensitive, so an uppercase letter is not found
                            // and gives -1.
                            int i1 = "0123456789abcdefklmnor".indexOf(c1);

                            // §r returns to the caller's colour (darkened, if this is the shadow
                            // pass) rather than to white.
                            if (c1 == 'r')
                            {
                                red = (float)(color >> 16 & 255) / 255.0F;
                                green = (float)(color >> 8 & 255) / 255.0F;
                                blue = (float)(color & 255) / 255.0F;
                            }
                            else if (i1 < 16)
                            {
                                // Codes k to o (indices 16 to 20) fall outside this branch and
                                // only skip the code. Unknown characters give -1, which falls back
                                // to entry 15, the brightest palette colour.
                                if (i1 < 0)
                                {
                                    i1 = 15;
                                }

                                // A shadow pass picks the quarter-brightness twin of the same
                                // colour.
                                if (dropShadow)
                                {
                                    i1 += 16;
                                }

                                int j1 = this.colorCodes[i1];
                                red = (float)(j1 >> 16 & 255) / 255.0F;
                                green = (float)(j1 >> 8 & 255) / 255.0F;
                                blue = (float)(j1 & 255) / 255.0F;
                            }

                            // Steps past the code character, so the loop's own increment lands on
                            // the character after it.
                            ++i;
                        }
                        else if (c0 < this.glyphs.length)
                        {
                            this.drawGlyph(this.glyphs, c0, (float)x, (float)y, red, green, blue, alpha);
                            // Glyph widths include 8 units of atlas padding, so the advance is the
                            // real glyph width plus charSpacing.
                            x += (double)(this.glyphs[c0].width - 8 + this.charSpacing);
                        }
                    }

                    // Draws the batch of quads begun above; skipping this would leave the glyphs
                    // undrawn.
                    this.tessellator.upload();
                    GL11.glHint(3155, 4352);
                    GL11.glPopMatrix();
                }
            }
        }
        catch (Exception e){}

        // The loop ends in doubled coordinates, so halving brings the result back to screen units.
        return (float)x / 2.0F;
    }

    /**
     * The same colour and format-code handling as drawStringInternal, but it only adds vertices to
     * bufferBuilder. It does no GL state changes, no texture bind, no begin, no upload and no
     * scale, so its doubled coordinates are correct only inside a half-scaled batch that the
     * caller has begun.
     */
    public float drawStringNoGLInternal(String text, double x, double y, int color, boolean dropShadow, boolean replaceAlpha)
    {
        try
        {
            if (text == null)
            {
                return 0.0F;
            }
            else
            {
                x = x - 1;
                text = this.stripUnsupportedChars(text);

                if (text == null)
                {
                    return 0.0F;
                }
                else
                {
                    if (replaceAlpha)
                    {
                        if (color == 553648127)
                        {
                            // This gives 0xFFFFFF with zero alpha, and the next check then adds
                            // full alpha, so the result is opaque white, the same as
                            // drawStringInternal.
                            color = 16777215;
                        }

                        if ((color & -67108864) == 0)
                        {
                            color |= -16777216;
                        }
                    }

                    if (dropShadow)
                    {
                        color = (color & 16579836) >> 2 | color & -938208236;
                    }

                    float alpha = (float)(color >> 24 & 255) / 255.0F;
                    float red = (float)(color >> 16 & 255) / 255.0F;
                    float green = (float)(color >> 8 & 255) / 255.0F;
                    float blue = (float)(color & 255) / 255.0F;
                    x *= 2;
                    y = (y-3) * 2;

                    for (int i = 0; i < text.length(); ++i)
                    {
                        char c0 = text.charAt(i);

                        if (String.valueOf(c0).equals("§"))
                        {
                            char c1 = text.charAt(i + 1);
                            int i1 = "0123456789abcdefklmnor".indexOf(c1);

                            if (c1 == 'r')
                            {
                                red = (float)(color >> 16 & 255) / 255.0F;
                                green = (float)(color >> 8 & 255) / 255.0F;
                                blue = (float)(color & 255) / 255.0F;
                            }
                            else if (i1 < 16)
                            {
                                if (i1 < 0)
                                {
                                    i1 = 15;
                                }

                                if (dropShadow)
                                {
                                    i1 += 16;
                                }

                                int j1 = this.colorCodes[i1];
                                red = (float)(j1 >> 16 & 255) / 255.0F;
                                green = (float)(j1 >> 8 & 255) / 255.0F;
                                blue = (float)(j1 & 255) / 255.0F;
                            }

                            ++i;
                        }
                        else if (c0 < this.glyphs.length)
                        {
                            this.drawGlyph(this.glyphs, c0, (float)x, (float)y, red, green, blue, alpha);
                            x += (double)(this.glyphs[c0].width - 8 + this.charSpacing);
                        }
                    }

                }
            }
        }
        catch (Exception e){}

        return (float)x / 2.0F;
    }

    /**
     * Like drawStringInternal, but a '\n' moves drawing back to the start column and down one
     * newline-glyph height. It returns the end x of the last line in screen units.
     */
    public float drawMultilineStringInternal(String text, double x, double y, int color, boolean dropShadow, boolean replaceAlpha)
    {
        float x1 = 0.0F;

        try
        {
            if (text == null)
            {
                return 0.0F;
            }
            else
            {
                x = x - 1;
                text = this.stripUnsupportedChars(text);
                GlState.color(1.0F, 1.0F, 1.0F, 1.0F);

                if (text == null)
                {
                    return 0.0F;
                }
                else
                {
                    if (replaceAlpha)
                    {
                        if (color == 553648127)
                        {
                            color = -1;
                        }

                        if ((color & -67108864) == 0)
                        {
                            color |= -16777216;
                        }
                    }

                    if (dropShadow)
                    {
                        color = (color & 16579836) >> 2 | color & -938208236;
                    }

                    float alpha = (float)(color >> 24 & 255) / 255.0F;
                    float red = (float)(color >> 16 & 255) / 255.0F;
                    float green = (float)(color >> 8 & 255) / 255.0F;
                    float blue = (float)(color & 255) / 255.0F;
                    final double scale = 2.0D;
                    x *= 2;
                    y = (y-3) * 2;
                    GlState.bindTexture(this.texture.getGlId());
                    GL11.glPushMatrix();
                    GlState.scale(1.0D / scale, 1.0D / scale, 1.0D / scale);
                    GlState.enableBlend();
                    GlState.blendFunc(770, 771);
                    GlState.enableTexture2D();
                    bufferBuilder.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION_TEX_COLOR);

                    // x1 and y1 track the pen while x keeps the start column, so that each new
                    // line can return to it.
                    x1 = (float)x;
                    float y1 = (float)y;

                    for (int i = 0; i < text.length(); ++i)
                    {
                        char c0 = text.charAt(i);

                        if (String.valueOf(c0).equals("§"))
                        {
                            if (i + 1 >= text.length())
                            {
                                break;
                            }

                            char c1 = text.charAt(i + 1);
                            int i1 = "0123456789abcdefklmnor".indexOf(c1);

                            if (c1 == 'r')
                            {
                                red = (float)(color >> 16 & 255) / 255.0F;
                                green = (float)(color >> 8 & 255) / 255.0F;
                                blue = (float)(color & 255) / 255.0F;
                            }
                            else if (i1 < 16)
                            {
                                if (i1 < 0)
                                {
                                    i1 = 15;
                                }

                                if (dropShadow)
                                {
                                    i1 += 16;
                                }

                                int j1 = this.colorCodes[i1];
                                red = (float)(j1 >> 16 & 255) / 255.0F;
                                green = (float)(j1 >> 8 & 255) / 255.0F;
                                blue = (float)(j1 & 255) / 255.0F;
                            }

                            ++i;
                        }
                        else if (c0 < this.glyphs.length)
                        {
                            // Computed before the newline check, so the advance past a '\n' uses
                            // the newline glyph's own width.
                            float f7 = (float)(this.glyphs[c0].width - 8 + this.charSpacing);

                            // a line break returns to the start column on the next line
                            if (c0 == '\n')
                            {
                                x1 = (float)x;
                                y1 += (float)this.glyphs[c0].height;
                            }

                            // The newline character is itself drawn as a glyph at the start of the
                            // new line, and the pen moves past it.
                            this.drawGlyph(this.glyphs, c0, x1, y1, red, green, blue, alpha);
                            x1 += f7;
                        }
                    }

                    this.tessellator.upload();
                    GL11.glHint(3155, 4352);
                    GL11.glPopMatrix();
                }
            }
        }
        catch (Exception e){}

        // Holds 0 if an exception is thrown before the pen is set up.
        return x1 / 2.0F;
    }

    /**
     * Returns the total height added by line breaks, in screen units: each '\n' adds half the
     * newline glyph's height. Text with no newline gives 0, so the first line's own height is not
     * counted.
     */
    public float getStringHeight(String text)
    {
        float y = 0.0F;

        try
        {
            if (text == null)
            {
                return 0.0F;
            }
            else
            {
                text = this.stripUnsupportedChars(text);

                if (text == null)
                {
                    return 0.0F;
                }
                else
                {
                    for (int i = 0; i < text.length(); ++i)
                    {
                        char c0 = text.charAt(i);

                        if (String.valueOf(c0).equals("§"))
                        {
                            // Skips the code character after §, so a code such as §n is not
                            // mistaken for a newline.
                            ++i;
                        }
                        else if (c0 < this.glyphs.length)
                        {
                            if (c0 == '\n')
                            {
                                y += (float)this.glyphs[c0].height;
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e){}

        // Halved to match the doubled atlas scale, as the width methods do.
        return y / 2.0F;
    }

    /**
     * Keeps only characters below 1110 that have a glyph, so characters 256 to 1038 and anything
     * above 1109 are dropped. The text must not be null; each caller here checks for null first.
     */
    public String stripUnsupportedChars(String text) {
        StringBuilder charsToBuilder = new StringBuilder();
        for(char c : text.toCharArray()) {
            if(c < this.glyphs.length && this.glyphs[c] != null)
                charsToBuilder.append(c);
        }
        return charsToBuilder.toString();
    }

    /**
     * Unlike the parent version, this skips § and the character after it, so colour codes add no
     * width.
     */
    @Override
    public int getStringWidth(String text)
    {
        if (text == null)
        {
            return 0;
        }
        else
        {
            int i = 0;
            text = this.stripUnsupportedChars(text);

            for (int j = 0; j < text.length(); ++j)
            {
                char c0 = text.charAt(j);

                if (c0 == 167)
                {
                    ++j;
                }
                else if (c0 < this.glyphs.length)
                {
                    i += this.glyphs[c0].width - 8 + this.charSpacing;
                }
            }

            // Integer division rounds down: advances of 13 and 14 sum to 27 and give 13.
            return i / 2;
        }
    }

    /**
     * The float twin of getStringWidth, which keeps the half unit that integer division drops: 27
     * gives 13.5.
     */
    @Override
    public float getFloatStringWidth(String text)
    {
        if (text == null)
        {
            return 0.0F;
        }
        else
        {
            float f = 0.0F;
            text = this.stripUnsupportedChars(text);

            for (int j = 0; j < text.length(); ++j)
            {
                char c0 = text.charAt(j);

                if (c0 == 167)
                {
                    ++j;
                }
                else if (c0 < this.glyphs.length)
                {
                    f += (float)(this.glyphs[c0].width - 8 + this.charSpacing);
                }
            }

            return f / 2.0F;
        }
    }

    @Override
    public void setFont(Font font)
    {
        super.setFont(font);
    }

    @Override
    public void setAntiAlias(boolean antiAlias)
    {
        super.setAntiAlias(antiAlias);
    }

    @Override
    public void setFractionalMetrics(boolean fractionalMetrics)
    {
        super.setFractionalMetrics(fractionalMetrics);
    }

    /**
     * Returns the longest run of characters whose summed advance does not pass width, starting
     * from the front or, with reverse, from the back. In reverse mode the result keeps its
     * original order. The width is compared against raw atlas advances, not against the halved
     * values that getStringWidth returns. A character with no glyph counts as zero width and is
     * still kept.
     */
    public String trimStringToWidth(String text, int width, boolean reverse)
    {
        StringBuilder stringbuilder = new StringBuilder();
        float f = 0.0F;
        int i = reverse ? text.length() - 1 : 0;
        int j = reverse ? -1 : 1;
        boolean formatPending = false;
        boolean bold = false;

        // Walking stops when the index leaves the text in either direction, or when the running
        // width reaches the limit.
        for (int k = i; k >= 0 && k < text.length() && f < (float)width; k += j)
        {
            char c0 = text.charAt(k);
            float f1 = c0 < this.glyphs.length && this.glyphs[c0] != null ? this.glyphs[c0].width - 8 + this.charSpacing : 0.0F;

            // The character after a marker counts as a code: l or L turns on bold counting, and r
            // or R turns it off.
            if (formatPending)
            {
                formatPending = false;

                if (c0 != 'l' && c0 != 'L')
                {
                    if (c0 == 'r' || c0 == 'R')
                    {
                        bold = false;
                    }
                }
                else
                {
                    bold = true;
                }
            }
            else if (f1 < 0.0F)
            {
                formatPending = true;
            }
            else
            {
                f += f1;

                // Bold text counts one extra unit per character.
                if (bold)
                {
                    ++f;
                }
            }

            // A character that would push the total past width is left out. A character that lands
            // exactly on width is kept, and then the loop condition ends the walk.
            if (f > (float)width)
            {
                break;
            }

            // Reverse mode prepends, so for "abcd" the result reads "cd" and not "dc".
            if (reverse)
            {
                stringbuilder.insert(0, c0);
            }
            else
            {
                stringbuilder.append(c0);
            }
        }

        return stringbuilder.toString();
    }

    /**
     * Removes § followed by 0 to 9, a to f, k to o or r, in either case. Null input gives null.
     */
    public static String stripFormatting(String text)
    {
        return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
    }

    /**
     * Only the 16 normal colours can be returned, and any other character gives 16777215
     * (0xFFFFFF).
     */
    public int getColorCode(char c)
    {
        int i = "0123456789abcdef".indexOf(Character.toLowerCase(c));
        return i < 0 ? 16777215 : this.colorCodes[i];
    }

    /**
     * True when stripFormatting removes at least one code.
     */
    public boolean hasFormatCodes(String text)
    {
        return !text.equals(stripFormatting(text));
    }

    public void setUnicodeFlag(boolean unicodeFlag)
    {
        this.unicodeFlag = unicodeFlag;
    }

    public void setBidiFlag(boolean bidiFlag)
    {
        this.bidiFlag = bidiFlag;
    }

    /**
     * Breaks the text into lines no wider than width: at newlines, and at spaces where a line
     * would grow too wide. A single word wider than width stands on its own line.
     */
    public List<String> wrapText(String text, int width)
    {
        List<String> lines = new ArrayList<>();

        // The -1 limit keeps trailing empty parts, so "a\n" gives the lines "a" and "", and an
        // empty paragraph still adds one empty line.
        for (String paragraph : text.split("\n", -1))
        {
            // Null marks a line with no words yet, so the first word is always placed even when it
            // is wider than width on its own.
            String line = null;

            for (String word : paragraph.split(" ", -1))
            {
                String longer = line == null ? word : line + " " + word;

                // Adjacent spaces give empty words, so their spaces are kept in the output and
                // count toward the width.
                if (line != null && this.getStringWidth(longer) > width)
                {
                    lines.add(line);
                    line = word;
                }
                else
                {
                    line = longer;
                }
            }

            // Each paragraph ends with its unfinished line, which produces exactly one line break
            // per '\n' in the input.
            lines.add(line);
        }

        return lines;
    }
}
