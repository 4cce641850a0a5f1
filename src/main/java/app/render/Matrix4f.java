/*
 * Holds a mutable 4×4 float matrix in sixteen fields named mRC (row R, column C), with translation
 * kept in the last column. It can be set to identity, built from a quaternion, copied, multiplied
 * on the right in place, rotated and translated. Vector4f2.transform reads the fields directly and
 * computes M × v with v as a column, so after A.multiply(B) a transformed vector gets A(Bv),
 * meaning B acts first. rotate and translate both post-multiply, so each new step applies in the
 * local frame left by the earlier ones. A new matrix is all zeros until setIdentity runs.
 */
package app.render;

public final class Matrix4f {
   /**
    * The fields are package-private so that Vector4f2.transform can read them without getters;
    * m03, m13 and m23 form the translation column.
    */
   float m00;
   float m01;
   float m02;
   float m03;
   float m10;
   float m11;
   float m12;
   float m13;
   float m20;
   float m21;
   float m22;
   float m23;
   float m30;
   float m31;
   float m32;
   float m33;

   /**
    * Every entry stays 0.0F, including m33, so this is a zero matrix and not the identity; call
    * setIdentity before multiplying or translating it.
    */
   public Matrix4f() {
   }

   /**
    * Copies all sixteen float values, so the new matrix is independent of the source.
    */
   public Matrix4f(Matrix4f matrixX4) {
      this.m00 = matrixX4.m00;
      this.m01 = matrixX4.m01;
      this.m02 = matrixX4.m02;
      this.m03 = matrixX4.m03;
      this.m10 = matrixX4.m10;
      this.m11 = matrixX4.m11;
      this.m12 = matrixX4.m12;
      this.m13 = matrixX4.m13;
      this.m20 = matrixX4.m20;
      this.m21 = matrixX4.m21;
      this.m22 = matrixX4.m22;
      this.m23 = matrixX4.m23;
      this.m30 = matrixX4.m30;
      this.m31 = matrixX4.m31;
      this.m32 = matrixX4.m32;
      this.m33 = matrixX4.m33;
   }

