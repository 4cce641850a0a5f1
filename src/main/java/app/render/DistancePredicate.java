/*
 * Rasterises a font into one 512 x 512 glyph atlas with Java2D, uploads it as a DynamicTexture,
 * and emits textured quads for single glyphs into a shared buffer. renderGlyphs fills the glyphs
 * array with each character's atlas position and padded size. drawGlyph and drawQuad read those
 * entries to write vertices, and the width methods sum them. Changing the font, antialiasing or
 * fractional metrics rebuilds the atlas and overwrites the same glyph array.
 */
package app.render;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.annotation.Nullable;

public class DistancePredicate {

    /**
     * Shared instance with every bound set to ANY; fromJson returns it for absent or JSON-null
     * input.
     */
    public static final DistancePredicate UNLIMITED = new DistancePredicate(
            MinMaxBounds.ANY, MinMaxBounds.ANY, MinMaxBounds.ANY, MinMaxBounds.ANY, MinMaxBounds.ANY
    );
    private final MinMaxBounds xRange;
    private final MinMaxBounds yRange;
    private final MinMaxBounds zRange;
    private final MinMaxBounds horizontalRange;
    private final MinMaxBounds absoluteRange;

    public DistancePredicate(MinMaxBounds xRange, MinMaxBounds yRange, MinMaxBounds zRange, MinMaxBounds horizontalRange, MinMaxBounds absoluteRange) {
        this.xRange = xRange;
        this.yRange = yRange;
        this.zRange = zRange;
        this.horizontalRange = horizontalRange;
        this.absoluteRange = absoluteRange;
    }

    /**
     * Tests the offset from (fromX, fromY, fromZ) to (x, y, z). Each axis range checks the
     * absolute offset on that axis, and the horizontal and absolute ranges check squared lengths.
     */
    public boolean matches(double x, double y, double z, double fromX, double fromY, double fromZ) {
        // The offsets are narrowed to float before every test, so very large coordinates lose
        // precision.
        float f = (float)(x - fromX);
        float f1 = (float)(y - fromY);
        float f2 = (float)(z - fromZ);
        // A failing axis range returns false without evaluating the distance checks. For an offset
        // of (3, 0, 4), horizontalRange receives 25 and absoluteRange also receives 25.
        return !this.xRange.test(MathHelper.abs(f)) || !this.yRange.test(MathHelper.abs(f1)) || !this.zRange.test(MathHelper.abs(f2)) ? false : this.horizontalRange.testSquared(f * f + f2 * f2) && this.absoluteRange.testSquared(f * f + f1 * f1 + f2 * f2);
    }

    /**
     * Missing or JSON-null input yields UNLIMITED, so no distance condition is applied.
     */
    public static DistancePredicate fromJson(@Nullable JsonElement elements) {
        if (elements != null && !elements.isJsonNull()) {
            JsonObject jsonobject = JsonHelper.toJsonObject(elements, "distance");
            // Gson's get returns null for an absent key, so each missing key reaches
            // MinMaxBounds.fromJson as null.
            MinMaxBounds xBounds = MinMaxBounds.fromJson(jsonobject.get("x"));
            MinMaxBounds yBounds = MinMaxBounds.fromJson(jsonobject.get("y"));
            MinMaxBounds zBounds = MinMaxBounds.fromJson(jsonobject.get("z"));
            MinMaxBounds horizontalBounds = MinMaxBounds.fromJson(jsonobject.get("horizontal"));
            MinMaxBounds absoluteBounds = MinMaxBounds.fromJson(jsonobject.get("absolute"));
            return new DistancePredicate(xBounds, yBounds, zBounds, horizontalBounds, absoluteBounds);
        } else {
            return UNLIMITED;
        }
    }
}
