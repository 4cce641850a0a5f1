/*
 * Stores the criterion identifier that each subclass passes up at construction, and returns it
 * through getCriterion and toString.
 */
package app.render;

public class AbstractCriterionInstance implements CriterionInstance {
   private final ResourceLocation criterion;

   public AbstractCriterionInstance(ResourceLocation criterionIn) {
      this.criterion = criterionIn;
   }

   public ResourceLocation getCriterion() {
      return this.criterion;
   }

   public String toString() {
      return "AbstractCriterionInstance{criterion=" + this.criterion + '}';
   }
}
