/*
 * Draws an enderman whose model shows a carried block and a screaming pose, with eye and head-item
 * layers added. renderAngryEnderman copies the entity's carrying and screaming states onto the
 * model, jitters a screaming enderman's position, then hands off to the base renderer; render
 * routes every call through it.
 */
package app.render;

import java.util.Random;

public class EndermanRenderer extends LeashedMobRenderer<CarryingTeleporter> {
    private static final ResourceLocation texture = new ResourceLocation("textures/entity/enderman/enderman.png");
    private final Random random = new Random();

    public EndermanRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, new EndermanModel(0.0F), 0.5F);
        addLayer(new EndermanEyesLayer(this));
        addLayer(new HeadItemLayer(this));
    }

    public EndermanModel getEndermanModel() {
        return (EndermanModel) super.getModel2();
    }

    public void renderAngryEnderman(CarryingTeleporter enderman, double x, double y, double z, float entityYaw, float partialTicks) {
        BlockState iblockstate = enderman.getCarriedBlock();
        EndermanModel modelenderman = this.getEndermanModel();
        // The flags live on the single model this renderer owns, so they are reset from each
        // entity before every draw.
        modelenderman.isCarrying = iblockstate != null;
        modelenderman.isScreaming = enderman.isScreaming();

        // a screaming enderman jitters sideways
        if (enderman.isScreaming()) {
            double jitter = 0.02D;
            // nextGaussian has standard deviation 1, so each axis shifts by a fresh offset with
            // standard deviation 0.02 every frame.
            x += this.random.nextGaussian() * 0.02D;
            z += this.random.nextGaussian() * 0.02D;
        }

        super.render(enderman, x, y, z, entityYaw, partialTicks);
    }

    public ResourceLocation getTexture(CarryingTeleporter enderman) {
        return texture;
    }

    @Override
    public ModelBase getModel2() {
        return getEndermanModel();
    }

    @Override
    public ResourceLocation getEntityTexture(CarryingTeleporter enderman) {
        return getTexture(enderman);
    }

    @Override
    public void render(CarryingTeleporter enderman, double x, double y, double z, float entityYaw, float partialTicks) {
        renderAngryEnderman(enderman, x, y, z, entityYaw, partialTicks);
    }
}
