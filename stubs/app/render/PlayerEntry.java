// Stand-in for the game's PlayerEntry (host class missing from the first commit).
package app.render;

public class PlayerEntry {
}
