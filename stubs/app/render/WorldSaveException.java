// Stand-in for the game's WorldSaveException, a failure to save a world (host class missing from the first commit).
package app.render;

public class WorldSaveException extends Exception {
    public WorldSaveException(String message) {
        super(message);
    }
}
