/*
 * Renders bats with a bat model and a 0.25 shadow, shrinking them to 0.35 scale and shifting them
 * vertically. Each override casts the entity to EntityBat and delegates to a typed helper.
 */
package app.render;

public class BatRenderer extends LeashedMobRenderer {

	private static final ResourceLocation BAT_TEXTURE = new ResourceLocation("textures/entity/bat.png");

	public BatRenderer(EntityRenderDispatcher renderManager) {
		super(renderManager, new ModelBat(), 0.25F);
	}

	public ResourceLocation getTexture(EntityBat bat) {
		return BAT_TEXTURE;
	}

	protected void scale(EntityBat bat, float partialTicks) {
		GlState.scale(0.35F, 0.35F, 0.35F);
	}

	protected void applyBobbing(EntityBat bat, float ageInTicks, float rotationYaw, float partialTicks, boolean flag) {
		if (bat.isBatHanging()) {
			GlState.translate(0.0F, -0.1F, 0.0F);
		}
		else {
			// The bob stays within ±0.1 and repeats about every 21 ticks (2π/0.3). For example, at
			// age 0 it is +0.1.
			GlState.translate(0.0F, MathHelper.cos(ageInTicks * 0.3F) * 0.1F, 0.0F);
		}
		// This calls super rather than this. The override below routes back here, so
		// this.rotateEntity would recurse without end.
		super.rotateEntity(bat, ageInTicks, rotationYaw, partialTicks, flag);
	}

	@Override
	protected void preRenderCallback(LivingEntity entity, float partialTicks) {
		this.scale((EntityBat)entity, partialTicks);
	}

	@Override
	protected void rotateEntity(LivingEntity entity, float ageInTicks, float rotationYaw, float partialTicks, boolean flag) {
		this.applyBobbing((EntityBat)entity, ageInTicks, rotationYaw, partialTicks, flag);
	}

	@Override
	public ResourceLocation getEntityTexture(Entity entity) {
		return this.getTexture((EntityBat)entity);
	}
}
