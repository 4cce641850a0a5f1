package app.render;

import java.nio.FloatBuffer;

/**
 * Manages the lighting of a 3D object in the world.
 */
public class Lighting {

    /**
     * Every call to colorBuffer and toBuffer writes into this one four-float buffer. A returned
     * buffer must be passed on before the next call overwrites it.
     */
    private static final FloatBuffer colorBuffer = BufferUtils2.createFloatBuffer(4);
    /**
     * Both light directions are normalized to unit length. The second mirrors the first in x and
     * z.
     */
    private static final Vec3d lightDir0 = new Vec3d(0.20000000298023224D, 1.0D, -0.699999988079071D).normalize();
    private static final Vec3d lightDir1 = new Vec3d(-0.20000000298023224D, 1.0D, 0.699999988079071D).normalize();

    public static void disableLighting() {
        GlState.disableLighting();
        GlState.disableLight(0);
        GlState.disableLight(1);
        GlState.disableColorMaterial();
    }

    public static void enableLighting() {
        GlState.enableLighting();
        GlState.enableLight(0);
        GlState.enableLight(1);
        GlState.enableColorMaterial();
        GlState.colorMaterial(1032, 5634);
        // per light: position, diffuse, ambient and specular
        GlState.setLight(16384, 4611, toBuffer(lightDir0.x, lightDir0.y, lightDir0.z, 0));
        // Both lights get the same diffuse level and no ambient or specular part. Ambient light
        // comes only from the light model level set below.
        float f1 = 0.6F;
        GlState.setLight(16384, 4609, colorBuffer(f1, f1, f1, 1.0F));
        GlState.setLight(16384, 4608, colorBuffer(0.0F, 0.0F, 0.0F, 1.0F));
        GlState.setLight(16384, 4610, colorBuffer(0.0F, 0.0F, 0.0F, 1.0F));
        GlState.setLight(16385, 4611, toBuffer(lightDir1.x, lightDir1.y, lightDir1.z, 0));
        GlState.setLight(16385, 4609, colorBuffer(f1, f1, f1, 1.0F));
        GlState.setLight(16385, 4608, colorBuffer(0.0F, 0.0F, 0.0F, 1.0F));
        GlState.setLight(16385, 4610, colorBuffer(0.0F, 0.0F, 0.0F, 1.0F));
        GlState.shadeModel(7424);
        float f2 = 0.4F;
        GlState.setLightModel(2899, colorBuffer(f2, f2, f2, 1.0F));
    }

    /**
     * Converts the given double values to float and stores them in the shared buffer
     * @param x - first value
     * @param y - second value
     * @param z - third value
     * @param w - fourth value
     * @return The shared buffer holding the converted values
     */
    private static FloatBuffer toBuffer(double x, double y, double z, double w) {
        // The values are narrowed to float before being stored.
        return colorBuffer((float)x, (float)y, (float)z, (float)w);
    }

    /**
     * Stores the four given values in the shared buffer and flips it for reading,
     * returning the updated buffer
     * @param x - first value
     * @param y - second value
     * @param z - third value
     * @param w - fourth value
     * @return the updated buffer
     */
    public static FloatBuffer colorBuffer(float x, float y, float z, float w) {
        // Clearing resets the limit to the capacity of four, so the four puts always fit. Flipping
        // makes position 0 and limit 4, so a reader sees exactly these values.
        colorBuffer.clear();
        colorBuffer.put(x).put(y).put(z).put(w);
        colorBuffer.flip();
        return colorBuffer;
    }

    public static void enableGuiLighting() {
        // The rotation is in place only while enableLighting sets the light directions. popMatrix
        // restores the earlier matrix for later drawing.
        GlState.pushMatrix();
        // Turn the light directions for GUI rendering
        GlState.rotate(-30.0F, 0.0F, 1.0F, 0.0F);
        GlState.rotate(165.0F, 1.0F, 0.0F, 0.0F);
        enableLighting();
        GlState.popMatrix();
    }
}
