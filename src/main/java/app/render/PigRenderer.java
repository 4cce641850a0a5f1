package app.render;

/**
 * Draws saddled animals with the pig body model and texture. The saddle layer is added on top of
 * the body.
 */
public class PigRenderer extends LeashedMobRenderer {
    private static final ResourceLocation pigTexture =
            new ResourceLocation("textures/entity/pig/pig.png");

    public PigRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, new PigBodyModel(), 0.7F);
        addLayer(new SaddleLayer(this));
    }

    public ResourceLocation getTexture(SaddledAnimal entity) {
        return pigTexture;
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity) {
        // The cast throws ClassCastException for anything that is not a SaddledAnimal.
        return this.getTexture((SaddledAnimal) entity);
    }
}
