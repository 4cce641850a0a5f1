package app.render;

import java.io.Serializable;

/**
 * Float 2D vector operations on the x and y fields inherited from IntVec2.
 */
public class Vec22 extends IntVec2 implements Serializable {
   static final long serialVersion = -2168194326883512320L;

   public Vec22(float x, float y) {
      super(x, y);
   }

   public Vec22(float[] p) {
      super(p);
   }

   public Vec22(Vec22 p) {
      super(p);
   }

   public Vec22(Vector2 p1) {
      super(p1);
   }

   public Vec22(IntVec2 p1) {
      super(p1);
   }

   public Vec22(Vec2 p1) {
      super(p1);
   }

   public Vec22() {
   }

   public final float dot(Vec22 v1) {
      return this.x * v1.x + this.y * v1.y;
   }

   public final float length() {
      return (float)Math.sqrt(this.x * this.x + this.y * this.y);
   }

   public final float lengthSquared() {
      return this.x * this.x + this.y * this.y;
   }

   public final void normalize(Vec22 v1) {
      // A zero-length v1 makes invLen infinite, so both components become NaN.
      float invLen = (float)(1.0 / Math.sqrt(v1.x * v1.x + v1.y * v1.y));
      this.x = v1.x * invLen;
      this.y = v1.y * invLen;
   }

   public final void normalize() {
      // A zero vector makes invLen infinite, so both components become NaN.
      float invLen = (float)(1.0 / Math.sqrt(this.x * this.x + this.y * this.y));
      this.x *= invLen;
      this.y *= invLen;
   }

   /**
    * Returns radians in [0, π]. Clamping keeps rounding just past ±1 from making acos return NaN.
    * Example: (1,0) and (0,1) give π/2.
    */
   public final float angleTo(Vec22 v1) {
      double cosine = this.dot(v1) / (this.length() * v1.length());
      if (cosine < -1.0) {
         cosine = -1.0;
      }

      if (cosine > 1.0) {
         cosine = 1.0;
      }

      return (float)Math.acos(cosine);
   }
}
