// Stand-in for the game's BirchTreeFeature, the birch tree feature (host class missing from the first commit).
package app.render;

public class BirchTreeFeature extends AbstractTreeFeature {
    private final boolean useExtraRandomHeight;

    public BirchTreeFeature(boolean notify, boolean useExtraRandomHeight) {
        super(notify);
        this.useExtraRandomHeight = useExtraRandomHeight;
    }
}
