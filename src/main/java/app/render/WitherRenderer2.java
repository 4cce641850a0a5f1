/*
 * Renders wither skull projectiles with a wither model, choosing the invulnerable texture for
 * dangerous skulls. Yaw is interpolated along the shorter turn and pitch linearly, and a
 * team-coloured outline wraps the model draw when outline mode is on.
 */
package app.render;

public class WitherRenderer2 extends EntityRenderer
{
    private static final ResourceLocation INVULNERABLE_TEXTURE = new ResourceLocation("textures/entity/wither/wither_invulnerable.png");
    private static final ResourceLocation WITHER_TEXTURE = new ResourceLocation("textures/entity/wither/wither.png");
    private final WitherModel witherModel = new WitherModel();

    public WitherRenderer2(EntityRenderDispatcher renderManagerIn)
    {
        super(renderManagerIn);
    }

    /**
     * Wraps the difference into [-180, 180) so interpolation takes the short way: prevYaw 170 and
     * yaw -170 give delta 20, and partialTicks 0.5 returns 180 rather than 0.
     */
    private float interpolateYaw(float prevYaw, float yaw, float partialTicks)
    {
        float delta;

        for (delta = yaw - prevYaw; delta < -180.0F; delta += 360.0F)
        {
            ;
        }

        while (delta >= 180.0F)
        {
            delta -= 360.0F;
        }

        return prevYaw + partialTicks * delta;
    }

    public void render(WitherSkull witherSkull, double x, double y, double z, float entityYaw, float partialTicks)
    {
        GlState.pushMatrix();
        GlState.enableRescaleNormal();
        float yaw = interpolateYaw(witherSkull.prevYaw, witherSkull.yaw, partialTicks);
        float pitch = witherSkull.prevPitch + (witherSkull.pitch - witherSkull.prevPitch) * partialTicks;
        GlState.translate((float)x, (float)y, (float)z);
        float modelScale = 0.0625F;
        GlState.enableNormalize();
        // Flips x and y into the model's orientation.
        GlState.scale(-1.0F, -1.0F, 1.0F);
        GlState.disableCull();
        bindEntityTexture(witherSkull);

        // Outline setup and teardown both depend on outlineEnabled, so they stay paired.
        if (outlineEnabled)
        {
            GlState.enableOutline();
            GlState.enableOutlineMode(getTeamColor(witherSkull));
        }

        // Limb values are zero; only yaw and pitch pose the model.
        witherModel.renderModel(witherSkull, 0.0F, 0.0F, 0.0F, yaw, pitch, 0.0625F);

        if (outlineEnabled)
        {
            GlState.disableOutlineMode();
            GlState.disableColorMaterial();
            GlState.resetColor();
        }

        GlState.popMatrix();
        // The base render runs after the matrix is popped.
        super.render(witherSkull, x, y, z, entityYaw, partialTicks);
    }

    public ResourceLocation getWitherTexture(WitherSkull witherSkull)
    {
        return witherSkull.isDangerous() ? INVULNERABLE_TEXTURE : WITHER_TEXTURE;
    }

    @Override
    public ResourceLocation getEntityTexture(Entity witherSkull)
    {
        return this.getWitherTexture((WitherSkull)witherSkull);
    }

    @Override
    public void render(Entity entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        this.render((WitherSkull)entity, x, y, z, entityYaw, partialTicks);
    }
}
