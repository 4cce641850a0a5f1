// Stand-in for the game's Merchant (host class missing from the first commit).
package app.render;

public interface Merchant {
}
