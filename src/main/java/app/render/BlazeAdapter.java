/*
 * Adapter for the "blaze" id: creates a BlazeModel, finds its head and numbered sticks through
 * reflected fields read by RenderDispatch, and builds a fresh BlazeRenderer carrying the given
 * model and shadow size.
 */
package app.render;

public class BlazeAdapter extends ModelAdapter {
   public BlazeAdapter() {
      super(Blaze.class, "blaze", 0.5F);
   }

   public ModelBase createModel() {
      return new BlazeModel();
   }

   public ModelPart getModelPart(ModelBase model, String partName) {
      if (!(model instanceof BlazeModel)) {
         return null;
      } else {
         BlazeModel blazeModel = (BlazeModel)model;
         if (partName.equals("head")) {
            // The head comes from a reflected field, not from a public member of the model.
            return (ModelPart)RenderDispatch.getFieldValue(blazeModel, RenderDispatch.blazeHeadField);
         } else {
            String stickPrefix = "stick";
            if (partName.startsWith(stickPrefix)) {
               ModelPart[] sticks = (ModelPart[])RenderDispatch.getFieldValue(blazeModel, RenderDispatch.blazeSticksField);
               // A null stick array from the reflected read gives null rather than an exception on
               // the index below.
               if (sticks == null) {
                  return null;
               } else {
                  // part names are 1-based ("stick1" is the first stick)
                  int index = GlCapabilities.parseIntOrDefault(partName.substring(stickPrefix.length()), -1);
                  --index;
                  // Example: "stick3" parses to 3 and becomes index 2. "stick0" becomes -1, and a
                  // non-numeric suffix defaults to -1 and becomes -2; both give null, as does any
                  // number past the array length.
                  return index >= 0 && index < sticks.length ? sticks[index] : null;
               }
            } else {
               return null;
            }
         }
      }
   }

   public RendererHandle createRenderer(ModelBase model, float shadowSize) {
      Minecraft2 minecraft = Minecraft2.getInstance();
      EntityRenderDispatcher renderManager = minecraft.getRenderManager();
      BlazeRenderer renderer = new BlazeRenderer(renderManager);
      renderer.model = model;
      renderer.shadowSize = shadowSize;
      return renderer;
   }
}
