package app.render;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RandomUtil implements Drawable {
    public static int randomInt(int min, int max) {
        return (int) (Math.random() * (max - min) + min);
    }
    public static float randomFloat(float min, float max) {
        return (float) (Math.random() * (max - min) + min);
    }


    public static Double lerp (double prev, double next, double progress){
        return prev + (next - prev) * progress;
    }

    public static void interpolatePosition(Entity entity, double[] arr) {
        float partialTicks = mc.getPartialTicks();

        arr[0] = entity.prevPosX + (entity.posX - entity.prevPosX) * partialTicks;
        arr[1] = entity.prevPosY + (entity.posY - entity.prevPosY) * partialTicks;
        arr[2] = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * partialTicks;
    }

    public static float gaussianWeight(float x, float sigma) {
        double pi = 3.141592653;
        return (float) (1.0 / Math.sqrt(2.0 * pi * (sigma * sigma)) * Math.exp(-(x * x) / (2 * (sigma * sigma))));
    }

    public static double roundTo(double value, double step) {
        double rounded = Math.round(value / step) * step;
        return new BigDecimal(rounded).setScale(3, RoundingMode.HALF_UP).doubleValue();
    }

    public static float roundToFloat(float value, float step) {
        double rounded = (double) Math.round(value / step) * step;
        return new BigDecimal(rounded).setScale(3, RoundingMode.HALF_UP).floatValue();
    }

    public static Double hypot(double a, double b) {
        return Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2));
    }

    public static int absDiffInt(int a, int b) {
        return Math.abs(a - b);
    }
    public static int floorAbsDiff(float a, float b) {
        return (int) Math.abs(a - b);
    }
    public static boolean isWithin(float a, float b, float value) {
        return Math.abs(a - b) <= value;
    }

}
