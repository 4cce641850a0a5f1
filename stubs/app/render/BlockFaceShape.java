// Stand-in for the game's BlockFaceShape, the shape of one face of a block (host class missing from the first commit).
package app.render;

public enum BlockFaceShape {
    SOLID,
    BOWL,
    CENTER_SMALL,
    MIDDLE_POLE_THICK,
    CENTER,
    MIDDLE_POLE_THIN,
    CENTER_BIG,
    MIDDLE_POLE,
    UNDEFINED
}
