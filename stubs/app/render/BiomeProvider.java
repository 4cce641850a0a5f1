// Stand-in for the game's BiomeProvider (host class missing from the first commit).
package app.render;

public enum BiomeProvider {
    MONSTER,
    CREATURE,
    AMBIENT,
    WATER_CREATURE
}
