package app.render;

import javafx.animation.Interpolator;

public class SmoothValue implements Drawable {
    private double speed, value, progress;
    private final boolean scaleByFrame;

    public SmoothValue() {
        this(0.01);
    }

    public SmoothValue(double speed) {
        this.speed = speed;
        this.scaleByFrame = true;
    }

    public SmoothValue(double speed, boolean scaleByFrame) {
        this.speed = speed;
        this.scaleByFrame = scaleByFrame;
    }

    public void step(boolean animation) {
        double frame = scaleByFrame ? Client.timer.delta * 0.01 : 1f;

        progress = MathHelper.clamp(progress + ((animation ? speed : -speed) * frame), 0, 1);
        value = Easing.easeOutCirc(progress);
    }
    public void animateTo(boolean animation, float smoothing) {
        double frame = scaleByFrame ? Math.min(Client.timer.delta * smoothing, 1.0) : 1f;

        value = Interpolator.EASE_OUT.interpolate(value, animation ? 1f : -0.03, frame);
    }
    public void stepEased(boolean animation) {
        double frame = scaleByFrame ? Client.timer.delta * 0.01 : 1f;

        progress = MathHelper.clamp(progress + ((animation ? speed : -speed) * frame), 0, 1);
        value = Easing.EaseFunctions.easeOutBack(progress);
    }

    public void setValue(double value) {
        this.value = value;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public double getValue() {
        return value;
    }

    public boolean isVisible() {
        return value > 0.01;
    }

    public void reset() {
        value = 0; progress = 0;
    }

    public double approach(double point, double points, double smooth) {
        float actualSmooth = scaleByFrame ? (float) (Client.timer.delta * smooth) : 1f;
        double result;
        if (point < points)
            result = Math.min(point + actualSmooth, points);
        else
            result = Math.max(point - actualSmooth, points);
        return result;
    }
    public double easeTo(double from, double to, double smooth) {
        float mathSmooth = scaleByFrame ? (float) Math.min(Client.timer.delta * smooth, 1.0) : 1f;
        return Interpolator.EASE_OUT.interpolate(from, to, mathSmooth);
    }

    public boolean isFinished() {
        return value == 1;
    }
}
