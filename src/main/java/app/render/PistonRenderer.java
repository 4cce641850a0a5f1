/*
 * Draws the block a moving piston carries while the move is in progress. It sets up blending and
 * shading, shifts the shared buffer by the piston's interpolated offset, then renders a short
 * piston head, a head plus an extended base, or the carried block, through the block model
 * renderer.
 */
package app.render;

public class PistonRenderer extends TileEntityRenderer<MovingPistonBlockEntity> {
    private final BlockRendererDispatcher blockRenderer = Minecraft2.getInstance().getBlockRendererDispatcher();

    @Override
    public void render(MovingPistonBlockEntity piston, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        BlockPos pos = piston.getPos();
        BlockState state = piston.getPistonState();
        Block block = state.getBlock();
        // Nothing is drawn for an air state or once progress reaches 1.
        if (state.getMaterial() != Block2.AIR && piston.getExtendedProgress(partialTicks) < 1.0F) {
            BufferHolder tessellator = BufferHolder.getShared();
            BufferBuilder buffer = tessellator.getBuffer();
            this.bindTexture(PistonTextures.DESTROY_STAGE);
            Lighting.disableLighting();
            GlState.blendFunc(GlState.SourceFactor.SRC_ALPHA, GlState.DestFactor.ONE_MINUS_SRC_ALPHA);
            GlState.enableBlend();
            GlState.enableColorMaterial();
            // The shade model depends on whether ambient occlusion is enabled.
            if (Minecraft2.isAmbientOcclusionEnabled()) { GlState.shadeModel(7425); }
                else { GlState.shadeModel(7424); }

            buffer.begin(7, DefaultVertexFormats.BLOCK);
            // Vertices are built at world position pos, so this maps them to camera space plus the
            // push offset: pos.x 10, x 2.5 and offset 0.3 put the vertex at 10 + (2.5 - 10 + 0.3)
            // = 2.8.
            buffer.setTranslation(x - pos.getX() + piston.getOffsetX(partialTicks), y - pos.getY() + piston.getOffsetY(partialTicks), z - pos.getZ() + piston.getOffsetZ(partialTicks));
            World world = this.getWorld();
            // A moving piston head is drawn short during the first quarter of its move.
            if (block == Blocks.PISTON_HEAD && piston.getExtendedProgress(partialTicks) <= 0.25F) { this.renderBlock(pos, state.withValue(PistonHead.SHORT, true), buffer, world, true); }
                else if (piston.isSource() && !piston.isExtending()) {
                    // For a retracting source, the head matches the base's sticky or normal type
                    // and facing, and is short from progress 0.5; the translation is then reset
                    // without the offset so the extended base stays in place while the head moves.
                    PistonHead.PistonType pistonType = block == Blocks.STICKY_PISTON ? PistonHead.PistonType.STICKY : PistonHead.PistonType.DEFAULT;
                    BlockState headState = Blocks.PISTON_HEAD.getDefaultState().withValue(PistonHead.TYPE, pistonType).withValue(PistonHead.FACING, state.getValue(PistonBase.FACING)).withValue(PistonHead.SHORT, Boolean.valueOf(piston.getExtendedProgress(partialTicks) >= 0.5F));
                    this.renderBlock(pos, headState, buffer, world, true);
                    buffer.setTranslation(x - pos.getX(), y - pos.getY(), z - pos.getZ());
                    state = state.withValue(PistonBase.EXTENDED, true);
                    this.renderBlock(pos, state, buffer, world, true);
                } else { this.renderBlock(pos, state, buffer, world, false); }

            // Clears the translation before upload so later users of the shared buffer start from
            // zero.
            buffer.setTranslation(0.0D, 0.0D, 0.0D);
            tessellator.upload();
            Lighting.enableLighting();
        }
    }

    /**
     * checkSides is true for the piston head and base and false for the plain carried block; the
     * boolean result is not used by render.
     */
    private boolean renderBlock(BlockPos pos, BlockState state, BufferBuilder buffer, World world, boolean checkSides) { return this.blockRenderer.getBlockModelRenderer().renderModel(world, this.blockRenderer.getModelForState(state), state, pos, buffer, checkSides); }
}
