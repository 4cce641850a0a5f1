package app.render;

/**
 * Sheep are drawn with the SheepBodyModel body and the sheep texture, plus the wool layer.
 */
public class SheepRenderer extends LeashedMobRenderer {
    private static final ResourceLocation sheepTexture =
            new ResourceLocation("textures/entity/sheep/sheep.png");

    public SheepRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, new SheepBodyModel(), 0.7F);
        addLayer(new SheepWoolLayer(this));
    }

    public ResourceLocation getTexture(SheepEntity entity) {
        return sheepTexture;
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity) {
        // The cast throws ClassCastException for anything that is not a SheepEntity.
        return this.getTexture((SheepEntity) entity);
    }
}
