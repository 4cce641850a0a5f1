// Stand-in for the game's DarkOakTreeFeature, the dark oak tree feature (host class missing from the first commit).
package app.render;

public class DarkOakTreeFeature extends AbstractTreeFeature {
    public DarkOakTreeFeature(boolean notify) {
        super(notify);
    }
}
