/*
 * Draws a chest block entity as a single or double chest model, choosing the texture from the
 * destroy stage, the holiday flag and the chest type, then posing the model and animating the lid.
 * The constructor fixes the holiday flag once from the system calendar. render refreshes metadata
 * and neighbour links first, and only a chest with no north or west neighbour draws anything.
 */
package app.render;

import java.util.Calendar;

public class ChestRenderer extends TileEntityRenderer<ChestTileEntity> {
    private static final ResourceLocation trappedDoubleTexture = new ResourceLocation("textures/entity/chest/trapped_double.png");
    private static final ResourceLocation christmasDoubleTexture = new ResourceLocation("textures/entity/chest/christmas_double.png");
    private static final ResourceLocation normalDoubleTexture = new ResourceLocation("textures/entity/chest/normal_double.png");
    private static final ResourceLocation trappedTexture = new ResourceLocation("textures/entity/chest/trapped.png");
    private static final ResourceLocation christmasTexture = new ResourceLocation("textures/entity/chest/christmas.png");
    private static final ResourceLocation normalTexture = new ResourceLocation("textures/entity/chest/normal.png");
    private final ChestModel singleChestModel = new ChestModel();
    private final ChestModel doubleChestModel = new LargeChestModel();
    /**
     * Set only in the constructor, so the date is not checked again on later frames.
     */
    private boolean isChristmas;

    public ChestRenderer() {
        // Calendar field 2 is the zero-based month, so +1 == 12 means December; field 5 is the day
        // of the month, so the flag is true from the 24th through the 26th inclusive.
        Calendar calendar = Calendar.getInstance();
        if (calendar.get(2) + 1 == 12 && calendar.get(5) >= 24 && calendar.get(5) <= 26) { this.isChristmas = true; }
    }

