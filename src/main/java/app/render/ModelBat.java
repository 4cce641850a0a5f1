/*
 * Builds a winged creature from a head with two ears and a body carrying two arms, each with a
 * forearm child, and poses it either hanging or in flight. renderModel recomputes the pose and
 * then draws only the head and body, so the arms are reached through the body's children.
 */
package app.render;

public class ModelBat extends ModelBase {
	private final ModelPart zombieHead;
	private final ModelPart zombieBody;
	private final ModelPart zombieLeftArm;
	private final ModelPart zombieRightArm;
	private final ModelPart zombieLeftForearm;
	private final ModelPart zombieRightForearm;

	public ModelBat() {
		textureWidth = 64;
		textureHeight = 64;
		zombieHead = new ModelPart(this, 0, 0);
		zombieHead.addBox(-3.0F, -3.0F, -3.0F, 6, 6, 6);

		ModelPart zombieeLeftEar = new ModelPart(this, 24, 0);
		zombieeLeftEar.addBox(-4.0F, -6.0F, -2.0F, 3, 4, 1);
		zombieHead.addChild(zombieeLeftEar);

		ModelPart zombieRightEar = new ModelPart(this, 24, 0);
		zombieRightEar.mirror = true;
		zombieRightEar.addBox(1.0F, -6.0F, -2.0F, 3, 4, 1);
		zombieHead.addChild(zombieRightEar);

		zombieBody = new ModelPart(this, 0, 16);
		zombieBody.addBox(-3.0F, 4.0F, -3.0F, 6, 12, 6);
		// The second body box uses texture offset (0, 34) rather than the part's (0, 16).
		zombieBody.setTextureOffset(0, 34).addBox(-5.0F, 16.0F, 0.0F, 10, 6, 1);

		zombieLeftArm = new ModelPart(this, 42, 0);
		zombieLeftArm.addBox(-12.0F, 1.0F, 1.5F, 10, 16, 1);

		zombieLeftForearm = new ModelPart(this, 24, 16);
		// Forearm pivots sit at the outer edge of each arm box (x -12 and 12), so a forearm
		// rotation folds at that edge.
		zombieLeftForearm.setRotationPoint(-12.0F, 1.0F, 1.5F);
		zombieLeftForearm.addBox(-8.0F, 1.0F, 0.0F, 8, 12, 1);

		zombieRightArm = new ModelPart(this, 42, 0);
		zombieRightArm.mirror = true;
		zombieRightArm.addBox(2.0F, 1.0F, 1.5F, 10, 16, 1);

		zombieRightForearm = new ModelPart(this, 24, 16);
		zombieRightForearm.mirror = true;
		zombieRightForearm.setRotationPoint(12.0F, 1.0F, 1.5F);
		zombieRightForearm.addBox(0.0F, 1.0F, 0.0F, 8, 12, 1);

		zombieBody.addChild(zombieLeftArm);
		zombieBody.addChild(zombieRightArm);

		zombieLeftArm.addChild(zombieLeftForearm);
		zombieRightArm.addChild(zombieRightForearm);
	}

	@Override
	public void renderModel(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,float headPitch, float scale) {
		setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		zombieHead.render(scale);
		zombieBody.render(scale);
	}

	/**
	 * The cast is unchecked, so any entity that is not an EntityBat throws ClassCastException.
	 */
	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
		if (((EntityBat) entityIn).isBatHanging()) {
			// Hanging: the body and head are flipped by pi and the head yaw is mirrored, so a
			// netHeadYaw of 30 gives pi - 0.524, about 2.618. The wings take fixed folded angles
			// (-0.157 and -1.257 on the arm, -1.728 on the forearm), and the right side's Y angles
			// are negated.
			zombieHead.rotateAngleX = headPitch * 0.017453292F;
			zombieHead.rotateAngleY = 3.1415927F - netHeadYaw * 0.017453292F;
			zombieHead.rotateAngleZ = 3.1415927F;
			zombieHead.setRotationPoint(0.0F, -2.0F, 0.0F);
			zombieLeftArm.setRotationPoint(-3.0F, 0.0F, 3.0F);
			zombieRightArm.setRotationPoint(3.0F, 0.0F, 3.0F);
			zombieBody.rotateAngleX = 3.1415927F;
			zombieLeftArm.rotateAngleX = -0.15707964F;
			zombieLeftArm.rotateAngleY = -1.2566371F;
			zombieLeftForearm.rotateAngleY = -1.7278761F;
			zombieRightArm.rotateAngleX = zombieLeftArm.rotateAngleX;
			zombieRightArm.rotateAngleY = -zombieLeftArm.rotateAngleY;
			zombieRightForearm.rotateAngleY = -zombieLeftForearm.rotateAngleY;
		} else {
			zombieHead.rotateAngleX = headPitch * 0.017453292F;
			zombieHead.rotateAngleY = netHeadYaw * 0.017453292F;
			zombieHead.rotateAngleZ = 0.0F;
			zombieHead.setRotationPoint(0.0F, 0.0F, 0.0F);
			zombieLeftArm.setRotationPoint(0.0F, 0.0F, 0.0F);
			zombieRightArm.setRotationPoint(0.0F, 0.0F, 0.0F);
			// Flying: the body leans about 0.785 and bobs by up to 0.15 with cos(ageInTicks *
			// 0.1).
			zombieBody.rotateAngleX = 0.7853982F + MathHelper.cos(ageInTicks * 0.1F) * 0.15F;
			zombieBody.rotateAngleY = 0.0F;
			// Wing yaw swings within plus or minus pi/4 at cos(ageInTicks * 1.3). At ageInTicks 0
			// the left arm is 0.785, the right arm -0.785 and the forearms plus or minus 0.393.
			zombieLeftArm.rotateAngleY = MathHelper.cos(ageInTicks * 1.3F) * 3.1415927F * 0.25F;
			zombieRightArm.rotateAngleY = -zombieLeftArm.rotateAngleY;
			zombieLeftForearm.rotateAngleY = zombieLeftArm.rotateAngleY * 0.5F;
			zombieRightForearm.rotateAngleY = -zombieLeftArm.rotateAngleY * 0.5F;
		}
	}
}
