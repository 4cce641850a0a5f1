// Stand-in for the game's BlockIdMap (host class missing from the first commit): the block id mapping of a shader pack; with
// none loaded the id is kept.
package app.render;

public class BlockIdMap {
    public static int getMappedId(int blockId, int meta) {
        return blockId;
    }
}
