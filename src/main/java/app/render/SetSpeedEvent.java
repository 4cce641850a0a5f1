package app.render;

/**
 * Posted when the local player tries to step up, with the step height.
 */
public class SetSpeedEvent extends Event {
    private final float stepHeight;

    public SetSpeedEvent(float stepHeight) {
        this.stepHeight = stepHeight;
    }

    public float getStepHeight() {
        return this.stepHeight;
    }
}
