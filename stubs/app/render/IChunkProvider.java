// Stand-in for the game's IChunkProvider, the source of a world's chunks (host class missing from the first commit).
package app.render;

import javax.annotation.Nullable;

public interface IChunkProvider {
    @Nullable
    LevelChunk getLoadedChunk(int x, int z);

    boolean tick();
}
