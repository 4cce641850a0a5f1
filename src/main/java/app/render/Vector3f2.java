/*
 * Holds an immutable three-float vector, used as a rotation axis and as a reduced form of a
 * four-component vector. The shared axis vectors are static, and toQuaternion turns the vector
 * plus an angle in degrees into a Quaternion2.
 */
package app.render;

public final class Vector3f2 {
   /**
    * Unit vectors along each axis plus the zero vector, all built once at class load.
    */
   public static Vector3f2 NEG_X = new Vector3f2(-1.0F, 0.0F, 0.0F);
   public static Vector3f2 X = new Vector3f2(1.0F, 0.0F, 0.0F);
   public static Vector3f2 NEG_Y = new Vector3f2(0.0F, -1.0F, 0.0F);
   public static Vector3f2 Y = new Vector3f2(0.0F, 1.0F, 0.0F);
   public static Vector3f2 NEG_Z = new Vector3f2(0.0F, 0.0F, -1.0F);
   public static Vector3f2 Z = new Vector3f2(0.0F, 0.0F, 1.0F);
   public static Vector3f2 ZERO = new Vector3f2(0.0F, 0.0F, 0.0F);
   /**
    * The fields are final and no method changes them, so an instance never changes after
    * construction.
    */
   private final float x;
   private final float y;
   private final float z;

   public Vector3f2(float x, float y, float z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   /**
    * Keeps x, y and z and drops the w component.
    */
   public Vector3f2(Vector4f2 vector) {
      this(vector.getX(), vector.getY(), vector.getZ());
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         Vector3f2 other = (Vector3f2)o;
         // Float.compare makes NaN match NaN and 0.0F differ from -0.0F, which agrees with
         // hashCode using raw bits.
         return Float.compare(other.x, this.x) != 0
            ? false
            : (Float.compare(other.y, this.y) != 0 ? false : Float.compare(other.z, this.z) == 0);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = Float.floatToIntBits(this.x);
      result = 31 * result + Float.floatToIntBits(this.y);
      return 31 * result + Float.floatToIntBits(this.z);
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

   /**
    * The angle is taken in degrees, and the result is a unit rotation only if this vector is unit
    * length.
    */
   public Quaternion2 toQuaternion(float rotation) {
      return new Quaternion2(this, rotation, true);
   }

   @Override
   public String toString() {
      return "[" + this.x + ", " + this.y + ", " + this.z + "]";
   }
}
