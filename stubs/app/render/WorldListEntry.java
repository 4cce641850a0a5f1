// Stand-in for the game's row of the world selection list (host class missing from the first commit).
package app.render;

public class WorldListEntry implements SlotList.SlotEntry {
    private final WorldSelectionList list;

    public WorldListEntry(WorldSelectionList list, WorldSummary summary, SaveHandler saveHandler) {
        this.list = list;
    }

    @Override
    public void drawEntry(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected, float partialTicks) {
    }

    /** A click selects this world in the list. */
    @Override
    public boolean mouseClicked(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY) {
        this.list.selectEntry(slotIndex);
        return false;
    }

    @Override
    public void mouseReleased(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY) {
    }

    @Override
    public void drawSlot(int slotIndex, int x, int y, float partialTicks) {
    }
}
