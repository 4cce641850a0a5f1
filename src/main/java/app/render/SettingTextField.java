/*
 * Binds a text or numeric setting to a TextField drawn inside the click GUI. Each draw places the
 * field over this panel, keeps its focus in step with TextField.focusedField and
 * ClickGuiScreen.clickHandled, shows a placeholder when it is empty, and copies the text into the
 * setting while focused. The static editing flag is shared by all instances; it is set while a
 * field is focused and cleared when focus or the GUI goes away.
 */
package app.render;

import org.apache.commons.lang3.math.NumberUtils;

public class SettingTextField extends Panel implements SettingProvider {
   public static boolean editing;
   public final TextInputProperty setting;
   public final TextField textField;
   public boolean typed;

   public SettingTextField(Panel owner, TextInputProperty setting, TextField textField, float posX, float posY, float width, float height) {
      super(owner, setting.getName(), posX, posY, width, height);
      this.setting = setting;
      this.textField = textField;
   }

   @Override
   public void mouseClicked(int mouseX, int mouseY, int key) {
      this.textField.mouseClicked(mouseX, mouseY, key);
      ClickGuiScreen.clickHandled = false;
      super.mouseClicked(mouseX, mouseY, key);
   }

   @Override
   public void keyTyped(char c, int i) {
      // Codes 14, 29 and 1 are Backspace, left Control and Escape in LWJGL. These and Ctrl+A
      // always pass; for flag settings, other characters pass only if NumberUtils.isNumber accepts
      // them, as it does digits.
      if (i == 14 || i == 29 || i == 1 || BaseScreen.isKeyComboCtrlA(i) || !this.setting.isFlag() || NumberUtils.isNumber(String.valueOf(c))) {
         this.textField.keyTyped(c, i);
         this.typed = true;
         super.keyTyped(c, i);
      }
   }

   @Override
   public void drawComponent(Viewport viewport, int mouseX, int mouseY) {
      float posX = (float)this.getX();
      float posY = (float)this.getY();
      float width = this.getWidth();
      float height = this.getHeight();
      if (mc.currentScreen == null || TextField.focusedField != this.textField) {
         this.textField.setFocused(false);
      }

      if (!(mc.currentScreen instanceof ClickGuiScreen)) {
         editing = false;
      }

      if (this.textField.getOwnerId() == this.setting.getOwner().getOwnerId()) {
         // Position and size are copied every frame, so the field follows the panel when it moves.
         this.textField.posX = posX;
         this.textField.posY = posY;
         this.textField.width = width;
         this.textField.height = height;
         // For flag settings, any non-numeric text is wiped before drawing.
         if (this.setting.isFlag() && !NumberUtils.isNumber(this.textField.getText())) {
            this.textField.setText("");
         }

         this.textField.setMaxLength(Integer.MAX_VALUE);
         this.textField.drawTextBox(!this.getModule().isEnabled() ? -16777216 : -1);
         if (this.textField.getText().equals("") && !this.textField.isFocused()) {
            mc.fontPlaceholder
               .drawString(this.setting.getName(), posX + 2.0F, posY + 6.0F, !this.getModule().isEnabled() ? -16777216 : -1);
            if (TextField.focusedField == this.textField) {
               editing = false;
            }
         } else if (this.textField.isFocused()) {
            editing = true;
            if (this.textField.getText().equals("")) {
               mc.fontPlaceholder.drawString("_", posX + 2.0F, posY + 6.0F, !this.getModule().isEnabled() ? -16777216 : -1);
            } else {
               // The setting changes only while the field is focused and not empty, so clearing
               // the field leaves the old text in the setting.
               this.setting.setText(this.textField.getText());
            }
         }
      }

      if (TextField.focusedField == this.textField && ClickGuiScreen.clickHandled) {
         this.textField.setFocused(false);
         editing = false;
         ClickGuiScreen.clickHandled = false;
      }

      super.drawComponent(viewport, mouseX, mouseY);
   }

   @Override
   public Property2<?> getSetting() {
      return this.setting;
   }
}
