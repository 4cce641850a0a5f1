/*
 * Draws guardians with their model and, when one has a beam target, a spinning beam from its eye
 * to the middle of the target. shouldRender keeps the guardian drawn while the beam's box is in
 * view even if the body is not, and render draws the model through the superclass before adding
 * the beam. Both find the beam ends with interpolatePosition.
 */
package app.render;

/**
 * Renderer for guardians and their beams.
 */
public class GuardianRenderer extends LeashedMobRenderer<HostileEntity> {

  private static final ResourceLocation guardianTexture = new ResourceLocation("textures/entity/guardian.png");
  private static final ResourceLocation guardianBeamTexture = new ResourceLocation("textures/entity/guardian_beam.png");

  public GuardianRenderer(EntityRenderDispatcher renderManager) {
    super(renderManager, new GuardianModel(), 0.5F);
  }

  @Override
  public boolean shouldRender(HostileEntity livingEntity, ICamera camera,
      double camX, double camY, double camZ) {
    // When the body is out of view, the box between the guardian's eye and the target's mid-height
    // is tested instead, with partialTicks 1.0 so current positions are used.
    if (super.shouldRender(livingEntity, camera, camX, camY, camZ)) {
      return true;
    } else if (livingEntity.hasBeamTarget()) {
      LivingEntity entity = livingEntity.getBeamTarget();

      if (entity != null) {
        Vec3d vec = interpolatePosition(entity, (double) entity.height * 0.5D, 1.0F);
        Vec3d vec2 = interpolatePosition((LivingEntity) livingEntity, livingEntity.getEyeHeight(), 1.0F);
        return camera.isBoxInFrustum(new AxisAlignedBB(vec2.x, vec2.y, vec2.z, vec.x, vec.y, vec.z));
      }
    }

    return false;
  }

  /**
   * Interpolates the position of an entity at the given partial tick, raised by the given height.
   */
  private Vec3d interpolatePosition(LivingEntity entityLivingBaseIn, double declinedHeight,
      float partialTicks) {
    // Linear interpolation from previous to current position: partialTicks 0 gives prevPos, 1
    // gives pos; the height is added to Y only.
    double d0 = entityLivingBaseIn.prevPosX + (entityLivingBaseIn.posX - entityLivingBaseIn.prevPosX) * (double) partialTicks;
    double d1 = declinedHeight + entityLivingBaseIn.prevPosY + (entityLivingBaseIn.posY - entityLivingBaseIn.prevPosY) * (double) partialTicks;
    double d2 = entityLivingBaseIn.prevPosZ + (entityLivingBaseIn.posZ - entityLivingBaseIn.prevPosZ) * (double) partialTicks;
    return new Vec3d(d0, d1, d2);
  }

