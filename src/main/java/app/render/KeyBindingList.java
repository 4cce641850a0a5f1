/*
 * Scrolling list of controls for the key binding screen. The constructor sorts a copy of the
 * configured bindings and flattens them into one array, inserting a CategoryEntry header each time
 * a binding's category differs from the previous one. Bindings must therefore come out of the sort
 * grouped by category for each header to appear once. Each KeyBindingEntry draws its label at a
 * shared left edge, a reset button, and a key button that marks the binding being edited or a key
 * shared with another binding. Clicking the key button stores that binding in the parent screen's
 * selectedBinding.
 */
package app.render;

import java.util.Arrays;

import org.apache.commons.lang3.ArrayUtils;

public class KeyBindingList extends SlotList {
   final KeyBindingsScreen parent;
   final Minecraft2 mc;
   private final SlotEntry[] entries;
   int maxNameWidth;

   public KeyBindingList(KeyBindingsScreen screen, Minecraft2 minecraft) {
      // The list is 45 px wider than the screen. Rows run from y 63 to 32 px above the bottom,
      // each 20 px tall.
      super(minecraft, screen.width + 45, screen.height, 63, screen.height - 32, 20);
      this.parent = screen;
      this.mc = minecraft;
      // Sorting a clone leaves the order of gameSettings.keyBindings itself untouched.
      KeyBinding[] bindings = (KeyBinding[])ArrayUtils.clone(minecraft.gameSettings.keyBindings);
      // Capacity is the binding count plus the size of KeyBinding's registry. It must cover every
      // binding and every header written below, and getSize returns this length.
      this.entries = new SlotEntry[bindings.length + KeyBinding.getRegistry().size()];
      Arrays.sort(bindings);
      int index = 0;
      // Because category.equals(null) is false, the first binding always gets a header.
      String lastCategory = null;
      KeyBinding[] bindingArray = bindings;
      int count = bindings.length;

      for(int i = 0; i < count; ++i) {
         KeyBinding binding = bindingArray[i];
         String category = binding.getCategory();
         if (!category.equals(lastCategory)) {
            lastCategory = category;
            this.entries[index++] = new CategoryEntry(category);
         }

         // Tracks the widest translated description. drawEntry starts every label at
         // x+90-maxNameWidth, so the widest label ends exactly at x+90.
         int nameWidth = minecraft.fontRenderer.getStringWidth(LanguageSetup.translate(binding.getDescription()));
         if (nameWidth > this.maxNameWidth) {
            this.maxNameWidth = nameWidth;
         }

         this.entries[index++] = new KeyBindingEntry(binding);
      }

   }

   @Override
   protected int getSize() {
      return this.entries.length;
   }

   @Override
   public SlotEntry getEntry(int index) {
      return this.entries[index];
   }

   @Override
   protected int getScrollBarX() {
      // Moves the scroll bar 15 px right to sit beside rows that getRowWidth makes 32 px wider.
      return super.getScrollBarX() + 15;
   }

   @Override
   public int getRowWidth() {
      return super.getRowWidth() + 32;
   }

   public class CategoryEntry implements SlotEntry {
      private final String translatedName;
      private final int nameWidth;

      public CategoryEntry(String name) {
         this.translatedName = LanguageSetup.translate(name);
         this.nameWidth = KeyBindingList.this.mc.fontRenderer.getStringWidth(this.translatedName);
      }

      @Override
      public void drawEntry(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected, float partialTicks) {
         // Centered on the whole current screen rather than on the list, with the text's baseline
         // area placed 2 px above the slot's lower edge.
         KeyBindingList.this.mc.fontRenderer.drawString(this.translatedName, KeyBindingList.this.mc.currentScreen.width / 2 - this.nameWidth / 2, y + slotHeight - KeyBindingList.this.mc.fontRenderer.getFontHeight() - 2, 16777215);
      }

      @Override
      public void drawSlot(int i, int x, int y, float partialTicks) {
      }

