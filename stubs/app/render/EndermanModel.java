// Stand-in for the game's EndermanModel (host class missing from the first commit): the enderman model.
package app.render;

public class EndermanModel extends ModelBase {
    public boolean isCarrying;
    public boolean isScreaming;

    public EndermanModel(float scale) {
    }
}
