/*
 * Tracks two sets of Recipe entries, allowed and destroyable, as bits in two BitSets, plus two
 * independent flags, canPlace and canDestroy. Every entry goes to its bit through indexOf, which
 * uses the entry's registry id, so adding, removing and testing an entry each touch one bit.
 */
package app.render;

import java.util.BitSet;

import javax.annotation.Nullable;

public class BlockStateMask {
   protected final BitSet allowedBlocks = new BitSet();
   protected final BitSet destroyableBlocks = new BitSet();
   protected boolean canPlace;
   protected boolean canDestroy;

   /**
    * Clears both bit sets first so that the result matches the other mask exactly rather than
    * merging into it. Only the bits are copied; canPlace and canDestroy keep their current values.
    */
   public void copyFrom(BlockStateMask other) {
      this.allowedBlocks.clear();
      this.destroyableBlocks.clear();
      this.allowedBlocks.or(other.allowedBlocks);
      this.destroyableBlocks.or(other.destroyableBlocks);
   }

   /**
    * A hidden entry is never marked allowed. Its destroyable bit is left as it was.
    */
   public void allowBlock(Recipe entry) {
      if (!entry.isHidden()) {
         this.allowedBlocks.set(indexOf(entry));
      }

   }

   public boolean isAllowed(@Nullable Recipe entry) {
      return this.allowedBlocks.get(indexOf(entry));
   }

   /**
    * Clears the entry from both sets, while removeDestroyable clears only the destroyable bit.
    */
   public void removeBlock(Recipe entry) {
      int index = indexOf(entry);
      this.allowedBlocks.clear(index);
      this.destroyableBlocks.clear(index);
   }

   // Bit position of an entry, taken from its registry id
   protected static int indexOf(@Nullable Recipe entry) {
      return HandMapping.REGISTRY.getId(entry);
   }

   public boolean isDestroyable(Recipe entry) {
      return this.destroyableBlocks.get(indexOf(entry));
   }

   public void removeDestroyable(Recipe entry) {
      this.destroyableBlocks.clear(indexOf(entry));
   }

   public void addDestroyable(Recipe entry) {
      this.destroyableBlocks.set(indexOf(entry));
   }

   public boolean getCanPlace() {
      return this.canPlace;
   }

   public void setCanPlace(boolean canPlace) {
      this.canPlace = canPlace;
   }

   public boolean getCanDestroy() {
      return this.canDestroy;
   }

   public void setCanDestroy(boolean canDestroy) {
      this.canDestroy = canDestroy;
   }
}
