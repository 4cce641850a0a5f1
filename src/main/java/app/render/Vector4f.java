/*
 * A serializable four-float vector; every constructor hands its values straight to FloatTuple4.
 */
package app.render;

import java.io.Serializable;

public class Vector4f extends FloatTuple4 implements Serializable {
   /**
    * Fixes the serialized class id.
    */
   static final long serialVersionUID = -3517736544731446513L;

   public Vector4f(float x, float y, float z, float w) {
      super(x, y, z, w);
   }

   public Vector4f(float[] values) {
      super(values);
   }

   public Vector4f(Vector4f other) {
      super(other);
   }

   public Vector4f(FloatTuple4 tuple) {
      super(tuple);
   }

   public Vector4f(MutableVec4 vec) {
      super(vec);
   }

   public Vector4f() {
   }
}
