/*
 * Defines the contract for a criterion type: it has an identifier, keeps listeners per
 * PlayerAdvancements and builds its instance type from JSON. Listener pairs a parsed instance with
 * its advancement value and a criterion name. Its trigger passes the advancement value and
 * criterion name to grantCriterion on the PlayerAdvancements it receives.
 */
package app.render;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

public interface Criterion2<T extends CriterionInstance> {
   ResourceLocation getId();

   void addListener(PlayerAdvancements playerAdvancementsIn, Criterion2.Listener<T> listener);

   void removeListener(PlayerAdvancements playerAdvancementsIn, Criterion2.Listener<T> listener);

   void removeAllListeners(PlayerAdvancements playerAdvancementsIn);

   T deserializeInstance(JsonObject json, JsonDeserializationContext context);

   public static class Listener<T extends CriterionInstance> {
      private final T criterionInstance;
      private final Player advancement;
      private final String criterionName;

      public Listener(T criterionInstanceIn, Player affidavitIn, String criterionNameIn) {
         this.criterionInstance = criterionInstanceIn;
         this.advancement = affidavitIn;
         this.criterionName = criterionNameIn;
      }

      public T getCriterionInstance() {
         return this.criterionInstance;
      }

      public void trigger(PlayerAdvancements playerAdvancementsIn) {
         playerAdvancementsIn.grantCriterion(this.advancement, this.criterionName);
      }

      /**
       * Equality covers all three fields, so hash sets of listeners treat two listeners built from
       * equal parts as one entry.
       */
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (other != null && this.getClass() == other.getClass()) {
            Criterion2.Listener<?> listener = (Criterion2.Listener)other;
            if (!this.criterionInstance.equals(listener.criterionInstance)) {
               return false;
            } else {
               return !this.advancement.equals(listener.advancement) ? false : this.criterionName.equals(listener.criterionName);
            }
         } else {
            return false;
         }
      }

      public int hashCode() {
         // Combines the three field hashes as 31 * (31 * a + b) + c, over the same fields that
         // equals compares.
         int i = this.criterionInstance.hashCode();
         i = 31 * i + this.advancement.hashCode();
         i = 31 * i + this.criterionName.hashCode();
         return i;
      }
   }
}
