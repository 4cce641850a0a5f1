/*
 * Draws the ender dragon's eye texture as an additive pass over the dragon's model at fixed light,
 * flagged as a glow pass while the model renders. Every GL change made at the start is undone at
 * the end (blend off, texture on, depth function back to 515), because the layers share GL state
 * with whatever is drawn after them.
 */
package app.render;

public class DragonEyesLayer implements EntityLayer<EnderDragon>
{
	private static final ResourceLocation DRAGON_EYES_TEXTURE = new ResourceLocation("textures/entity/enderdragon/dragon_eyes.png");
	private final EnderDragonRenderer renderer;

	public DragonEyesLayer(EnderDragonRenderer rendererIn)
	{
		this.renderer = rendererIn;
	}

	@Override
	public void renderLayer(EnderDragon dragon, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale, final float partialTicks)
	{
		renderer.bindTexture(DRAGON_EYES_TEXTURE);
		GlState.enableBlend();
		GlState.disableAlpha();
		GlState.blendFunc(GlState.SourceFactor.ONE, GlState.DestFactor.ONE);
		GlState.enableAlpha();
		GlState.depthFunc(514);

		// Constant lightmap coordinates replace the dragon's own brightness, so the eyes do not
		// change with the light around the dragon.
		final int i = 61680;
		final int j = 61680;
		final int k = 0;
		GlConstants.setLightmapCoords(GlConstants.LIGHTMAP_UNIT, j, k);

		GlState.restoreLight();
		GlState.color(1.0F, 1.0F, 1.0F, 1.0F);

		Minecraft2.getInstance().dispatcher.setGlowPass(true);

		if(GlCapabilities.isGlowEnabled())
			Lang.beginGlow();

		// The glow flag is raised only around renderModel, so afterRender and later layers see it
		// cleared.
		GlCapabilities.getGlowState().active = true;
		renderer.getModel2().renderModel(dragon, limbSwing, limbSwingAmount, netHeadYaw, headPitch, scale, partialTicks);
		GlCapabilities.getGlowState().active = false;

		if(GlCapabilities.isGlowEnabled())
			Lang.endGlow();

		Minecraft2.getInstance().dispatcher.setGlowPass(false);

		renderer.afterRender(dragon);

		GlState.disableBlend();
		GlState.enableTexture2D();
		GlState.depthFunc(515);
	}

	@Override
	public boolean shouldRenderAfterBase()
	{ return false; }
}
