// Stand-in for the game's EmptyChunk, the chunk that stands for a missing one (host class missing from the first commit).
package app.render;

public class EmptyChunk extends LevelChunk {
    public EmptyChunk(World world, int x, int z) {
        super(world, x, z);
    }
}
