/*
 * Renders llamas with a llama model, a shadow size of 0.7 and a decoration layer, choosing the
 * skin texture from the entity's variant number.
 */
package app.render;

public class LlamaRenderer extends LeashedMobRenderer
{
    /**
     * Array order maps variants to skins, so reordering changes each variant's look.
     */
    private static final ResourceLocation[] LLAMA_TEXTURES = new ResourceLocation[] {new ResourceLocation("textures/entity/llama/llama_creamy.png"), new ResourceLocation("textures/entity/llama/llama_white.png"), new ResourceLocation("textures/entity/llama/llama_brown.png"), new ResourceLocation("textures/entity/llama/llama_gray.png")};

    public LlamaRenderer(EntityRenderDispatcher renderManagerIn)
    {
        super(renderManagerIn, new LlamaModel(0.0F), 0.7F);
        this.addLayer(new LlamaDecorLayer(this));
    }

    public ResourceLocation getLlamaTexture(EntityLlama entity)
    {
        // The variant is the array index, so a value outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        return LLAMA_TEXTURES[entity.getVariant()];
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity)
    {
        return this.getLlamaTexture((EntityLlama) entity);
    }
}
