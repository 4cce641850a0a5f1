/*
 * Draws a pair of ears on the one player name checked below, when that player has ears and is
 * visible, after the base model. Each ear is placed in head space and then turned back to its own
 * facing.
 */
package app.render;

public class EarsLayer implements EntityLayer<ClientPlayerEntity>
{
    private final PlayerRenderer2 playerRenderer;

    public EarsLayer(PlayerRenderer2 playerRendererIn)
    {
        this.playerRenderer = playerRendererIn;
    }

    @Override
    public void renderLayer(ClientPlayerEntity abstractclientplayer, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        if ("deadmau5".equals(abstractclientplayer.getName()) && abstractclientplayer.hasEars() && !abstractclientplayer.isInvisible())
        {
            this.playerRenderer.bindTexture(abstractclientplayer.getEarsTexture());

            for (int i = 0; i < 2; ++i)
            {
                // Head yaw relative to the body, both interpolated by partialTicks; for prevYaw
                // 10, yaw 20, body offsets 0 and partialTicks 0.5 this is 15.
                float yawDelta = abstractclientplayer.prevYaw + (abstractclientplayer.yaw - abstractclientplayer.prevYaw) * partialTicks - (abstractclientplayer.prevRenderYawOffsetAlt + (abstractclientplayer.renderYawOffset - abstractclientplayer.prevRenderYawOffsetAlt) * partialTicks);
                float pitch = abstractclientplayer.prevPitch + (abstractclientplayer.pitch - abstractclientplayer.prevPitch) * partialTicks;
                GlState.pushMatrix();
                // Rotates into the head's orientation, steps out to the ear position, then undoes
                // the rotations so the ear keeps its own facing.
                GlState.rotate(yawDelta, 0.0F, 1.0F, 0.0F);
                GlState.rotate(pitch, 1.0F, 0.0F, 0.0F);
                // i = 0 gives -0.375 and i = 1 gives +0.375, one ear on each side.
                GlState.translate(0.375F * (float)(i * 2 - 1), 0.0F, 0.0F);
                GlState.translate(0.0F, -0.375F, 0.0F);
                GlState.rotate(-pitch, 1.0F, 0.0F, 0.0F);
                GlState.rotate(-yawDelta, 0.0F, 1.0F, 0.0F);
                // Ears are drawn at 4/3 of the model size.
                GlState.scale(1.3333334F, 1.3333334F, 1.3333334F);
                this.playerRenderer.getPlayerModel().renderEars(0.0625F);
                GlState.popMatrix();
            }
        }
    }

    @Override
    public boolean shouldRenderAfterBase()
    {
        // Drawn after the base model, unlike the other layers in this package.
        return true;
    }
}
