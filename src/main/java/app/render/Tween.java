package app.render;

public class Tween {
    private double duration, startValue, targetValue, currentValue, elapsed, delta;

    public Tween(double duration) {
        this.duration = duration;
    }

    public void update() {
        elapsed = MathHelper.clamp(elapsed + (duration * Client.timer.delta) * 0.01, 0, 1);
        currentValue = startValue + (delta * Easing.easeOutCirc(elapsed));
    }

    public double getCurrentValue() {
        return currentValue;
    }

    public void setTarget(double target) {
        if (target == targetValue) return;

        targetValue = target;
        startValue = currentValue;
        elapsed = 0;
        delta = targetValue - startValue;
    }

    public Tween setDuration(double duration) {
        this.duration = duration;
        return this;
    }

    public void reset() {
        startValue = 0;
        targetValue = 0;
        currentValue = 0;
        elapsed = 0;
        delta = 0;
    }
    public double getDuration() {
        return duration;
    }


    public boolean isRunning() {
        return currentValue > 0;
    }
}
