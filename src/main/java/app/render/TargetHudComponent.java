package app.render;

public class TargetHudComponent extends DragElement {
    public static final SmoothValue visibilityAnim = new SmoothValue(0.25);
    public static final Tween fadeAnim = new Tween(0.3f);
    public static final SmoothValue widthAnim = new SmoothValue(0.035F);
    public static double smoothOffset, smoothPercent;

    public TargetHudComponent() {
        super("TargetHUDComponent", 250, 150);
    }

    @Override
    public boolean isDraggable() {
        if (!Client.instance.moduleManager.attackAura.targetHelmetOnly.getValue()) return false;
        return mc.currentScreen instanceof ChatInputScreen || AttackAura.lastTarget != null || visibilityAnim.isVisible();
    }

    @Override
    public void handleMouse(Viewport v, int mouseX, int mouseY) {
        super.handleMouse(v, mouseX, mouseY);
        LivingEntity e = getTargetEntity();
        if (e == null) return;

        HudWidget hudWidget = HudWidgetSelector.selectWidget();
        int x = getX();
        int y = getY();
        int width = hudWidget.getWidth();
        int height = hudWidget.getHeight();
        int fadeAlpha = MathUtil.clamp((int) (255 * widthAnim.getValue()), 0, 255);

        float currentHealth = e.getHealth() + e.getAbsorptionAmount();
        float health = currentHealth / e.getMaxHealth() * 100;
        smoothPercent = visibilityAnim.easeTo(smoothPercent, health, 0.02F);

        GlState.pushState();
        Drawing.scaleAround(x, y, width, height, visibilityAnim.getValue());
        hudWidget.render(e, x, y, fadeAlpha);
        drawIcon(x + 8, y + height / 4F, 24, 24);
        GlState.popState();

        dragBox.setWidth(width);
        dragBox.setHeight(height);
    }

    // in chat the own player is shown as a preview
    private static LivingEntity getTargetEntity() {
        LivingEntity target = mc.currentScreen instanceof ChatInputScreen ? mc.player : AttackAura.lastTarget;
        if (target == null) return null;

        boolean hasTarget = mc.currentScreen instanceof ChatInputScreen || AttackAura.target != null;
        widthAnim.setSpeed(hasTarget ? 0.055F : 0.12F);
        widthAnim.stepEased(hasTarget);
        visibilityAnim.stepEased(hasTarget || widthAnim.getValue() > 0.6);

        if (visibilityAnim.getValue() < 0.01) {
            AttackAura.lastTarget = null;
            resetState();
            return null;
        }
        return target;
    }

    public static void resetState() {
        visibilityAnim.reset();
        widthAnim.reset();
        fadeAnim.reset();
        smoothPercent = 0;
        smoothOffset = 0;
    }
}
