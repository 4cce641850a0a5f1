// Stand-in for the game's SaveLoadException, a failure to read the saved worlds (host class missing from the first commit).
package app.render;

public class SaveLoadException extends Exception {
    public SaveLoadException(String message) {
        super(message);
    }
}
