/*
 * Draws iron golems with a held-map layer and adds a side-to-side roll while they walk.
 */
package app.render;

/**
 * Renderers for iron golems.
 */
public class IronGolemRenderer extends LeashedMobRenderer<GuardGolem> {

  private static final ResourceLocation ironGolemTexture = new ResourceLocation("textures/entity/iron_golem.png");

  public IronGolemRenderer(EntityRenderDispatcher renderManager) {
    super(renderManager, new IronGolemModel(), 0.5F);
    addLayer(new HeldMapLayer(this));
  }

  @Override
  public ResourceLocation getTexture(GuardGolem entity) {
    return ironGolemTexture;
  }

  @Override
  protected void rotateEntity(GuardGolem entityLiving, float ageInTicks, float rotationYaw,
      float partialTicks, boolean trueForEntity) {
    super.rotateEntity(entityLiving, ageInTicks, rotationYaw, partialTicks,
        trueForEntity);

    // Roll applies only when limb swing amount is at least 0.01. f2 is a triangle wave of period
    // 13: phase 0 gives (6.5 - 3.25) / 3.25 = 1, a 6.5 degree roll, and phase 6.5 gives -1, a -6.5
    // degree roll.
    if ((double) entityLiving.limbSwingAmount >= 0.01D) {
      float f = 13.0F;
      float f1 = entityLiving.limbSwing
          - entityLiving.limbSwingAmount * (1.0F - partialTicks) + 6.0F;
      float f2 = (Math.abs(f1 % f - f / 2.0F) - f / 4.0F) / (f / 4.0F);
      float f3 = 6.5F * f2;
      GlState.rotate(f3, 0.0F, 0.0F, 1.0F);
    }
  }
}
