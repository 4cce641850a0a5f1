/*
 * Draws an overlay texture on a stray using its own StrayModel(0.25F, true), reposed from the
 * renderer's model every frame.
 */
package app.render;

public class StrayOverlayLayer implements EntityLayer<StrayEntity>
{
    private static final ResourceLocation OVERLAY_TEXTURE = new ResourceLocation("textures/entity/skeleton/stray_overlay.png");
    private final LivingEntityRenderer<?> renderer;
    private final StrayModel model = new StrayModel(0.25F, true);

    public StrayOverlayLayer(LivingEntityRenderer<?> renderer)
    {
        this.renderer = renderer;
    }

    @Override
    public void renderLayer(StrayEntity stray, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Copying attributes and setting living animations first makes the overlay match the base
        // pose before renderModel; the layer draws on every call.
        this.model.copyModelAttributes(this.renderer.getModel2());
        this.model.setLivingAnimations(stray, limbSwing, limbSwingAmount, partialTicks);
        // A white colour keeps the overlay texture's own colours untinted.
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        this.renderer.bindTexture(OVERLAY_TEXTURE);
        this.model.renderModel(stray, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    }

    @Override
    public boolean shouldRenderAfterBase()
    {
        return true;
    }
}
