package app.render;

import javafx.animation.Interpolator;

public class Easing {
    public static double easeOutInterp(double from, double to, double smooth) {
        float actualSmooth = (float) (Client.timer.delta * smooth);
        return Interpolator.EASE_OUT.interpolate(from, to, actualSmooth);
    }

    public static double moveTowards(double point, double target, double smooth) {
        float actualSmooth = (float) (Client.timer.delta * smooth);

        if (point < target)
            return Math.min(point + actualSmooth, target);
        else
            return Math.max(point - actualSmooth, target);
    }

    public static double easeOutCirc(double x) {
        return Math.sqrt(1 - Math.pow(x - 1, 2));
    }

    public static class EaseFunctions {
        public static double easeOutBack(double i) {
            double c1 = 1.70158;
            double c2 = c1 + 1;

            return 1 + c2 * Math.pow(i - 1, 3) + c1 * Math.pow(i - 1, 2);
        }
        public static double easeOutCubic(double x) {
            return 1 - Math.pow(1 - x, 3);
        }
    }
}
