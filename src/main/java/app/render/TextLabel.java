/*
 * Draws a block of translated text lines, optionally centered horizontally, inside a box. Lines
 * added with addLine are drawn by render 10 px apart, with the block centered vertically in the
 * label's height. The constructor fixes bordered to false, the colors to -1 and the padding to 0.
 * As a result, renderBorder draws nothing for labels built here, and the padding term in render is
 * zero.
 */
package app.render;

import com.google.common.collect.Lists;

import java.util.List;

public class TextLabel extends Widget {
   protected int width = 200;
   protected int height = 20;
   public int x;
   public int y;
   private final List<String> lines;
   public int buttonId;
   private boolean centered;
   public boolean visible = true;
   private final boolean bordered;
   private final int textColor;
   private final int backgroundColor;
   private final int topBorderColor;
   private final int bottomBorderColor;
   private final ColorFontRenderer fontRenderer;
   private final int borderPadding;

   public TextLabel(ColorFontRenderer fontRenderer, int buttonId, int x, int y, int width, int height, int textColor) {
      this.fontRenderer = fontRenderer;
      this.buttonId = buttonId;
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      this.lines = Lists.newArrayList();
      this.centered = false;
      this.bordered = false;
      this.textColor = textColor;
      this.backgroundColor = -1;
      this.topBorderColor = -1;
      this.bottomBorderColor = -1;
      this.borderPadding = 0;
   }

   public void addLine(String text) {
      // Text is translated once when added, so a later language change does not alter lines
      // already stored.
      this.lines.add(LanguageSetup.translate(text));
   }

   /**
    * Returns this so the call can be chained after construction.
    */
   public TextLabel centered() {
      this.centered = true;
      return this;
   }

   public void render(Minecraft2 minecraft, int mouseX, int mouseY) {
      if (this.visible) {
         GlState.enableBlend();
         // Blends color by source alpha, while the ONE/ZERO alpha factors make the written alpha
         // the source alpha.
         GlState.blendFuncSeparate(GlState.SourceFactor.SRC_ALPHA, GlState.DestFactor.ONE_MINUS_SRC_ALPHA, GlState.SourceFactor.ONE, GlState.DestFactor.ZERO);
         this.renderBorder(minecraft, mouseX, mouseY);
         // vertically center all lines (10 px each) inside the label
         int top = this.y + this.height / 2 + this.borderPadding / 2 - this.lines.size() * 10 / 2;

         // With y 100, height 20 and three lines, top = 100+10+0-15 = 95, so the lines sit at 95,
         // 105 and 115.
         for(int i = 0; i < this.lines.size(); ++i) {
            if (this.centered) {
               drawCenteredString(this.fontRenderer, this.lines.get(i), this.x + this.width / 2, top + i * 10, this.textColor);
            } else {
               drawString(this.fontRenderer, this.lines.get(i), this.x, top + i * 10, this.textColor);
            }
         }
      }

   }

   protected void renderBorder(Minecraft2 minecraft, int mouseX, int mouseY) {
      if (this.bordered) {
         // Padding grows the box on every side: it is width+2p wide and starts p to the left of x.
         int boxWidth = this.width + this.borderPadding * 2;
         int boxHeight = this.height + this.borderPadding * 2;
         int left = this.x - this.borderPadding;
         int top = this.y - this.borderPadding;
         drawRect(left, top, left + boxWidth, top + boxHeight, this.backgroundColor);
         // Top and left edges use topBorderColor; bottom and right edges use bottomBorderColor.
         drawHorizontalLine(left, left + boxWidth, top, this.topBorderColor);
         drawHorizontalLine(left, left + boxWidth, top + boxHeight, this.bottomBorderColor);
         drawVerticalLine(left, top, top + boxHeight, this.topBorderColor);
         drawVerticalLine(left + boxWidth, top, top + boxHeight, this.bottomBorderColor);
      }

   }
}
