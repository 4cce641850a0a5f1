/*
 * Draws the burst of light rays around a dying ender dragon, with more and longer rays as the
 * death animation advances. Each ray is five coloured vertices written to a shared buffer and
 * uploaded at once, white at the centre and fully transparent at the rim. A fixed random seed
 * yields the same ray directions every frame, so the pattern grows rather than flickers.
 */
package app.render;

import java.util.Random;

public class StarBurstLayer implements EntityLayer<EnderDragon>
{
	@Override
	public void renderLayer(EnderDragon entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, float partialTicks)
	{
		if(entity.deathTicks > 0)
		{
			final BufferHolder buffers = BufferHolder.getShared();
			final BufferBuilder buffer = buffers.getBuffer();
			Lighting.disableLighting();
			// Progress f rises by one unit per 200 ticks; f2 stays 0 until f passes 0.8 and then
			// rises linearly, e.g. f = 0.9 gives f2 = (0.9 - 0.8) / 0.2 = 0.5.
			float f = ((float)entity.deathTicks + ageInTicks) / 200.0F;
			float f2 = 0.0F;

			if(f > 0.8F)
				f2 = (f - 0.8F) / 0.2F;

			final Random random = new Random(432L);
			GlState.pushAttributes();
			GlState.disableTexture2D();
			GlState.shadeModel(7425);
			GlState.enableBlend();
			GlState.blendFunc(GlState.SourceFactor.SRC_ALPHA, GlState.DestFactor.ONE);
			GlState.disableAlpha();
			GlState.disableCull();
			GlState.depthMask(false);
			GlState.pushMatrix();
			GlState.translate(0.0F, -1.0F, -2.0F);

			// Ray count grows with f: at f = 0.9 the bound is (0.9 + 0.81) / 2 × 60 = 51.3, so 52
			// rays are drawn (i = 0..51).
			for(int i = 0; (float)i < (f + f * f) / 2.0F * 60.0F; ++i)
			{
				// Rotations accumulate across iterations since there is no push per ray, so each
				// ray turns from the previous one's orientation.
				GlState.rotate(random.nextFloat() * 360.0F, 1.0F, 0.0F, 0.0F);
				GlState.rotate(random.nextFloat() * 360.0F, 0.0F, 1.0F, 0.0F);
				GlState.rotate(random.nextFloat() * 360.0F, 0.0F, 0.0F, 1.0F);
				GlState.rotate(random.nextFloat() * 360.0F, 1.0F, 0.0F, 0.0F);
				GlState.rotate(random.nextFloat() * 360.0F, 0.0F, 1.0F, 0.0F);
				GlState.rotate(random.nextFloat() * 360.0F + f * 90.0F, 0.0F, 0.0F, 1.0F);
				float f1 = random.nextFloat() * 20.0F + 5.0F + f2 * 10.0F;
				float f3 = random.nextFloat() * 2.0F + 1.0F + f2 * 2.0F;
				buffer.begin(6, DefaultVertexFormats.POSITION_COLOR);
				// Centre alpha falls as f2 rises: f2 = 0.5 gives (int)(255 × 0.5) = 127, while the
				// outer vertices always have zero alpha.
				buffer.pos(0.0D, 0.0D, 0.0D).color(255, 255, 255, (int)(255.0F * (1.0F - f2))).endVertex();
				buffer.pos(-0.866D * f3, f1, -0.5F * f3).color(255, 0, 255, 0).endVertex();
				buffer.pos(0.866D * f3, f1, -0.5F * f3).color(255, 0, 255, 0).endVertex();
				buffer.pos(0.0D, f1, 1.0F * f3).color(255, 0, 255, 0).endVertex();
				buffer.pos(-0.866D * f3, f1, -0.5F * f3).color(255, 0, 255, 0).endVertex();
				buffers.upload();
			}

			// Teardown reverses the setup so later rendering gets texturing, culling, depth writes
			// and lighting back.
			GlState.popMatrix();
			GlState.depthMask(true);
			GlState.enableCull();
			GlState.disableBlend();
			GlState.shadeModel(7424);
			GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
			GlState.popAttributes();
			GlState.enableTexture2D();
			Lighting.enableLighting();
		}
	}

	@Override
	public boolean shouldRenderAfterBase()
	{ return false; }
}
