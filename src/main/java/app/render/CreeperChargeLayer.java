/*
 * Draws the scrolling charged shell over powered creepers with a second creeper model blended
 * additively on top of the base model. The shell texture is scrolled through the texture matrix,
 * which is reset afterwards.
 */
package app.render;

public class CreeperChargeLayer implements EntityLayer<Creeper>
{
    private static final ResourceLocation CREEPER_ARMOR_TEXTURE = new ResourceLocation("textures/entity/creeper/creeper_armor.png");
    private final CreeperRenderer renderer;
    private final CreeperArmorModel armorModel = new CreeperArmorModel(2.0F);

    public CreeperChargeLayer(CreeperRenderer rendererCreeper)
    {
        this.renderer = rendererCreeper;
    }

    @Override
    public void renderLayer(Creeper creeper, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        if (creeper.isPowered())
        {
            boolean invisible = creeper.isInvisible();
            // Invisible creepers draw the shell without writing depth.
            GlState.depthMask(!invisible);
            this.renderer.bindTexture(CREEPER_ARMOR_TEXTURE);
            // Texture-matrix scroll: u and v both move 0.01 per tick, so at time 100 the offset is
            // 1.0, one full wrap.
            GlState.matrixMode(5890);
            GlState.loadIdentity();
            float time = (float)creeper.ticksAlive + partialTicks;
            GlState.translate(time * 0.01F, time * 0.01F, 0.0F);
            GlState.matrixMode(5888);
            GlState.enableAlpha();
            float shade = 0.5F;
            GlState.color(0.5F, 0.5F, 0.5F, 1.0F);
            GlState.enableBlend();
            // ONE, ONE adds the shell colour to what is already drawn, at half strength because of
            // the 0.5 colour.
            GlState.blendFunc(GlState.SourceFactor.ONE, GlState.DestFactor.ONE);
            // Copies the base model's pose so the shell moves with the creeper.
            this.armorModel.copyModelAttributes(this.renderer.getModel2());
            Minecraft2.getInstance().packetDispatcher.setRenderLock(true);
            this.armorModel.renderModel(creeper, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
            Minecraft2.getInstance().packetDispatcher.setRenderLock(false);
            // Resets the texture matrix so later draws are not scrolled.
            GlState.matrixMode(5890);
            GlState.loadIdentity();
            GlState.matrixMode(5888);
            GlState.disableBlend();
            GlState.enableLighting();
            GlState.depthMask(invisible);
        }
    }

    @Override
    public boolean shouldRenderAfterBase()
    {
        return false;
    }
}
