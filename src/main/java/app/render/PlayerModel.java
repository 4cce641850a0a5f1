/*
 * Player model built on BipedModel whose pose is read entirely from an Animal entity's angle
 * accessors.
 */
package app.render;

public class PlayerModel extends BipedModel {
	public PlayerModel() {
		this(0.0F);
	}

	/**
	 * The default texture sheet is 64x32; subclasses such as ArmorModel pass their own size
	 * through the protected constructor.
	 */
	public PlayerModel(float modelSize) {
		this(modelSize, 64, 32);
	}

	protected PlayerModel(float modelSize, int textureWidth, int textureHeight) {
		super(modelSize, 0.0F, textureWidth, textureHeight);
	}

	/**
	 * Other entities leave every part untouched, and no superclass pose is applied. Each part
	 * takes its three angles from its own accessor in degrees and converts them to radians, so 90
	 * gives about 1.5708.
	 */
	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
		if (entityIn instanceof Animal) {
			final Animal animal = (Animal) entityIn;

			bipedHead.rotateAngleX = 0.017453292F * animal.Lm().j();
			bipedHead.rotateAngleY = 0.017453292F * animal.Lm().k();
			bipedHead.rotateAngleZ = 0.017453292F * animal.Lm().l();
			// Every call sets the head pivot to y 1 and the leg pivots to y 11.
			bipedHead.setRotationPoint(0.0F, 1.0F, 0.0F);

			bipedBody.rotateAngleX = 0.017453292F * animal.Ln().j();
			bipedBody.rotateAngleY = 0.017453292F * animal.Ln().k();
			bipedBody.rotateAngleZ = 0.017453292F * animal.Ln().l();

			bipedLeftArm.rotateAngleX = 0.017453292F * animal.Lo().j();
			bipedLeftArm.rotateAngleY = 0.017453292F * animal.Lo().k();
			bipedLeftArm.rotateAngleZ = 0.017453292F * animal.Lo().l();

			bipedRightArm.rotateAngleX = 0.017453292F * animal.Lp().j();
			bipedRightArm.rotateAngleY = 0.017453292F * animal.Lp().k();
			bipedRightArm.rotateAngleZ = 0.017453292F * animal.Lp().l();

			bipedLeftLeg.rotateAngleX = 0.017453292F * animal.Lq().j();
			bipedLeftLeg.rotateAngleY = 0.017453292F * animal.Lq().k();
			bipedLeftLeg.rotateAngleZ = 0.017453292F * animal.Lq().l();
			bipedLeftLeg.setRotationPoint(1.9F, 11.0F, 0.0F);

			bipedRightLeg.rotateAngleX = 0.017453292F * animal.Lr().j();
			bipedRightLeg.rotateAngleY = 0.017453292F * animal.Lr().k();
			bipedRightLeg.rotateAngleZ = 0.017453292F * animal.Lr().l();
			bipedRightLeg.setRotationPoint(-1.9F, 11.0F, 0.0F);

			// The headwear copies the head's angles and pivot.
			copyModelAngles(bipedHead, bipedHeadwear);
		}
	}
}
