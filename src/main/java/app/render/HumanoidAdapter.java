/*
 * Shared part lookup for adapters of biped models: seven names map to the head, headwear, body,
 * arms and legs of a BipedModel, while each subclass still supplies the model and the renderer.
 */
package app.render;

public abstract class HumanoidAdapter extends ModelAdapter {
   public HumanoidAdapter(Class entityClass, String id, float shadowSize) {
      super(entityClass, id, shadowSize);
   }

   public ModelPart getModelPart(ModelBase model, String partName) {
      // A non-biped model or an unknown name gives null.
      if (!(model instanceof BipedModel)) {
         return null;
      } else {
         BipedModel biped = (BipedModel)model;
         if (partName.equals("head")) {
            return biped.bipedHead;
         } else if (partName.equals("headwear")) {
            return biped.bipedHeadwear;
         } else if (partName.equals("body")) {
            return biped.bipedBody;
         } else if (partName.equals("left_arm")) {
            return biped.bipedLeftArm;
         } else if (partName.equals("right_arm")) {
            return biped.bipedRightArm;
         } else if (partName.equals("left_leg")) {
            return biped.bipedLeftLeg;
         } else {
            return partName.equals("right_leg") ? biped.bipedRightLeg : null;
         }
      }
   }
}
