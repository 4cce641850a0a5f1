/*
 * Draws a hat texture through a ModelHeadgear built around the ArmorModel2 passed in, on any
 * living entity this layer is attached to.
 */
package app.render;

public class SantaHatLayer implements EntityLayer<LivingEntity>
{
    private static final ResourceLocation SANTA_HAT_TEXTURE = new ResourceLocation("celestial/newyear/santahat.png");
    protected final LivingEntityRenderer<?> renderer;
    protected final ArmorModel2 model;
    /**
     * Created once in the constructor from the given model, so hat and model stay paired for the
     * layer's lifetime.
     */
    private final ModelHeadgear hatModel;

    public SantaHatLayer(LivingEntityRenderer<?> renderer, ArmorModel2 model)
    {
        this.renderer = renderer;
        this.model = model;
        this.hatModel = new ModelHeadgear(model);
    }

    @Override
    public void renderLayer(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // There is no condition, so every call draws, with the matrix pushed and popped around the
        // bind and the render.
        GlState.pushMatrix();
        this.renderer.bindTexture(SANTA_HAT_TEXTURE);
        hatModel.renderModel(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        GlState.popMatrix();
    }

    @Override
    public boolean shouldRenderAfterBase()
    {
        return false;
    }
}
