package app.render;

/**
 * A style of the target HUD.
 */
public interface HudWidget {
    int getWidth();

    int getHeight();

    void render(LivingEntity entity, int x, int y, int alpha);
}
