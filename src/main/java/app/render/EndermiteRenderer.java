/*
 * Draws an endermite with its model and one fixed texture, passing 0.3F to the base renderer, and
 * sets the dying tilt limit to 180 degrees.
 */
package app.render;

public class EndermiteRenderer extends LeashedMobRenderer<SummonedArthropod> {
    private static final ResourceLocation texture = new ResourceLocation("textures/entity/endermite.png");

    public EndermiteRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, new EndermiteModel(), 0.3F);
    }

    @Override
    protected float getDeathMaxRotation() {
        return 180.0F;
    }

    public ResourceLocation getTexture(SummonedArthropod endermite) {
        return texture;
    }

    @Override
    public ResourceLocation getEntityTexture(SummonedArthropod endermite) {
        return getTexture(endermite);
    }
}
