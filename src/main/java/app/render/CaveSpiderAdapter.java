/*
 * Registers the "cave_spider" id on SpiderAdapter's model and part lookup, swapping in a new
 * CaveSpiderRenderer.
 */
package app.render;

public class CaveSpiderAdapter extends SpiderAdapter {
   public CaveSpiderAdapter() {
      super(CaveSpider.class, "cave_spider", 0.7F);
   }

   public RendererHandle createRenderer(ModelBase model, float shadowSize) {
      Minecraft2 minecraft = Minecraft2.getInstance();
      EntityRenderDispatcher renderManager = minecraft.getRenderManager();
      CaveSpiderRenderer renderer = new CaveSpiderRenderer(renderManager);
      // Replaces the renderer's default model and shadow size with the caller's.
      renderer.model = model;
      renderer.shadowSize = shadowSize;
      return renderer;
   }
}
