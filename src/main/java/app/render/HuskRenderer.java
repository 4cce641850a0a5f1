/*
 * Draws husks with the zombie renderer, swapping in the husk texture and enlarging the model
 * slightly.
 */
package app.render;

/**
 * Renderer for husks.
 */
public class HuskRenderer extends ZombieRenderer2 {
  private static final ResourceLocation huskTexture = new ResourceLocation("textures/entity/zombie/husk.png");

  public HuskRenderer(EntityRenderDispatcher renderManagerIn) {
    super(renderManagerIn);
  }

  @Override
  protected void preRenderCallback(LivingEntity entity, float partialTickTime) {
    float f = 1.0625F;
    // Applied before the parent callback, so any scale the parent adds compounds with 1.0625.
    GlState.scale(1.0625F, 1.0625F, 1.0625F);
    super.preRenderCallback(entity, partialTickTime);
  }

  @Override
  public ResourceLocation getZombieTexture(ZombieEntity entity) {
    return huskTexture;
  }
}
