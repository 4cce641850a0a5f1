/*
 * Draws giants with a zombie model at a scale fixed at construction, plus held-item and armor
 * layers; the shadow size scales too, so a scale of 6 gives a shadow of 3.
 */
package app.render;

/**
 * Renderer for giants.
 */
public class ZombieRenderer extends LeashedMobRenderer<Giant> {

  private static final ResourceLocation zombieTexture = new ResourceLocation("textures/entity/zombie/zombie.png");

  private final float scale;

  public ZombieRenderer(EntityRenderDispatcher renderManagerIn, final float scaleIn) {
    super(renderManagerIn, new ZombieModel(), 0.5F * scaleIn);
    this.scale = scaleIn;
    addLayer(new HeldItemLayer(this));
    addLayer(new HumanoidArmorLayer(this) {
      @Override
      protected void initArmor() {
        // The armor models are zombie models inflated by 0.5 for the inner layer and 1.0 for the
        // outer.
        innerModel = new ZombieModel(0.5F, true);
        outerModel = new ZombieModel(1.0F, true);
      }
    });
  }

  @Override
  public void prepareRender() {
    GlState.translate(0.0F, 0.1875F, 0.0F);
  }

  @Override
  protected void preRenderCallback(Giant entity, float partialTickTime) {
    GlState.scale(scale, scale, scale);
  }

  @Override
  public ResourceLocation getTexture(Giant entity) {
    return zombieTexture;
  }
}