  @Override
  public void render(HostileEntity entity, double x, double y, double z, float entityYaw,
      float partialTicks) {
    super.render(entity, x, y, z, entityYaw, partialTicks);
    LivingEntity entitylivingbase = entity.getBeamTarget();

    if (entitylivingbase != null) {
      float attack = entity.getAttackProgress(partialTicks);
      BufferHolder bufferHolder = BufferHolder.getShared();
      BufferBuilder buffer = bufferHolder.getBuffer();
      bindTexture(guardianBeamTexture);
      GlState.texParameter(3553, 10242, 10497);
      GlState.texParameter(3553, 10243, 10497);
      GlState.disableCull();
      GlState.disableLighting();
      GlState.enableTexture2D();
      GlState.depthMask(true);
      float lightCoord = 240.0F;
      // Fixed lightmap coordinates keep the beam's brightness independent of surrounding light,
      // and source-alpha-to-one colour blending adds the beam onto what is behind it.
      GlConstants.setLightmapCoords(GlConstants.LIGHTMAP_UNIT, 240.0F, 240.0F);
      GlState.blendFuncSeparate(GlState.SourceFactor.SRC_ALPHA, GlState.DestFactor.ONE,
          GlState.SourceFactor.ONE, GlState.DestFactor.ZERO);
      // ticks drives both the texture scroll, whose offset is the fractional part of ticks * 0.5
      // and so repeats every 2 ticks, and the spin.
      float ticks = (float) entity.world.getWorldTime() + partialTicks;
      float offset = ticks * 0.5F % 1.0F;
      float eyeHeight = entity.getEyeHeight();
      // The matrix moves to the guardian's eye and rotates so local +Y points along the normalized
      // vector to the target: yaw from atan2 of Z and X, then pitch by acos of the Y component.
      // The beam length is the distance plus 1.
      GlState.pushMatrix();
      GlState.translate((float) x, (float) y + eyeHeight, (float) z);
      Vec3d vec0 = interpolatePosition(entitylivingbase, (double) entitylivingbase.height * 0.5D, partialTicks);
      Vec3d vec1 = interpolatePosition(entity, eyeHeight, partialTicks);
      Vec3d diff = vec0.subtract(vec1);
      double length = diff.length() + 1.0D;
      diff = diff.normalize();
      float acosY = (float) Math.acos(diff.y);
      float atan2 = (float) Math.atan2(diff.z, diff.x);
      GlState.rotate((((float) Math.PI / 2F) - atan2) * (180F / (float) Math.PI), 0.0F, 1.0F, 0.0F);
      GlState.rotate(acosY * (180F / (float) Math.PI), 1.0F, 0.0F, 0.0F);
      int i = 1;
      double spin = ((double) ticks * 0.05D) * -1.5D;
      buffer.begin(7, DefaultVertexFormats.POSITION_TEX_COLOR);
      // Squaring attack keeps the colour change slow at first: attack 0 gives (64, 32, 128),
      // attack 0.5 gives fade 0.25 and (111, 79, 112), attack 1 gives (255, 223, 64).
      float fadeValue = attack * attack;
      int r = 64 + (int) (fadeValue * 191.0F);
      int g = 32 + (int) (fadeValue * 191.0F);
      int b = 128 - (int) (fadeValue * 64.0F);
      double innerRadius = 0.2D;
      double outerRadius = 0.282D;
      double offset1 = 0.0D + Math.cos(spin + 2.356194490192345D) * outerRadius;
      double offset2 = 0.0D + Math.sin(spin + 2.356194490192345D) * outerRadius;
      double offset3 = 0.0D + Math.cos(spin + (Math.PI / 4D)) * outerRadius;
      double offset4 = 0.0D + Math.sin(spin + (Math.PI / 4D)) * outerRadius;
      double offset5 = 0.0D + Math.cos(spin + 3.9269908169872414D) * outerRadius;
      double offset6 = 0.0D + Math.sin(spin + 3.9269908169872414D) * outerRadius;
      double offset7 = 0.0D + Math.cos(spin + 5.497787143782138D) * outerRadius;
      double offset8 = 0.0D + Math.sin(spin + 5.497787143782138D) * outerRadius;
      // The inner beam uses four points on radius 0.2 at spin + pi, spin, spin + pi/2 and spin +
      // 3pi/2, forming two crossed quads through the axis; the outer points on radius 0.282 form a
      // cap quad at the target end.
      double offset9 = 0.0D + Math.cos(spin + (Math.PI) * 1.0D) * innerRadius;
      double offset10 = 0.0D + Math.sin(spin + (Math.PI)) * innerRadius;
      double offset11 = 0.0D + Math.cos(spin + 0.0D) * innerRadius;
      double offset12 = 0.0D + Math.sin(spin + 0.0D) * innerRadius;
      double offset13 = 0.0D + Math.cos(spin + (Math.PI / 2D)) * innerRadius;
      double offset14 = 0.0D + Math.sin(spin + (Math.PI / 2D)) * innerRadius;
      double offset15 = 0.0D + Math.cos(spin + ((2D * Math.PI) - (Math.PI / 2D))) * innerRadius;
      double offset16 = 0.0D + Math.sin(spin + ((2D * Math.PI) - (Math.PI / 2D))) * innerRadius;
      double closestPoint = 0.0D;
      double farthestPoint = 0.4999D;
      // V spans 2.5 per unit of length and starts at -1 + offset, so the pattern scrolls along the
      // beam; the inner quads use u 0 to 0.4999.
      double v2 = -1.0F + offset;
      double v1 = length * 2.5D + v2;
      buffer.pos(offset9, length, offset10).tex(0.4999D, v1).color(r, g, b, 255).endVertex();
      buffer.pos(offset9, 0.0D, offset10).tex(0.4999D, v2).color(r, g, b, 255).endVertex();
      buffer.pos(offset11, 0.0D, offset12).tex(0.0D, v2).color(r, g, b, 255).endVertex();
      buffer.pos(offset11, length, offset12).tex(0.0D, v1).color(r, g, b, 255).endVertex();
      buffer.pos(offset13, length, offset14).tex(0.4999D, v1).color(r, g, b, 255).endVertex();
      buffer.pos(offset13, 0.0D, offset14).tex(0.4999D, v2).color(r, g, b, 255).endVertex();
      buffer.pos(offset15, 0.0D, offset16).tex(0.0D, v2).color(r, g, b, 255).endVertex();
      buffer.pos(offset15, length, offset16).tex(0.0D, v1).color(r, g, b, 255).endVertex();
      double v3 = 0.0D;

      // The cap uses the texture's right half, u 0.5 to 1, with v 0.5 to 1 on even ticksAlive and
      // v 0 to 0.5 on odd.
      if (entity.ticksAlive % 2 == 0) {
        v3 = 0.5D;
      }

      buffer.pos(offset1, length, offset2).tex(0.5D, v3 + 0.5D).color(r, g, b, 255).endVertex();
      buffer.pos(offset3, length, offset4).tex(1.0D, v3 + 0.5D).color(r, g, b, 255).endVertex();
      buffer.pos(offset7, length, offset8).tex(1.0D, v3).color(r, g, b, 255).endVertex();
      buffer.pos(offset5, length, offset6).tex(0.5D, v3).color(r, g, b, 255).endVertex();
      bufferHolder.upload();
      GlState.popMatrix();
    }
  }

  @Override
  public ResourceLocation getTexture(HostileEntity entity) {
    return guardianTexture;
  }
}