   /**
    * Uses the same rotation formulas as the 3×3 quaternion constructor, placed in the upper-left
    * block. m33 is set to 1 and the translation column and bottom row keep their default of 0, so
    * the result is a pure rotation. Example: (0, 0, 0.7071, 0.7071) gives m00 = m11 = 0, m10 = 1,
    * m01 = -1, m22 = 1 and m33 = 1.
    */
   public Matrix4f(Quaternion2 quaternion) {
      float x = quaternion.getX();
      float y = quaternion.getY();
      float z = quaternion.getZ();
      float w = quaternion.getW();
      float t0 = 2.0F * x * x;
      float t1 = 2.0F * y * y;
      float t2 = 2.0F * z * z;
      this.m00 = 1.0F - t1 - t2;
      this.m11 = 1.0F - t2 - t0;
      this.m22 = 1.0F - t0 - t1;
      // Without this line the bottom-right entry would stay 0, and multiplying by the matrix would
      // wipe out the w component of points.
      this.m33 = 1.0F;
      float t3 = x * y;
      float t4 = y * z;
      float t5 = z * x;
      float t6 = x * w;
      float t7 = y * w;
      float t8 = z * w;
      // Each mirrored off-diagonal pair shares its product term and differs only in the sign of
      // the w contribution.
      this.m10 = 2.0F * (t3 + t8);
      this.m01 = 2.0F * (t3 - t8);
      this.m20 = 2.0F * (t5 - t7);
      this.m02 = 2.0F * (t5 + t7);
      this.m21 = 2.0F * (t4 + t6);
      this.m12 = 2.0F * (t4 - t6);
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         Matrix4f other = (Matrix4f)o;
         // Compares the entries in row-major order with Float.compare and stops at the first
         // mismatch. NaN matches NaN, but 0.0F and -0.0F do not match.
         return Float.compare(other.m00, this.m00) != 0
            ? false
            : (
               Float.compare(other.m01, this.m01) != 0
                  ? false
                  : (
                     Float.compare(other.m02, this.m02) != 0
                        ? false
                        : (
                           Float.compare(other.m03, this.m03) != 0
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
                                                   Float.compare(other.m13, this.m13) != 0
                                                      ? false
                                                      : (
                                                         Float.compare(other.m20, this.m20) != 0
                                                            ? false
                                                            : (
                                                               Float.compare(other.m21, this.m21) != 0
                                                                  ? false
                                                                  : (
                                                                     Float.compare(other.m22, this.m22) != 0
                                                                        ? false
                                                                        : (
                                                                           Float.compare(other.m23, this.m23) != 0
                                                                              ? false
                                                                              : (
                                                                                 Float.compare(other.m30, this.m30) != 0
                                                                                    ? false
                                                                                    : (
                                                                                       Float.compare(other.m31, this.m31)
                                                                                             != 0
                                                                                          ? false
                                                                                          : (
                                                                                             Float.compare(other.m32, this.m32)
                                                                                                   != 0
                                                                                                ? false
                                                                                                : (
                                                                                                   Float.compare(other.m33, this.m33)
                                                                                                         != 0
                                                                                                      ? false
                                                                                                      : true
                                                                                                   )
                                                                                             )
                                                                                       )
                                                                                 )
                                                                              )
                                                                        )
                                                                     )
                                                               )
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
      // Each nonzero entry contributes its raw bits with a factor-31 fold, and zeros contribute 0.
      // Since -0.0F != 0.0F is false, both zeros hash alike, which stays consistent with equals
      // because equal matrices always hash equally.
      int result = this.m00 != 0.0F ? Float.floatToIntBits(this.m00) : 0;
      result = 31 * result + (this.m01 != 0.0F ? Float.floatToIntBits(this.m01) : 0);
      result = 31 * result + (this.m02 != 0.0F ? Float.floatToIntBits(this.m02) : 0);
      result = 31 * result + (this.m03 != 0.0F ? Float.floatToIntBits(this.m03) : 0);
      result = 31 * result + (this.m10 != 0.0F ? Float.floatToIntBits(this.m10) : 0);
      result = 31 * result + (this.m11 != 0.0F ? Float.floatToIntBits(this.m11) : 0);
      result = 31 * result + (this.m12 != 0.0F ? Float.floatToIntBits(this.m12) : 0);
      result = 31 * result + (this.m13 != 0.0F ? Float.floatToIntBits(this.m13) : 0);
      result = 31 * result + (this.m20 != 0.0F ? Float.floatToIntBits(this.m20) : 0);
      result = 31 * result + (this.m21 != 0.0F ? Float.floatToIntBits(this.m21) : 0);
      result = 31 * result + (this.m22 != 0.0F ? Float.floatToIntBits(this.m22) : 0);
      result = 31 * result + (this.m23 != 0.0F ? Float.floatToIntBits(this.m23) : 0);
      result = 31 * result + (this.m30 != 0.0F ? Float.floatToIntBits(this.m30) : 0);
      result = 31 * result + (this.m31 != 0.0F ? Float.floatToIntBits(this.m31) : 0);
      result = 31 * result + (this.m32 != 0.0F ? Float.floatToIntBits(this.m32) : 0);
      return 31 * result + (this.m33 != 0.0F ? Float.floatToIntBits(this.m33) : 0);
   }

   @Override
   public String toString() {
      // Prints the four rows on separate lines, with the entries in each row separated by spaces.
      return "Matrix4f:\n"
         + this.m00
         + " "
         + this.m01
         + " "
         + this.m02
         + " "
         + this.m03
         + "\n"
         + this.m10
         + " "
         + this.m11
         + " "
         + this.m12
         + " "
         + this.m13
         + "\n"
         + this.m20
         + " "
         + this.m21
         + " "
         + this.m22
         + " "
         + this.m23
         + "\n"
         + this.m30
         + " "
         + this.m31
         + " "
         + this.m32
         + " "
         + this.m33
         + "\n";
   }

   /**
    * Overwrites every entry, so any earlier rotation or translation is discarded.
    */
   public void setIdentity() {
      this.m00 = 1.0F;
      this.m01 = 0.0F;
      this.m02 = 0.0F;
      this.m03 = 0.0F;
      this.m10 = 0.0F;
      this.m11 = 1.0F;
      this.m12 = 0.0F;
      this.m13 = 0.0F;
      this.m20 = 0.0F;
      this.m21 = 0.0F;
      this.m22 = 1.0F;
      this.m23 = 0.0F;
      this.m30 = 0.0F;
      this.m31 = 0.0F;
      this.m32 = 0.0F;
      this.m33 = 1.0F;
   }

   /**
    * Computes this × matrixX4 and stores it in this. Each result entry is a row of this dotted
    * with a column of the argument. Because transform computes M × v, the argument's transform
    * ends up acting on vectors before the existing one.
    */
   public void multiply(Matrix4f matrixX4) {
      // All sixteen results are computed before any field is assigned, because every entry reads a
      // full row of the current values. Assigning fields early would mix old and new values, and
      // the locals also keep multiply(this) correct.
      float u00 = this.m00 * matrixX4.m00 + this.m01 * matrixX4.m10 + this.m02 * matrixX4.m20 + this.m03 * matrixX4.m30;
      float u01 = this.m00 * matrixX4.m01 + this.m01 * matrixX4.m11 + this.m02 * matrixX4.m21 + this.m03 * matrixX4.m31;
      float u02 = this.m00 * matrixX4.m02 + this.m01 * matrixX4.m12 + this.m02 * matrixX4.m22 + this.m03 * matrixX4.m32;
      float u03 = this.m00 * matrixX4.m03 + this.m01 * matrixX4.m13 + this.m02 * matrixX4.m23 + this.m03 * matrixX4.m33;
      float u10 = this.m10 * matrixX4.m00 + this.m11 * matrixX4.m10 + this.m12 * matrixX4.m20 + this.m13 * matrixX4.m30;
      float u11 = this.m10 * matrixX4.m01 + this.m11 * matrixX4.m11 + this.m12 * matrixX4.m21 + this.m13 * matrixX4.m31;
      float u12 = this.m10 * matrixX4.m02 + this.m11 * matrixX4.m12 + this.m12 * matrixX4.m22 + this.m13 * matrixX4.m32;
      float u13 = this.m10 * matrixX4.m03 + this.m11 * matrixX4.m13 + this.m12 * matrixX4.m23 + this.m13 * matrixX4.m33;
      float u20 = this.m20 * matrixX4.m00 + this.m21 * matrixX4.m10 + this.m22 * matrixX4.m20 + this.m23 * matrixX4.m30;
      float u21 = this.m20 * matrixX4.m01 + this.m21 * matrixX4.m11 + this.m22 * matrixX4.m21 + this.m23 * matrixX4.m31;
      float u22 = this.m20 * matrixX4.m02 + this.m21 * matrixX4.m12 + this.m22 * matrixX4.m22 + this.m23 * matrixX4.m32;
      float u23 = this.m20 * matrixX4.m03 + this.m21 * matrixX4.m13 + this.m22 * matrixX4.m23 + this.m23 * matrixX4.m33;
      float u30 = this.m30 * matrixX4.m00 + this.m31 * matrixX4.m10 + this.m32 * matrixX4.m20 + this.m33 * matrixX4.m30;
      float u31 = this.m30 * matrixX4.m01 + this.m31 * matrixX4.m11 + this.m32 * matrixX4.m21 + this.m33 * matrixX4.m31;
      float u32 = this.m30 * matrixX4.m02 + this.m31 * matrixX4.m12 + this.m32 * matrixX4.m22 + this.m33 * matrixX4.m32;
      float u33 = this.m30 * matrixX4.m03 + this.m31 * matrixX4.m13 + this.m32 * matrixX4.m23 + this.m33 * matrixX4.m33;
      this.m00 = u00;
      this.m01 = u01;
      this.m02 = u02;
      this.m03 = u03;
      this.m10 = u10;
      this.m11 = u11;
      this.m12 = u12;
      this.m13 = u13;
      this.m20 = u20;
      this.m21 = u21;
      this.m22 = u22;
      this.m23 = u23;
      this.m30 = u30;
      this.m31 = u31;
      this.m32 = u32;
      this.m33 = u33;
   }

   /**
    * A new rotation matrix is built on every call and post-multiplied. The rotation therefore
    * turns the local axes that earlier calls produced, not the world axes.
    */
   public void rotate(Quaternion2 quaternion) {
      this.multiply(new Matrix4f(quaternion));
   }

   /**
    * Returns an independent copy made by the copy constructor.
    */
   public Matrix4f copy() {
      return new Matrix4f(this);
   }

   /**
    * Post-multiplies by a translation matrix, which adds the current matrix applied to (x, y, z,
    * 0) onto the last column, so the offset is taken in local axes. Example: on the identity,
    * translate(1, 2, 3) sets m03 = 1, m13 = 2 and m23 = 3. After a 90 degree rotation about Z,
    * where m00 = 0 and m10 = 1, translate(1, 0, 0) instead adds 1 to m13 and moves along world Y.
    */
   public void translate(float x, float y, float z) {
      this.m03 += this.m00 * x + this.m01 * y + this.m02 * z;
      this.m13 += this.m10 * x + this.m11 * y + this.m12 * z;
      this.m23 += this.m20 * x + this.m21 * y + this.m22 * z;
      // For an affine matrix m30, m31 and m32 are 0, so m33 is unchanged. It only changes if the
      // bottom row has been filled with other values.
      this.m33 += this.m30 * x + this.m31 * y + this.m32 * z;
   }
}
