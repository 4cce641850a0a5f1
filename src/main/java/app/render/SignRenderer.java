/*
 * Draws a sign block entity: first its board, scaled and oriented for a standing or wall sign,
 * then each non-null text line centred on the face. Nothing is drawn when the client's
 * MinecraftOptimizer is enabled with removeEntities set. Text is skipped for a destroy stage,
 * which instead pushes a scaled texture matrix that is popped at the end.
 */
package app.render;

import java.util.List;

public class SignRenderer extends TileEntityRenderer<SignBlockEntity>
{
    private static final ResourceLocation signTexture = new ResourceLocation("textures/entity/sign.png");

    /** The sign model drawn by this renderer. */
    private final SignModel signModel = new SignModel();

    @Override
    public void render(SignBlockEntity te, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
    {
        Client client = Client.instance;
        MinecraftOptimizer optimizer = client.moduleManager.minecraftOptimizer;

        // Returning here, before any push, leaves no GL state to restore.
        if (optimizer.isEnabled() && optimizer.removeEntities.getValue())
        {
            return;
        }

        Block block = te.getBlockType();
        GlState.pushMatrix();
        float f = 0.6666667F;

        // A standing sign turns by -(metadata * 360) / 16 degrees, in 22.5-degree steps; metadata
        // 4 gives -90. signBoard.showModel is true for standing signs and false for wall signs.
        if (block == Blocks.STANDING_SIGN)
        {
            GlState.translate((float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F);
            GlState.rotate((float)( - (te.getBlockMetadata() * 360) / 16.0F), 0.0F, 1.0F, 0.0F);
            this.signModel.signBoard.showModel = true;
        }
        else
        {
            // Metadata 2 gives 180 degrees, 4 gives 90 and 5 gives -90. Any other value keeps 0.
            // The board is then moved down 0.3125 and back 0.4375 from the block centre.
            int k = te.getBlockMetadata();
            float f1 = 0.0F;

            if (k == 2)
            {
                f1 = 180.0F;
            }

            if (k == 4)
            {
                f1 = 90.0F;
            }

            if (k == 5)
            {
                f1 = -90.0F;
            }

            GlState.translate((float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F);
            GlState.rotate( - f1, 0.0F, 1.0F, 0.0F);
            GlState.translate(0.0F, -0.3125F, -0.4375F);
            this.signModel.signBoard.showModel = false;
        }

        if (destroyStage >= 0)
        {
            this.bindTexture(destroyStages[destroyStage]);
            GlState.matrixMode(5890); // GL_TEXTURE
            GlState.pushMatrix();
            // The crack texture is repeated 4 times across and 2 times down.
            GlState.scale(4.0F, 2.0F, 1.0F);
            GlState.translate(0.0625F, 0.0625F, 0.0625F);
            GlState.matrixMode(5888); // GL_MODELVIEW
        }
        else
        {
            this.bindTexture(signTexture);
        }

        GlState.enableRescaleNormal();
        // The board uses its own push with a scale of 2/3 and y and z flipped, so the text
        // transform below starts from the unscaled sign position.
        GlState.pushMatrix();
        GlState.scale(f, -f, -f);
        this.signModel.renderBoard();
        GlState.popMatrix();
        ColorFontRenderer fontrenderer = this.getFontRenderer();
        float f2 = 0.010416667F;
        // Text is moved up 1/3 and out 0.0467 onto the face, then drawn at 0.010416667 (about
        // 1/96) units per font pixel with y flipped.
        GlState.translate(0.0F, 0.33333334F, 0.046666667F);
        GlState.scale(f2, -f2, f2);
        GlState.color(0.0F, 0.0F, -f2);
        // Text does not write depth; the depth mask is restored after the lines are drawn.
        GlState.depthMask(false);
        int i = 0;

        // The text colour is 0 unless GlCapabilities is enabled, in which case
        // TextColor.getTextColor maps it.
        if (GlCapabilities.isEnabled())
        {
            i = TextColor.getTextColor(i);
        }

        if (destroyStage < 0)
        {
            for (int j = 0; j < te.signTexts.length; ++j)
            {
                if (te.signTexts[j] != null)
                {
                    // Each line is wrapped to width 90, and only the first wrapped piece is drawn;
                    // an empty result draws "". Rows sit at j * 10 - length * 5, so four lines
                    // land at -20, -10, 0 and 10, each centred by -width / 2.
                    List list = TextWrapper.wrapComponents(te.signTexts[j], 90, fontrenderer, false, true);
                    String s = list != null && !list.isEmpty() ? ((TextComponent)list.get(0)).getFormattedText() : "";

                    // The line at te.lineIndex is drawn with "> " and " <" around it.
                    if (j == te.lineIndex)
                    {
                        s = "> " + s + " <";
                        fontrenderer.drawString(s, -fontrenderer.getStringWidth(s) / 2, j * 10 - te.signTexts.length * 5, i);
                    }
                    else
                    {
                        fontrenderer.drawString(s, -fontrenderer.getStringWidth(s) / 2, j * 10 - te.signTexts.length * 5, i);
                    }
                }
            }
        }

        GlState.depthMask(true);
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        // This pops the matrix pushed at the start of the method.
        GlState.popMatrix();

        if (destroyStage >= 0)
        {
            GlState.matrixMode(5890); // GL_TEXTURE
            GlState.popMatrix();
            GlState.matrixMode(5888); // GL_MODELVIEW
        }
    }
}
