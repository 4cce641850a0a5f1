/*
 * Loot condition that matches entities by burning state. Its nested serializer writes the stored
 * flag as a bare JSON boolean and rebuilds a predicate by reading a boolean through JsonHelper.
 * The abstract LootCondition-typed methods forward to the typed ones.
 */
package app.render;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;

import java.util.Random;

public class OnFirePredicate implements LootCondition {
   
   final boolean onFire;
   
   public OnFirePredicate(boolean onFire) {
      this.onFire = onFire;
   }
   
   @Override
   public boolean test(Random random, Entity entity) {
      // True when the entity's burning state equals the flag. With false, it selects entities that
      // are not burning.
      return entity.isBurning() == this.onFire;
   }
   
   /**
    * Extends the base serializer raw, so the overrides below take LootCondition and delegate to
    * the typed overloads.
    */
   public static class Serializer extends LootCondition.Serializer {
      
      protected Serializer() {
         super(new ResourceLocation("on_fire"), OnFirePredicate.class);
      }
      
      /**
       * Output is a JSON primitive such as true, not an object.
       */
      public JsonElement serialize(OnFirePredicate predicate, JsonSerializationContext context) {
         return new JsonPrimitive(Boolean.valueOf(predicate.onFire));
      }
      
      /**
       * Looks the boolean up under the key on_fire through JsonHelper.
       */
      public OnFirePredicate read(JsonElement element, JsonDeserializationContext context) {
         return new OnFirePredicate(JsonHelper.getBoolean(element, "on_fire"));
      }

      // override methods
      @Override
      public LootCondition deserialize(JsonElement element, JsonDeserializationContext context) {
         return this.read(element, context);
      }
      @Override
      public JsonElement serialize(LootCondition condition, JsonSerializationContext context) {
         // Throws ClassCastException if given a condition other than OnFirePredicate.
         return this.serialize((OnFirePredicate) condition, context);
      }
   }
}
