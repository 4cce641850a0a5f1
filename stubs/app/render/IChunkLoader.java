// Stand-in for the game's IChunkLoader, the reader and writer of stored chunks (host class missing from the first commit).
package app.render;

public interface IChunkLoader {
}
