/*
 * Renders map items by caching one MapState per map id, each owning a 128 by 128 dynamic texture
 * registered under "map/" plus the id. updateTexture turns the map's palette bytes into pixels and
 * uploads them. renderMap draws that texture as a quad, then draws the map's decorations from the
 * shared icon sheet. Both calls create the state on first use, and a new state starts with
 * all-zero pixels until uploadPixels runs. clearAll deletes every registered texture and empties
 * the cache, after which states are rebuilt on demand.
 */
package app.render;

import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;

public class MapRenderer
{
    static final ResourceLocation mapIconsTexture = new ResourceLocation("textures/map/map_icons.png");
    final TextureManager textureManager;
    private final Map<String, MapRenderer.MapState> states = Maps.<String, MapRenderer.MapState>newHashMap();

    public MapRenderer(TextureManager textureManagerIn)
    {
        this.textureManager = textureManagerIn;
    }

    public void updateTexture(MapData mapdataIn)
    {
        getOrCreateState(mapdataIn).uploadPixels();
    }

    public void renderMap(MapData mapdataIn, boolean includeMarker)
    {
        getOrCreateState(mapdataIn).render(includeMarker);
    }

    private MapRenderer.MapState getOrCreateState(MapData mapdataIn)
    {
        // The cache key is the map id alone, so a later MapData with the same id reuses the state,
        // and the MapData, that was stored first.
        MapRenderer.MapState mapState = this.states.get(mapdataIn.mapId);

        if (mapState == null)
        {
            mapState = new MapRenderer.MapState(mapdataIn);
            this.states.put(mapdataIn.mapId, mapState);
        }

        return mapState;
    }

    @Nullable
    public MapRenderer.MapState getState(String mapId)
    {
        return this.states.get(mapId);
    }

    public void clearAll()
    {
        for (MapRenderer.MapState mapState : this.states.values())
        {
            this.textureManager.deleteTexture(mapState.texture);
        }

        this.states.clear();
    }

    @Nullable
    public MapData getMapItem(@Nullable MapRenderer.MapState mapState)
    {
        return mapState != null ? mapState.mapItem : null;
    }

    class MapState
    {
        final MapData mapItem;
        private final DynamicTexture canvas;
        final ResourceLocation texture;
        private final int[] pixels;

        MapState(MapData mapItemIn)
        {
            this.mapItem = mapItemIn;
            this.canvas = new DynamicTexture(128, 128);
            this.pixels = this.canvas.getPixels();
            this.texture = MapRenderer.this.textureManager.registerDynamicTexture("map/" + mapItemIn.mapId, this.canvas);

            for (int i = 0; i < this.pixels.length; ++i)
            {
                this.pixels[i] = 0;
            }
        }

        void uploadPixels()
        {
            for (int i = 0; i < 128 * 128; ++i)
            {
                // Each byte is read unsigned. The upper six bits (j / 4) select a MapColor entry
                // and the low two bits (j & 3) a shade, so byte 34 gives entry 8, shade 2.
                int j = this.mapItem.colors[i] & 255;

                if (j / 4 == 0)
                {
                    // Empty pixels get a faint checkerboard pattern
                    this.pixels[i] = (i + i / 128 & 1) * 8 + 16 << 24;
                }
                else
                {
                    this.pixels[i] = MapColor.BY_ID[j / 4].getShade(j & 3);
                }
            }

            this.canvas.upload();
        }

        void render(boolean includeMarker)
        {
            int i = 0;
            int j = 0;
            final BufferHolder sharedBuffer = BufferHolder.getShared();
            final BufferBuilder bufferbuilder = sharedBuffer.getBuffer();
            float f = 0.0F;
            MapRenderer.this.textureManager.bindTexture(this.texture);
            GlState.enableBlend();
            // Colour is blended as the source plus the destination scaled by one minus source
            // alpha, while ZERO and ONE keep the destination's alpha as it was.
            GlState.blendFuncSeparate(GlState.SourceFactor.ONE, GlState.DestFactor.ONE_MINUS_SRC_ALPHA, GlState.SourceFactor.ZERO, GlState.DestFactor.ONE);
            GlState.disableAlpha();
            bufferbuilder.begin(7, DefaultVertexFormats.POSITION_TEX);
            bufferbuilder.pos(0 + f, 128 - f, -0.009999999776482582D).tex(0.0D, 1.0D).endVertex();
            bufferbuilder.pos(128 - f, 128 - f, -0.009999999776482582D).tex(1.0D, 1.0D).endVertex();
            bufferbuilder.pos(128 - f, 0 + f, -0.009999999776482582D).tex(1.0D, 0.0D).endVertex();
            bufferbuilder.pos(0 + f, 0 + f, -0.009999999776482582D).tex(0.0D, 0.0D).endVertex();
            sharedBuffer.upload();
            GlState.disableBlend();
            GlState.enableAlpha();
            MapRenderer.this.textureManager.bindTexture(MapRenderer.mapIconsTexture);
            int k = 0;

            for (MapDecoration mapdecoration : this.mapItem.icons.values())
            {
                // With includeMarker false every decoration is drawn; with it true, only those
                // whose isVisible returns true are drawn.
                if (!includeMarker || mapdecoration.isVisible())
                {
                    GlState.pushMatrix();
                    // Decoration coordinates are halved and shifted by 64 onto the 128-unit map,
                    // so x = -128 lands at 0 and x = 0 at the centre. Rotation counts sixteenths
                    // of a turn, so 4 gives 90 degrees.
                    GlState.translate(0.0F + (float) mapdecoration.getX() / 2.0F + 64.0F, 0.0F + (float) mapdecoration.getY() / 2.0F + 64.0F, -0.02F);
                    GlState.rotate((float)(mapdecoration.getRotation() * 360) / 16.0F, 0.0F, 0.0F, 1.0F);
                    GlState.scale(4.0F, 4.0F, 3.0F);
                    GlState.translate(-0.125F, 0.125F, 0.0F);
                    byte icon = mapdecoration.getType();
                    // Icons are laid out in a 4x4 grid in the texture
                    float f1 = (float)(icon % 4 + 0) / 4.0F;
                    // Type 5, for example, selects column 1 and row 1, so u and v both span 0.25
                    // to 0.5.
                    float f2 = (float)(icon / 4 + 0) / 4.0F;
                    float f3 = (float)(icon % 4 + 1) / 4.0F;
                    float f4 = (float)(icon / 4 + 1) / 4.0F;
                    bufferbuilder.begin(7, DefaultVertexFormats.POSITION_TEX);
                    float f5 = -0.001F;
                    // k counts drawn icons, so each icon's depth differs from the previous one by
                    // 0.001 and overlapping icons do not share a depth.
                    bufferbuilder.pos(-1.0D, 1.0D, (double)((float)k * -0.001F)).tex((double)f1, (double)f2).endVertex();
                    bufferbuilder.pos(1.0D, 1.0D, (double)((float)k * -0.001F)).tex((double)f3, (double)f2).endVertex();
                    bufferbuilder.pos(1.0D, -1.0D, (double)((float)k * -0.001F)).tex((double)f3, (double)f4).endVertex();
                    bufferbuilder.pos(-1.0D, -1.0D, (double)((float)k * -0.001F)).tex((double)f1, (double)f4).endVertex();
                    sharedBuffer.upload();
                    GlState.popMatrix();
                    ++k;
                }
            }

            GlState.pushMatrix();
            GlState.translate(0.0F, 0.0F, -0.04F);
            GlState.scale(1.0F, 1.0F, 1.0F);
            GlState.popMatrix();
        }
    }
}
