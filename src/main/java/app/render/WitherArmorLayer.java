/*
 * Draws an additive armour shell over a wither at half health. A time-based translation is set in
 * matrix mode 5890 before the draw and reset to identity after it, with mode 5888 restored each
 * time.
 */
package app.render;

public class WitherArmorLayer implements EntityLayer<WitherBoss> {
	private static final ResourceLocation ARMOR_TEXTURE = new ResourceLocation("textures/entity/wither/wither_armor.png");
	private final WitherRenderer renderer;
	private final WitherArmorModel model = new WitherArmorModel(0.5F);

	public WitherArmorLayer(WitherRenderer renderer) {
		this.renderer = renderer;
	}

	@Override
	public void renderLayer(WitherBoss boss, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		if (boss.isHalfHealth()) {
			GlState.depthMask(!boss.isInvisible());
			this.renderer.bindTexture(ARMOR_TEXTURE);
			GlState.matrixMode(5890);
			GlState.loadIdentity();
			float time = (float) boss.ticksAlive + partialTicks;
			// time is ticksAlive plus partialTicks; at time 100 the offset is sin(2) * 3, about
			// 2.73, on x and 1.0 on y.
			GlState.translate(MathHelper.sin(time * 0.02F) * 3.0F, time * 0.01F, 0.0F);
			GlState.matrixMode(5888);
			GlState.enableBlend();
			float armorAlpha = 0.5F;
			// Under ONE, ONE blending, the half-grey colour adds at most half of the texture's
			// value onto what is already drawn.
			GlState.color(0.5F, 0.5F, 0.5F, 1.0F);
			GlState.disableFog();
			GlState.blendFunc(GlState.SourceFactor.ONE, GlState.DestFactor.ONE);
			this.model.setLivingAnimations(boss, limbSwing, limbSwingAmount, partialTicks);
			this.model.copyModelAttributes(this.renderer.getModel2());
			Minecraft2.getInstance().renderState.setLightmapEnabled(true);
			this.model.renderModel(boss, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
			Minecraft2.getInstance().renderState.setLightmapEnabled(false);
			GlState.matrixMode(5890);
			GlState.loadIdentity();
			GlState.matrixMode(5888);
			GlState.enableLighting();
			GlState.enableFog();
			GlState.disableBlend();
		}
	}

	@Override
	public boolean shouldRenderAfterBase() {
		return false;
	}
}
