/*
 * Draws a thin translucent square on top of the terrain in every block column from 40 blocks
 * behind to 40 blocks ahead of the player along X and Z. Each square is coloured by whether the
 * block just below the column's height value is air. All squares are written into the shared
 * vertex buffer as one batch and uploaded once. The GL attribute and matrix stacks are pushed
 * before drawing and popped afterwards, in matching order.
 */
package app.render;

/**
 * Renders a marker above block positions.
 */
public class BlockMarkerRenderer implements DebugRenderer.Renderer {
    private final Minecraft2 renderContext;

    public BlockMarkerRenderer(Minecraft2 renderContext) {
        this.renderContext = renderContext;
    }

    @Override
    public void render(float partialTicks, long finishTimeNano) {
        AbstractPlayerEntity player = this.renderContext.player;
        World world = this.renderContext.world;
        // Camera position blended between the last tick and this tick, e.g. lastTickPosX 10, posX
        // 11 and partialTicks 0.25 give 10.25; every vertex below is written relative to it.
        double playerX = player.lastTickPosX + (player.posX - player.lastTickPosX) * partialTicks;
        double playerY = player.lastTickPosY + (player.posY - player.lastTickPosY) * partialTicks;
        double playerZ = player.lastTickPosZ + (player.posZ - player.lastTickPosZ) * partialTicks;
        GlState.pushAttributes();
        GlState.enableBlend();
        GlState.blendFuncSeparate(GlState.SourceFactor.SRC_ALPHA, GlState.DestFactor.ONE_MINUS_SRC_ALPHA, GlState.SourceFactor.ONE, GlState.DestFactor.ZERO);
        GlState.pushMatrix();
        // Y is fixed at 0, so each position in the box stands for one column, and its height comes
        // from the height lookup below.
        BlockPos blockpos = new BlockPos(player.posX, 0.0D, player.posZ);
        Iterable<BlockPos> iterable = BlockPos.getAllInBox(blockpos.add(-40, 0, -40), blockpos.add(40, 0, 40));
        BufferHolder tessellator = BufferHolder.getShared();
        BufferBuilder buffer = tessellator.getBuffer();

        buffer.begin(5, DefaultVertexFormats.POSITION_COLOR);

        for (BlockPos pos : iterable) {
            int height = world.getHeight(pos.getX(), pos.getZ());

            // Because pos has Y 0, this reads the block at height - 1, e.g. Y 63 for height 64.
            // Air there takes the first set of colour arguments and anything else takes the
            // second.
            if (world.getBlockState(pos.add(0, height, 0).down()) == Blocks.AIR.getDefaultState()) {
                RenderGlobal.addBox(buffer, (double) ((float) pos.getX() + 0.25F) - playerX, (double) height - playerY, (double) ((float) pos.getZ() + 0.25F) - playerZ, (double) ((float) pos.getX() + 0.75F) - playerX, (double) height + 0.09375D - playerY, (double) ((float) pos.getZ() + 0.75F) - playerZ, 0.0F, 0.0F, 1.0F, 0.5F);
            } else {
                RenderGlobal.addBox(buffer, (double) ((float) pos.getX() + 0.25F) - playerX, (double) height - playerY, (double) ((float) pos.getZ() + 0.25F) - playerZ, (double) ((float) pos.getX() + 0.75F) - playerX, (double) height + 0.09375D - playerY, (double) ((float) pos.getZ() + 0.75F) - playerZ, 0.0F, 1.0F, 0.0F, 0.5F);
            }
        }

        tessellator.upload();
        GlState.popMatrix();
        GlState.popAttributes();
    }
}
