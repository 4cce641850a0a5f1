// Stand-in for the game's Biomes, the registry holder of biome instances (host class missing from the first commit).
package app.render;

public class Biomes {
    public static final Biome DEFAULT = new Biome(new BiomeType()) {
    };
}
