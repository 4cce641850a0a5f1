/*
 * Gives every criterion instance access to its criterion's identifier.
 */
package app.render;

public interface CriterionInstance {
   ResourceLocation getCriterion();
}
