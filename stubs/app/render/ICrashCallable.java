// Stand-in for the game's crash report detail callable (host class missing from the first commit).
package app.render;

public interface ICrashCallable {
    Object call() throws Exception;
}
