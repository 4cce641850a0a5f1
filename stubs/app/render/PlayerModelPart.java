// Stand-in for the game's PlayerModelPart (host class missing from the first commit).
package app.render;

public enum PlayerModelPart {
    CAPE,
    JACKET,
    LEFT_SLEEVE,
    RIGHT_SLEEVE,
    LEFT_PANTS_LEG,
    RIGHT_PANTS_LEG,
    HAT;

    public int getPartMask() {
        return 1 << this.ordinal();
    }
}
