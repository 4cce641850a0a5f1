/*
 * Draws a shulker box block entity: it reads the box's facing from the world's block state, binds
 * either a crack texture for a destroy stage or a colour texture, and then draws the model's base
 * and lid. The model is moved to the block, flipped, shrunk slightly and turned to the facing
 * before the base is drawn. The lid is then lifted and turned by the box's open progress. When
 * destroyStage is 0 or more, the texture matrix pushed near the start must be popped at the end,
 * so both blocks test the same condition.
 */
package app.render;

public class BannerRenderer extends TileEntityRenderer<ShulkerBoxBlockEntity>
{
    /** The model whose parts are drawn for the box. */
	private final ShulkerModel skullModels;

    public BannerRenderer(ShulkerModel skullModelsIn)
    {
        this.skullModels = skullModelsIn;
    }

    @Override
    public void render(ShulkerBoxBlockEntity te, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
    {
        // UP is kept when the entity has no world or the block at its position is not a
        // ShulkerBoxBlock.
        EnumFacing enumfacing = EnumFacing.UP;

        if (te.hasWorld())
        {
            BlockState iblockstate = this.getWorld().getBlockState(te.getPos());

            // FACING is read only from a ShulkerBoxBlock state; any other block leaves the default
            // UP.
            if (iblockstate.getBlock() instanceof ShulkerBoxBlock)
            {
                enumfacing = iblockstate.getValue(ShulkerBoxBlock.FACING);
            }
        }

        GlState.enableAlpha();
        GlState.depthFunc(515); // GL_LEQUAL
        GlState.depthMask(true);
        GlState.disableAlpha();

        // For a destroy stage the texture matrix is scaled by 4 in u and v, so the crack texture
        // repeats over the model's texture coordinates. That matrix stays pushed until the last
        // block of this method.
        if (destroyStage >= 0)
        {
            this.bindTexture(destroyStages[destroyStage]);
            GlState.matrixMode(5890); // GL_TEXTURE
            GlState.pushMatrix();
            GlState.scale(4.0F, 4.0F, 1.0F);
            GlState.translate(0.0625F, 0.0625F, 0.0625F);
            GlState.matrixMode(5888); // GL_MODELVIEW
        }
        else
        {
            // The colour texture index is te.getLootTable2().getMetadata(), so it must lie within
            // ShulkerTextures.colorTextures.
            this.bindTexture(ShulkerTextures.colorTextures[te.getLootTable2().getMetadata()]);
        }

        GlState.pushMatrix();
        GlState.enableRescaleNormal();

        // Only the normal draw is tinted by alpha; the crack overlay keeps the colour already set.
        if (destroyStage < 0)
        {
            GlState.color(1.0F, 1.0F, 1.0F, alpha);
        }

        // After this translate and the flip of y and z, local y = 1 lands on world y + 0.5, the
        // block centre. The scale of 0.9995 between the two unit translates therefore shrinks the
        // model by 0.05% about that centre.
        GlState.translate((float)x + 0.5F, (float)y + 1.5F, (float)z + 0.5F);
        GlState.scale(1.0F, -1.0F, -1.0F);
        GlState.translate(0.0F, 1.0F, 0.0F);
        float f = 0.9995F;
        GlState.scale(0.9995F, 0.9995F, 0.9995F);
        GlState.translate(0.0F, -1.0F, 0.0F);

        // UP keeps the model's default orientation; every other facing moves and rotates the model
        // so the lid points that way.
        switch (enumfacing)
        {
            case DOWN:
                GlState.translate(0.0F, 2.0F, 0.0F);
                GlState.rotate(180.0F, 1.0F, 0.0F, 0.0F);
                break;

            case NORTH:
                GlState.translate(0.0F, 1.0F, 1.0F);
                GlState.rotate(90.0F, 1.0F, 0.0F, 0.0F);
                GlState.rotate(180.0F, 0.0F, 0.0F, 1.0F);
                break;

            case SOUTH:
                GlState.translate(0.0F, 1.0F, -1.0F);
                GlState.rotate(90.0F, 1.0F, 0.0F, 0.0F);
                break;

            case WEST:
                GlState.translate(-1.0F, 1.0F, 0.0F);
                GlState.rotate(90.0F, 1.0F, 0.0F, 0.0F);
                GlState.rotate(-90.0F, 0.0F, 0.0F, 1.0F);
                break;

            case EAST:
                GlState.translate(1.0F, 1.0F, 0.0F);
                GlState.rotate(90.0F, 1.0F, 0.0F, 0.0F);
                GlState.rotate(90.0F, 0.0F, 0.0F, 1.0F);

            default:
        }

        this.skullModels.base.render(0.0625F);
        // The base is drawn first, unmoved. The lid is drawn after this; at progress 1 it is
        // shifted up 0.5 and turned 270 degrees.
        GlState.translate(0.0F, -te.getProgress(partialTicks) * 0.5F, 0.0F);
        // At progress 0.5 the lid is lifted 0.25 and turned 135 degrees. A negative y moves it up
        // because y was flipped above.
        GlState.rotate(270.0F * te.getProgress(partialTicks), 0.0F, 1.0F, 0.0F);
        this.skullModels.lid.render(0.0625F);
        GlState.disableRescaleNormal();
        GlState.disableBlend();
        // This pops the modelview push made before the transforms. The colour is reset to opaque
        // white so later draws do not inherit alpha.
        GlState.popMatrix();
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);

        // This restores the texture matrix pushed for the destroy stage and switches back to the
        // modelview matrix.
        if (destroyStage >= 0)
        {
            GlState.matrixMode(5890); // GL_TEXTURE
            GlState.popMatrix();
            GlState.matrixMode(5888); // GL_MODELVIEW
        }
    }
}
