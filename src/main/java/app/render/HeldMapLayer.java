/*
 * While an iron golem's raise timer is non-zero, draws a flower block in its arm, following the
 * arm's current X rotation and lit by the golem's brightness. All transforms sit inside matrix and
 * state pushes so the golem model itself is unaffected.
 */
package app.render;

public class HeldMapLayer implements EntityLayer<GuardGolem>
{
	private final IronGolemRenderer renderer;

	public HeldMapLayer(IronGolemRenderer ironGolemRendererIn)
	{
		renderer = ironGolemRendererIn;
	}

	@Override
	public void renderLayer(GuardGolem golem, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale, final float partialTicks)
	{
		if(golem.getRaiseTimer() != 0)
		{
			final BlockRendererDispatcher blockRenderer = Minecraft2.getInstance().getBlockRendererDispatcher();
			GlState.pushAll();
			GlState.pushMatrix();
			// Radians become degrees plus a 5-degree tilt: an arm angle of -π/2 gives 5 + 180 ×
			// (-π/2) / π = -85 degrees.
			GlState.rotate(5.0F + 180.0F * ((IronGolemModel)renderer.getModel2()).arm.rotateAngleX / (float)Math.PI, 1.0F, 0.0F, 0.0F);
			GlState.rotate(90.0F, 1.0F, 0.0F, 0.0F);
			GlState.translate(-0.9375F, -0.625F, -0.9375F);
			float f = 0.5F;
			GlState.scale(0.5F, -0.5F, 0.5F);
			final int i = golem.getBrightnessForRender();
			final int j = i % 65536;
			final int k = i / 65536;
			GlConstants.setLightmapCoords(GlConstants.LIGHTMAP_UNIT, j, k);
			GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
			renderer.bindTexture(TextureMap.LOCATION_BLOCKS_TEXTURE);
			blockRenderer.renderBlockBrightness(Blocks.FLOWER_BLOCK.getDefaultState(), 1.0F);
			GlState.popMatrix();
			GlState.popAll();
		}
	}

	@Override
	public boolean shouldRenderAfterBase()
	{ return false; }
}
