/*
 * Draws a fishing bobber as a camera-facing textured quad, then a sagging line from the bobber to
 * the rod tip of its angler. The quad is built inside a pushed matrix that is popped before the
 * line is built, so the line vertices use the raw render offset x, y, z. Both shapes go through
 * the shared buffer holder, and the base renderer's render runs last. Nothing is drawn when the
 * hook has no angler or outlines are enabled.
 */
package app.render;

/**
 * Renderer for fishing bobbers and the line to the angler's rod.
 */
public class FishingHookRenderer extends EntityRenderer<FishHook> {

  private static final ResourceLocation particleTexture = new ResourceLocation("textures/particle/particles.png");

  public FishingHookRenderer(EntityRenderDispatcher renderManager) {
    super(renderManager);
  }

  @Override
  public void render(FishHook entity, double x, double y, double z, float entityYaw, float partialTicks) {
    AbstractPlayerEntity player = entity.getAngler();

    if (player != null && !outlineEnabled) {
      GlState.pushMatrix();
      GlState.translate((float) x, (float) y, (float) z);
      GlState.enableRescaleNormal();
      GlState.scale(0.5F, 0.5F, 0.5F);
      bindEntityTexture(entity);
      BufferHolder bufferHolder = BufferHolder.getShared();
      BufferBuilder buffer = bufferHolder.getBuffer();
      int i = 1;
      int j = 2;
      // The coordinates pick one 8-unit cell of a 128-unit grid: with i = 1 and j = 2, u runs from
      // 8/128 = 0.0625 to 16/128 = 0.125 and v from 16/128 = 0.125 to 24/128 = 0.1875.
      float f2 = (float) (i * 8 + 0) / 128.0F;
      float f3 = (float) (i * 8 + 8) / 128.0F;
      float f4 = (float) (j * 8 + 0) / 128.0F;
      float f5 = (float) (j * 8 + 8) / 128.0F;
      float f6 = 1.0F;
      float f7 = 0.5F;
      float f8 = 0.5F;
      // These rotations turn the quad toward the camera; in view mode 2 the pitch is negated so
      // the sprite still faces the viewer.
      GlState.rotate(180.0F - renderManager.renderYaw, 0.0F, 1.0F, 0.0F);
      GlState.rotate((float) (renderManager.renderInfo.thirdPersonView == 2 ? -1 : 1) * -renderManager.renderPitch, 1.0F,
          0.0F, 0.0F);
      if (outlineEnabled) {
        GlState.pushOutlineState();
        GlState.enableOutlineMode(getTeamColor(entity));
      }
      buffer.begin(7, DefaultVertexFormats.POSITION_TEX_NORMAL);
      buffer.pos(-0.5D, -0.5D, 0.0D).tex((double) f2, (double) f5).normal(0.0F, 1.0F, 0.0F).endVertex();
      buffer.pos(0.5D, -0.5D, 0.0D).tex((double) f3, (double) f5).normal(0.0F, 1.0F, 0.0F).endVertex();
      buffer.pos(0.5D, 0.5D, 0.0D).tex((double) f3, (double) f4).normal(0.0F, 1.0F, 0.0F).endVertex();
      buffer.pos(-0.5D, 0.5D, 0.0D).tex((double) f2, (double) f4).normal(0.0F, 1.0F, 0.0F).endVertex();
      bufferHolder.upload();
      if (outlineEnabled) {
        GlState.popOutlineState();
        GlState.enableLighting();
      }
      GlState.disableRescaleNormal();
      GlState.popMatrix();
      // handSign is +1 for a right main arm and -1 otherwise, and it is flipped when the main hand
      // holds no fishing rod, so the line attaches to the other hand.
      int handSign = player.getMainArm() == HandSide.RIGHT ? 1 : -1;
      ItemStack itemStack = player.getMainHandItem();

      if (itemStack.getItem() != Items.FISHING_ROD) {
        handSign = -handSign;
      }

      // Maps swing progress p to sin(sqrt(p) * pi), which is 0 at p = 0 and p = 1 and peaks at 1
      // when p = 0.25.
      float swingProgress = MathHelper.sin(MathHelper.sqrt(player.getSwingProgress(partialTicks)) * (float) Math.PI);
      float horizontalAngle = (player.prevRenderYawOffsetAlt
          + (player.renderYawOffset - player.prevRenderYawOffsetAlt) * partialTicks) * 0.017453292F;
      double sineHorizontalAngle = (double) MathHelper.sin(horizontalAngle);
      double cosineHorizontalAngle = (double) MathHelper.cos(horizontalAngle);
      double rodOffset = (double) handSign * 0.35D;
      double forward = 0.8D;
      double endX;
      double endY;
      double endZ;
      double yEyeOffset;

      // First-person case for the local player: a small offset, scaled by hand scale, is rotated
      // by interpolated pitch, yaw and swing and added to the interpolated player position; eye
      // height enters later through yEyeOffset.
      if ((renderManager.renderInfo == null || renderManager.renderInfo.thirdPersonView <= 0)
          && player == Minecraft2.getInstance().player) {
        float scale = renderManager.renderInfo.handScale / 100.0F;
        Vec3d vec = new Vec3d(((double) handSign * -0.36D * scale), (-0.045D * scale), 0.4D);
        vec = vec.rotatePitch(-(player.prevPitch
            + (player.pitch - player.prevPitch) * partialTicks) * 0.017453292F);
        vec = vec.rotateYaw(-(player.prevYaw
            + (player.yaw - player.prevYaw) * partialTicks) * 0.017453292F);
        vec = vec.rotateYaw(swingProgress * 0.5F);
        vec = vec.rotatePitch(-swingProgress * 0.7F);
        endX = player.lastTickPosX + (player.posX - player.lastTickPosX) * partialTicks + vec.x;
        endY = player.lastTickPosY + (player.posY - player.lastTickPosY) * partialTicks + vec.y;
        endZ = player.lastTickPosZ + (player.posZ - player.lastTickPosZ) * partialTicks + vec.z;
        yEyeOffset = player.getEyeHeight();
      } else {
        // Third-person case: the rod tip sits 0.35 to the side chosen by handSign and 0.8 forward
        // along the body yaw, 0.45 below eye height, and 0.1875 lower when sneaking.
        endX = player.lastTickPosX + (player.posX - player.lastTickPosX) * (double) partialTicks
            - cosineHorizontalAngle * rodOffset - sineHorizontalAngle * 0.8D;
        endY = player.lastTickPosY + (double) player.getEyeHeight()
            + (player.posY - player.lastTickPosY) * (double) partialTicks - 0.45D;
        endZ = player.lastTickPosZ + (player.posZ - player.lastTickPosZ) * (double) partialTicks
            - sineHorizontalAngle * rodOffset + cosineHorizontalAngle * 0.8D;
        yEyeOffset = player.isSneaking() ? -0.1875D : 0.0D;
      }

      // Interpolated bobber position raised 0.25; offsetX to offsetZ form the vector from this
      // point to the rod tip.
      double entityX = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * (double) partialTicks;
      double entityY = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * (double) partialTicks + 0.25D;
      double entityZ = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * (double) partialTicks;
      double offsetX = (float) (endX - entityX);
      double offsetY = (float) (endY - entityY) + yEyeOffset;
      double offsetZ = (float) (endZ - entityZ);
      GlState.enableBlend();
      GlState.disableCull();
      buffer.begin(3, DefaultVertexFormats.POSITION_COLOR);
      int linesCount = 16;

      // k runs 0 to 16 inclusive, giving 17 vertices. X and Z grow linearly with percent p, while
      // Y uses (p*p + p) / 2, which is 0 at p = 0 and 1 at p = 1 but only 0.375 at p = 0.5, so the
      // line sags below a straight chord. The added 0.25 matches the raise applied to entityY.
      for (int k = 0; k <= 16; ++k) {
        float percent = (float) k / 16.0F;
        buffer.pos(x + offsetX * (double) percent,
            y + offsetY * (double) (percent * percent + percent) * 0.5D + 0.25D,
            z + offsetZ * (double) percent).color(0, 0, 0, 255).endVertex();
      }
      bufferHolder.upload();
      GlState.enableCull();
      GlState.disableBlend();
      super.render(entity, x, y, z, entityYaw, partialTicks);
    }
  }

  @Override
  public ResourceLocation getEntityTexture(FishHook entity) {
    return particleTexture;
  }
}
