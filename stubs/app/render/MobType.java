// Stand-in for the game's MobType (host class missing from the first commit).
package app.render;

public enum MobType {
    UNDEFINED,
    UNDEAD,
    ARTHROPOD,
    ILLAGER
}
