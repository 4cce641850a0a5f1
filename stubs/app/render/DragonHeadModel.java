// Stand-in for the game's DragonHeadModel (host class missing from the first commit): the dragon head model.
package app.render;

public class DragonHeadModel extends ModelBase {
    public DragonHeadModel(float scale) {
    }
}
