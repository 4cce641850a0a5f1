// Stand-in for the game's mob spawn category (host class missing from the first commit).
package app.render;

public enum BiomeProvider {
}
