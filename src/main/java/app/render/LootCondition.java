/*
 * Declares a condition tested against a Random and an Entity, and a Serializer base that pairs a
 * resource key with the condition class. Subclasses supply JSON conversion in both directions
 * through Gson contexts.
 */
package app.render;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;

import java.util.Random;

public interface LootCondition {
   
   boolean test(Random random, Entity entity);

   /**
    * Holds its key and class unchanged after construction. A subclass picks both in its
    * constructor.
    */
   abstract class Serializer<T extends LootCondition> {
      private final ResourceLocation key;
      private final Class<T> conditionClass;

      protected Serializer(ResourceLocation key, Class<T> conditionClass) {
         this.key = key;
         this.conditionClass = conditionClass;
      }

      public ResourceLocation getKey() {
         return this.key;
      }

      public Class<T> getConditionClass() {
         return this.conditionClass;
      }

      public abstract JsonElement serialize(T condition, JsonSerializationContext context);

      public abstract T deserialize(JsonElement element, JsonDeserializationContext context);
   }
}
