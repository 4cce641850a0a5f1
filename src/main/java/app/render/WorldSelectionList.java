/*
 * Lists saved worlds for the world selection screen. refreshList asks the save loader for
 * summaries, sorts them by their natural order and appends one WorldListEntry per save. On a load
 * failure it logs the error and switches to an error screen instead. Selection is tracked by
 * index, and selectEntry reports the selected entry, or null, back to the parent screen.
 */
package app.render;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WorldSelectionList extends SlotList {
   private static final Logger logger = LogManager.getLogger();
   private final WorldSelectionScreen parent;
   private final List<WorldListEntry> entries = Lists.newArrayList();
   /**
    * -1 means nothing is selected; getSelected maps any index outside 0..size-1 to null.
    */
   private int selectedIndex2 = -1;

   public WorldSelectionList(WorldSelectionScreen parent, Minecraft2 minecraft, int width, int height, int top, int bottom, int slotHeight) {
      super(minecraft, width, height, top, bottom, slotHeight);
      this.parent = parent;
      this.refreshList();
   }

   public void refreshList() {
      SaveHandler saveLoader = this.game.getSaveLoader();

      List<WorldSummary> saves;
      try {
         saves = saveLoader.getSaveList();
      } catch (SaveLoadException e) {
         logger.error("Couldn't load level list", e);
         this.game.displayGuiScreen(new ErrorScreen(LanguageSetup.translate("selectWorld.unable_to_load"), e.getMessage()));
         // Returns before sorting, which leaves the list as it was.
         return;
      }

      Collections.sort(saves);

      for(WorldSummary summary : saves) {
         this.entries.add(new WorldListEntry(this, summary, this.game.getSaveLoader()));
      }

   }

   public WorldListEntry getEntry2(int index) {
      return this.entries.get(index);
   }

   @Override
   protected int getSize() {
      return this.entries.size();
   }

   @Override
   protected int getScrollBarX() {
      // Moves the scroll bar 20 px right to clear rows that getRowWidth makes 50 px wider.
      return super.getScrollBarX() + 20;
   }

   @Override
   public int getRowWidth() {
      return super.getRowWidth() + 50;
   }

   public void selectEntry(int index) {
      this.selectedIndex2 = index;
      // The parent is notified after the index changes, so an out-of-range index passes null.
      this.parent.selectWorld(this.getSelected());
   }

   @Override
   protected boolean isSelected(int index) {
      return index == this.selectedIndex2;
   }

   @Nullable
   public WorldListEntry getSelected() {
      return this.selectedIndex2 >= 0 && this.selectedIndex2 < this.getSize() ? this.getEntry2(this.selectedIndex2) : null;
   }

   public WorldSelectionScreen getParent() {
      return this.parent;
   }

   @Override
   public SlotEntry getEntry(int index) {
      // getEntry2 returns the concrete type; this override exposes it as a SlotEntry for
      // SlotList's drawing and mouse routing.
      return this.getEntry2(index);
   }
}
