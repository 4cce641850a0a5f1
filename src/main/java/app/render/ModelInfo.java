/*
 * Holds one loaded model description: name, texture name and resolved texture, the part specs, and
 * a shadow size, all set only by the constructor.
 */
package app.render;

public class ModelInfo {
   private String name = null;
   private String textureName = null;
   private ResourceLocation texture = null;
   private ModelPartSpec[] parts = null;
   private float shadowSize = 0.0F;

   public ModelInfo(String name, String textureName, ResourceLocation texture, ModelPartSpec[] parts, float shadowSize) {
      this.name = name;
      this.textureName = textureName;
      this.texture = texture;
      this.parts = parts;
      this.shadowSize = shadowSize;
   }

   public String getName() {
      return this.name;
   }

   public String getTextureName() {
      return this.textureName;
   }

   public ResourceLocation getTexture() {
      return this.texture;
   }

   public ModelPartSpec[] getParts() {
      // Returns the stored array itself, so edits made by a caller show up here.
      return this.parts;
   }

   public float getShadowSize() {
      return this.shadowSize;
   }
}
