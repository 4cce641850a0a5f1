/*
 * Draws a minecart at its interpolated position, snapped onto the rail it is on and turned to
 * follow the track. It then applies a small seed-based offset, a hurt wobble and an optional block
 * carried inside. Outline mode is switched on around the model and undone after the matrix pop,
 * and the base renderer's render runs last with the possibly adjusted position and yaw. The
 * untyped overrides at the end cast the entity and forward to the typed methods.
 */
package app.render;

public class MinecartRenderer<T extends EntityMinecart> extends EntityRenderer
{
    private static final ResourceLocation MINECART_TEXTURE = new ResourceLocation("textures/entity/minecart.png");
    protected ModelBase minecartModel = new ModelMinecart();

    public MinecartRenderer(EntityRenderDispatcher renderManagerIn)
    {
        super(renderManagerIn);
        this.shadowSize = 0.5F;
    }

    public void render(T entity, double x, double y, double z, float yaw, float partialTicks)
    {
        GlState.pushMatrix();
        this.bindEntityTexture(entity);
        // The seed is mixed into a long whose bits 16-18, 20-22 and 24-26 give three values from 0
        // to 7. Each maps to ((n + 0.5) / 8 - 0.5) * 0.004, so n = 0 gives -0.00175 and n = 7
        // gives 0.00175, a tiny offset that differs between carts.
        long i = (long)entity.getRandomSeed() * 493286711L;
        i = i * i * 4392167121L + i * 98761L;
        float f = (((float)(i >> 16 & 7L) + 0.5F) / 8.0F - 0.5F) * 0.004F;
        float f1 = (((float)(i >> 20 & 7L) + 0.5F) / 8.0F - 0.5F) * 0.004F;
        float f2 = (((float)(i >> 24 & 7L) + 0.5F) / 8.0F - 0.5F) * 0.004F;
        GlState.translate(f, f1, f2);
        double d0 = entity.prevPosX + (entity.posX - entity.prevPosX) * (double)partialTicks;
        double d1 = entity.prevPosY + (entity.posY - entity.prevPosY) * (double)partialTicks;
        double d2 = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * (double)partialTicks;
        double d3 = 0.30000001192092896D;
        // A null rail position leaves x, y, z, yaw and pitch as passed. Otherwise points 0.3 ahead
        // and behind are sampled, and a missing one falls back to the centre point.
        Vec3d d4 = entity.getPosOnRail(d0, d1, d2);
        float f3 = entity.prevPitch + (entity.pitch - entity.prevPitch) * partialTicks;

        if (d4 != null)
        {
            Vec3d vec3d = entity.getPosOffset(d0, d1, d2, 0.30000001192092896D);
            Vec3d vec3d1 = entity.getPosOffset(d0, d1, d2, -0.30000001192092896D);

            if (vec3d == null)
            {
                vec3d = d4;
            }

            if (vec3d1 == null)
            {
                vec3d1 = d4;
            }

            // The horizontal position snaps to the rail point and the height is the average of the
            // two end points, so a cart on a slope sits midway between them.
            x += d4.x - d0;
            y += (vec3d.y + vec3d1.y) / 2.0D - d1;
            z += d4.z - d2;
            Vec3d vec3d2 = vec3d1.add(-vec3d.x, -vec3d.y, -vec3d.z);

            // A zero-length direction keeps the passed yaw and the interpolated pitch instead of
            // normalizing a zero vector.
            if (vec3d2.lengthSquared() != 0.0D)
            {
                vec3d2 = vec3d2.normalize();
                yaw = (float)(Math.atan2(vec3d2.z, vec3d2.x) * 180.0D / Math.PI);
                f3 = (float)(Math.atan(vec3d2.y) * 73.0D);
            }
        }

        GlState.translate((float)x, (float)y + 0.375F, (float)z);
        GlState.rotate(180.0F - yaw, 0.0F, 1.0F, 0.0F);
        GlState.rotate(-f3, 0.0F, 0.0F, 1.0F);
        // The wobble runs only while the rolling amplitude exceeds partialTicks. Damage is clamped
        // to at least 0, so damage 0.3 at partialTicks 0.5 gives 0 and no tilt.
        float f5 = (float)entity.getRollingAmplitude() - partialTicks;
        float f4 = entity.getDamageTaken() - partialTicks;

        if (f4 < 0.0F)
        {
            f4 = 0.0F;
        }

        if (f5 > 0.0F)
        {
            GlState.rotate(MathHelper.sin(f5) * f5 * f4 / 10.0F * (float)entity.getRollingDirection(), 1.0F, 0.0F, 0.0F);
        }

        int j = entity.getDisplayOffset();

        // Paired with disableColorMaterial after popMatrix, so the outline state does not leak into the
        // next entity.
        if (this.outlineEnabled)
        {
            GlState.enableOutline();
            GlState.enableOutlineMode(this.getTeamColor(entity));
        }

        BlockState iblockstate = entity.getDisplayTile();

        if (iblockstate.getRenderType() != BlockRenderType.INVISIBLE)
        {
            GlState.pushMatrix();
            this.bindTexture(TextureMap.LOCATION_BLOCKS_TEXTURE);
            float f6 = 0.75F;
            GlState.scale(0.75F, 0.75F, 0.75F);
            // The display offset is in sixteenths with 8 as neutral; offset 6 moves the block by
            // (6 - 8) / 16 = -0.125 in the already scaled space.
            GlState.translate(-0.5F, (float)(j - 8) / 16.0F, 0.5F);
            this.renderMinecartBlock(entity, partialTicks, iblockstate);
            GlState.popMatrix();
            GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
            // The block atlas was bound for the block, so the cart texture is bound again before
            // the model draws.
            this.bindEntityTexture(entity);
        }

        GlState.scale(-1.0F, -1.0F, 1.0F);
        // The model is drawn on the axes flipped by the scale above, at 0.0625 units per model
        // pixel.
        this.minecartModel.renderModel(entity, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        GlState.popMatrix();

        if (this.outlineEnabled)
        {
            GlState.disableOutlineMode();
            GlState.disableColorMaterial();
            GlState.resetColor();
        }

        // The base render receives the rail-adjusted x, y, z and yaw.
        super.render(entity, x, y, z, yaw, partialTicks);
    }

    /**
     * Returns the location of an entity's texture.
     */
    public ResourceLocation getTexture(T entityIn)
    {
        return MINECART_TEXTURE;
    }

    protected void renderMinecartBlock(T entityIn, float partialTicks, BlockState blockState)
    {
        GlState.pushMatrix();
        Minecraft2.getInstance().getBlockRendererDispatcher().renderBlockBrightness(blockState, entityIn.getLightBrightness());
        GlState.popMatrix();
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity)
    {
        // Passing an entity that is not a minecart throws ClassCastException at the EntityMinecart
        // cast.
        return this.getTexture((T)(EntityMinecart)entity);
    }

    @Override
    public void render(Entity entity, double x, double y, double z, float yaw, float partialTicks)
    {
        this.render((T)(EntityMinecart)entity, x, y, z, yaw, partialTicks);
    }
}
