/*
 * Renders an entity with an armor-stand model and a wooden texture, stacking armor, held-item,
 * elytra and custom-head layers. Every overridden entry point casts to Animal and routes to typed
 * helpers. Both render overloads go through renderArmorStand, which hides the model while the
 * entity sits. Visibility and name rendering both follow isBaby.
 */
package app.render;

public class ArmorStandRenderer extends LivingEntityRenderer {

	public static final ResourceLocation ARMOR_STAND_TEXTURE = new ResourceLocation("textures/entity/armorstand/wood.png");

	public ArmorStandRenderer(EntityRenderDispatcher renderManager) {
		super(renderManager, new ArmorModel(), 0.0F);
		// The armor layer swaps in player models with 0.5 inner and 1.0 outer inflation, so the
		// outer piece encloses the inner.
		this.addLayer(new HumanoidArmorLayer(this) {

			@Override
			protected void initArmor() {
				this.innerModel = new PlayerModel(0.5F);
				this.outerModel = new PlayerModel(1.0F);
			}
		});
		this.addLayer(new HeldItemLayer(this));
		this.addLayer(new ElytraLayer(this));
		// This reads the head part from the model created by the super call, so it must stay after
		// super().
		this.addLayer(new CustomHeadLayer(this.getArmorModel().bipedHead));
	}

	public ResourceLocation getTexture(Animal entity) {
		return ARMOR_STAND_TEXTURE;
	}

	public ArmorModel getArmorModel() {
		// The cast holds because the constructor passes an ArmorModel.
		return (ArmorModel)super.getModel2();
	}

	protected void applyRotations(Animal entity, float age, float rotationYaw, float partialTicks) {
		GlState.rotate(180.0F - rotationYaw, 0.0F, 1.0F, 0.0F);
		// For example, a difference of 2 ticks plus partialTicks 0.5 gives 2.5. Below 5, the stand
		// yaws by sin(2.5/1.5*π)*3, about -2.6 degrees; at 0 the wobble is zero.
		float sinceHit = entity.world.getWorldTime() - entity.ticksAlive + partialTicks;
		// Wobble for a short time after being hit
		if (sinceHit < 5.0F) {
			GlState.rotate(MathHelper.sin((sinceHit / 1.5F) * (float) Math.PI) * 3.0F, 0.0F, 1.0F, 0.0F);
		}
	}

	protected boolean canRenderName(Animal entity) {
		return entity.isBaby();
	}

	public void renderArmorStand(Animal entity, double x, double y, double z, float entityYaw, float partialTicks) {
		if (entity.isSitting()) {
			// The flag is cleared again after rendering, so it only affects this one draw.
			this.hideModel = true;
		}
		super.render(entity, x, y, z, entityYaw, partialTicks);
		if (entity.isSitting()) {
			this.hideModel = false;
		}
	}

	@Override
	protected boolean isEntityVisible(LivingEntity entity) {
		// Visibility uses the same isBaby test as the name tag.
		return this.canRenderName((Animal)entity);
	}

	@Override
	public void render(LivingEntity entity, double x, double y, double z, float entityYaw, float partialTicks) {
		// A non-Animal entity fails this cast with ClassCastException.
		this.renderArmorStand((Animal)entity, x, y, z, entityYaw, partialTicks);
	}

	@Override
	public ResourceLocation getEntityTexture(Entity entity) {
		return this.getTexture((Animal)entity);
	}

	@Override
	protected boolean shouldRenderName(Entity entity) {
		return this.canRenderName((Animal)entity);
	}

	@Override
	public void render(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
		this.renderArmorStand((Animal)entity, x, y, z, entityYaw, partialTicks);
	}

	@Override
	public BipedModel getModel2() {
		return this.getArmorModel();
	}
}
