/*
 * Draws the ender chest with the single chest model: the texture is the crack overlay for a
 * destroy stage or the ender texture otherwise, the model is turned by facing metadata, and the
 * lid angle is interpolated and eased as for normal chests.
 */
package app.render;

public class EnderChestRenderer extends TileEntityRenderer<ChestTile> {
    private static final ResourceLocation enderChestTexture = new ResourceLocation("textures/entity/chest/ender.png");
    private final ChestModel enderChestModel = new ChestModel();

    @Override
    public void render(ChestTile chest, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        // Outside a world the facing stays 0, which leaves the model unrotated.
        int meta = 0;
        if (chest.hasWorld()) { meta = chest.getBlockMetadata(); }

        if (destroyStage >= 0) {
            this.bindTexture(destroyStages[destroyStage]);
            GlState.matrixMode(5890);
            GlState.pushMatrix();
            GlState.scale(4.0F, 4.0F, 1.0F);
            GlState.translate(0.0625F, 0.0625F, 0.0625F);
            GlState.matrixMode(5888);
        } else { this.bindTexture(enderChestTexture); }

        GlState.pushMatrix();
        GlState.enableRescaleNormal();
        // Alpha is applied here even when the crack overlay is bound.
        GlState.color(1.0F, 1.0F, 1.0F, alpha);
        GlState.translate((float)x, (float)y + 1.0F, (float)z + 1.0F);
        GlState.scale(1.0F, -1.0F, -1.0F);
        GlState.translate(0.5F, 0.5F, 0.5F);
        int rotation = 0;
        if (meta == 2) { rotation = 180; }
        if (meta == 3) { rotation = 0; }
        if (meta == 4) { rotation = 90; }
        if (meta == 5) { rotation = -90; }
        GlState.rotate(rotation, 0.0F, 1.0F, 0.0F);
        GlState.translate(-0.5F, -0.5F, -0.5F);
        float openness = chest.prevLidAngle + (chest.lidAngle - chest.prevLidAngle) * partialTicks;
        openness = 1.0F - openness;
        // The same cubic ease as normal chests: a = 0.25 gives 1 - 0.75^3 ≈ 0.58.
        openness = 1.0F - openness * openness * openness;
        this.enderChestModel.lid.rotateAngleX = -(openness * ((float)Math.PI / 2F));
        this.enderChestModel.render();
        GlState.disableRescaleNormal();
        GlState.popMatrix();
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        // Pops the mode 5890 matrix only when the destroy branch pushed it.
        if (destroyStage >= 0) {
            GlState.matrixMode(5890);
            GlState.popMatrix();
            GlState.matrixMode(5888);
        }

    }
}
