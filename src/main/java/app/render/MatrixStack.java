/*
 * Keeps a stack of transform entries, each pairing a 4×4 model-view matrix with a 3×3 normal
 * matrix, with the top entry being the one in use. translate, rotate and reset change only the top
 * entry. push duplicates the top entry so later changes can be undone with pop. The constructor
 * seeds one identity entry, and callers are expected to pair every push with a pop so that entry
 * remains.
 */
package app.render;

import com.google.common.collect.Queues;

import java.util.Deque;

public class MatrixStack {
   /**
    * Entries are added and removed at the tail, so getLast always returns the current top.
    */
   private final Deque<StackEntry> stack = Queues.newArrayDeque();

   /**
    * Seeds the base entry with identity matrices, because both matrix types otherwise start as
    * zeros.
    */
   public MatrixStack() {
      Matrix4f matrix4f = new Matrix4f();
      matrix4f.setIdentity();
      Matrix3f matrix3f = new Matrix3f();
      matrix3f.setIdentity();
      this.stack.add(new StackEntry(matrix4f, matrix3f));
   }

   /**
    * Only the model-view matrix is translated, because the normal matrix has no translation part.
    * The doubles are narrowed to float.
    */
   public void translate(double x, double y, double z) {
      MatrixStack.StackEntry entry = this.stack.getLast();
      entry.modelView.translate((float)x, (float)y, (float)z);
   }

   /**
    * Both matrices get the same rotation so that normals turn together with the geometry.
    */
   public void rotate(Quaternion2 quaternionf) {
      MatrixStack.StackEntry entry = this.stack.getLast();
      entry.modelView.rotate(quaternionf);
      entry.normal.rotate(quaternionf);
   }

   /**
    * Pushes deep copies of the current matrices, so changes after the push leave the saved entry
    * untouched.
    */
   public void push() {
      MatrixStack.StackEntry entry = this.stack.getLast();
      this.stack.addLast(new StackEntry(entry.modelView.copy(), entry.normal.copy()));
   }

   /**
    * Removes the top entry without any check. If the base entry is popped, the deque is empty and
    * the next getLast throws NoSuchElementException, so isAtBase tells callers when to stop.
    */
   public void pop() {
      this.stack.removeLast();
   }

   /**
    * Returns the live top entry, not a copy, so changes made through it alter the stack's state.
    */
   public StackEntry peek() {
      return this.stack.getLast();
   }

   public boolean isAtBase() {
      return this.stack.size() == 1;
   }

   /**
    * Resets only the top entry to identity; entries further down are left as they are.
    */
   public void reset() {
      MatrixStack.StackEntry entry = this.stack.getLast();
      entry.modelView.setIdentity();
      entry.normal.setIdentity();
   }

   /**
    * Holds one stack level. Its fields are final, but the matrices they point to are changed in
    * place by the stack's operations.
    */
   public static final class StackEntry {
      final Matrix4f modelView;
      final Matrix3f normal;

      StackEntry(Matrix4f matrixX4, Matrix3f matrixX3) {
         this.modelView = matrixX4;
         this.normal = matrixX3;
      }

      public Matrix4f getMatrix() {
         return this.modelView;
      }

      public Matrix3f getNormal() {
         return this.normal;
      }
   }
}
