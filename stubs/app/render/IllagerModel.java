// Stand-in for the game's IllagerModel (host class missing from the first commit): the illager model.
package app.render;

public class IllagerModel extends ModelBase {
    public ModelPart rightArm = new ModelPart(this);
    public ModelPart leftArm = new ModelPart(this);
    public final ArmState physicsConstants = new ArmState();

    public IllagerModel(float scale, float yOffset, int textureWidth, int textureHeight) {
    }

    public ModelPart getArm(HandSide side) {
        return side == HandSide.LEFT ? this.leftArm : this.rightArm;
    }

    public static class ArmState {
        public boolean holdingArms;
    }
}
