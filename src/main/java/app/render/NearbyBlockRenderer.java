/*
 * Debug overlay that treats the player's interpolated position as the camera. It scans the
 * 21×21×21 block cube around the player twice. The first pass outlines each still or flowing
 * liquid block up to its corner height; the second labels each with its kind and level. Depth
 * testing is off during both passes, so the overlays show through terrain, and it is restored at
 * the end along with blending. render requires minecraft.player to be non-null.
 */
package app.render;

public class NearbyBlockRenderer implements DebugRenderer.Renderer {
    private final Minecraft2 minecraft;
    private AbstractPlayerEntity player;
    private double cameraX;
    private double cameraY;
    private double cameraZ;

    public NearbyBlockRenderer(Minecraft2 minecraft) {
        this.minecraft = minecraft;
    }

    @Override
    public void render(float partialTicks, long finishTimeNano) {
        this.player = this.minecraft.player;
        // For example, prevPosX 10, posX 11 and partialTicks 0.25 give cameraX 10.25.
        this.cameraX = this.player.prevPosX + (this.player.posX - this.player.prevPosX) * partialTicks;
        this.cameraY = this.player.prevPosY + (this.player.posY - this.player.prevPosY) * partialTicks;
        this.cameraZ = this.player.prevPosZ + (this.player.posZ - this.player.prevPosZ) * partialTicks;

        BlockPos playerPos = this.minecraft.player.getPosition();
        World world = this.minecraft.player.world;
        GlState.enableBlend();
        // Colour blends by source alpha, while the framebuffer alpha is overwritten with the
        // source alpha.
        GlState.blendFuncSeparate(GlState.SourceFactor.SRC_ALPHA, GlState.DestFactor.ONE_MINUS_SRC_ALPHA, GlState.SourceFactor.ONE, GlState.DestFactor.ZERO);
        GlState.color(0.0F, 1.0F, 0.0F, 0.75F);
        GlState.disableDepth();
        GlState.lineWidth(6.0F);

        // Outline every nearby liquid block up to its surface height
        for(BlockPos pos : BlockPos.getAllInBox(playerPos.add(-10, -10, -10), playerPos.add(10, 10, 10))) {
            BlockState blockState = world.getBlockState(pos);
            if (blockState.getBlock() == Blocks.stillLiquid || blockState.getBlock() == Blocks.flowingLiquid) {
                double liquidHeight = FluidBlock.getLiquidCornerHeight(blockState, world, pos);
                // The box is inset 0.01 on its sides, and its top is the liquid's corner height.
                // It is shifted by the negative camera position into camera-relative space.
                RenderGlobal.drawBoundingBox((new AxisAlignedBB(pos.getX() + 0.01F, pos.getY() + 0.01F, pos.getZ() + 0.01F, pos.getX() + 0.99F, liquidHeight, pos.getZ() + 0.99F)).offset(-this.cameraX, -this.cameraY, -this.cameraZ), 1.0F, 1.0F, 1.0F, 0.2F);
            }
        }

        // Label every nearby liquid block with its kind ("f" flowing, "s" still) and level
        for(BlockPos pos : BlockPos.getAllInBox(playerPos.add(-10, -10, -10), playerPos.add(10, 10, 10))) {
            BlockState blockState = world.getBlockState(pos);
            if (blockState.getBlock() == Blocks.stillLiquid || blockState.getBlock() == Blocks.flowingLiquid) {
                Integer level = blockState.getValue(FluidBlock.LEVEL);
                // Levels 0–7 place the label from 1.0 down to 0.23 above the block base; for
                // example, level 3 gives 0.67. Higher levels use a fixed 0.9.
                double labelOffset = level > 7 ? 0.9 : 1.0 - 0.11 * level;
                DebugRenderer.renderLabelAt((blockState.getBlock() == Blocks.flowingLiquid ? "f" : "s") + " " + level, pos.getX() + 0.5, pos.getY() + labelOffset, pos.getZ() + 0.5, partialTicks, -16777216);
            }
        }
        GlState.enableDepth();
        GlState.disableBlend();
    }
}
