// Stand-in for the game's ModelManager (host class missing from the first commit): the block model shapes. Nothing is baked.
package app.render;

public class ModelManager {
    public IBakedModelWrapper getModelForState(BlockState state) {
        return null;
    }
}
