// Stand-in for the game's StrayModel (host class missing from the first commit): the stray overlay model.
package app.render;

public class StrayModel extends ModelBase {
    public StrayModel(float scale, boolean overlay) {
    }
}
