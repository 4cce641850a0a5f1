/*
 * Renders PigEntity with PigModel, a fixed pig texture and a saddle layer added at construction;
 * 0.7F is passed to the base along with the model.
 */
package app.render;

public class PigRenderer extends LeashedMobRenderer {
    private static final ResourceLocation pigTexture =
            new ResourceLocation("textures/entity/pig/pig.png");

    public PigRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, new PigModel(), 0.7F);
        addLayer(new SaddleLayer(this));
    }

    public ResourceLocation getTexture(PigEntity entity) {
        return pigTexture;
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity) {
        // The cast throws ClassCastException for anything that is not a PigEntity.
        return this.getTexture((PigEntity) entity);
    }
}
