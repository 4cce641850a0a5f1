/*
 * Adapts ScrollList to rows that are SlotEntry objects supplied by getEntry. Drawing and
 * off-screen drawing go to the entry, and presses and releases reach entries with coordinates
 * relative to the row's top-left corner. Selection and element clicks do nothing unless a subclass
 * overrides them. A press that an entry consumes disables the list until the next release
 * re-enables it.
 */
package app.render;

public abstract class SlotList extends ScrollList {
   public SlotList(Minecraft2 minecraft, int width, int height, int top, int bottom, int slotHeight) {
      super(minecraft, width, height, top, bottom, slotHeight);
   }

   @Override
   protected void elementClicked(int index, boolean doubleClick, int mouseX, int mouseY) {
   }

   @Override
   protected boolean isSelected(int index) {
      return false;
   }

   @Override
   protected void updateContent() {
   }

   @Override
   protected void drawSlot(int index, int x, int y, int slotHeight, int mouseX, int mouseY, float partialTicks) {
      // The isSelected argument passed here means hovered: the mouse is inside the list and over
      // this slot.
      this.getEntry(index).drawEntry(index, x, y, this.getRowWidth(), slotHeight, mouseX, mouseY, this.isMouseOver(mouseY) && this.getSlotAt(mouseX, mouseY) == index, partialTicks);
   }

   @Override
   protected void drawOffscreenSlot(int index, int x, int y, float partialTicks) {
      this.getEntry(index).drawSlot(index, x, y, partialTicks);
   }

   public abstract SlotEntry getEntry(int index);

   public boolean mouseClicked(int mouseX, int mouseY, int mouseEvent) {
      if (this.isMouseOver(mouseY)) {
         int slot = this.getSlotAt(mouseX, mouseY);
         // A negative slot means no row is under the mouse, and the click falls through to false.
         if (slot >= 0) {
            // top-left corner of the clicked row, used for entry-relative coordinates
            int rowLeft = this.left + this.width / 2 - this.getRowWidth() / 2 + 2;
            // Row top accounts for scroll, header height and a 4 px inset. For example, top 63,
            // scroll 0, header 0 and slot 2 of 20 px give 63+4+40 = 107.
            int rowTop = this.top + 4 - this.getScrollAmount() + slot * this.slotHeight + this.headerHeight;
            if (this.getEntry(slot).mouseClicked(slot, mouseX, mouseY, mouseEvent, mouseX - rowLeft, mouseY - rowTop)) {
               this.setEnabled(false);
               return true;
            }
         }
      }

      return false;
   }

   public boolean mouseReleased(int mouseX, int mouseY, int mouseEvent) {
      // Every entry receives the release, not only the one that was pressed.
      for(int i = 0; i < this.getSize(); ++i) {
         int rowLeft = this.left + this.width / 2 - this.getRowWidth() / 2 + 2;
         int rowTop = this.top + 4 - this.getScrollAmount() + i * this.slotHeight + this.headerHeight;
         this.getEntry(i).mouseReleased(i, mouseX, mouseY, mouseEvent, mouseX - rowLeft, mouseY - rowTop);
      }

      // Re-enables the list after any release; the method always reports false.
      this.setEnabled(true);
      return false;
   }

   public interface SlotEntry {
      void drawEntry(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected, float partialTicks);

      boolean mouseClicked(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY);

      void mouseReleased(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY);

      void drawSlot(int slotIndex, int x, int y, float partialTicks);
   }
}
