/*
 * Adds the enderman's eye texture as an additive, fixed-light pass drawn with the enderman model
 * and flagged as a glow pass for the duration of the model call. Its steps match the dragon eye
 * layer, except that depth writing depends on whether the enderman is screaming. All GL switches
 * are reset at the end so the next layer starts from the usual state.
 */
package app.render;

public class EndermanEyesLayer implements EntityLayer<CarryingTeleporter>
{
	private static final ResourceLocation ENDERMAN_EYES_TEXTURE = new ResourceLocation("textures/entity/enderman/enderman_eyes.png");
	private final EndermanRenderer renderer;

	public EndermanEyesLayer(EndermanRenderer endermanRendererIn)
	{
		renderer = endermanRendererIn;
	}

	@Override
	public void renderLayer(CarryingTeleporter entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale, final float partialTicks)
	{
		renderer.bindTexture(ENDERMAN_EYES_TEXTURE);
		GlState.enableBlend();
		GlState.disableAlpha();
		GlState.blendFunc(GlState.SourceFactor.ONE, GlState.DestFactor.ONE);
		GlState.enableAlpha();

		// While screaming the eyes do not write depth; the mask is forced back to true at the end
		// in both cases, so later draws always get depth writes again.
		if(entity.isScreaming())
			GlState.depthMask(false);
		else
			GlState.depthMask(true);

		final int i = 61680;
		final int j = 61680;
		final int k = 0;
		// Lightmap coordinates are constants here, not the entity's own brightness.
		GlConstants.setLightmapCoords(GlConstants.LIGHTMAP_UNIT, j, k);

		GlState.restoreLight();
		GlState.color(1.0F, 1.0F, 1.0F, 1.0F);

		Minecraft2.getInstance().dispatcher.setGlowPass(true);

		if(GlCapabilities.isGlowEnabled())
			Lang.beginGlow();

		GlCapabilities.getGlowState().active = true;
		renderer.getEndermanModel().renderModel(entity, limbSwing, limbSwingAmount, netHeadYaw, headPitch, scale, partialTicks);
		GlCapabilities.getGlowState().active = false;

		if(GlCapabilities.isGlowEnabled())
			Lang.endGlow();

		Minecraft2.getInstance().dispatcher.setGlowPass(false);

		renderer.afterRender(entity);

		GlState.depthMask(true);
		GlState.disableBlend();
		GlState.enableTexture2D();
	}

	@Override
	public boolean shouldRenderAfterBase()
	{ return false; }
}
