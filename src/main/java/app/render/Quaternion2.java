/*
 * Holds a mutable quaternion (x, y, z, w), where w is the scalar part. It can be built from raw
 * parts or from an axis and angle, multiplied in place and conjugated. The matrix classes turn it
 * into rotation matrices, and Vector4f2.rotate uses multiply with conjugate to rotate a vector.
 */
package app.render;

public final class Quaternion2 {
   private float x;
   private float y;
   private float z;
   private float w;

   public Quaternion2(float x, float y, float z, float w) {
      this.x = x;
      this.y = y;
      this.z = z;
      this.w = w;
   }

   /**
    * Builds (axis·sin(θ/2), cos(θ/2)), which is a unit quaternion only if the axis is unit length.
    * Example: axis Z with 90 degrees becomes about 1.5708 rad, half of which is 0.7854, giving (0,
    * 0, 0.7071, 0.7071).
    */
   public Quaternion2(Vector3f2 axis, float angle, boolean degrees) {
      if (degrees) {
         angle *= (float) (Math.PI / 180.0);
      }

      float sinHalf = sin(angle / 2.0F);
      this.x = axis.getX() * sinHalf;
      this.y = axis.getY() * sinHalf;
      this.z = axis.getZ() * sinHalf;
      this.w = cos(angle / 2.0F);
   }

   public Quaternion2(Quaternion2 quaternion) {
      this.x = quaternion.x;
      this.y = quaternion.y;
      this.z = quaternion.z;
      this.w = quaternion.w;
   }

   private static float cos(float x) {
      return (float)Math.cos(x);
   }

   private static float sin(float x) {
      return (float)Math.sin(x);
   }

   /**
    * Compares all four parts with Float.compare, so NaN matches NaN and 0.0F differs from -0.0F.
    */
   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o == null || this.getClass() != o.getClass()) {
         return false;
      } else {
         Quaternion2 other = (Quaternion2)o;
         return Float.compare(other.x, this.x) != 0
            ? false
            : (Float.compare(other.y, this.y) != 0 ? false : (Float.compare(other.z, this.z) != 0 ? false : Float.compare(other.w, this.w) == 0));
      }
   }

   @Override
   public int hashCode() {
      // Uses the raw bits with no zero special case, so 0.0F and -0.0F hash differently, which
      // matches how equals treats them.
      int result = Float.floatToIntBits(this.x);
      result = 31 * result + Float.floatToIntBits(this.y);
      result = 31 * result + Float.floatToIntBits(this.z);
      return 31 * result + Float.floatToIntBits(this.w);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Prints the scalar part first, followed by the i, j and k parts.
      builder.append("Quaternion[").append(this.getW()).append(" + ");
      builder.append(this.getX()).append("i + ");
      builder.append(this.getY()).append("j + ");
      builder.append(this.getZ()).append("k]");
      return builder.toString();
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
    * Computes the Hamilton product this × quaternion and stores it in this. Order matters because
    * the product does not commute. Both operands are read into locals first, so each new part uses
    * only the old values, and multiply(this) works.
    */
   public void multiply(Quaternion2 quaternion) {
      float lx = this.getX();
      float ly = this.getY();
      float lz = this.getZ();
      float lw = this.getW();
      float rx = quaternion.getX();
      float ry = quaternion.getY();
      float rz = quaternion.getZ();
      float rw = quaternion.getW();
      this.x = lw * rx + lx * rw + ly * rz - lz * ry;
      this.y = lw * ry - lx * rz + ly * rw + lz * rx;
      this.z = lw * rz + lx * ry - ly * rx + lz * rw;
      this.w = lw * rw - lx * rx - ly * ry - lz * rz;
   }

   /**
    * Negates the vector part and leaves w alone. For a unit quaternion the result is its inverse
    * rotation.
    */
   public void conjugate() {
      this.x = -this.x;
      this.y = -this.y;
      this.z = -this.z;
   }
}
