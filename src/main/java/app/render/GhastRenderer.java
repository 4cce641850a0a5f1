/*
 * Draws ghasts with the leash-aware mob renderer, switching to the shooting texture while the
 * ghast is charging and scaling the model up 4.5 times.
 */
package app.render;

/**
 * Renderer for Ghast entities.
 */
public class GhastRenderer extends LeashedMobRenderer<GhastEntity> {

  private static final ResourceLocation ghastTexture = new ResourceLocation("textures/entity/ghast/ghast.png");
  private static final ResourceLocation ghastShootingTexture = new ResourceLocation(
      "textures/entity/ghast/ghast_shooting.png");

  public GhastRenderer(EntityRenderDispatcher renderManagerIn) {
    super(renderManagerIn, new GhastModel(), 0.5F);
  }

  @Override
  public ResourceLocation getTexture(GhastEntity entity) {
    return entity.isCharging() ? ghastShootingTexture : ghastTexture;
  }

  @Override
  protected void preRenderCallback(GhastEntity entity, float partialTickTime) {
    float f = 1.0F;
    float f1 = 4.5F;
    float f2 = 4.5F;
    // Uniform 4.5 scale on every axis, then the colour is reset to opaque white.
    GlState.scale(4.5F, 4.5F, 4.5F);
    GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
  }
}
