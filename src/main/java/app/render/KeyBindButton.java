/*
 * Shows a key-binding setting as a clickable label and captures a new binding. A left click starts
 * listening; after that, a second click over the button binds that mouse button, or a value passed
 * to mouseDragged is stored as the binding directly.
 */
package app.render;

public class KeyBindButton extends Panel implements SettingProvider {
   private final IntProperty keyBind;
   private boolean listening;
   private int clickCount;

   public KeyBindButton(Panel owner, IntProperty keyBind, float posX, float posY, float width, float height) {
      super(owner, "", posX, posY, width, height);
      this.keyBind = keyBind;
   }

   @Override
   public void drawComponent(Viewport viewport, int mouseX, int mouseY) {
      String text = this.listening ? "Press a key..." : this.keyBind.getName() + ": " + ModUtils.getKeyName(this.keyBind.getValue());
      mc.fontMain
         .drawString(text, (float)this.getX() + 2.0F, (float)this.getY() - 1.0F + this.getHeight() / 3.0F, this.module.isEnabled() ? -1 : 0);
      super.drawComponent(viewport, mouseX, mouseY);
   }

   @Override
   public void mouseClicked(int mouseX, int mouseY, int key) {
      // clickCount counts clicks made over the button. The first left click makes it 1, and the
      // next click there with any button makes it 2, which triggers the binding below; a second
      // left click therefore stores -100.
      if (this.isMouseOver(mouseX, mouseY) && (this.listening || key == 0)) {
         this.clickCount++;
      }

      if (this.isMouseOver(mouseX, mouseY) && key == 0) {
         this.listening = true;
      }

      // a further click while listening binds the mouse button, stored as -100 + button
      if (this.listening && this.clickCount > 1) {
         this.keyBind.setValue(-100 + key);
         this.listening = false;
         this.clickCount = 0;
      }

      super.mouseClicked(mouseX, mouseY, key);
   }

   @Override
   public void mouseDragged(int key) {
      if (this.listening) {
         this.keyBind.setValue(key);
         this.listening = false;
         this.clickCount = 0;
      }

      super.mouseDragged(key);
   }

   @Override
   public Property2<?> getSetting() {
      return this.keyBind;
   }
}
