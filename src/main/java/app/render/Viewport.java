/*
 * Derives the GUI scale factor and the scaled screen size from the display dimensions, a requested
 * GUI scale and the forced-unicode-font flag. Both constructors run the same steps and differ only
 * in where the requested scale comes from. The getters then expose the results.
 */
package app.render;

public class Viewport
{
    private final double scaledWidth_double;
    private final double scaledHeight_double;
    private int scaledWidth;
    private int scaledHeight;
    private int scaleFactor;

    public Viewport(Minecraft2 mcIn)
    {
        this.scaledWidth = mcIn.displayWidth;
        this.scaledHeight = mcIn.displayHeight;
        this.scaleFactor = 1;
        boolean flag = mcIn.isForceUnicodeFont();
        int i = mcIn.gameSettings.guiScale;

        // 0 lets the scale grow as far as the display allows
        if (i == 0)
        {
            i = 1000;
        }

        // The factor grows while it is below the cap and the next step still leaves at least 320
        // by 240. A 1920 by 1080 display stops at 4 (480 by 270), because 5 would give a height of
        // 216.
        while (this.scaleFactor < i && this.scaledWidth / (this.scaleFactor + 1) >= 320 && this.scaledHeight / (this.scaleFactor + 1) >= 240)
        {
            ++this.scaleFactor;
        }

        // With the unicode font, an odd factor above 1 is lowered by one, so 1366 by 768, which
        // reaches 3, ends at 2.
        if (flag && this.scaleFactor % 2 != 0 && this.scaleFactor != 1)
        {
            --this.scaleFactor;
        }

        this.scaledWidth_double = (double)this.scaledWidth / (double)this.scaleFactor;
        this.scaledHeight_double = (double)this.scaledHeight / (double)this.scaleFactor;
        // The double sizes keep the fractions and the int sizes are floored, so 1366 / 3 gives
        // 455.33 and 455.
        this.scaledWidth = MathHelper.floor(this.scaledWidth_double);
        this.scaledHeight = MathHelper.floor(this.scaledHeight_double);
    }

    public Viewport(Minecraft2 mcIn, int guiScale)
    {
        this.scaledWidth = mcIn.displayWidth;
        this.scaledHeight = mcIn.displayHeight;
        this.scaleFactor = 1;
        boolean flag = mcIn.isForceUnicodeFont();
        int i = guiScale;

        // 0 lets the scale grow as far as the display allows
        if (i == 0)
        {
            i = 1000;
        }

        while (this.scaleFactor < i && this.scaledWidth / (this.scaleFactor + 1) >= 320 && this.scaledHeight / (this.scaleFactor + 1) >= 240)
        {
            ++this.scaleFactor;
        }

        if (flag && this.scaleFactor % 2 != 0 && this.scaleFactor != 1)
        {
            --this.scaleFactor;
        }

        this.scaledWidth_double = (double)this.scaledWidth / (double)this.scaleFactor;
        this.scaledHeight_double = (double)this.scaledHeight / (double)this.scaleFactor;
        this.scaledWidth = MathHelper.floor(this.scaledWidth_double);
        this.scaledHeight = MathHelper.floor(this.scaledHeight_double);
    }

    public int getGuiHeight()
    {
        // Multiplies the scaled size by half the factor, so a height of 270 at factor 4 gives 540.
        return (int)(this.getHeight() * (this.getScaleFactor() / 2.0f));
    }

    public int getGuiWidth()
    {
        return (int)(this.getWidth() * (this.getScaleFactor() / 2.0f));
    }

    public int getWidth()
    {
        return this.scaledWidth;
    }

    public int getHeight()
    {
        return this.scaledHeight;
    }

    public double getScaledWidth()
    {
        return this.scaledWidth_double;
    }

    public double getScaledHeight()
    {
        return this.scaledHeight_double;
    }

    public int getScaleFactor()
    {
        return this.scaleFactor;
    }
}
