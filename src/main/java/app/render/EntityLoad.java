package app.render;

/**
 * How far an entity has been loaded in, from 0 to 1; every entity counts as fully loaded.
 */
public class EntityLoad {
    public float getValue(Entity entity) {
        return 1.0F;
    }
}
