package app.render;

/**
 * Posted when an end crystal is made.
 */
public class EntityHitEvent extends Event {
    private final CrystalEntity entity;

    public EntityHitEvent(CrystalEntity entity) {
        this.entity = entity;
    }

    public CrystalEntity getEntity() {
        return this.entity;
    }
}
