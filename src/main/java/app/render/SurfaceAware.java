package app.render;

/**
 * A movement module the flag detector watches: when the server sets the player back while the
 * module works on its surface, the module is told through updateSurface.
 */
public interface SurfaceAware {
    SurfaceType getSurfaceType();

    void updateSurface();

    enum SurfaceType {
        GROUND,
        LIQUID
    }
}
