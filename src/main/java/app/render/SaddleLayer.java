/*
 * Draws a saddle over a saddled pig using the saddle texture and a second PigModel built with 0.5.
 */
package app.render;

public class SaddleLayer implements EntityLayer<PigEntity>
{
    private static final ResourceLocation SADDLE_TEXTURE = new ResourceLocation("textures/entity/pig/pig_saddle.png");
    private final PigRenderer renderer;
    private final PigModel saddleModel = new PigModel(0.5F);

    public SaddleLayer(PigRenderer renderer)
    {
        this.renderer = renderer;
    }

    @Override
    public void renderLayer(PigEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Only isSaddled gates the draw.
        if (entity.isSaddled())
        {
            this.renderer.bindTexture(SADDLE_TEXTURE);
            // The saddle model takes its attributes from the renderer's current model each frame,
            // so it matches the pig's pose when renderModel runs.
            this.saddleModel.copyModelAttributes(this.renderer.getModel2());
            this.saddleModel.renderModel(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        }
    }

    @Override
    public boolean shouldRenderAfterBase()
    {
        return false;
    }
}
