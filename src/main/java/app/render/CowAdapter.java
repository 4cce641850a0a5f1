/*
 * Adapter for the "cow" id: builds a CowModel and a new CowRenderer from the entity render
 * manager, while part lookup comes from QuadrupedRenderFactory.
 */
package app.render;

public class CowAdapter extends QuadrupedRenderFactory {
   public CowAdapter() {
      super(Cow.class, "cow", 0.7F);
   }

   public ModelBase createModel() {
      return new CowModel();
   }

   public RendererHandle createRenderer(ModelBase model, float shadowSize) {
      Minecraft2 minecraft = Minecraft2.getInstance();
      EntityRenderDispatcher renderManager = minecraft.getRenderManager();
      CowRenderer renderer = new CowRenderer(renderManager);
      // The caller's model and shadow size replace the renderer's defaults.
      renderer.model = model;
      renderer.shadowSize = shadowSize;
      return renderer;
   }
}
