/*
 * Draws the spider's model again with an eye texture, additively blended and at full brightness,
 * then sets the lightmap back to the spider's own brightness.
 */
package app.render;

public class SpiderEyesLayer<T extends Spider> implements EntityLayer<T>
{
    private static final ResourceLocation EYES_TEXTURE = new ResourceLocation("textures/entity/spider_eyes.png");
    private final SpiderRenderer<T> renderer;

    public SpiderEyesLayer(SpiderRenderer<T> renderer)
    {
        this.renderer = renderer;
    }

    @Override
    public void renderLayer(T spider, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        this.renderer.bindTexture(EYES_TEXTURE);
        GlState.enableBlend();
        GlState.enableGlow();
        GlState.blendFunc(GlState.SourceFactor.ONE, GlState.DestFactor.ONE);
        // Invisible spiders do not write depth, so their eyes leave the depth buffer untouched.
        GlState.depthMask(!spider.isInvisible());
        // Full-bright lightmap coordinates for the glowing eyes
        int fullBright = 61680;
        // 61680 % 65536 is 61680 and 61680 / 65536 is 0, so x gets 61680 and y gets 0.
        int fullBrightX = fullBright % 65536;
        int fullBrightY = fullBright / 65536;
        GlConstants.setLightmapCoords(GlConstants.LIGHTMAP_UNIT, fullBrightX, fullBrightY);
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        Minecraft2.getInstance().renderState.setLightmapEnabled(true);

        // beginLightingOverride and endLightingOverride are paired under the same useFixedLighting
        // test around the draw.
        if (GlCapabilities.useFixedLighting())
        {
            Lang.beginLightingOverride();
        }

        // forceFullBright is raised only for this one renderModel call and is lowered right after
        // it.
        GlCapabilities.getRenderSettings().forceFullBright = true;
        this.renderer.getModel2().renderModel(spider, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        GlCapabilities.getRenderSettings().forceFullBright = false;

        if (GlCapabilities.useFixedLighting())
        {
            Lang.endLightingOverride();
        }

        Minecraft2.getInstance().renderState.setLightmapEnabled(false);
        int brightness = spider.getBrightnessForRender();
        // Splits the packed brightness into its low and high 16-bit halves; for example, 327690
        // gives x 10 and y 5.
        int brightnessX = brightness % 65536;
        int brightnessY = brightness / 65536;
        GlConstants.setLightmapCoords(GlConstants.LIGHTMAP_UNIT, brightnessX, brightnessY);
        this.renderer.postRender(spider);
        GlState.disableBlend();
        GlState.resetState();
    }

    @Override
    public boolean shouldRenderAfterBase()
    {
        return false;
    }
}
