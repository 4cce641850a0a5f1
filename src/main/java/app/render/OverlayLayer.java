/*
 * Draws a second, alpha-blended slime model over a visible slime, posed from the renderer's model.
 */
package app.render;

public class OverlayLayer implements EntityLayer<Slime>
{
    private final SlimeRenderer renderer;
    /**
     * Separate model built with argument 0 and reused every frame; it is reposed from the
     * renderer's model before each draw.
     */
    private final ModelBase model = new SlimeModel(0);

    public OverlayLayer(SlimeRenderer renderer)
    {
        this.renderer = renderer;
    }

    @Override
    public void renderLayer(Slime slime, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        if (!slime.isInvisible())
        {
            // A white colour lets the texture's alpha alone decide transparency; blending is
            // switched off again after the draw.
            GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
            GlState.enableAlpha();
            GlState.enableBlend();
            GlState.blendFunc(GlState.SourceFactor.SRC_ALPHA, GlState.DestFactor.ONE_MINUS_SRC_ALPHA);
            this.model.copyModelAttributes(this.renderer.getModel2());
            this.model.renderModel(slime, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
            GlState.disableBlend();
            GlState.disableAlpha();
        }
    }

    @Override
    public boolean shouldRenderAfterBase()
    {
        return true;
    }
}
