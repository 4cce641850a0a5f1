/*
 * Lets a panel be moved with the left mouse button. A click records the cursor's offset from the
 * panel's corner, each draw while dragging puts the panel at the cursor minus that offset, and
 * releasing the button ends the drag.
 */
package app.render;

public abstract class DraggableComponent extends ExpandablePanel {
   private boolean dragging;
   private float dragOffsetX;
   private float dragOffsetY;

   public DraggableComponent(Panel owner, String name, float posX, float posY, float width, float height) {
      super(owner, name, posX, posY, width, height);
      this.dragOffsetX = posX;
      this.dragOffsetY = posY;
   }

   @Override
   public void drawComponent(Viewport viewport, int mouseX, int mouseY) {
      if (this.dragging) {
         this.setX(mouseX - this.dragOffsetX);
         this.setY(mouseY - this.dragOffsetY);
      }
   }

   @Override
   public void onClick(int mouseX, int mouseY, int mouseButton) {
      if (mouseButton == 0) {
         // The offsets are truncated to whole pixels.
         this.dragOffsetX = (int)(mouseX - this.getX());
         this.dragOffsetY = (int)(mouseY - this.getY());
         this.dragging = true;
      }
   }

   @Override
   public void mouseReleased(int button) {
      super.mouseReleased(button);
      this.dragging = false;
   }
}
