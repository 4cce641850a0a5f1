// Stand-in for the game's GlCapabilities (host class missing from the first commit): the render settings of the
// modified client and its small helpers. No shader pack, custom colour or texture option is present, so every
// feature flag is off.
package app.render;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Objects;
import java.util.logging.Logger;

public class GlCapabilities {
    private static final Logger LOGGER = Logger.getLogger("GlCapabilities");
    private static final GlowState glowState = new GlowState();
    private static final RenderSettings renderSettings = new RenderSettings();

    public static Minecraft2 getMinecraft() {
        return Minecraft2.getInstance();
    }

    public static Options getSettings() {
        return getMinecraft().gameSettings;
    }

    public static ResourceManager getResourceManager() {
        return getMinecraft().getResourceManager();
    }

    public static TextureMap getTextureMap() {
        return getMinecraft().getTextureMapBlocks();
    }

    public static ModelBakery getModelBakery() {
        return null;
    }

    public static GlowState getGlowState() {
        return glowState;
    }

    public static RenderSettings getRenderSettings() {
        return renderSettings;
    }

    public static int getSystemScale() {
        return 1;
    }

    public static boolean hasResource(ResourceLocation location) {
        return false;
    }

    public static boolean isShaders() { return false; }
    public static boolean isEnabled() { return false; }
    public static boolean isClient() { return true; }
    public static boolean isUseVbo() { return false; }
    public static boolean isCorrectLighting() { return false; }
    public static boolean isCustomColors() { return false; }
    public static boolean hasCustomTextures() { return false; }
    public static boolean isDebugOutput() { return false; }
    public static boolean isGlintEnabled() { return false; }
    public static boolean isGlowEnabled() { return false; }
    public static boolean isOverrideEnabled() { return false; }
    public static boolean isRainbowEnabled() { return false; }
    public static boolean isMultiTexture() { return false; }
    public static boolean isIsolatedUpdateEnabled() { return false; }
    public static boolean shouldGenerateTangents() { return false; }
    public static boolean supportsMipmapCutout() { return false; }
    public static boolean useFixedLighting() { return false; }

    public static void log(String message) {
        LOGGER.info(message);
    }

    public static void warn(String message) {
        LOGGER.warning(message);
    }

    public static void logError(String message) {
        LOGGER.severe(message);
    }

    public static String[] addToArray(String[] array, String value) {
        String[] result = Arrays.copyOf(array, array.length + 1);
        result[array.length] = value;
        return result;
    }

    public static String arrayToString(String[] array) {
        return array == null ? "" : String.join(", ", array);
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }

    public static boolean isEqual(String a, String b) {
        return Objects.equals(a, b);
    }

    public static String normalize(String text) {
        return text == null ? "" : text;
    }

    public static String[] split(String text, String separators) {
        return text.split(java.util.regex.Pattern.quote(separators));
    }

    public static int parseIntOrDefault(String text, int defaultValue) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return defaultValue;
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) >= 0;) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    public static class GlowState {
        public boolean active;
    }

    public static class RenderSettings {
        public boolean forceFullBright;
    }
}
