// Stand-in for the game's NBT text parse error (host class missing from the first commit).
package app.render;

public class NbtException extends Exception {
    public NbtException(String message) {
        super(message);
    }
}
