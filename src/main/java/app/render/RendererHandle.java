/*
 * Common view of adapter-built renderers: entity class and model location, each readable and
 * settable.
 */
package app.render;

public interface RendererHandle {
   Class getEntityClass();

   void setEntityClass(Class entityClass);

   ResourceLocation getModel();

   void setModel(ResourceLocation location);
}
