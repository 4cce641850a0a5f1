/*
 * Draws a spit projectile as a small model at the entity's position, turned by its interpolated
 * yaw and pitch, with an optional team-colored outline, and then hands off to base rendering.
 * render casts the entity to FishingHook and forwards to renderSpit, and getEntityTexture always
 * returns the one spit texture.
 */
package app.render;

public class LlamaSpitRenderer extends EntityRenderer
{
    private static final ResourceLocation SPIT_TEXTURE = new ResourceLocation("textures/entity/llama/spit.png");
    private final SpitModel model = new SpitModel();

    public LlamaSpitRenderer(EntityRenderDispatcher renderManagerIn)
    {
        super(renderManagerIn);
    }

    public void renderSpit(FishingHook entity, double x, double y, double z, float yaw, float partialTicks)
    {
        GlState.pushMatrix();
        // Raises the model 0.15 above the given position.
        GlState.translate((float)x, (float)y + 0.15F, (float)z);
        // Interpolates yaw between ticks. Example: prevYaw 10, yaw 30 and partialTicks 0.5 give
        // 20, so the turn about Y is -70 degrees; pitch then tilts about Z.
        GlState.rotate(entity.prevYaw + (entity.yaw - entity.prevYaw) * partialTicks - 90.0F, 0.0F, 1.0F, 0.0F);
        GlState.rotate(entity.prevPitch + (entity.pitch - entity.prevPitch) * partialTicks, 0.0F, 0.0F, 1.0F);
        this.bindEntityTexture(entity);

        if (this.outlineEnabled)
        {
            GlState.enableColorMaterial();
            GlState.enableOutlineMode(this.getTeamColor(entity));
        }

        this.model.renderModel(entity, partialTicks, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);

        if (this.outlineEnabled)
        {
            GlState.disableColorMaterial();
            GlState.disableOutlineMode();
        }

        // Pops the matrix before super.render so base rendering does not inherit the spit's
        // transform.
        GlState.popMatrix();
        super.render(entity, x, y, z, yaw, partialTicks);
    }

    public ResourceLocation getSpitTexture(FishingHook entity)
    {
        return SPIT_TEXTURE;
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity)
    {
        return this.getSpitTexture((FishingHook) entity);
    }

    @Override
    public void render(Entity entity, double x, double y, double z, float yaw, float partialTicks)
    {
        this.renderSpit((FishingHook) entity, x, y, z, yaw, partialTicks);
    }
}
