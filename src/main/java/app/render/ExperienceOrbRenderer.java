/*
 * Renders experience orbs as a camera-facing textured quad whose colour pulses over time, with an
 * optional rainbow mode. The orb's texture index picks one 16-pixel cell of a 64-pixel sheet, and
 * its packed brightness sets the lightmap coordinates. After drawing, the base renderer's render
 * runs.
 */
package app.render;

public class ExperienceOrbRenderer extends EntityRenderer
{
    private static final ResourceLocation ORB_TEXTURE = new ResourceLocation("textures/entity/experience_orb.png");

    public ExperienceOrbRenderer(EntityRenderDispatcher entityRenderDispatcher)
    {
        super(entityRenderDispatcher);
        shadowSize = 0.15F;
        shadowOpacity = 0.75F;
    }

    public void render(ExperienceOrb expOrb, double x, double y, double z, float entityYaw, float partialTicks)
    {
        // In outline mode nothing is drawn, including the base render.
        if (!outlineEnabled)
        {
            GlState.pushMatrix();
            GlState.translate((float)x, (float)y, (float)z);
            bindEntityTexture(expOrb);
            Lighting.enableLighting();
            int textureIndex = expOrb.getOrbTextureIndex();
            // The index picks a cell in a 4 by 4 grid: index 6 is column 2 and row 1, giving u 0.5
            // to 0.75 and v 0.25 to 0.5.
            float minU = (float)(textureIndex % 4 * 16 + 0) / 64.0F;
            float maxU = (float)(textureIndex % 4 * 16 + 16) / 64.0F;
            float minV = (float)(textureIndex / 4 * 16 + 0) / 64.0F;
            float maxV = (float)(textureIndex / 4 * 16 + 16) / 64.0F;
            int brightness = expOrb.getBrightnessForRender();
            // Brightness packs two 16-bit light values; 15728880 splits into 240 and 240.
            int lightU = brightness % 65536;
            int lightV = brightness / 65536;
            GlConstants.setLightmapCoords(GlConstants.LIGHTMAP_UNIT, (float)lightU, (float)lightV);
            GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
            // The pulse phase advances half a radian per tick.
            float phase = ((float)expOrb.totalTicks + partialTicks) / 2.0F;

            if (GlCapabilities.isRainbowEnabled())
            {
                phase = ColorUtils.getRainbowPhase(phase);
            }

            // Red swings 0..255 and blue 0..51 with a 4π/3 lag while green stays 255, so the orb
            // shifts between green and yellow.
            int baseRed = (int)((MathHelper.sin(phase + 0.0F) + 1.0F) * 0.5F * 255.0F);
            int baseGreen = 255;
            int baseBlue = (int)((MathHelper.sin(phase + 4.1887903F) + 1.0F) * 0.1F * 255.0F);
            GlState.translate(0.0F, 0.1F, 0.0F);
            // Billboarding: faces the camera yaw and inverts the pitch when thirdPersonView is 2.
            GlState.rotate(180.0F - renderManager.renderYaw, 0.0F, 1.0F, 0.0F);
            GlState.rotate((float)(renderManager.renderInfo.thirdPersonView == 2 ? -1 : 1) * -renderManager.renderPitch, 1.0F, 0.0F, 0.0F);
            GlState.scale(0.3F, 0.3F, 0.3F);
            BufferHolder bufferholder = BufferHolder.getShared();
            BufferBuilder bufferbuilder = bufferholder.getBuffer();
            // Four vertices make one quad, 1 wide and 1 tall before the 0.3 scale, centred on x
            // and spanning -0.25 to 0.75 on y.
            bufferbuilder.begin(7, DefaultVertexFormats.POSITION_TEX_COLOR_NORMAL);
            int red = baseRed;
            int green = baseGreen;
            int blue = baseBlue;
            // Half-transparent.
            int alpha = 128;

            if (GlCapabilities.isRainbowEnabled())
            {
                int col = ColorUtils.getRainbowColor(phase);

                // A negative rainbow value leaves the pulsing colour in place.
                if (col >= 0)
                {
                    red = col >> 16 & 255;
                    green = col >> 8 & 255;
                    blue = col >> 0 & 255;
                }
            }

            bufferbuilder.pos(-0.5D, -0.25D, 0.0D).tex((double)minU, (double)maxV).color(red, green, blue, alpha).normal(0.0F, 1.0F, 0.0F).endVertex();
            bufferbuilder.pos(0.5D, -0.25D, 0.0D).tex((double)maxU, (double)maxV).color(red, green, blue, alpha).normal(0.0F, 1.0F, 0.0F).endVertex();
            bufferbuilder.pos(0.5D, 0.75D, 0.0D).tex((double)maxU, (double)minV).color(red, green, blue, alpha).normal(0.0F, 1.0F, 0.0F).endVertex();
            bufferbuilder.pos(-0.5D, 0.75D, 0.0D).tex((double)minU, (double)minV).color(red, green, blue, alpha).normal(0.0F, 1.0F, 0.0F).endVertex();
            // Draws the buffer, after which lighting and state are reset before the matrix is
            // popped.
            bufferholder.upload();
            GlState.disableLighting();
            GlState.resetState();
            GlState.popMatrix();
            super.render(expOrb, x, y, z, entityYaw, partialTicks);
        }
    }

    public ResourceLocation getOrbTexture(ExperienceOrb entity)
    {
        return ORB_TEXTURE;
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity)
    {
        return this.getOrbTexture((ExperienceOrb)entity);
    }

    @Override
    public void render(Entity entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        // Bridges the generic entry point; any entity that is not an ExperienceOrb makes the cast
        // throw.
        this.render((ExperienceOrb)entity, x, y, z, entityYaw, partialTicks);
    }
}
