/*
 * Tests a map from enchantment to level against an optional required enchantment and a level
 * range, and builds such tests from a JSON object or an array of them.
 */
package app.render;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.Map;

import javax.annotation.Nullable;

public class EnchantmentPredicate {
   /**
    * Shared result of fromJson for a null or JSON-null element: it names no enchantment and uses
    * MinMaxBounds.ANY for levels.
    */
   public static final EnchantmentPredicate ANY = new EnchantmentPredicate();
   private final EnchantmentHelper enchantment;
   private final MinMaxBounds levels;

   public EnchantmentPredicate() {
      this.enchantment = null;
      this.levels = MinMaxBounds.ANY;
   }

   public EnchantmentPredicate(@Nullable EnchantmentHelper enchantment, MinMaxBounds levels) {
      this.enchantment = enchantment;
      this.levels = levels;
   }

   /**
    * With an enchantment set, the map must contain it and its level must pass levels. With none
    * set, the predicate needs at least one entry of any enchantment whose level passes levels, so
    * an empty map gives false whenever levels is non-null. For example, with levels 1 and 5 in the
    * map and a levels range that accepts only 5, the first entry fails, the second passes, and the
    * result is true.
    */
   public boolean matches(Map<EnchantmentHelper, Integer> enchantments) {
      if (this.enchantment != null) {
         if (!enchantments.containsKey(this.enchantment)) {
            return false;
         }

         // containsKey was checked just above, so get returns a value here and unboxing it to int
         // does not hit a null.
         int i = enchantments.get(this.enchantment);
         if (this.levels != null && !this.levels.test(i)) {
            return false;
         }
      } else if (this.levels != null) {
         for(Integer integer : enchantments.values()) {
            if (this.levels.test(integer)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   public static EnchantmentPredicate fromJson(@Nullable JsonElement element) {
      if (element != null && !element.isJsonNull()) {
         JsonObject jsonobject = JsonHelper.toJsonObject(element, "enchantment");
         EnchantmentHelper enchantment = null;
         if (jsonobject.has("enchantment")) {
            ResourceLocation resourcelocation = new ResourceLocation(JsonHelper.getString(jsonobject, "enchantment"));
            enchantment = EnchantmentHelper.REGISTRY.getObject(resourcelocation);
            // An id that does not resolve in the registry stops parsing with an error instead of
            // being treated as "any enchantment".
            if (enchantment == null) {
               throw new JsonSyntaxException("Unknown enchantment '" + resourcelocation + "'");
            }
         }

         MinMaxBounds levels = MinMaxBounds.fromJson(jsonobject.get("levels"));
         return new EnchantmentPredicate(enchantment, levels);
      } else {
         return ANY;
      }
   }

   /**
    * A null or JSON-null element gives a new empty array. Each element goes through fromJson, so a
    * JSON null inside the array becomes ANY.
    */
   public static EnchantmentPredicate[] fromJsonArray(@Nullable JsonElement element) {
      if (element != null && !element.isJsonNull()) {
         JsonArray jsonarray = JsonHelper.asJsonArray(element, "enchantments");
         EnchantmentPredicate[] aEnchantmentPredicate = new EnchantmentPredicate[jsonarray.size()];

         for(int i = 0; i < aEnchantmentPredicate.length; ++i) {
            aEnchantmentPredicate[i] = fromJson(jsonarray.get(i));
         }

         return aEnchantmentPredicate;
      } else {
         return new EnchantmentPredicate[0];
      }
   }
}