    @Override
    public void render(ChestTileEntity chest, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        GlState.enableAlpha();
        GlState.depthFunc(515);
        GlState.depthMask(true);
        int meta;
        // Without a world there is no block or metadata to read, so facing falls back to 0 and no
        // neighbours are looked up.
        if (chest.hasWorld()) {
            Block block = chest.getBlockType();
            meta = chest.getBlockMetadata();
            // Metadata 0 on a chest block makes this call the block's refresh with the current
            // world state and then re-read the metadata, so the rotation below uses the value
            // after that call.
            if (block instanceof ChestBlock && meta == 0) {
                ((ChestBlock)block).refresh(chest.getWorld(), chest.getPos(), chest.getWorld().getBlockState(chest.getPos()));
                meta = chest.getBlockMetadata();
            }

            // Fills the north, east, south and west neighbour references that the model choice
            // below depends on.
            chest.findNeighbors();
        } else { meta = 0; }

        // In a pair, the half that has a north or west neighbour returns here without drawing, so
        // each double chest is drawn once, from its north or west half.
        if (chest.northChest == null && chest.westChest == null) {
            ChestModel model;
            // With no east or south neighbour either, the chest stands alone and uses the single
            // model.
            if (chest.eastChest == null && chest.southChest == null) {
                model = this.singleChestModel;
                // A non-negative destroyStage swaps in the crack texture and pushes a scaled
                // matrix in mode 5890, which the end of render pops; the scale is 4 by 4 here and
                // 8 by 4 for the double model.
                if (destroyStage >= 0) {
                    this.bindTexture(destroyStages[destroyStage]);
                    GlState.matrixMode(5890);
                    GlState.pushMatrix();
                    GlState.scale(4.0F, 4.0F, 1.0F);
                    GlState.translate(0.0625F, 0.0625F, 0.0625F);
                    GlState.matrixMode(5888);
                } else if (this.isChristmas) { this.bindTexture(christmasTexture); }
                    else if (chest.getChestType() == ChestBlock.ChestType.TRAP) { this.bindTexture(trappedTexture); }
                    else { this.bindTexture(normalTexture); }
            } else {
                // An east or south neighbour makes this the north or west half of a pair, drawn
                // with the double model.
                model = this.doubleChestModel;
                if (destroyStage >= 0) {
                    this.bindTexture(destroyStages[destroyStage]);
                    GlState.matrixMode(5890);
                    GlState.pushMatrix();
                    GlState.scale(8.0F, 4.0F, 1.0F);
                    GlState.translate(0.0625F, 0.0625F, 0.0625F);
                    GlState.matrixMode(5888);
                } else if (this.isChristmas) { this.bindTexture(christmasDoubleTexture); }
                    else if (chest.getChestType() == ChestBlock.ChestType.TRAP) { this.bindTexture(trappedDoubleTexture); }
                    else { this.bindTexture(normalDoubleTexture); }
            }

            GlState.pushMatrix();
            GlState.enableRescaleNormal();
            // Alpha is applied only when drawing the chest texture, not the crack overlay.
            if (destroyStage < 0) { GlState.color(1.0F, 1.0F, 1.0F, alpha); }

            // Moves to the block corner, raised one in y and z, then flips y and z; the half-block
            // translations on either side of the rotation make the model turn about the block
            // centre.
            GlState.translate((float)x, (float)y + 1.0F, (float)z + 1.0F);
            GlState.scale(1.0F, -1.0F, -1.0F);
            GlState.translate(0.5F, 0.5F, 0.5F);
            // Metadata 2 to 5 give 180, 0, 90 and -90 degrees of yaw, and any other value keeps 0.
            int rotation = 0;
            if (meta == 2) { rotation = 180; }
            if (meta == 3) { rotation = 0; }
            if (meta == 4) { rotation = 90; }
            if (meta == 5) { rotation = -90; }
            // For metadata 2 with an east partner, or 5 with a south partner, the double model is
            // shifted one block before the turn.
            if (meta == 2 && chest.eastChest != null) { GlState.translate(1.0F, 0.0F, 0.0F); }
            if (meta == 5 && chest.southChest != null) { GlState.translate(0.0F, 0.0F, -1.0F); }
            GlState.rotate(rotation, 0.0F, 1.0F, 0.0F);
            GlState.translate(-0.5F, -0.5F, -0.5F);
            // Interpolates the lid between the last two ticks: previous 0.2, current 0.4 and
            // partialTicks 0.5 give 0.3.
            float openness = chest.prevLidAngle + (chest.lidAngle - chest.prevLidAngle) * partialTicks;
            if (chest.northChest != null) {
                float neighborOpenness = chest.northChest.prevLidAngle + (chest.northChest.lidAngle - chest.northChest.prevLidAngle) * partialTicks;
                if (neighborOpenness > openness) { openness = neighborOpenness; }
            }

            if (chest.westChest != null) {
                float neighborOpenness = chest.westChest.prevLidAngle + (chest.westChest.lidAngle - chest.westChest.prevLidAngle) * partialTicks;
                if (neighborOpenness > openness) { openness = neighborOpenness; }
            }

            // Eases with 1 - (1 - a)^3: a = 0.5 becomes 1 - 0.125 = 0.875, so the lid moves
            // quickly at first and slows near fully open.
            openness = 1.0F - openness;
            openness = 1.0F - openness * openness * openness;
            // Full openness 1 turns the lid by -π/2, a quarter turn about x.
            model.lid.rotateAngleX = -(openness * ((float)Math.PI / 2F));
            model.render();
            GlState.disableRescaleNormal();
            GlState.popMatrix();
            // Resets the colour to opaque white after the pop so the alpha set above does not
            // carry into later draws.
            GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
            // Pops the matrix pushed in mode 5890 by the destroy-stage branch and returns to mode
            // 5888, keeping pushes and pops paired.
            if (destroyStage >= 0) {
                GlState.matrixMode(5890);
                GlState.popMatrix();
                GlState.matrixMode(5888);
            }
        }
    }
}
