// Stand-in for the game's SkeletonHeadModel (host class missing from the first commit): the skull model.
package app.render;

public class SkeletonHeadModel extends ModelBase {
    public SkeletonHeadModel(int textureOffsetX, int textureOffsetY, int textureWidth, int textureHeight) {
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }
}
