package app.render;

import lombok.Getter;

public class GroupAnimator {
    private final DropGroup group;

    private float progress;

    @Getter
    private final SmoothValue fadeAnimation = new SmoothValue(0.07F);

    public GroupAnimator(DropGroup group) {
        this.group = group;
    }

    public void update() {
        updateFade();
        updateProgress();
    }

    private void updateFade() {
        boolean enabled = group.isEnabled(Client.instance.moduleManager.rwHelper);
        fadeAnimation.animateTo(enabled, enabled ? 0.005f : 0.02f);
    }

    private void updateProgress() {
        progress = (float) Easing.moveTowards(progress, group.isEnabled(Client.instance.moduleManager.rwHelper) ? 1 : 0, 0.01F);

        progress = MathHelper.clamp(progress, 0.0F, 1.0F);
    }

    public float getProgress() {
        return progress;
    }
}
