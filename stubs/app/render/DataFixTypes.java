// Stand-in for the game's data-fixer types (host class missing from the first commit).
package app.render;

public enum DataFixTypes {
    ENTITY, PLAYER, BLOCK_ENTITY, STRUCTURE
}
