// Stand-in for the game's OwnerConverter (host class missing from the first commit).
package app.render;

public class OwnerConverter {
}
