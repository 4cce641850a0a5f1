/*
 * Draws the floating book above an enchanting table: it bobs with the tile's tick count, yaws
 * toward a heading interpolated the short way round, and takes page positions and cover openness
 * from interpolated tile values before rendering the book model.
 */
package app.render;

public class EnchantingTableRenderer extends TileEntityRenderer<EnchantingTableTile> {
    private static final ResourceLocation bookTexture = new ResourceLocation("textures/entity/enchanting_table_book.png");
    private final BookModel bookModel = new BookModel();

    @Override
    public void render(EnchantingTableTile table, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        GlState.pushMatrix();
        GlState.translate((float)x + 0.5F, (float)y + 0.75F, (float)z + 0.5F);
        float time = (float)table.tickCount + partialTicks;
        // The bob is a sine of time*0.1 with amplitude 0.01, on top of a fixed lift of 0.1.
        GlState.translate(0.0F, 0.1F + MathHelper.sin(time * 0.1F) * 0.01F, 0.0F);

        float delta;
        // Wraps the angle change into [-π, π) so interpolation turns the short way: previous 3.0
        // and current -3.0 give a delta of -6.0, which wraps to about 0.28.
        for(delta = table.flipAngle - table.prevFlipAngle; delta >= (float)Math.PI; delta -= ((float)Math.PI * 2F)) {}

        while(delta < -(float)Math.PI) { delta += ((float)Math.PI * 2F); }

        float heading = table.prevFlipAngle + delta * partialTicks;
        GlState.rotate(-heading * (180F / (float)Math.PI), 0.0F, 1.0F, 0.0F);
        GlState.rotate(80.0F, 0.0F, 0.0F, 1.0F);
        bindTexture(bookTexture);
        float pageA = table.prevBookRotation + (table.bookRotation - table.prevBookRotation) * partialTicks + 0.25F;
        float pageB = table.prevBookRotation + (table.bookRotation - table.prevBookRotation) * partialTicks + 0.75F;
        // Keeps the fractional part, stretches it by 1.6, shifts it by -0.3 and clamps it to [0,
        // 1], so each page rests at an end for part of the cycle; the +0.25 and +0.75 offsets put
        // the two pages half a cycle apart.
        pageA = (pageA - (float)MathHelper.floor(pageA)) * 1.6F - 0.3F;
        pageB = (pageB - (float)MathHelper.floor(pageB)) * 1.6F - 0.3F;
        if (pageA < 0.0F) { pageA = 0.0F; }

        if (pageB < 0.0F) { pageB = 0.0F; }

        if (pageA > 1.0F) { pageA = 1.0F; }

        if (pageB > 1.0F) { pageB = 1.0F; }

        // Interpolated openness of the book cover, passed to the model with the page values.
        float flip = table.prevOpenness + (table.openness - table.prevOpenness) * partialTicks;
        GlState.disableColorMaterial();
        this.bookModel.renderModel(null, time, pageA, pageB, flip, 0.0F, 0.0625F);
        GlState.popMatrix();
    }
}
