/*
 * Abstract base for models: shared pose state, a list of parts, named texture offsets and a
 * default 64x32 texture size. Its hooks do nothing, and subclasses override them to pose and draw.
 */
package app.render;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class ModelBase {
	public float swingProgress;
	public boolean isSneaking;
	/**
	 * Starts true, so ArmorModel.renderModel takes its half-size branch until a caller clears
	 * this.
	 */
	public boolean isChild = true;
	public List<ModelPart> boxList = Lists.<ModelPart> newArrayList();
	private final Map<String, TextureOffset> textureOffsets = Maps.<String, TextureOffset> newHashMap();
	public int textureWidth = 64;
	public int textureHeight = 32;

	public void renderModel(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {}

	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {}

	public void setLivingAnimations(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTickTime) {}

	/**
	 * Throws IllegalArgumentException when boxList is empty, because nextInt(0) is rejected.
	 */
	public ModelPart getRandomBox(Random rand) {
		return this.boxList.get(rand.nextInt(this.boxList.size()));
	}

	protected void setTextureOffset(String partName, int x, int y) {
		this.textureOffsets.put(partName, new TextureOffset(x, y));
	}

	/**
	 * Returns null for any name never passed to setTextureOffset.
	 */
	public TextureOffset getTextureOffset(String partName) {
		return this.textureOffsets.get(partName);
	}

	/**
	 * Copies only the three angles and the pivot; the visibility and boxes of dest are left alone.
	 */
	public static void copyModelAngles(ModelPart source, ModelPart dest) {
		dest.rotateAngleX = source.rotateAngleX;
		dest.rotateAngleY = source.rotateAngleY;
		dest.rotateAngleZ = source.rotateAngleZ;
		dest.rotationPointX = source.rotationPointX;
		dest.rotationPointY = source.rotationPointY;
		dest.rotationPointZ = source.rotationPointZ;
	}

	public void copyModelAttributes(ModelBase model) {
		swingProgress = model.swingProgress;
		isSneaking = model.isSneaking;
		isChild = model.isChild;
	}

}
