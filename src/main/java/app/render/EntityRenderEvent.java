package app.render;

/**
 * Posted after a player's model (MODEL, with its renderer) or hitbox (BOUNDING_BOX, with the
 * vertex buffer) is drawn, at the camera-relative position.
 */
public class EntityRenderEvent extends Event {
    private final RenderMode mode;
    private final AbstractPlayerEntity entity;
    private final Object model;
    private final float partialTicks;
    private final double x;
    private final double y;
    private final double z;

    public EntityRenderEvent(RenderMode mode, AbstractPlayerEntity entity, Object model, float partialTicks, double x, double y, double z) {
        this.mode = mode;
        this.entity = entity;
        this.model = model;
        this.partialTicks = partialTicks;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public RenderMode getMode() {
        return this.mode;
    }

    public AbstractPlayerEntity getEntity() {
        return this.entity;
    }

    /**
     * The player renderer; only a MODEL event carries one.
     */
    public PlayerRenderer2 getModel() {
        return (PlayerRenderer2) this.model;
    }

    public float getPartialTicks() {
        return this.partialTicks;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }

    public enum RenderMode {
        MODEL,
        BOUNDING_BOX
    }
}
