// Stand-in for the game's MathHelper, static math helpers (host class missing from the first commit).
package app.render;

import java.util.Random;
import java.util.UUID;

public class MathHelper {
    public static float sin(float value) {
        return (float) Math.sin(value);
    }

    public static float cos(float value) {
        return (float) Math.cos(value);
    }

    public static float sqrt(float value) {
        return (float) Math.sqrt(value);
    }

    public static float sqrt(double value) {
        return (float) Math.sqrt(value);
    }

    public static float inverseSqrt(float value) {
        return (float) (1.0D / Math.sqrt(value));
    }

    public static double hypot(double a, double b) {
        return Math.sqrt(a * a + b * b);
    }

    public static int floor(float value) {
        int i = (int) value;
        return value < i ? i - 1 : i;
    }

    public static int floor(double value) {
        int i = (int) value;
        return value < i ? i - 1 : i;
    }

    public static int ceil(float value) {
        int i = (int) value;
        return value > i ? i + 1 : i;
    }

    public static int ceil(double value) {
        int i = (int) value;
        return value > i ? i + 1 : i;
    }

    public static int floorDiv(int a, int b) {
        return Math.floorDiv(a, b);
    }

    public static int roundToInt(float value) {
        return Math.round(value);
    }

    public static int abs(int value) {
        return value < 0 ? -value : value;
    }

    public static float abs(float value) {
        return value < 0.0F ? -value : value;
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    public static double clamp(double value, double min, double max) {
        return value < min ? min : value > max ? max : value;
    }

    /** Clamps between two bounds given in either order. */
    public static double clampBounds(double value, double a, double b) {
        return clamp(value, Math.min(a, b), Math.max(a, b));
    }

    public static float wrapDegrees(float value) {
        value %= 360.0F;
        if (value >= 180.0F) {
            value -= 360.0F;
        }
        if (value < -180.0F) {
            value += 360.0F;
        }
        return value;
    }

    public static double wrapDegrees(double value) {
        value %= 360.0D;
        if (value >= 180.0D) {
            value -= 360.0D;
        }
        if (value < -180.0D) {
            value += 360.0D;
        }
        return value;
    }

    public static int wrapDegrees(int value) {
        value %= 360;
        if (value >= 180) {
            value -= 360;
        }
        if (value < -180) {
            value += 360;
        }
        return value;
    }

    public static double atan2(double y, double x) {
        return Math.atan2(y, x);
    }

    /** Blends from start to end by delta. */
    public static float lerp(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    /** Blends from lower to upper by slide, slide clamped to 0..1. */
    public static double lerp(double lower, double upper, double slide) {
        return slide < 0.0D ? lower : slide > 1.0D ? upper : lower + (upper - lower) * slide;
    }

    public static int roundUpToPowerOfTwo(int value) {
        int n = 1;
        while (n < value) {
            n <<= 1;
        }
        return n;
    }

    public static int getInt(Random random, int min, int max) {
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }

    public static int getInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static double randomBetween(Random random, double min, double max) {
        return min >= max ? min : random.nextDouble() * (max - min) + min;
    }

    public static UUID getRandomUUID(Random random) {
        return new UUID(random.nextLong(), random.nextLong());
    }

    public static long getPositionRandom(BlockPos pos) {
        return pos.hashCode() * 0x9E3779B97F4A7C15L;
    }

    public static int hsvToRgb(float hue, float saturation, float value) {
        return java.awt.Color.HSBtoRGB(hue, saturation, value) & 0xFFFFFF;
    }

    public static int blendColor(int a, int b) {
        int r = ((a >> 16 & 255) * (b >> 16 & 255)) / 255;
        int g = ((a >> 8 & 255) * (b >> 8 & 255)) / 255;
        int bl = ((a & 255) * (b & 255)) / 255;
        return a & -16777216 | r << 16 | g << 8 | bl;
    }
}
