/*
 * Holds a mutable 3×3 float matrix in nine fields named mRC (row R, column C) and supports
 * identity, construction from a quaternion, copying and in-place right multiplication. rotate
 * turns a quaternion into a matrix and multiplies it onto this one, so rotations compose in call
 * order on the right of the product. A new matrix starts as all zeros, so callers must run
 * setIdentity or another constructor before using it as a transform.
 */
package app.render;

public final class Matrix3f {
   private float m00;
   private float m01;
   private float m02;
   private float m10;
   private float m11;
   private float m12;
   private float m20;
   private float m21;
   private float m22;

   /**
    * Leaves every entry at 0.0F, which gives a zero matrix rather than the identity, so
    * setIdentity must run before anything is multiplied into it.
    */
   public Matrix3f() {
   }

   /**
    * Builds the rotation matrix of a unit quaternion; a quaternion that is not unit length also
    * scales the result. Example: 90 degrees about Z is (0, 0, 0.7071, 0.7071), so t2 = 1, giving
    * m00 = m11 = 0, m22 = 1, m10 = 1 and m01 = -1, which maps the X axis onto Y.
    */
   public Matrix3f(Quaternion2 quaternion) {
      float x = quaternion.getX();
      float y = quaternion.getY();
      float z = quaternion.getZ();
      float w = quaternion.getW();
      // The doubled squares of the vector part set the three diagonal entries.
      float t0 = 2.0F * x * x;
      float t1 = 2.0F * y * y;
      float t2 = 2.0F * z * z;
      this.m00 = 1.0F - t1 - t2;
      this.m11 = 1.0F - t2 - t0;
      this.m22 = 1.0F - t0 - t1;
      // Pairwise products set the off-diagonal entries, and each mirrored pair differs only in the
      // sign of its w term.
      float t3 = x * y;
      float t4 = y * z;
      float t5 = z * x;
      float t6 = x * w;
      float t7 = y * w;
      float t8 = z * w;
      this.m10 = 2.0F * (t3 + t8);
      this.m01 = 2.0F * (t3 - t8);
      this.m21 = 2.0F * (t4 + t6);
      this.m02 = 2.0F * (t5 + t7);
      this.m20 = 2.0F * (t5 - t7);
      this.m12 = 2.0F * (t4 - t6);
   }

   /**
    * Copies the nine float values, so later changes to either matrix do not affect the other.
    */
   public Matrix3f(Matrix3f other) {
      this.m00 = other.m00;
      this.m01 = other.m01;
      this.m02 = other.m02;
      this.m10 = other.m10;
      this.m11 = other.m11;
      this.m12 = other.m12;
      this.m20 = other.m20;
      this.m21 = other.m21;
      this.m22 = other.m22;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         Matrix3f other = (Matrix3f)o;
         // Float.compare treats NaN as equal to NaN and 0.0F as different from -0.0F, and the
         // check stops at the first entry, in row-major order, that differs.
         return Float.compare(other.m00, this.m00) != 0
            ? false
            : (
               Float.compare(other.m01, this.m01) != 0
                  ? false
                  : (
                     Float.compare(other.m02, this.m02) != 0
                        ? false
                        : (
                           Float.compare(other.m10, this.m10) != 0
                              ? false
                              : (
                                 Float.compare(other.m11, this.m11) != 0
                                    ? false
                                    : (
                                       Float.compare(other.m12, this.m12) != 0
                                          ? false
                                          : (
                                             Float.compare(other.m20, this.m20) != 0
                                                ? false
                                                : (
                                                   Float.compare(other.m21, this.m21) != 0
                                                      ? false
                                                      : Float.compare(other.m22, this.m22) == 0
                                                   )
                                             )
                                          )
                                    )
                              )
                        )
            );
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Zero entries hash as 0, and because -0.0F != 0.0F is false, -0.0F also hashes as 0. Values
      // that equals treats as equal still get the same hash.
      int result = this.m00 != 0.0F ? Float.floatToIntBits(this.m00) : 0;
      result = 31 * result + (this.m01 != 0.0F ? Float.floatToIntBits(this.m01) : 0);
      result = 31 * result + (this.m02 != 0.0F ? Float.floatToIntBits(this.m02) : 0);
      result = 31 * result + (this.m10 != 0.0F ? Float.floatToIntBits(this.m10) : 0);
      result = 31 * result + (this.m11 != 0.0F ? Float.floatToIntBits(this.m11) : 0);
      result = 31 * result + (this.m12 != 0.0F ? Float.floatToIntBits(this.m12) : 0);
      result = 31 * result + (this.m20 != 0.0F ? Float.floatToIntBits(this.m20) : 0);
      result = 31 * result + (this.m21 != 0.0F ? Float.floatToIntBits(this.m21) : 0);
      return 31 * result + (this.m22 != 0.0F ? Float.floatToIntBits(this.m22) : 0);
   }

