/*
 * Draws a cape texture on client players through the rope renderer, under the same custom-model
 * conditions that ArmorLayer uses. Only the local player and friends get a cape, never while
 * wearing an elytra, and only if the player has a cape and the cape model part enabled.
 */
package app.render;

public class CapeLayer implements EntityLayer<ClientPlayerEntity>
{
    private final PlayerRenderer2 renderer;
	private final RopeRenderer glintLayer = new RopeRenderer();

    public CapeLayer(PlayerRenderer2 playerRenderer, ModelBase model)
    {
        this.renderer = playerRenderer;
        this.buildCapeModel(model);
    }

    private void buildCapeModel(ModelBase model) {
    	for(int i = 0; i < 16; i++) {
    			ModelPart baseWing2 = new ModelPart(model, 0, i);
    			baseWing2.setTextureSize(64, 32);
    	}
	}

	@Override
	public void renderLayer(ClientPlayerEntity abstractclientplayer, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
    	// Same gate as ArmorLayer: the cape is drawn only when the friends-only filter excludes
    	// this entity, the custom model module is off, or the mode is Mini.
    	if(CustomModel.onlyMeAndFriends.getValue() && abstractclientplayer != Minecraft2.getInstance().player && !(Client.instance.friends.isFriend(abstractclientplayer.getName()) && CustomModel.onlyMeAndFriends.getValue())
    			|| !Client.instance.moduleManager.customModel.isEnabled()
    			|| CustomModel.mode.value.equals("Mini")) {
    		// Players that are neither the local player nor a friend are skipped.
    		if (!(abstractclientplayer instanceof LocalPlayer)  && !Client.instance.friends.isFriend(abstractclientplayer.getName())) {
    			return ;
    		}

            if (abstractclientplayer.getItemBySlot(EquipmentSlot.CHEST).getItem() == Items.ELYTRA)
            {
            	return;
            }
            else if (abstractclientplayer.hasCape() && abstractclientplayer.isModelPartEnabled(PlayerModelPart.CAPE))
            {
                // Babies get the cape at half size, moved 1.5 on y to sit on the smaller body,
                // inside a push and pop so the scale does not leak to later draws.
                if (abstractclientplayer.isBaby())
                {
        	        GlState.pushMatrix();
        	        GlState.scale(0.5F, 0.5F, 0.5F);
        	        GlState.translate(0.0f, 1.5f, 0.05f);
        	        abstractclientplayer.prepareCapeRender(abstractclientplayer, 16);
        	        // Alpha comes from the player's flyingSpeedFactor.
        	        GlState.color(1.0F, 1.0F, 1.0F, abstractclientplayer.flyingSpeedFactor);
        	        this.renderer.bindTexture(new ResourceLocation("celestial/cape.png"));
                    this.glintLayer.render(this, abstractclientplayer, partialTicks);

        	        GlState.popMatrix();
                }
                else
                {
        	        GlState.color(1.0F, 1.0F, 1.0F, abstractclientplayer.flyingSpeedFactor);

        	        abstractclientplayer.prepareCapeRender(abstractclientplayer, 16);
        	        this.renderer.bindTexture(new ResourceLocation("celestial/cape.png"));
                    this.glintLayer.render(this, abstractclientplayer, partialTicks);
                }
            }
    	}
    }

    /**
     * Returns a wave offset in [-3, 3] for strip i of 16; each strip is 22.5 degrees further
     * along, and the wave moves one degree every 3 ms, repeating every 1080 ms. For i = 15 and a
     * time term of 0 the angle is 360 degrees, giving 0.
     */
    public float computeCapeSway(int i) {
        double y = Math.sin(Math.toRadians((float)(i + 1) / 16.0F * 360.0F - (System.currentTimeMillis() / 3L) % 360L));
        return (float)(y * 3.0D);
    }

    @Override
    public boolean shouldRenderAfterBase()
    {
        return false;
    }
}
