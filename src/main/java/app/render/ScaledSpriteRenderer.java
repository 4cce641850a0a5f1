/*
 * Draws fireball entities as a billboard quad textured with the fire charge item's particle
 * sprite, scaled by the factor given at construction. The quad is built and uploaded inside a
 * pushed matrix, with an optional outline pass around the draw, and the base renderer's render
 * runs after the matrix is popped.
 */
package app.render;

/**
 * Renderer for fireballs, drawn as a camera-facing sprite at a fixed scale.
 */
public class ScaledSpriteRenderer extends EntityRenderer<AbstractFireball> {

  /**
   * Uniform scale for x, y and z, fixed for the renderer's lifetime.
   */
  private final float scale;

  public ScaledSpriteRenderer(EntityRenderDispatcher renderManager, float scale) {
    super(renderManager);
    this.scale = scale;
  }

  @Override
  public void render(AbstractFireball entity, double x, double y, double z, float entityYaw,
      float partialTicks) {
    GlState.pushMatrix();
    bindEntityTexture(entity);
    GlState.translate((float) x, (float) y, (float) z);
    GlState.enableRescaleNormal();
    GlState.scale(scale, scale, scale);
    // The sprite supplies the quad's u and v bounds from the item renderer rather than from fixed
    // numbers.
    TextureAtlasSprite sprite = Minecraft2.getInstance().getItemRenderer().getItemModelMesher()
        .getParticleIcon(Items.FIRE_CHARGE);
    BufferHolder bufferHolder = BufferHolder.getShared();
    BufferBuilder buffer = bufferHolder.getBuffer();
    float f2 = sprite.getMinU();
    float f3 = sprite.getMaxU();
    float f4 = sprite.getMinV();
    float f5 = sprite.getMaxV();
    float f6 = 1.0F;
    float f7 = 0.5F;
    float f8 = 0.25F;
    // Yaw and pitch turn the quad toward the camera; view mode 2 negates the pitch.
    GlState.rotate(180.0F - renderManager.renderYaw, 0.0F, 1.0F, 0.0F);
    GlState.rotate((float) (renderManager.renderInfo.thirdPersonView == 2 ? -1 : 1) * -renderManager.renderPitch, 1.0F, 0.0F,
        0.0F);
    if (outlineEnabled) {
      GlState.pushOutlineState();
      GlState.enableOutlineMode(getTeamColor(entity));
    }
    buffer.begin(7, DefaultVertexFormats.POSITION_TEX_NORMAL);
    // The quad spans -0.25 to 0.75 vertically before scaling, so it sits mostly above the entity's
    // origin.
    buffer.pos(-0.5D, -0.25D, 0.0D).tex((double) f2, (double) f5).normal(0.0F, 1.0F, 0.0F).endVertex();
    buffer.pos(0.5D, -0.25D, 0.0D).tex((double) f3, (double) f5).normal(0.0F, 1.0F, 0.0F).endVertex();
    buffer.pos(0.5D, 0.75D, 0.0D).tex((double) f3, (double) f4).normal(0.0F, 1.0F, 0.0F).endVertex();
    buffer.pos(-0.5D, 0.75D, 0.0D).tex((double) f2, (double) f4).normal(0.0F, 1.0F, 0.0F).endVertex();
    bufferHolder.upload();
    if (outlineEnabled) {
      GlState.popOutlineState();
      GlState.enableLighting();
    }
    GlState.disableRescaleNormal();
    GlState.popMatrix();
    super.render(entity, x, y, z, entityYaw, partialTicks);
  }

  @Override
  public ResourceLocation getEntityTexture(AbstractFireball fireball) {
    return FireballTextures.TEXTURE;
  }
}