   @Override
   public String toString() {
      // Prints the three rows on separate lines with the entries separated by spaces.
      return "Matrix3f:\n"
         + this.m00
         + " "
         + this.m01
         + " "
         + this.m02
         + "\n"
         + this.m10
         + " "
         + this.m11
         + " "
         + this.m12
         + "\n"
         + this.m20
         + " "
         + this.m21
         + " "
         + this.m22
         + "\n";
   }

   /**
    * Overwrites all nine entries, so the previous contents are discarded rather than combined with
    * the identity.
    */
   public void setIdentity() {
      this.m00 = 1.0F;
      this.m01 = 0.0F;
      this.m02 = 0.0F;
      this.m10 = 0.0F;
      this.m11 = 1.0F;
      this.m12 = 0.0F;
      this.m20 = 0.0F;
      this.m21 = 0.0F;
      this.m22 = 1.0F;
   }

   /**
    * Replaces this with this × matrixX3, with this on the left. All nine results go into locals
    * before any field is written, because each result reads a whole row of this; writing fields
    * early would corrupt the sums that follow, and the locals also keep multiply(this) correct.
    */
   public void multiply(Matrix3f matrixX3) {
      float u00 = this.m00 * matrixX3.m00 + this.m01 * matrixX3.m10 + this.m02 * matrixX3.m20;
      float u01 = this.m00 * matrixX3.m01 + this.m01 * matrixX3.m11 + this.m02 * matrixX3.m21;
      float u02 = this.m00 * matrixX3.m02 + this.m01 * matrixX3.m12 + this.m02 * matrixX3.m22;
      float u10 = this.m10 * matrixX3.m00 + this.m11 * matrixX3.m10 + this.m12 * matrixX3.m20;
      float u11 = this.m10 * matrixX3.m01 + this.m11 * matrixX3.m11 + this.m12 * matrixX3.m21;
      float u12 = this.m10 * matrixX3.m02 + this.m11 * matrixX3.m12 + this.m12 * matrixX3.m22;
      float u20 = this.m20 * matrixX3.m00 + this.m21 * matrixX3.m10 + this.m22 * matrixX3.m20;
      float u21 = this.m20 * matrixX3.m01 + this.m21 * matrixX3.m11 + this.m22 * matrixX3.m21;
      float u22 = this.m20 * matrixX3.m02 + this.m21 * matrixX3.m12 + this.m22 * matrixX3.m22;
      this.m00 = u00;
      this.m01 = u01;
      this.m02 = u02;
      this.m10 = u10;
      this.m11 = u11;
      this.m12 = u12;
      this.m20 = u20;
      this.m21 = u21;
      this.m22 = u22;
   }

   /**
    * Allocates a new rotation matrix on every call and multiplies it on the right, which gives
    * this × R.
    */
   public void rotate(Quaternion2 quaternion) {
      this.multiply(new Matrix3f(quaternion));
   }

   /**
    * Returns an independent copy made by the copy constructor.
    */
   public Matrix3f copy() {
      return new Matrix3f(this);
   }
}
