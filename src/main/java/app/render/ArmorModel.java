/*
 * Reshapes the inherited player model into thin boxes on a 64x64 sheet and adds two side pieces, a
 * belt and a wide flat brim, then poses and draws them each frame. setRotationAngles must run
 * before renderModel so the extra parts carry angles read from an Animal entity. renderModel draws
 * the inherited parts first and then the extra four inside one pushed matrix. postRenderArm
 * briefly re-shows an arm that the pose step hid.
 */
package app.render;

public class ArmorModel extends PlayerModel {
	public ModelPart armorLeftLeg;
	public ModelPart armorRightLeg;
	public ModelPart armorBelt;
	public ModelPart armorBrim;

	public ArmorModel() {
		this(0.0F);
	}

	public ArmorModel(float modelSize, float yOffset, boolean armor) {
		this(modelSize);
	}

	public ArmorModel(float modelSize) {
		super(modelSize, 64, 64);

        bipedHead = new ModelPart(this, 0, 0);
        bipedHead.addBox(-1.0F, -7.0F, -1.0F, 2, 7, 2, modelSize);
        bipedHead.setRotationPoint(0.0F, 0.0F, 0.0F);

        bipedBody = new ModelPart(this, 0, 26);
        bipedBody.addBox(-6.0F, 0.0F, -1.5F, 12, 3, 3, modelSize);
        bipedBody.setRotationPoint(0.0F, 0.0F, 0.0F);

        bipedRightArm = new ModelPart(this, 24, 0);
        bipedRightArm.addBox(-2.0F, -2.0F, -1.0F, 2, 12, 2, modelSize);
        bipedRightArm.setRotationPoint(-5.0F, 2.0F, 0.0F);

        bipedLeftArm = new ModelPart(this, 32, 16);
        bipedLeftArm.mirror = true;
        bipedLeftArm.addBox(0.0F, -2.0F, -1.0F, 2, 12, 2, modelSize);
        bipedLeftArm.setRotationPoint(5.0F, 2.0F, 0.0F);

        bipedRightLeg = new ModelPart(this, 8, 0);
        bipedRightLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 11, 2, modelSize);
        bipedRightLeg.setRotationPoint(-1.9F, 12.0F, 0.0F);

        bipedLeftLeg = new ModelPart(this, 40, 16);
        bipedLeftLeg.mirror = true;
        bipedLeftLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 11, 2, modelSize);
        bipedLeftLeg.setRotationPoint(1.9F, 12.0F, 0.0F);
        
        armorLeftLeg = new ModelPart(this, 16, 0);
        armorLeftLeg.addBox(-3.0F, 3.0F, -1.0F, 2, 7, 2, modelSize);
        armorLeftLeg.setRotationPoint(0.0F, 0.0F, 0.0F);
        armorLeftLeg.showModel = true;

        armorRightLeg = new ModelPart(this, 48, 16);
        armorRightLeg.addBox(1.0F, 3.0F, -1.0F, 2, 7, 2, modelSize);
        armorRightLeg.setRotationPoint(0.0F, 0.0F, 0.0F);

        armorBelt = new ModelPart(this, 0, 48);
        armorBelt.addBox(-4.0F, 10.0F, -1.0F, 8, 2, 2, modelSize);
        armorBelt.setRotationPoint(0.0F, 0.0F, 0.0F);

        armorBrim = new ModelPart(this, 0, 32);
        armorBrim.addBox(-6.0F, 11.0F, -6.0F, 12, 1, 12, modelSize);
        armorBrim.setRotationPoint(0.0F, 12.0F, 0.0F);
        
        bipedHeadwear.showModel = false;
	}

	/**
	 * Only Animal entities change the parts, and PlayerModel also ignores other entities, so for
	 * them every part keeps its last angles.
	 */
	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
		super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);

		if (entityIn instanceof Animal) {
			final Animal animal = (Animal) entityIn;

			// Arms show only while animal.Lj() is true and the brim hides while animal.Lk() is
			// true, which is why postRenderArm forces the arm visible.
			bipedLeftArm.showModel = animal.Lj();
			bipedRightArm.showModel = animal.Lj();
			armorBrim.showModel = !animal.Lk();

			// Leg pivots return to y 12, replacing the y 11 that PlayerModel just set.
			bipedLeftLeg.setRotationPoint(1.9F, 12.0F, 0.0F);
			bipedRightLeg.setRotationPoint(-1.9F, 12.0F, 0.0F);

			// The side pieces and belt share the angles PlayerModel gives bipedBody, converted
			// from degrees to radians, so 90 becomes about 1.5708.
			armorLeftLeg.rotateAngleX = 0.017453292F * animal.Ln().j();
			armorLeftLeg.rotateAngleY = 0.017453292F * animal.Ln().k();
			armorLeftLeg.rotateAngleZ = 0.017453292F * animal.Ln().l();

			armorRightLeg.rotateAngleX = 0.017453292F * animal.Ln().j();
			armorRightLeg.rotateAngleY = 0.017453292F * animal.Ln().k();
			armorRightLeg.rotateAngleZ = 0.017453292F * animal.Ln().l();

			armorBelt.rotateAngleX = 0.017453292F * animal.Ln().j();
			armorBelt.rotateAngleY = 0.017453292F * animal.Ln().k();
			armorBelt.rotateAngleZ = 0.017453292F * animal.Ln().l();

			// The brim ignores the animal's angles and counter-rotates with the entity yaw: a yaw
			// of 90 gives about -1.5708.
			armorBrim.rotateAngleX = 0.0F;
			armorBrim.rotateAngleY = 0.017453292F * -entityIn.yaw;
			armorBrim.rotateAngleZ = 0.0F;
		}
	}

	/**
	 * The push and pop keep the child scale or sneak offset out of later rendering. Because
	 * ModelBase starts isChild as true, the half-size branch runs unless a caller clears it.
	 */
	@Override
	public void renderModel(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		super.renderModel(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		GlState.pushMatrix();

		if (isChild) {
			float f = 2.0F;
			GlState.scale(0.5F, 0.5F, 0.5F);
			GlState.translate(0.0F, 24.0F * scale, 0.0F);
			armorLeftLeg.render(scale);
			armorRightLeg.render(scale);
			armorBelt.render(scale);
			armorBrim.render(scale);
		} else {
			if (entity.isSneaking()) {
				GlState.translate(0.0F, 0.2F, 0.0F);
			}

			armorLeftLeg.render(scale);
			armorRightLeg.render(scale);
			armorBelt.render(scale);
			armorBrim.render(scale);
		}

		GlState.popMatrix();
	}

	/**
	 * The arm's flag is saved and the arm is forced visible for the inherited call. The flag is
	 * then restored so the next render still follows the pose step.
	 */
	@Override
	public void postRenderArm(float modelSize, HandSide side){
		ModelPart modelPart = this.getArm(side);
		boolean flag = modelPart.showModel;
		modelPart.showModel = true;
		super.postRenderArm(modelSize, side);
		modelPart.showModel = flag;
	}
}
