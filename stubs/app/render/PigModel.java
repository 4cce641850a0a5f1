// Stand-in for the game's PigModel (host class missing from the first commit): the pig model, also drawn as the saddle.
package app.render;

public class PigModel extends ModelBase {
    public PigModel() {
    }

    public PigModel(float scale) {
    }
}
