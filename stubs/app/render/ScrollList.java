// Stand-in for the game's scrolling list of slots (host class missing from the first commit).
package app.render;

import java.io.IOException;

public abstract class ScrollList {
    protected final Minecraft2 game;
    protected int width;
    protected int height;
    protected int top;
    protected int bottom;
    protected int left;
    protected int right;
    protected final int slotHeight;
    protected int headerHeight;
    private int amountScrolled;
    private int scrollUpButtonId;
    private int scrollDownButtonId;
    private boolean enabled = true;

    public ScrollList(Minecraft2 game, int width, int height, int top, int bottom, int slotHeight) {
        this.game = game;
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.slotHeight = slotHeight;
        this.left = 0;
        this.right = width;
    }

    protected abstract int getSize();

    protected abstract void elementClicked(int index, boolean doubleClick, int mouseX, int mouseY);

    protected abstract boolean isSelected(int index);

    protected abstract void drawSlot(int index, int x, int y, int slotHeight, int mouseX, int mouseY, float partialTicks);

    protected void updateContent() {
    }

    protected void drawOffscreenSlot(int index, int x, int y, float partialTicks) {
    }

    protected int getContentHeight() {
        return this.getSize() * this.slotHeight + this.headerHeight;
    }

    protected int getScrollBarX() {
        return this.width / 2 + 124;
    }

    public int getRowWidth() {
        return 220;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setScrollKeys(int upButtonId, int downButtonId) {
        this.scrollUpButtonId = upButtonId;
        this.scrollDownButtonId = downButtonId;
    }

    public int getScrollAmount() {
        return this.amountScrolled;
    }

    public boolean isMouseOver(int mouseY) {
        return mouseY >= this.top && mouseY <= this.bottom;
    }

    /** The row under the point, or -1. */
    public int getSlotAt(int mouseX, int mouseY) {
        int rowLeft = this.left + this.width / 2 - this.getRowWidth() / 2;
        int rowRight = this.left + this.width / 2 + this.getRowWidth() / 2;
        int offset = mouseY - this.top - this.headerHeight + this.amountScrolled - 4;
        int index = offset / this.slotHeight;
        return mouseX < this.getScrollBarX() && mouseX >= rowLeft && mouseX <= rowRight && offset >= 0 && index < this.getSize() ? index : -1;
    }

    /** The scroll buttons move the list by two thirds of its height. */
    public void actionPerformed(Button2 button) {
        if (!button.enabled) {
            return;
        }
        int step = (this.bottom - this.top) * 2 / 3;
        if (button.id == this.scrollUpButtonId) {
            this.scrollBy(-step);
        } else if (button.id == this.scrollDownButtonId) {
            this.scrollBy(step);
        }
    }

    private void scrollBy(int amount) {
        int max = Math.max(0, this.getContentHeight() - (this.bottom - this.top - 4));
        this.amountScrolled = Math.max(0, Math.min(max, this.amountScrolled + amount));
    }

    public void handleMouseInput() throws IOException {
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
    }
}
