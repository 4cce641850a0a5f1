// Stand-in for the game's HumanoidHeadModel (host class missing from the first commit): the player head model.
package app.render;

public class HumanoidHeadModel extends SkeletonHeadModel {
    public HumanoidHeadModel() {
        super(0, 0, 64, 64);
    }
}
