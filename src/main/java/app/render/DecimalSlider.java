/*
 * Horizontal slider over a double range that keeps its value as position, a fraction from 0 to 1,
 * plus static helpers that draw nine-slice textured frames. A press the base button accepts sets
 * position from the mouse and starts dragging. While dragging, each drawExtra call tracks the
 * mouse and calls updateDisplayString, which clamps position, rebuilds the label and notifies the
 * optional listener; onMouseMoved ends the drag. The handle is drawn through
 * drawTexturedFrameAtlasSplit, which binds a texture and hands off to drawTexturedFrameSplit,
 * which tiles quads emitted one at a time by drawTexturedRect.
 */
package app.render;

import javax.annotation.Nullable;

public class DecimalSlider extends Button2
{
    /**
     * Fraction of the way from minValue to maxValue; updateDisplayString clamps it to 0..1, the
     * constructor and setDoubleValue do not.
     */
    public double position;
    public String prefix;
    public boolean dragging;
    public boolean showDecimals;
    public double minValue;
    public double maxValue;
    /**
     * Digits kept after the point in the label: set once in the constructor from the default
     * value, at most 4, and 0 when showDecimals is off.
     */
    public int decimalPlaces;
    @Nullable
    public SliderChangeListener changeListener;
    public String suffix;
    public boolean showLabel;

    public DecimalSlider(int buttonId, int x, int y, int width, int height, String prefix, String suffix, double minValue, double maxValue, double defaultValues, boolean showDecimal, boolean showLabel)
    {
        this(buttonId, x, y, width, height, prefix, suffix, minValue, maxValue, defaultValues, showDecimal, showLabel, (SliderChangeListener)null);
    }

    public DecimalSlider(int buttonId, int x, int y, int width, int height, String prefix, String suffix, double minValue, double maxValue, double defaultValue, boolean showDecimals, boolean showLabel, @Nullable SliderChangeListener changeSliderResponder)
    {
        super(buttonId, x, y, width, height, prefix);
        // Field defaults are assigned first and most are then overwritten from the arguments;
        // decimalPlaces and displayString are derived afterwards.
        this.position = 1.0D;
        this.prefix = "";
        this.dragging = false;
        this.showDecimals = true;
        this.minValue = 0.0D;
        this.maxValue = 5.0D;
        this.decimalPlaces = 1;
        this.changeListener = null;
        this.suffix = "";
        this.showLabel = true;
        this.minValue = minValue;
        this.maxValue = maxValue;
        // Example: min 0, max 5, default 2.5 gives position 0.5.
        this.position = (defaultValue - this.minValue) / (this.maxValue - this.minValue);
        this.prefix = prefix;
        this.changeListener = changeSliderResponder;
        this.suffix = suffix;
        this.showDecimals = showDecimals;

        String s;
        if (this.showDecimals)
        {
            // Rebuilds the value from position and counts its digits after the point: 2.5 gives
            // "2.5" and 1 place, 0.125 gives 3, longer expansions are capped at 4.
            s = Double.toString(this.position * (this.maxValue - this.minValue) + this.minValue);
            this.decimalPlaces = Math.min(s.substring(s.indexOf(".") + 1).length(), 4);
        }
        else
        {
            s = Integer.toString((int)Math.round(this.position * (this.maxValue - this.minValue) + this.minValue));
            this.decimalPlaces = 0;
        }

        this.displayString = this.prefix + s + this.suffix;
        this.showLabel = showLabel;

        // With showLabel off the button shows no text, and updateDisplayString then leaves
        // displayString untouched, so it stays empty.
        if (!this.showLabel)
        {
            this.displayString = "";
        }
    }

    public DecimalSlider(int buttonId, int x, int y, String prefix, double minValue, double maxValue, double defaultValue, SliderChangeListener changeSliderResponder)
    {
        // Convenience form with a 150x20 size, no suffix, and decimals and label both on.
        this(buttonId, x, y, 150, 20, prefix, "", minValue, maxValue, defaultValue, true, true, changeSliderResponder);
    }

    /**
     * Returns 0 regardless of mouseOver, so hovering never changes the state reported to the base
     * button.
     */
    @Override
    public int getHoverState(boolean mouseOver)
    {
        return 0;
    }

    @Override
    protected void drawExtra(Minecraft2 mc, int mouseX, int mouseY)
    {
        if (visible)
        {
            if (dragging)
            {
                // Mouse x relative to a 4-pixel inset over a track width-8 wide; e.g. x 0, width
                // 150, mouseX 75 gives 71/142 = 0.5. Out-of-range values are clamped by the call
                // below.
                position = (mouseX - (x + 4)) / (float)(width - 8);
                updateDisplayString();
            }

            // The 8-pixel handle's left edge moves from x to x+width-8 as position goes from 0 to
            // 1; it is cut from the button texture with borders 2, 3, 2, 2.
            drawTexturedFrameAtlasSplit(buttonTextures, x + (int)(position * (float)(width - 8)), y, 0, 66, 8, height, 200, 20, 2, 3, 2, 2, zLevel);
        }
    }

