// Stand-in for the game's download callback (host class missing from the first commit).
package app.render;

public interface ByteLoadListener {
    void onBytesLoaded(String path, byte[] bytes, Exception error);
}
