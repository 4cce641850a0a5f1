/*
 * Renders the items a living entity holds, placing each at the matching arm of its biped model.
 * The main-hand and off-hand stacks are first mapped to the right and left sides by the entity's
 * main arm, then each non-empty stack is attached to its arm and drawn through the item renderer.
 * When the custom-model feature applies to a player, the usual hand offset is replaced by a
 * mode-specific one.
 */
package app.render;

public class HeldItemLayer implements EntityLayer<LivingEntity>
{
	protected final LivingEntityRenderer<?> renderer;

	public HeldItemLayer(LivingEntityRenderer<?> livingEntityRendererIn)
	{
		renderer = livingEntityRendererIn;
	}

	@Override
	public void renderLayer(LivingEntity entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale, final float partialTicks)
	{
		// For a right-handed entity the main hand is drawn on the right; for a left-handed one the
		// stacks swap, so a left-hander's main-hand item appears at the left arm.
		final boolean flag = entity.getMainArm() == HandSide.RIGHT;
		final ItemStack itemstack = flag ? entity.getOffHandItem() : entity.getMainHandItem();
		final ItemStack itemstack1 = flag ? entity.getMainHandItem() : entity.getOffHandItem();

		if(!itemstack.isEmpty() || !itemstack1.isEmpty())
		{
			GlState.pushMatrix();

			// Child models get items at half size, shifted 0.75 on Y, so they line up with the
			// smaller body.
			if(this.renderer.getModel2().isChild)
			{
				GlState.translate(0.0F, 0.75F, 0.0F);
				GlState.scale(0.5F, 0.5F, 0.5F);
			}

			renderArmWithItem(entity, itemstack1, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, HandSide.RIGHT);
			renderArmWithItem(entity, itemstack, ItemCameraTransforms.TransformType.THIRD_PERSON_LEFT_HAND, HandSide.LEFT);

			GlState.popMatrix();
		}
	}

	private void renderArmWithItem(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transformType, HandSide handSide)
	{
		if(!stack.isEmpty())
		{
			GlState.pushMatrix();

			translateToHand(handSide);

			if(entity.isSneaking())
				GlState.translate(0, .2D, 0);

			GlState.rotate(-90.0F, 1.0F, 0.0F, 0.0F);
			GlState.rotate(180.0F, 0.0F, 1.0F, 0.0F);
			final boolean flag = handSide == HandSide.LEFT;
			// With the custom model active for this player and any mode but Mini, only Finn gets
			// an offset and other modes leave the item at the bare arm position; otherwise the
			// default offset applies: 1/16 toward the arm's side and -0.625 depth, or -0.4 for a
			// sneaking baby.
			if(entity instanceof AbstractPlayerEntity && ((!CustomModel.onlyMeAndFriends.getValue() || entity == Minecraft2.getInstance().player || (Client.instance.friends.isFriend(entity.getName()) && CustomModel.onlyMeAndFriends.getValue())) && Client.instance.moduleManager.customModel.isEnabled() && !CustomModel.mode.value.equals("Mini")))
			{
				if(CustomModel.mode.value.equals("Finn"))
					GlState.translate(0.0F, 0.125F, entity.isSneaking() ? -0.4F : -0.525F);
			}
			else GlState.translate((float)(flag ? -1 : 1) / 16.0F, 0.125F, entity.isBaby() && entity.isSneaking() ? -0.4F : -0.625F);

			Minecraft2.getInstance().getItemRenderer().renderItem(entity, stack, transformType, flag);
			GlState.popMatrix();
		}
	}

	/**
	 * The renderer's model must be a BipedModel or the cast throws ClassCastException; the arm
	 * transform uses the 1/16 unit scale.
	 */
	protected void translateToHand(HandSide handSide)
	{
		((BipedModel)this.renderer.getModel2()).postRenderArm(0.0625F, handSide);
	}

	@Override
	public boolean shouldRenderAfterBase()
	{ return false; }
}
