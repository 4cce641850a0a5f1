/*
 * Draws illusioners with an illager model, a held-item layer shown only while the illusioner is
 * casting or has its arms raised, and several jittered copies of the whole model when it has
 * images.
 */
package app.render;

/**
 * Renderer for illusioners.
 */
public class IllusionerRenderer extends LeashedMobRenderer<IllusionerEntity> {

  private static final ResourceLocation illusionistTexture = new ResourceLocation(
      "textures/entity/illager/illusionist.png");

  public IllusionerRenderer(EntityRenderDispatcher renderManagerIn) {
    super(renderManagerIn, new IllagerModel(0.0F, 0.0F, 64, 64), 0.5F);
    // The layer draws nothing unless the entity is casting or has its arms raised, and it places
    // items on the illager model's arm for the given hand at a 0.0625 scale.
    addLayer(new HeldItemLayer(this) {
      @Override
      public void renderLayer(LivingEntity entitylivingbaseIn,
          float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
          float netHeadYaw, float headPitch, float scale) {
        if (((SpellcastingIllager) entitylivingbaseIn).isSpellcasting()
            || ((SpellcastingIllager) entitylivingbaseIn).isArmsRaised()) {
          super.renderLayer(entitylivingbaseIn, limbSwing, limbSwingAmount,
              partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
        }
      }

      @Override
      protected void translateToHand(HandSide hand) {
        ((IllagerModel) renderer.getModel2()).getArm(hand)
            .postRender(0.0625F);
      }
    });
    ((IllagerModel) getModel2()).physicsConstants.holdingArms = true;
  }

  public ResourceLocation getTexture(IllusionerEntity entity) {
    return illusionistTexture;
  }

  @Override
  protected void preRenderCallback(IllusionerEntity entity, float partialTickTime) {
    float f = 0.9375F;
    // Scale 0.9375 shrinks the model slightly on every axis.
    GlState.scale(0.9375F, 0.9375F, 0.9375F);
  }

  public void render(IllusionerEntity entity, double x, double y, double z, float entityYaw,
      float partialTicks) {
    // Each image goes through the full parent render at its frame offset plus a small wobble;
    // adding index i to the cosine phase gives each copy its own wobble, up to 0.025 horizontally
    // and 0.0125 vertically.
    if (entity.hasImages()) {
      Vec3d[] vec3ds = ((SpellcastingIllager) entity).getFrameOffsets(partialTicks);
      float f = getAgeInTicks(entity, partialTicks);

      for (int i = 0; i < vec3ds.length; ++i) {
        super.render(entity,
            x + vec3ds[i].x + (double) MathHelper.cos((float) i + f * 0.5F) * 0.025D,
            y + vec3ds[i].y + (double) MathHelper.cos((float) i + f * 0.75F) * 0.0125D,
            z + vec3ds[i].z + (double) MathHelper.cos((float) i + f * 0.7F) * 0.025D,
            entityYaw, partialTicks);
      }
    } else {
      super.render(entity, x, y, z, entityYaw, partialTicks);
    }
  }

  public void renderName(IllusionerEntity entity, double x, double y, double z) {
    super.renderName(entity, x, y, z);
  }

  @Override
  protected boolean isEntityVisible(IllusionerEntity entity) {
    return true;
  }
}
