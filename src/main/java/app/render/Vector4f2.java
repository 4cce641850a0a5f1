/*
 * Holds a mutable four-float vector that is changed in place by scaling, adding, normalizing,
 * matrix transformation, quaternion rotation and linear interpolation. transform reads Matrix4f's
 * package-private fields and applies M × v. rotate uses Quaternion2 products for the xyz part and
 * keeps w.
 */
package app.render;

public class Vector4f2 {
   private float x;
   private float y;
   private float z;
   private float w;

   public Vector4f2(float x, float y, float z, float w) {
      this.x = x;
      this.y = y;
      this.z = z;
      this.w = w;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         Vector4f2 other = (Vector4f2)o;
         return Float.compare(other.x, this.x) != 0
            ? false
            : (
               Float.compare(other.y, this.y) != 0
                  ? false
                  : (Float.compare(other.z, this.z) != 0 ? false : Float.compare(other.w, this.w) == 0)
            );
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = Float.floatToIntBits(this.x);
      result = 31 * result + Float.floatToIntBits(this.y);
      result = 31 * result + Float.floatToIntBits(this.z);
      return 31 * result + Float.floatToIntBits(this.w);
   }

   public float getX() {
      return this.x;
   }

   public float getY() {
      return this.y;
   }

   public float getZ() {
      return this.z;
   }

   public float getW() {
      return this.w;
   }

   /**
    * Scales all four components, including w.
    */
   public void scale(float amount) {
      this.x *= amount;
      this.y *= amount;
      this.z *= amount;
      this.w *= amount;
   }

   /**
    * Overwrites all four components at once.
    */
   public void set(float x, float y, float z, float w) {
      this.x = x;
      this.y = y;
      this.z = z;
      this.w = w;
   }

   public void add(float x, float y, float z, float w) {
      this.x += x;
      this.y += y;
      this.z += z;
      this.w += w;
   }

   /**
    * Includes w in the sum, so it is a full four-component dot product.
    */
   public float dot(Vector4f2 vector) {
      return this.x * vector.x + this.y * vector.y + this.z * vector.z + this.w * vector.w;
   }

   /**
    * Returns false and leaves the vector unchanged when the squared length is below the threshold.
    * Otherwise it multiplies every component by MathHelper.inverseSqrt of the squared length and
    * returns true.
    */
   public boolean normalize() {
      float lengthSquared = this.x * this.x + this.y * this.y + this.z * this.z + this.w * this.w;
      // too short to normalize reliably
      if (lengthSquared < 1.0E-5) {
         return false;
      } else {
         float factor = MathHelper.inverseSqrt(lengthSquared);
         this.x *= factor;
         this.y *= factor;
         this.z *= factor;
         this.w *= factor;
         return true;
      }
   }

   /**
    * Treats the vector as a column, so each new component is one matrix row dotted with the old
    * vector. The old values are saved first, because later rows still need them after x has been
    * overwritten.
    */
   public void transform(Matrix4f matrixX4) {
      float oldX = this.x;
      float oldY = this.y;
      float oldZ = this.z;
      float oldW = this.w;
      this.x = matrixX4.m00 * oldX + matrixX4.m01 * oldY + matrixX4.m02 * oldZ + matrixX4.m03 * oldW;
      this.y = matrixX4.m10 * oldX + matrixX4.m11 * oldY + matrixX4.m12 * oldZ + matrixX4.m13 * oldW;
      this.z = matrixX4.m20 * oldX + matrixX4.m21 * oldY + matrixX4.m22 * oldZ + matrixX4.m23 * oldW;
      this.w = matrixX4.m30 * oldX + matrixX4.m31 * oldY + matrixX4.m32 * oldZ + matrixX4.m33 * oldW;
   }

   /**
    * Computes q × (x, y, z, 0) × conj(q) and keeps the original w. Example: q = (0, 0, 0.7071,
    * 0.7071) turns (1, 0, 0) into (0, 1, 0). The conjugate acts as the inverse only for a unit q,
    * so other quaternions also scale the result.
    */
   public void rotate(Quaternion2 quaternionf) {
      Quaternion2 rotated = new Quaternion2(quaternionf);
      rotated.multiply(new Quaternion2(this.getX(), this.getY(), this.getZ(), 0.0F));
      Quaternion2 conjugate = new Quaternion2(quaternionf);
      conjugate.conjugate();
      rotated.multiply(conjugate);
      this.set(rotated.getX(), rotated.getY(), rotated.getZ(), this.getW());
   }

   /**
    * A delta of 0 keeps this vector and 1 gives the target, and values outside 0 to 1 extrapolate.
    * Example: x 2 toward 6 with delta 0.25 gives 2 × 0.75 + 6 × 0.25 = 3.
    */
   public void lerp(Vector4f2 target, float delta) {
      float inverse = 1.0F - delta;
      this.x = this.x * inverse + target.x * delta;
      this.y = this.y * inverse + target.y * delta;
      this.z = this.z * inverse + target.z * delta;
      this.w = this.w * inverse + target.w * delta;
   }

   @Override
   public String toString() {
      // Prints the components in x, y, z, w order inside brackets.
      return "[" + this.x + ", " + this.y + ", " + this.z + ", " + this.w + "]";
   }
}
