// Stand-in for the game's ItemCameraTransforms (host class missing from the first commit): the display transforms of an item model.
package app.render;

public class ItemCameraTransforms {
    public static final ItemCameraTransforms DEFAULT = new ItemCameraTransforms();

    public void applyTransform(TransformType type) {
    }

    public enum TransformType {
        HEAD, GROUND, THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND
    }
}
