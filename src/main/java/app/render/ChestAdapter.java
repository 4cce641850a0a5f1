/*
 * Adapter for the "chest" block entity: makes a ChestModel and maps lid, base and knob to its
 * parts. It builds a renderer by reflectively writing the model into the simple chest field of a
 * ChestRenderer.
 */
package app.render;

public class ChestAdapter extends ModelAdapter {
   public ChestAdapter() {
      super(ChestTileEntity.class, "chest", 0.0F);
   }

   public ModelBase createModel() {
      return new ChestModel();
   }

   public ModelPart getModelPart(ModelBase model, String partName) {
      if (!(model instanceof ChestModel)) {
         return null;
      } else {
         ChestModel chestModel = (ChestModel)model;
         if (partName.equals("lid")) {
            return chestModel.lid;
         } else if (partName.equals("base")) {
            return chestModel.base;
         } else {
            return partName.equals("knob") ? chestModel.knob : null;
         }
      }
   }

   public RendererHandle createRenderer(ModelBase model, float shadowSize) {
      BlockEntityRenderDispatcher dispatcher = BlockEntityRenderDispatcher.instance;
      TileEntityRenderer renderer = dispatcher.getRenderer(ChestTileEntity.class);
      // Gives null when the dispatcher has no ChestRenderer for chest tile entities.
      if (!(renderer instanceof ChestRenderer)) {
         return null;
      } else {
         // A renderer reporting no entity class is replaced by a new ChestRenderer tied to the
         // same dispatcher, and that one receives the model.
         if (renderer.getEntityClass() == null) {
            renderer = new ChestRenderer();
            renderer.setRendererDispatcher(dispatcher);
         }

         // A missing field is logged and gives null before any write.
         if (!RenderDispatch.simpleChestField.exists()) {
            GlCapabilities.logError("Field not found: TileEntityChestRenderer.simpleChest");
            return null;
         } else {
            RenderDispatch.setFieldValue(renderer, RenderDispatch.simpleChestField, model);
            return renderer;
         }
      }
   }
}