    @Override
    public boolean mousePressed(Minecraft2 mc, int mouseX, int mouseY)
    {
        // The listener fires at once through updateDisplayString, before dragging is set.
        if (super.mousePressed(mc, mouseX, mouseY))
        {
            position = (float)(mouseX - (x + 4)) / (float)(width - 8);
            updateDisplayString();
            dragging = true;
            return true;
        }
        else
        {
            return false;
        }
    }

    public void updateDisplayString()
    {
        if (position < 0.0D)
        {
            position = 0.0D;
        }

        if (position > 1.0D)
        {
            position = 1.0D;
        }

        String s;
        if (showDecimals)
        {
            s = Double.toString(position * (maxValue - minValue) + minValue);

            // Truncates rather than rounds: with 1 place "2.3456" becomes "2.3".
            if (s.substring(s.indexOf(".") + 1).length() > decimalPlaces)
            {
                s = s.substring(0, s.indexOf(".") + decimalPlaces + 1);

                // Happens only when decimalPlaces is 0: "2." is cut back to "2".
                if (s.endsWith("."))
                {
                    s = s.substring(0, s.indexOf(".") + decimalPlaces);
                }
            }
            else
            {
                // Pads with zeros: with 2 places "2.5" becomes "2.50".
                while (s.substring(s.indexOf(".") + 1).length() < decimalPlaces)
                {
                    s = s + "0";
                }
            }
        }
        else
        {
            s = Integer.toString((int)Math.round(position * (maxValue - minValue) + minValue));
        }

        // With showLabel false the text is left as it is, but the listener below still runs.
        if (showLabel)
        {
            displayString = prefix + s + suffix;
        }

        // Runs on every call, so while dragging the listener is notified once per drawn frame even
        // if the value did not change.
        if (changeListener != null)
        {
            changeListener.onChanged(this);
        }
    }

    @Override
    public void onMouseMoved(int mouseX, int mouseY)
    {
        // Ends any drag, so drawExtra stops following the mouse.
        dragging = false;
    }

    public int getIntValue()
    {
        // Math.round rounds half up before the cast: position 0.5 over 0..5 gives 2.5 and returns
        // 3.
        return (int)Math.round(position * (maxValue - minValue) + minValue);
    }

    public double getDoubleValue()
    {
        return position * (maxValue - minValue) + minValue;
    }

    public void setDoubleValue(double value)
    {
        // Sets position only: no clamping, no label refresh and no listener call;
        // updateDisplayString does those.
        position = (value - minValue) / (maxValue - minValue);
    }

    public static void drawTexturedFrame(int x, int y, int u, int v, int width, int height, int texWidth, int texHeight, int border, float zLevel)
    {
        // Same border on every side; draws with whatever texture is already bound.
        drawTexturedFrameSplit(x, y, u, v, width, height, texWidth, texHeight, border, border, border, border, zLevel);
    }

    public static void drawTexturedFrameAtlas(ResourceLocation handleIn, int x, int y, int u, int v, int width, int height, int texWidth, int texHeight, int border, float zLevel)
    {
        drawTexturedFrameAtlasSplit(handleIn, x, y, u, v, width, height, texWidth, texHeight, border, border, border, border, zLevel);
    }

    public static void drawTexturedFrameAtlasSplit(ResourceLocation handleIn, int x, int y, int u, int v, int width, int height, int texWidth, int texHeight, int topBorder, int bottomBorder, int leftBorder, int rightBorder, float zLevel)
    {
        // Binds the texture first so the split drawing samples from it.
        Minecraft2.getInstance().getTextureManager().bindTexture(handleIn);
        drawTexturedFrameSplit(x, y, u, v, width, height, texWidth, texHeight, topBorder, bottomBorder, leftBorder, rightBorder, zLevel);
    }

