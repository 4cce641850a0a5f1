// Stand-in for the game's BiomeType, the settings a biome is built from (host class missing from the first commit).
package app.render;

public class BiomeType {
}