      @Override
      public boolean mouseClicked(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY) {
         // Headers never consume a click, so SlotList does not disable the list for them.
         return false;
      }

      @Override
      public void mouseReleased(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY) {
      }
   }

   public class KeyBindingEntry implements SlotEntry {
      private final KeyBinding binding;
      private final String label;
      private final Button2 keyButton;
      private final Button2 resetButton;

      KeyBindingEntry(KeyBinding binding) {
         this.binding = binding;
         this.label = LanguageSetup.translate(binding.getDescription());
         // This caption is replaced by the key name on every drawEntry call.
         this.keyButton = new Button2(0, 0, 0, 75, 20, LanguageSetup.translate(binding.getDescription()));
         this.resetButton = new Button2(0, 0, 0, 50, 20, LanguageSetup.translate("controls.reset"));
      }

      @Override
      public void drawEntry(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected, float partialTicks) {
         // Identity comparison: only the exact binding object held by the parent counts as
         // selected.
         boolean selected = KeyBindingList.this.parent.selectedBinding == this.binding;
         KeyBindingList.this.mc.fontRenderer.drawString(this.label, x + 90 - KeyBindingList.this.maxNameWidth, y + slotHeight / 2 - KeyBindingList.this.mc.fontRenderer.getFontHeight() / 2 + 2, 16777215);
         this.resetButton.x = x + 190;
         this.resetButton.y = y;
         // Reset is usable only while the key differs from its default.
         this.resetButton.enabled = this.binding.getKeyCode() != this.binding.getDefaultKeyCode();
         this.resetButton.drawButton(KeyBindingList.this.mc, mouseX, mouseY, partialTicks);
         this.keyButton.x = x + 105;
         this.keyButton.y = y;
         this.keyButton.displayString = Options.getKeyName(this.binding.getKeyCode());
         boolean conflicting = false;
         // A key code of 0 is never compared with the others, so several bindings at 0 are not
         // flagged.
         if (this.binding.getKeyCode() != 0) {
            // Scans the live settings array, not the sorted copy, and stops at the first other
            // binding with the same code.
            for(KeyBinding other : KeyBindingList.this.mc.gameSettings.keyBindings) {
               if (other != this.binding && other.getKeyCode() == this.binding.getKeyCode()) {
                  conflicting = true;
                  break;
               }
            }
         }

         // Selection wins over conflict. The binding being edited shows as "> KEY <" in white and
         // yellow even if it clashes.
         if (selected) {
            this.keyButton.displayString = ChatColor.WHITE + "> " + ChatColor.YELLOW + this.keyButton.displayString + ChatColor.WHITE + " <";
         } else if (conflicting) {
            this.keyButton.displayString = ChatColor.RED + this.keyButton.displayString;
         }

         this.keyButton.drawButton(KeyBindingList.this.mc, mouseX, mouseY, partialTicks);
      }

      @Override
      public void drawSlot(int i, int i1, int i2, float v) {

      }


      @Override
      public boolean mouseClicked(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY) {
         // The key button spans x+105..x+180 and the reset button starts at x+190, so at most one
         // can match a press; returning true makes SlotList disable the list until release.
         if (this.keyButton.mousePressed(KeyBindingList.this.mc, mouseX, mouseY)) {
            KeyBindingList.this.parent.selectedBinding = this.binding;
            return true;
         } else if (this.resetButton.mousePressed(KeyBindingList.this.mc, mouseX, mouseY)) {
            KeyBindingList.this.mc.gameSettings.setKeyBinding(this.binding, this.binding.getDefaultKeyCode());
            KeyBinding.rehashKeyBindings();
            return true;
         } else {
            return false;
         }
      }

      @Override
      public void mouseReleased(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY) {
         // Both buttons receive the release position whichever one was pressed.
         this.keyButton.onMouseMoved(mouseX, mouseY);
         this.resetButton.onMouseMoved(mouseX, mouseY);
      }
   }
}