    // Nine-slice drawing: fixed corners, tiled edges and a tiled center
    public static void drawTexturedFrameSplit(int x, int y, int u, int v, int width, int height, int texWidth, int texHeight, int topBorder, int bottomBorder, int leftBorder, int rightBorder, float zLevel)
    {
        // Every piece is tinted to alpha 0.2 with blending enabled, and this method does not reset
        // that state before returning.
        GlState.color(1.0F, 1.0F, 1.0F, 0.2F);
        GlState.enableBlend();
        GlState.blendFuncSeparate(770, 771, 1, 0);
        // Inner sizes are what remains between the borders, in the texture and on screen; the
        // texture inner sizes must be nonzero or the integer division below throws
        // ArithmeticException.
        int texInnerWidth = texWidth - leftBorder - rightBorder;
        int texInnerHeight = texHeight - topBorder - bottomBorder;
        int innerWidth = width - leftBorder - rightBorder;
        int innerHeight = height - topBorder - bottomBorder;
        // Example: width 150, side borders 2, texWidth 200 gives innerWidth 146, texInnerWidth
        // 196, 0 full columns and a last column 146 wide; height 20, borders 3 and 2, texHeight 20
        // gives one full row of 15 and no partial row.
        int columns = innerWidth / texInnerWidth;
        int lastColumnWidth = innerWidth % texInnerWidth;
        int rows = innerHeight / texInnerHeight;
        int lastRowHeight = innerHeight % texInnerHeight;
        // Corners are drawn once at full border size; the right and bottom ones sit at
        // x+width-rightBorder and y+height-bottomBorder.
        drawTexturedRect(x, y, u, v, leftBorder, topBorder, zLevel);
        drawTexturedRect(x + leftBorder + innerWidth, y, u + leftBorder + texInnerWidth, v, rightBorder, topBorder, zLevel);
        drawTexturedRect(x, y + topBorder + innerHeight, u, v + topBorder + texInnerHeight, leftBorder, bottomBorder, zLevel);
        drawTexturedRect(x + leftBorder + innerWidth, y + topBorder + innerHeight, u + leftBorder + texInnerWidth, v + topBorder + texInnerHeight, rightBorder, bottomBorder, zLevel);

        // One extra pass draws the remainder column, where column equals columns and the width
        // shrinks to lastColumnWidth.
        for (int column = 0; column < columns + (lastColumnWidth > 0 ? 1 : 0); ++column)
        {
            // Top and bottom edges repeat the texture's inner strip once per column.
            drawTexturedRect(x + leftBorder + column * texInnerWidth, y, u + leftBorder, v, column == columns ? lastColumnWidth : texInnerWidth, topBorder, zLevel);
            drawTexturedRect(x + leftBorder + column * texInnerWidth, y + topBorder + innerHeight, u + leftBorder, v + topBorder + texInnerHeight, column == columns ? lastColumnWidth : texInnerWidth, bottomBorder, zLevel);

            // Center tiles fill each row of this column, with the same remainder rule for the last
            // row.
            for (int row = 0; row < rows + (lastRowHeight > 0 ? 1 : 0); ++row)
            {
                drawTexturedRect(x + leftBorder + column * texInnerWidth, y + topBorder + row * texInnerHeight, u + leftBorder, v + topBorder, column == columns ? lastColumnWidth : texInnerWidth, row == rows ? lastRowHeight : texInnerHeight, zLevel);
            }
        }

        // Left and right edges repeat the inner strip down each row.
        for (int row = 0; row < rows + (lastRowHeight > 0 ? 1 : 0); ++row)
        {
            drawTexturedRect(x, y + topBorder + row * texInnerHeight, u, v + topBorder, leftBorder, row == rows ? lastRowHeight : texInnerHeight, zLevel);
            drawTexturedRect(x + leftBorder + innerWidth, y + topBorder + row * texInnerHeight, u + leftBorder + texInnerWidth, v + topBorder, rightBorder, row == rows ? lastRowHeight : texInnerHeight, zLevel);
        }
    }

    public static void drawTexturedRect(int x, int y, int u, int v, int width, int height, float zLevel)
    {
        // 1/256: texture coordinates for a 256x256 texture
        float uScale = 0.00390625F;
        float vScale = 0.00390625F;
        BufferHolder bufferholder = BufferHolder.getShared();
        BufferBuilder bufferbuilder = bufferholder.getBuffer();
        // Each call builds one quad of four position-plus-texture vertices and uploads it before
        // returning.
        bufferbuilder.begin(7, DefaultVertexFormats.POSITION_TEX);
        // Vertices go bottom-left, bottom-right, top-right, top-left; u and v are pixel offsets
        // scaled by 1/256, independent of the texWidth given to the frame methods.
        bufferbuilder.pos((double)x, (double)(y + height), (double)zLevel).tex(u * uScale, (v + height) * vScale).endVertex();
        bufferbuilder.pos((double)(x + width), (double)(y + height), (double)zLevel).tex((u + width) * uScale, (v + height) * vScale).endVertex();
        bufferbuilder.pos((double)(x + width), (double)y, (double)zLevel).tex((u + width) * uScale, v * vScale).endVertex();
        bufferbuilder.pos((double)x, (double)y, (double)zLevel).tex(u * uScale, v * vScale).endVertex();
        bufferholder.upload();
    }

    /**
     * Receives the slider after each updateDisplayString, so getDoubleValue already reflects the
     * clamped position.
     */
    public interface SliderChangeListener
    {
        void onChanged(DecimalSlider slider);
    }
}
