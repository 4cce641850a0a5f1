// Stand-in for the game's entity move cause (host class missing from the first commit).
package app.render;

public enum EntityType {
    SELF,
    PLAYER,
    PISTON,
    SHULKER_BOX
}
