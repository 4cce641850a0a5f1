/*
 * Draws a numeric setting as a horizontal slider and edits it with the mouse. A left click inside
 * the hit box starts dragging, and each draw while dragging maps the cursor's x position to a
 * value. The drag stops on release, when the wheel moves, on Escape, or when the GUI closes. The
 * fill and knob follow animProgress, which eases toward the value's fraction of the range instead
 * of jumping to it.
 */
package app.render;

import org.lwjgl.input.Mouse;

public class NumberSlider extends Panel implements SettingProvider {
   private final SmoothValue smoother = new SmoothValue();
   public SliderProperty setting;
   public float animProgress;
   private boolean dragging;

   public NumberSlider(Panel owner, SliderProperty setting, float posX, float posY, float width, float height) {
      super(owner, setting.getName(), posX, posY, width, height);
      this.setting = setting;
   }

   @Override
   public void drawComponent(Viewport viewport, int mouseX, int mouseY) {
      float startX = (float)this.getX();
      float startY = (float)this.getY() - 5.0F;
      float sliderWidth = this.getWidth();
      float sliderHeight = this.getHeight();
      double min = this.setting.getMin();
      double max = this.setting.getMax();
      boolean isEnabled = this.module.isEnabled();
      if (this.dragging) {
         // Maps cursor x linearly onto min..max. With width 100, min 0, max 10 and the cursor 25
         // px in, the value is 2.5; it is then rounded to the step and kept inside the range.
         double dragValue = (double)(mouseX - startX) * (max - min) / (double)sliderWidth + min;
         this.setting.setValue((float)RandomUtil.roundTo(dragValue, this.setting.getStep()));
         if (this.setting.getValue() > max) {
            this.setting.setValue((float)max);
         } else if (this.setting.getValue() < min) {
            this.setting.setValue((float)min);
         }
      }

      float displayValue = RandomUtil.roundToFloat(this.setting.getValue(), this.setting.getStep());
      // Fraction of the range used for the fill and knob position: a value of 2.5 in 0..10 gives
      // 0.25.
      float progress = (float)((this.setting.getValue() - min) / (max - min));
      // Clamped again every frame, so a value set elsewhere outside the range is pulled back.
      this.setting.setValue(MathHelper.clamp(this.setting.getValue(), this.setting.getMin(), this.setting.getMax()));
      String valueText = String.valueOf(displayValue);
      // Moves animProgress toward progress through the smoother instead of assigning it outright.
      this.animProgress = (float)this.smoother.easeTo(this.animProgress, (double)progress, 0.016);
      Drawing.drawRectFilled(
         startX,
         startY - 4.0F + sliderHeight - 5.0F,
         startX + sliderWidth,
         startY + sliderHeight - 10.0F,
         isEnabled ? -1 : -16777216
      );
      // The fill covers the eased fraction of the track, drawn over the full-width track above.
      Drawing.drawRectFilled(
         startX,
         startY - 4.0F + sliderHeight - 5.0F,
         startX + sliderWidth * this.animProgress,
         startY + sliderHeight - 10.0F,
         isEnabled ? -1 : ClickGUI.color1.getValue()
      );
      if (Client.instance.moduleManager.clickGui.shadows.getValue()) {
         Drawing.drawBlurredRectColored(
            isEnabled ? -1 : ClickGUI.color1.getValue(),
            startX - 2.5F + sliderWidth * this.animProgress,
            startY + sliderHeight / 2.5F + 5.0F,
            5.0,
            5.0,
            10
         );
      }

      // The knob is two stacked points: a 7 px outer ring and a 5 px inner dot in the opposite
      // color.
      Drawing.drawPoint(
         (double)(startX + sliderWidth * this.animProgress),
         (double)(startY + sliderHeight / 2.5F + 8.0F),
         7.0F,
         isEnabled ? -1 : ClickGUI.color1.getValue()
      );
      Drawing.drawPoint(
         (double)(startX + sliderWidth * this.animProgress),
         (double)(startY + sliderHeight / 2.5F + 8.0F),
         5.0F,
         isEnabled ? ClickGUI.color1.getValue() : -1
      );
      mc.fontMain.drawString(this.setting.getName(), startX - 16.0F, startY + sliderHeight / 2.5F - 3.5F, isEnabled ? -1 : 0);
      mc.fontSmall.drawString(valueText, startX - 5.0F + sliderWidth * this.animProgress, startY + sliderHeight / 2.5F + 15.0F, isEnabled ? -1 : 0);
      // The max label sits past the right end of the track and moves one more pixel for maxima of
      // 100 or more.
      mc.fontNumbers
         .drawString(
            this.setting.getMax() + "",
            startX
               + 4.0F
               + sliderWidth
               - mc.fontNumbers.getStringWidth(this.setting.getMax() + "")
               + (this.setting.getMax() >= 100.0F ? 17 : 16),
            startY + sliderHeight / 2.5F + 7.0F,
            isEnabled ? -1 : 0
         );
      mc.fontNumbers
         .drawString(
            this.setting.getMin() + "",
            startX - (this.setting.getMax() >= 10.0F ? 17 : 16),
            startY + sliderHeight / 2.5F + 7.0F,
            isEnabled ? -1 : 0
         );
      // Ends the drag as soon as the left button is found up or the wheel has moved, even if
      // mouseReleased is never called.
      if (!Mouse.isButtonDown(0) || Mouse.getEventDWheel() != 0) {
         this.dragging = false;
      }

      super.drawComponent(viewport, mouseX, mouseY);
   }

   @Override
   public void keyTyped(char c, int i) {
      // Key code 1 is Escape in LWJGL keyboard codes.
      if (i == 1) {
         this.dragging = false;
      }

      super.keyTyped(c, i);
   }

   @Override
   public void mouseClicked(int mouseX, int mouseY, int key) {
      this.dragging = false;
      // The hit box starts 5 px above getY, matching startY in drawComponent.
      boolean mouseOver = mouseX >= this.getX() && (double)mouseY >= this.getY() - 5.0 && mouseX < this.getX() + this.getWidth()
         && (double)mouseY < this.getY() - 5.0 + (double)this.getHeight();
      if (!mouseOver) {
         this.dragging = false;
      } else if (key == 0) {
         this.dragging = true;
      } else if (key == 2) {
         // middle click resets to the default value
         this.setting.setValue(this.setting.getDefaultValue());
      }
   }

   @Override
   public void mouseReleased(int button) {
      this.dragging = false;
   }

   @Override
   public void onGuiClosed() {
      this.dragging = false;
   }

   @Override
   public Property2<?> getSetting() {
      return this.setting;
   }
}
