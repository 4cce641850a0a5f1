package app.render;

/**
 * Gives the target HUD its style.
 */
public class HudWidgetSelector {
    private static final HudWidget DEFAULT = new DefaultWidget();

    public static HudWidget selectWidget() {
        return DEFAULT;
    }

    /**
     * Panel with the target's name and health, and a bar that follows the smoothed health
     * percentage of TargetHudComponent.
     */
    private static class DefaultWidget implements HudWidget, Drawable {
        @Override
        public int getWidth() {
            return 120;
        }

        @Override
        public int getHeight() {
            return 38;
        }

        @Override
        public void render(LivingEntity entity, int x, int y, int alpha) {
            int color = ModUtils.getHudColor(0);
            Drawing.drawHudPanel(x, y, this.getWidth(), this.getHeight(), 2.0F, alpha);
            mc.titleFont.drawString(entity.getName(), x + 36, y + 5, Drawing.withAlpha(-1, alpha));
            float health = entity.getHealth() + entity.getAbsorptionAmount();
            mc.fontSmall.drawString(String.format("%.1f HP", health), x + 36, y + 16, Drawing.withAlpha(-5592406, alpha));
            float barWidth = this.getWidth() - 42.0F;
            Drawing.drawRoundRectSolid(x + 36, y + 28, barWidth, 4.0F, 2.0F, Drawing.withAlpha(-16777216, alpha / 2));
            float percent = MathHelper.clamp((float)TargetHudComponent.smoothPercent / 100.0F, 0.0F, 1.0F);
            Drawing.drawRoundRectSolid(x + 36, y + 28, barWidth * percent, 4.0F, 2.0F, Drawing.withAlpha(color, alpha));
        }
    }
}
