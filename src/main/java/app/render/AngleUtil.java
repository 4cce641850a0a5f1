package app.render;

public class AngleUtil implements Drawable {
    public static float snapAngle(float angle) {
        return roundToStep(angle) * getAngleStep();
    }

    public static float getAngleStep() {
        return (float) (getSensitivityScale() * 0.15);
    }

    public static float getSensitivityScale() {
        var f = (float) (mc.gameSettings.mouseSensitivity * 0.6 + 0.2);
        return f * f * f * 8f;
    }

    public static float roundToStep(float angle) {
        return Math.round(angle / getAngleStep());
    }
}
