// Stand-in for the game's BipedModel (host class missing from the first commit): the humanoid entity model.
package app.render;

public class BipedModel extends ModelBase {
    public ModelPart bipedHead;
    public ModelPart bipedHeadwear;
    public ModelPart bipedBody;
    public ModelPart bipedRightArm;
    public ModelPart bipedLeftArm;
    public ModelPart bipedRightLeg;
    public ModelPart bipedLeftLeg;
    public ArmPose leftArmPose = ArmPose.EMPTY;
    public ArmPose rightArmPose = ArmPose.EMPTY;

    public BipedModel(float modelSize) {
        this(modelSize, 0.0F, 64, 32);
    }

    public BipedModel(float modelSize, float yOffset, int textureWidth, int textureHeight) {
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        this.bipedHead = new ModelPart(this, 0, 0);
        this.bipedHeadwear = new ModelPart(this, 32, 0);
        this.bipedBody = new ModelPart(this, 16, 16);
        this.bipedRightArm = new ModelPart(this, 40, 16);
        this.bipedLeftArm = new ModelPart(this, 40, 16);
        this.bipedRightLeg = new ModelPart(this, 0, 16);
        this.bipedLeftLeg = new ModelPart(this, 0, 16);
        this.bipedHead.setRotationPoint(0.0F, yOffset, 0.0F);
        this.bipedHeadwear.setRotationPoint(0.0F, yOffset, 0.0F);
        this.bipedBody.setRotationPoint(0.0F, yOffset, 0.0F);
        // The boxes of a humanoid, laid out as the first commit's player model (ArmorModel2) lays out its arms and legs.
        this.bipedHead.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, modelSize);
        this.bipedBody.addBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, modelSize);
        this.bipedRightArm.addBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, modelSize);
        this.bipedRightArm.setRotationPoint(5.0F, 2.0F + yOffset, 0.0F);
        this.bipedLeftArm.addBox(-3.0F, -2.0F, -2.0F, 4, 12, 4, modelSize);
        this.bipedLeftArm.setRotationPoint(-5.0F, 2.0F + yOffset, 0.0F);
        this.bipedRightLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize);
        this.bipedRightLeg.setRotationPoint(1.9F, 12.0F + yOffset, 0.0F);
        this.bipedLeftLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize);
        this.bipedLeftLeg.setRotationPoint(-1.9F, 12.0F + yOffset, 0.0F);
    }

    @Override
    public void renderModel(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        GlState.pushMatrix();
        // CustomModel's Mini: a player it takes is drawn at half size, its feet (24 units down) kept on the ground.
        if (entity instanceof AbstractPlayerEntity && Client.instance.moduleManager.customModel.isEnabled() && CustomModel.mode.value.equals("Mini")
                && (!CustomModel.onlyMeAndFriends.getValue() || entity == Minecraft2.getInstance().player || Client.instance.friends.isFriend(entity.getName()))) {
            GlState.scale(0.5F, 0.5F, 0.5F);
            GlState.translate(0.0F, 24.0F * scale, 0.0F);
        }
        this.bipedHead.render(scale);
        this.bipedBody.render(scale);
        this.bipedRightArm.render(scale);
        this.bipedLeftArm.render(scale);
        this.bipedRightLeg.render(scale);
        this.bipedLeftLeg.render(scale);
        this.bipedHeadwear.render(scale);
        GlState.popMatrix();
    }

    public void setVisible(boolean visible) {
        this.bipedHead.showModel = visible;
        this.bipedHeadwear.showModel = visible;
        this.bipedBody.showModel = visible;
        this.bipedRightArm.showModel = visible;
        this.bipedLeftArm.showModel = visible;
        this.bipedRightLeg.showModel = visible;
        this.bipedLeftLeg.showModel = visible;
    }

    public ModelPart getArm(HandSide side) {
        return side == HandSide.LEFT ? this.bipedLeftArm : this.bipedRightArm;
    }

    public void postRenderArm(float scale, HandSide side) {
        this.getArm(side).postRender(scale);
    }

    public enum ArmPose {
        EMPTY, ITEM, BLOCK, BOW_AND_ARROW
    }
}
