/*
 * A criterion whose listener methods do nothing and which has no trigger method, so no listener is
 * stored here and this class never reports an instance as met. deserialize ignores its JSON and
 * returns a new instance that carries only the trigger id.
 */
package app.render;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

public class ImpossibleTrigger implements Criterion2 {
   static final ResourceLocation TRIGGER_ID = new ResourceLocation("impossible");

   @Override
   public ResourceLocation getId() {
      return TRIGGER_ID;
   }

   /**
    * Empty on purpose of the contract: registrations are dropped, so removeListener and
    * removeAllListeners have nothing to undo.
    */
   @Override
   public void addListener(PlayerAdvancements playerAdvancements, Criterion2.Listener listener) {
   }

   @Override
   public void removeListener(PlayerAdvancements playerAdvancements, Criterion2.Listener listener) {
   }

   @Override
   public void removeAllListeners(PlayerAdvancements playerAdvancements) {
   }

   public ImpossibleTrigger.ImpossibleInstance deserialize(JsonObject jsonObject, JsonDeserializationContext jsonDeserializationContext) {
      return new ImpossibleTrigger.ImpossibleInstance();
   }

   @Override
   public CriterionInstance deserializeInstance(JsonObject jsonObject, JsonDeserializationContext jsonDeserializationContext) {
      return this.deserialize(jsonObject, jsonDeserializationContext);
   }

   public static class ImpossibleInstance extends AbstractCriterionInstance {
      public ImpossibleInstance() {
         super(ImpossibleTrigger.TRIGGER_ID);
      }
   }
}
