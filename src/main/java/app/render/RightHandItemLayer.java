/*
 * Draws a witch's main-hand item attached to its nose part. After attaching, one of four pose
 * branches is chosen by item kind: animated entity blocks, bows, handheld items, and everything
 * else. A shared final tilt follows, and the item is rendered as a third-person right-hand item
 * inside a single matrix push.
 */
package app.render;

public class RightHandItemLayer implements EntityLayer<Witch>
{
	private final WitchRenderer renderer;

	public RightHandItemLayer(WitchRenderer witchRendererIn)
	{
		renderer = witchRendererIn;
	}

	@Override
	public void renderLayer(Witch witch, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale, final float partialTicks)
	{
		final ItemStack stack = witch.getMainHandItem();

		if(!stack.isEmpty())
		{
			GlState.color(1.0F, 1.0F, 1.0F);
			GlState.pushMatrix();

			// Child models get a half-size, tilted offset before attaching, to match the smaller
			// head.
			if(renderer.getModel4().isChild)
			{
				GlState.translate(0.0F, 0.625F, 0.0F);
				GlState.rotate(-20.0F, -1.0F, 0.0F, 0.0F);
				final float f1 = 0.5F;
				GlState.scale(0.5F, 0.5F, 0.5F);
			}

			// Attaching to the nose makes the item follow that part's current transform; the
			// offsets below are in 1/16 model units from there.
			renderer.getModel4().nose.postRender(0.0625F);
			GlState.translate(-0.0625F, 0.53125F, 0.21875F);
			final Item item = stack.getItem();
			final Minecraft2 minecraft = Minecraft2.getInstance();

			// Animated entity blocks are checked first, so such an item never reaches the bow or
			// handheld branches.
			if(Block.getBlockFromItem(item).getDefaultState().getRenderType() == BlockRenderType.ENTITYBLOCK_ANIMATED)
			{
				GlState.translate(0.0F, 0.0625F, -0.25F);
				GlState.rotate(30.0F, 1.0F, 0.0F, 0.0F);
				GlState.rotate(-5.0F, 0.0F, 1.0F, 0.0F);
				float f2 = 0.375F;
				GlState.scale(0.375F, -0.375F, 0.375F);
			}
			else if(item == Items.BOW)
			{
				GlState.translate(0.0F, 0.125F, -0.125F);
				GlState.rotate(-45.0F, 0.0F, 1.0F, 0.0F);
				float f3 = 0.625F;
				GlState.scale(0.625F, -0.625F, 0.625F);
				GlState.rotate(-100.0F, 1.0F, 0.0F, 0.0F);
				GlState.rotate(-20.0F, 0.0F, 1.0F, 0.0F);
			}
			else if(item.isHandheld())
			{
				// Flipped handheld items are turned 180 degrees about Z and nudged before the
				// renderer's prepareRender step.
				if(item.isFlipped())
				{
					GlState.rotate(180.0F, 0.0F, 0.0F, 1.0F);
					GlState.translate(0.0F, -0.0625F, 0.0F);
				}

				renderer.prepareRender();
				GlState.translate(0.0625F, -0.125F, 0.0F);
				float f4 = 0.625F;
				GlState.scale(0.625F, -0.625F, 0.625F);
				GlState.rotate(0.0F, 1.0F, 0.0F, 0.0F);
				GlState.rotate(0.0F, 0.0F, 1.0F, 0.0F);
			}
			else
			{
				GlState.translate(0.1875F, 0.1875F, 0.0F);
				float f5 = 0.875F;
				GlState.scale(0.875F, 0.875F, 0.875F);
				GlState.rotate(-20.0F, 0.0F, 0.0F, 1.0F);
				GlState.rotate(-60.0F, 1.0F, 0.0F, 0.0F);
				GlState.rotate(-30.0F, 0.0F, 0.0F, 1.0F);
			}

			// This final tilt is common to all four branches.
			GlState.rotate(-15.0F, 1.0F, 0.0F, 0.0F);
			GlState.rotate(40.0F, 0.0F, 0.0F, 1.0F);
			minecraft.getItemRenderer().renderItem(witch, stack, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND);
			GlState.popMatrix();
		}
	}

	@Override
	public boolean shouldRenderAfterBase()
	{ return false; }
}
