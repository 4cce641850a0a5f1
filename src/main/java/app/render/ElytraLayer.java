/*
 * Draws an elytra on any living entity whose chest slot holds one, unless the custom-model feature
 * applies to that entity. Players may show a personal elytra or their cape texture instead of the
 * stock one; other entities, and players with neither, use the stock texture, which a
 * custom-texture source can replace per item. The model is posed and rendered inside its own
 * matrix push so its offset does not reach later layers.
 */
package app.render;

public class ElytraLayer implements EntityLayer<LivingEntity>
{
	private static final ResourceLocation ELYTRA_TEXTURE = new ResourceLocation("textures/entity/elytra.png");
	protected final LivingEntityRenderer<?> layerRenderer;
	private final ElytraModel modelElytra = new ElytraModel();

	public ElytraLayer(LivingEntityRenderer<?> rendererIn)
	{
		this.layerRenderer = rendererIn;
	}

	@Override
	public void renderLayer(LivingEntity entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale, final float partialTicks)
	{
		// The elytra is only drawn when the custom model is not applied to this entity
		if(!((!CustomModel.onlyMeAndFriends.getValue() || entity == Minecraft2.getInstance().player || (Client.instance.friends.isFriend(entity.getName()) && CustomModel.onlyMeAndFriends.getValue())) && Client.instance.moduleManager.customModel.isEnabled()))
		{
			ItemStack itemstack = entity.getItemBySlot(EquipmentSlot.CHEST);

			if(itemstack.getItem() == Items.ELYTRA)
			{
				GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
				GlState.enableBlend();
				// Blending is on, but ONE/ZERO writes the texture's colour without mixing it with
				// what is behind.
				GlState.blendFunc(GlState.SourceFactor.ONE, GlState.DestFactor.ZERO);

				if(entity instanceof ClientPlayerEntity)
				{
					ClientPlayerEntity abstractclientplayer = (ClientPlayerEntity)entity;

					ResourceLocation resourcelocation1;
					// Precedence: a non-null custom elytra wins, then the cape if it is worn,
					// visible, non-null and the cape model part is enabled, else the stock
					// texture.
					if(abstractclientplayer.hasCustomElytra() && abstractclientplayer.getCustomElytra() != null)
						resourcelocation1 = abstractclientplayer.getCustomElytra();
					else if(abstractclientplayer.isWearingCape() && abstractclientplayer.isCapeVisible() && abstractclientplayer.getCapeTexture() != null && abstractclientplayer.isModelPartEnabled(PlayerModelPart.CAPE))
						resourcelocation1 = abstractclientplayer.getCapeTexture();
					else
					{
						resourcelocation1 = ELYTRA_TEXTURE;
						if(GlCapabilities.hasCustomTextures())
							resourcelocation1 = ItemTextureOverrides.getTexture(itemstack, resourcelocation1);
					}

					layerRenderer.bindTexture(resourcelocation1);
				}
				else
				{
					ResourceLocation elytra = ELYTRA_TEXTURE;
					if(GlCapabilities.hasCustomTextures())
						elytra = ItemTextureOverrides.getTexture(itemstack, elytra);
					layerRenderer.bindTexture(elytra);
				}

				GlState.pushMatrix();
				GlState.translate(0.0F, 0.0F, 0.125F);
				modelElytra.setRotationAngles(limbSwing, limbSwingAmount, netHeadYaw, headPitch, scale, partialTicks, entity);
				modelElytra.renderModel(entity, limbSwing, limbSwingAmount, netHeadYaw, headPitch, scale, partialTicks);

				// Enchanted elytras get the shared armour glint drawn over the same model and
				// pose.
				if(itemstack.hasEffect())
					ArmorLayer.renderGlint(layerRenderer, entity, modelElytra, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, partialTicks);

				GlState.disableBlend();
				GlState.popMatrix();
			}
		}
	}

	@Override
	public boolean shouldRenderAfterBase()
	{ return false; }
}
