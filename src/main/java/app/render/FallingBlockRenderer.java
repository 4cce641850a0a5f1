/*
 * Draws a falling block entity by rendering the baked model of its block state into the shared
 * buffer. renderFallingBlock draws nothing when the state is null, is not a plain model, or
 * already matches the block at the entity's position. Otherwise it binds the block atlas, switches
 * off lighting and optionally enables team-coloured outline mode, fills and uploads the buffer,
 * then restores state and calls the base renderer.
 */
package app.render;

public class FallingBlockRenderer extends EntityRenderer<FallingBlock3> {
    public FallingBlockRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager);
        shadowSize = 0.5F;
    }

    public void renderFallingBlock(FallingBlock3 fallingBlock, double x, double y, double z, float entityYaw, float partialTicks) {
        if (fallingBlock.getFallingBlockState() != null) {
            BlockState blockState = fallingBlock.getFallingBlockState();
            if (blockState.getRenderType() == BlockRenderType.MODEL) {
                World world = fallingBlock.getWorld();
                // nothing to draw once the same block already stands at the entity's position
                if (blockState != world.getBlockState(new BlockPos(fallingBlock)) && blockState.getRenderType() != BlockRenderType.INVISIBLE) {
                    bindTexture(TextureMap.LOCATION_BLOCKS_TEXTURE);
                    GlState.pushMatrix();
                    GlState.disableLighting();
                    BufferHolder tessHolder = BufferHolder.getShared();
                    BufferBuilder bufferHolder = tessHolder.getBuffer();
                    if (this.outlineEnabled) {
                        GlState.enableColorMaterial();
                        GlState.enableOutlineMode(getTeamColor(fallingBlock));
                    }

                    bufferHolder.begin(7, DefaultVertexFormats.BLOCK);
                    BlockPos blockPos = new BlockPos(fallingBlock.posX, (fallingBlock.getBoundingBox().maxY), fallingBlock.posZ);
                    // Subtracting blockPos cancels the block coordinates the vertices are built
                    // at, and the extra 0.5 on X and Z centres the block on the entity; e.g.
                    // render x 0 with block x 3 shifts by -3.5, moving the span 3 to 4 onto -0.5
                    // to 0.5.
                    GlState.translate((float)(x - (double)blockPos.getX() - 0.5D), (float)(y - (double)blockPos.getY()), (float)(z - (double)blockPos.getZ() - 0.5D));
                    BlockRendererDispatcher blockRendererDispatcher = Minecraft2.getInstance().getBlockRendererDispatcher();
                    // The position random comes from the entity's origin, so the model variant
                    // stays fixed while the block falls.
                    blockRendererDispatcher.getBlockModelRenderer().renderModel(world, blockRendererDispatcher.getModelForState(blockState), blockState, blockPos, bufferHolder, false, MathHelper.getPositionRandom(fallingBlock.getOrigin()));
                    // Upload happens before outline mode, lighting and the matrix are restored, so
                    // the block is drawn under this state.
                    tessHolder.upload();
                    if (this.outlineEnabled) {
                        GlState.disableOutlineMode();
                        GlState.disableColorMaterial();
                    }

                    GlState.enableLighting();
                    GlState.popMatrix();
                    super.render(fallingBlock, x, y, z, entityYaw, partialTicks);
                }
            }
        }
    }

    public ResourceLocation getTexture(FallingBlock3 fallingBlock) {
        return TextureMap.LOCATION_BLOCKS_TEXTURE;
    }

    @Override
    public ResourceLocation getEntityTexture(FallingBlock3 fallingBlock) {
        return getTexture(fallingBlock);
    }

    @Override
    public void render(FallingBlock3 fallingBlock, double x, double y, double z, float entityYaw, float partialTicks) {
        renderFallingBlock(fallingBlock, x, y, z, entityYaw, partialTicks);
    }
}
