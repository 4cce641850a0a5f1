/*
 * Base contract for each adapter. It keeps an entity class, an id used as the AdapterRegistry key
 * and a default shadow size; subclasses create the model, find parts by name and build a renderer.
 */
package app.render;

public abstract class ModelAdapter {
   private final Class entityClass;
   private final String id;
   private final float shadowSize;

   public ModelAdapter(Class entityClass, String id, float shadowSize) {
      this.entityClass = entityClass;
      this.id = id;
      this.shadowSize = shadowSize;
   }

   public abstract ModelBase createModel();

   /**
    * The shown subclasses give null for a wrong model type or an unknown name.
    */
   public abstract ModelPart getModelPart(ModelBase model, String partName);

   public abstract RendererHandle createRenderer(ModelBase model, float shadowSize);

   public Class getEntityClass() {
      return this.entityClass;
   }

   public String getName() {
      return this.id;
   }

   public float getShadowSize() {
      return this.shadowSize;
   }
}
