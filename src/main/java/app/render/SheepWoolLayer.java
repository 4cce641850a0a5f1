/*
 * Colours and draws the fleece on visible, unsheared sheep. A sheep whose custom name is exactly
 * "rainbow_" fades through the dye colours over time; any other sheep uses its fleece colour. Both
 * paths pass the colour through ColorAdjust when custom colours are on, then pose and draw the
 * wool model.
 */
package app.render;

public class SheepWoolLayer implements EntityLayer<SheepEntity>
{
    private static final ResourceLocation WOOL_TEXTURE = new ResourceLocation("textures/entity/sheep/sheep_fur.png");
    private final SheepRenderer renderer;
    public ModelSheep woolModel = new ModelSheep();

    public SheepWoolLayer(SheepRenderer renderer)
    {
        this.renderer = renderer;
    }

    @Override
    public void renderLayer(SheepEntity sheep, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        if (!sheep.isSheared() && !sheep.isInvisible())
        {
            this.renderer.bindTexture(WOOL_TEXTURE);

            if (sheep.hasCustomName() && "rainbow_".equals(sheep.getName()))
            {
                int cycleLength = 25;
                // Each colour lasts 25 ticks, and the entity id offsets the starting colour so
                // rainbow sheep with different ids are out of step. For example, ticksAlive 60 and
                // id 3 give colorIndex 5, which blends index 5 into index 6, both taken modulo the
                // dye count.
                int colorIndex = sheep.ticksAlive / 25 + sheep.getEntityId();
                int length = EnumDyeColor.values().length;
                int index = colorIndex % length;
                int nextIndex = (colorIndex + 1) % length;
                // This is the fraction of the way through the current 25-tick step, smoothed by
                // partialTicks: ticksAlive 60 and partialTicks 0.5 give (10 + 0.5) / 25 = 0.42.
                float progress = ((float) (sheep.ticksAlive % 25) + partialTicks) / 25.0F;
                float[] color = SheepEntity.getDyeRgb(EnumDyeColor.byId(index));
                float[] nextColor = SheepEntity.getDyeRgb(EnumDyeColor.byId(nextIndex));

                if (GlCapabilities.isCustomColors())
                {
                    color = ColorAdjust.adjustSheepColor(EnumDyeColor.byId(index), color);
                    nextColor = ColorAdjust.adjustSheepColor(EnumDyeColor.byId(nextIndex), nextColor);
                }

                // Blends each channel linearly; at progress 0.42 the result is 58% of the current
                // colour and 42% of the next.
                GlState.color(color[0] * (1.0F - progress) + nextColor[0] * progress, color[1] * (1.0F - progress) + nextColor[1] * progress, color[2] * (1.0F - progress) + nextColor[2] * progress);
            }
            else
            {
                float[] color = SheepEntity.getDyeRgb(sheep.getFleeceColor());

                if (GlCapabilities.isCustomColors())
                {
                    color = ColorAdjust.adjustSheepColor(sheep.getFleeceColor(), color);
                }

                GlState.color(color[0], color[1], color[2]);
            }

            this.woolModel.copyModelAttributes(this.renderer.getModel2());
            // Living animations are set with partialTicks after the attributes are copied from the
            // base model and before the draw.
            this.woolModel.setLivingAnimations(sheep, limbSwing, limbSwingAmount, partialTicks);
            this.woolModel.renderModel(sheep, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        }
    }

    @Override
    public boolean shouldRenderAfterBase()
    {
        return true;
    }
}
