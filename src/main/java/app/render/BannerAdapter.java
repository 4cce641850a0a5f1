/*
 * Adapter for the "banner" block entity: makes a FlagModel and maps slate, stand and top to its
 * cloth, pole and top parts. It builds a renderer by writing the model into a banner block entity
 * renderer through a reflected field accessed via RenderDispatch.
 */
package app.render;

public class BannerAdapter extends ModelAdapter {
   public BannerAdapter() {
      super(BannerBlockEntity.class, "banner", 0.0F);
   }

   public ModelBase createModel() {
      return new FlagModel();
   }

   public ModelPart getModelPart(ModelBase model, String partName) {
      if (!(model instanceof FlagModel)) {
         return null;
      } else {
         FlagModel flagModel = (FlagModel)model;
         if (partName.equals("slate")) {
            return flagModel.flagCloth;
         } else if (partName.equals("stand")) {
            return flagModel.flagPole;
         } else {
            return partName.equals("top") ? flagModel.flagTop : null;
         }
      }
   }

   /**
    * Reuses the dispatcher's banner renderer and puts the model into it through a reflected field.
    * Gives null if that renderer is not a BannerBlockEntityRenderer or the field is not available.
    */
   public RendererHandle createRenderer(ModelBase model, float shadowSize) {
      BlockEntityRenderDispatcher dispatcher = BlockEntityRenderDispatcher.instance;
      TileEntityRenderer renderer = dispatcher.getRenderer(BannerBlockEntity.class);
      if (!(renderer instanceof BannerBlockEntityRenderer)) {
         return null;
      } else {
         // When the dispatcher's renderer reports no entity class, a new BannerBlockEntityRenderer
         // tied to the same dispatcher takes its place, and the model goes into that instance
         // instead.
         if (renderer.getEntityClass() == null) {
            renderer = new BannerBlockEntityRenderer();
            renderer.setRendererDispatcher(dispatcher);
         }

         // Checked first, so a missing field is logged and the method gives up before any write.
         if (!RenderDispatch.bannerModelField.exists()) {
            GlCapabilities.logError("Field not found: TileEntityBannerRenderer.bannerModel");
            return null;
         } else {
            // The write changes the renderer object itself, which may be the very instance the
            // dispatcher returned.
            RenderDispatch.setFieldValue(renderer, RenderDispatch.bannerModelField, model);
            return renderer;
         }
      }
   }
}
