/*
 * Adapter for the "armor_stand" id: creates an ArmorModel, resolves four named parts on it, and
 * builds a new ArmorStandRenderer on the game's entity render manager that draws the given model.
 */
package app.render;

public class ArmorStandAdapter extends ModelAdapter {
   public ArmorStandAdapter() {
      super(Animal.class, "armor_stand", 0.7F);
   }

   public ModelBase createModel() {
      return new ArmorModel();
   }

   public ModelPart getModelPart(ModelBase model, String partName) {
      // Any other model type gives null, as does an unrecognized part name.
      if (!(model instanceof ArmorModel)) {
         return null;
      } else {
         ArmorModel armorModel = (ArmorModel)model;
         if (partName.equals("right")) {
            return armorModel.armorLeftLeg;
         } else if (partName.equals("left")) {
            return armorModel.armorRightLeg;
         } else if (partName.equals("waist")) {
            return armorModel.armorBelt;
         } else {
            return partName.equals("base") ? armorModel.armorBrim : null;
         }
      }
   }

   public RendererHandle createRenderer(ModelBase model, float shadowSize) {
      Minecraft2 minecraft = Minecraft2.getInstance();
      EntityRenderDispatcher renderManager = minecraft.getRenderManager();
      ArmorStandRenderer renderer = new ArmorStandRenderer(renderManager);
      // The renderer's own model and shadow size are overwritten with the caller's values; each
      // call builds a separate renderer.
      renderer.model = model;
      renderer.shadowSize = shadowSize;
      return renderer;
   }
}
