// Stand-in for the game's MegaSpruceTreeGenerator, the tall spruce tree feature (host class missing from the first commit).
package app.render;

public class MegaSpruceTreeGenerator extends AbstractTreeFeature {
    public MegaSpruceTreeGenerator(boolean notify) {
        super(notify);
    }
}
