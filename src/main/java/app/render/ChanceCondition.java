/*
 * A loot condition that passes at random with a fixed probability, plus a Gson serializer
 * registered under "random_chance" that writes and reads that probability as a "chance" property.
 */
package app.render;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import java.util.Random;

public class ChanceCondition implements LootCondition {
   final float chance;

   public ChanceCondition(float chance) {
      this.chance = chance;
   }

   @Override
   public boolean test(Random random, Entity entity) {
      // nextFloat lies in [0, 1), so a chance of 0.25 passes about one call in four, 0 or less
      // never passes, and 1 or more always passes.
      return random.nextFloat() < this.chance;
   }

   public static class Serializer extends LootCondition.Serializer {
      protected Serializer() {
         super(new ResourceLocation("random_chance"), ChanceCondition.class);
      }

      public void writeChance(JsonObject json, ChanceCondition condition, JsonSerializationContext context) {
         json.addProperty("chance", Float.valueOf(condition.chance));
      }

      public ChanceCondition readChance(JsonObject json, JsonDeserializationContext context) {
         return new ChanceCondition(JsonHelper.getFloat(json, "chance"));
      }

      @Override
      public LootCondition deserialize(JsonElement jsonObject, JsonDeserializationContext jsonDeserializationContext) {
         // getAsJsonObject throws if the element is not a JSON object.
         return this.readChance(jsonObject.getAsJsonObject(), jsonDeserializationContext);
      }

      @Override
      public JsonElement serialize(LootCondition condition, JsonSerializationContext jsonSerializationContext) {
         JsonObject jsonObject = new JsonObject();
         // The cast lets only ChanceCondition instances through; any other condition type throws
         // ClassCastException.
         this.writeChance(jsonObject, (ChanceCondition)condition, jsonSerializationContext);
         return jsonObject;
      }
   }
}
