/*
 * Caches one integer shader uniform and uploads it only when the uniform has a valid location and
 * the new value differs from the cached one.
 */
package app.render;

import org.lwjgl.opengl.ARBShaderObjects;

public class IntUniform extends ShaderUniform {
   private int value;

   public IntUniform(String name) {
      super(name);
      this.value = -1;
   }

   @Override
   protected void reset() {
      // The cache sentinel -1 also matches a real value, so setValue(-1) after a reset skips the
      // upload.
      this.value = -1;
   }

   public void setValue(int value) {
      if (this.getLocation() >= 0) {
         if (this.value != value) {
            ARBShaderObjects.glUniform1iARB(this.getLocation(), value);
            Lang.checkGlError(this.getName());
            this.value = value;
         }

      }
   }

   public int getValue() {
      return this.value;
   }
}
