/*
 * Draws quadruped-model entities with skins looked up by URL; the first request for a URL
 * registers a texture built from that entity's skin data, and later requests for the same URL
 * reuse it from a static cache shared by every instance.
 */
package app.render;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * Renderers for remote skins.
 */
public class RemoteSkinRenderer extends LeashedMobRenderer<RemoteSkin> {

  private static final Map<String, ResourceLocation> skinCache = Maps.newHashMap();

  public RemoteSkinRenderer(EntityRenderDispatcher renderManager) {
    super(renderManager, new QuadrupedModel(), 0.75F);
  }

  @Override
  public ResourceLocation getTexture(RemoteSkin entity) {
    String url = entity.getSkinUrl();
    ResourceLocation location = skinCache.get(url);

    if (location == null) {
      location = new ResourceLocation(url);
      Minecraft2.getInstance().getTextureManager().loadTexture(location, new SkinTexture(entity.getSkinData()));
      skinCache.put(url, location);
    }

    return location;
  }
}
