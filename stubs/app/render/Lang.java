// Stand-in for the game's Lang (host class missing from the first commit): option labels and the state of a shader pack;
// no shader pack is loaded, so labels fall back to their defaults and the shader switches are off.
package app.render;

public class Lang {
    public static boolean configNormalMap;
    public static boolean configSpecularMap;
    public static boolean shadowsDisabled;
    public static boolean skipGlint;
    public static float shadowTiltDegrees;

    public static String translate(String key, String defaultValue) {
        return defaultValue;
    }

    public static void beginGlow() {
    }

    public static void endGlow() {
    }

    public static void beginLightingOverride() {
    }

    public static void endLightingOverride() {
    }

    public static void setDebugColor(float red, float green, float blue, float alpha) {
    }

    public static void checkGlError(String location) {
    }

    public static float getShadowRenderDistance() {
        return 0.0F;
    }
}
