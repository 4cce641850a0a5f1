// Stand-in for the game's EntityType (host class missing from the first commit).
package app.render;

public enum EntityType {
    SELF,
    PLAYER,
    PISTON,
    SHULKER_BOX
}
