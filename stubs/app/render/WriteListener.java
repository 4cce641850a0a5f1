// Stand-in for the game's file write callback (host class missing from the first commit).
package app.render;

public interface WriteListener {
    void onWriteFinished(String path, byte[] data, Exception error);
}
