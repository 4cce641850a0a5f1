/*
 * Describes one configured model part: its name, whether it is shown, the resolved ModelPart, and
 * a ConditionList held as its transform; every field is final and set once.
 */
package app.render;

public class ModelPartSpec {
   private final String name;
   private final boolean visible;
   private final ModelPart part;
   private final ConditionList transform;

   public ModelPartSpec(String name, boolean visible, ModelPart part, ConditionList transform) {
      this.name = name;
      this.visible = visible;
      this.part = part;
      this.transform = transform;
   }

   public ModelPart getPart() {
      return this.part;
   }

   public String getName() {
      return this.name;
   }

   public boolean isVisible() {
      return this.visible;
   }

   public ConditionList getTransform() {
      return this.transform;
   }
}
