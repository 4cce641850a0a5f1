/*
 * Slider whose float value between minValue and maxValue is stored as a fraction and reported by
 * button id to a TextResponder. Pressing sets the fraction from the mouse x and starts dragging;
 * while dragging, each drawExtra call follows the mouse, relabels and reports, and onMouseMoved
 * ends the drag. The label comes from the formatter when one is given, otherwise from the
 * translated key and the raw value.
 */
package app.render;

public class SliderButton extends Button2 {
   private float fraction = 1.0F;
   public boolean dragging;
   private final String labelKey;
   private final float minValue;
   private final float maxValue;
   private final TextResponder valueStore;
   private final SliderLabelFormatter labelFormatter;

   public SliderButton(TextResponder responder, int id, int x, int y, String labelKey, float minValue, float maxValue, float initialValue, SliderLabelFormatter formatter) {
      super(id, x, y, 150, 20, "");
      this.labelKey = labelKey;
      this.minValue = minValue;
      this.maxValue = maxValue;
      // Not clamped: min 0, max 10, initial 2.5 gives 0.25, but an initial value outside the range
      // gives a fraction outside 0..1.
      this.fraction = (initialValue - minValue) / (maxValue - minValue);
      this.labelFormatter = formatter;
      this.valueStore = responder;
      this.displayString = this.buildLabel();
   }

   public float getValue() {
      return this.minValue + (this.maxValue - this.minValue) * this.fraction;
   }

   /**
    * Also unclamped; the responder receives the value recomputed from the fraction, not the
    * argument itself.
    */
   public void setValue(float value, boolean notifyResponder) {
      this.fraction = (value - this.minValue) / (this.maxValue - this.minValue);
      this.displayString = this.buildLabel();

      if (notifyResponder) {
         this.valueStore.setEntryValue(this.id, this.getValue());
      }
   }

   public float getFraction() {
      return this.fraction;
   }


   private String buildLabel() {
      // Without a formatter, a value of 0.5 gives the translated text followed by ": 0.5".
      return this.labelFormatter == null ? LanguageSetup.translate(this.labelKey) + ": " + this.getValue() : this.labelFormatter.format(this.id, LanguageSetup.translate(this.labelKey), this.getValue());
   }

   @Override
   protected int getHoverState(boolean mouseOver) {
      return 0;
   }

   @Override
   protected void drawExtra(Minecraft2 mc, int mouseX, int mouseY) {
      if (this.visible) {
         if (this.dragging) {
            // Mouse x minus a 4-pixel inset over a track width-8 wide, clamped to 0..1; the
            // responder is told on every frame of the drag.
            this.fraction = (float)(mouseX - (this.x + 4)) / (float)(this.width - 8);

            if (this.fraction < 0.0F) {
               this.fraction = 0.0F;
            }

            if (this.fraction > 1.0F) {
               this.fraction = 1.0F;
            }

            this.displayString = this.buildLabel();
            this.valueStore.setEntryValue(this.id, this.getValue());
         }

         GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
         // The 8-pixel handle is drawn as two 4-pixel halves taken from the left and right ends of
         // the texture strip at v 66.
         this.drawTexturedModalRect(this.x + (int)(this.fraction * (float)(this.width - 8)), this.y, 0, 66, 4, 20);
         this.drawTexturedModalRect(this.x + (int)(this.fraction * (float)(this.width - 8)) + 4, this.y, 196, 66, 4, 20);
      }
   }

   /**
    * Unclamped, and unlike setValue it always notifies the responder.
    */
   public void setFraction(float fraction) {
      this.fraction = fraction;
      this.displayString = this.buildLabel();
      this.valueStore.setEntryValue(this.id, this.getValue());
   }

   @Override
   public boolean mousePressed(Minecraft2 mc, int mouseX, int mouseY) {
      if (super.mousePressed(mc, mouseX, mouseY)) {
         this.fraction = (float)(mouseX - (this.x + 4)) / (float)(this.width - 8);

         if (this.fraction < 0.0F) {
            this.fraction = 0.0F;
         }

         if (this.fraction > 1.0F) {
            this.fraction = 1.0F;
         }

         this.displayString = this.buildLabel();
         this.valueStore.setEntryValue(this.id, this.getValue());
         this.dragging = true;
         return true;
      }
      return false;
   }

   @Override
   public void onMouseMoved(int mouseX, int mouseY) {
      this.dragging = false;
   }

   public interface SliderLabelFormatter {
      String format(int id, String label, float value);
   }
}
