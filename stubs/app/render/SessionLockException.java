// Stand-in for the game's SessionLockException, a world whose session lock is held elsewhere (host class missing from the first commit).
package app.render;

public class SessionLockException extends Exception {
    public SessionLockException(String message) {
        super(message);
    }
}
