// Stand-in for the game's SlimeModel (host class missing from the first commit): the slime model.
package app.render;

public class SlimeModel extends ModelBase {
    public SlimeModel(int textureOffsetY) {
    }
}
