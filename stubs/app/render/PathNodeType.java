// Stand-in for the game's PathNodeType (host class missing from the first commit).
package app.render;

public enum PathNodeType {
    WALKABLE,
    WATER;

    public float getDefaultValue() {
        return 0.0F;
    }
}
