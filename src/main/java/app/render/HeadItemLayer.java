/*
 * Draws the block an enderman is carrying, if any, placed in front of its body and lit by the
 * enderman's own brightness. The pushAll/popAll pair and the matrix push bracket every change made
 * here, so none of the transforms or colour settings reach later layers.
 */
package app.render;

public class HeadItemLayer implements EntityLayer<CarryingTeleporter>
{
	private final EndermanRenderer renderer;

	public HeadItemLayer(EndermanRenderer endermanRendererIn)
	{
		this.renderer = endermanRendererIn;
	}

	@Override
	public void renderLayer(CarryingTeleporter entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks,final  float netHeadYaw, final float headPitch,  final float scale, final float partialTicks)
	{
		final BlockState state = entity.getCarriedBlock();

		if(state != null) {
			final BlockRendererDispatcher blockrendererdispatcher = Minecraft2.getInstance().getBlockRendererDispatcher();
			GlState.pushAll();
			GlState.pushMatrix();
			GlState.translate(0.0F, 0.6875F, -0.75F);
			GlState.rotate(20.0F, 1.0F, 0.0F, 0.0F);
			GlState.rotate(45.0F, 0.0F, 1.0F, 0.0F);
			GlState.translate(0.25F, 0.1875F, 0.25F);
			final float f = 0.5F;
			GlState.scale(-f, -f, f);
			final int i = entity.getBrightnessForRender();
			// The packed brightness splits into two lightmap coordinates: for example 131080 gives
			// j = 131080 % 65536 = 8 and k = 131080 / 65536 = 2.
			final int j = i % 65536;
			final int k = i / 65536;
			GlConstants.setLightmapCoords(GlConstants.LIGHTMAP_UNIT, j, k);
			GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
			renderer.bindTexture(TextureMap.LOCATION_BLOCKS_TEXTURE);
			blockrendererdispatcher.renderBlockBrightness(state, 1.0F);
			GlState.popMatrix();
			GlState.popAll();
		}
	}

	@Override
	public boolean shouldRenderAfterBase()
	{ return false; }
}
