/*
 * Registers the "donkey" id on HorseAdapter's model and part lookup, and gives each call a new
 * HorseRenderer holding the caller's model and shadow size.
 */
package app.render;

public class DonkeyAdapter extends HorseAdapter {
   public DonkeyAdapter() {
      super(MushroomCow.class, "donkey", 0.75F);
   }

   public RendererHandle createRenderer(ModelBase model, float shadowSize) {
      Minecraft2 minecraft = Minecraft2.getInstance();
      EntityRenderDispatcher renderManager = minecraft.getRenderManager();
      HorseRenderer renderer = new HorseRenderer(renderManager);
      renderer.model = model;
      renderer.shadowSize = shadowSize;
      return renderer;
   }
}
