package app.render;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class XrayScreen extends BaseScreen {
   private static XrayScreen instance;
   private boolean hidden;
   private final SmoothValue hoverAnimation = new SmoothValue(0.44999998807907104);
   public static final List<XrayScreen.XrayBlockEntry> blockEntries = new ArrayList<>();
   private int x;
   private int y;
   public int mouseX;
   public int mouseY;
   public static final Block[] XRAY_BLOCKS = new Block[]{
      Blocks.bzx,
      Blocks.bAn,
      Blocks.bBW,
      Blocks.bzv,
      Blocks.bzw,
      Blocks.bzE,
      Blocks.bCv,
      Blocks.bAJ,
      Blocks.bAg,
      Blocks.bBb,
      Blocks.bAs,
      Blocks.bCm,
      Blocks.bAp,
      Blocks.bAe,
      Blocks.bDp,
      Blocks.bBD,
      Blocks.bAC,
      Blocks.bzN,
      Blocks.bCf,
      Blocks.bCa,
      Blocks.bAo,
      Blocks.bzY,
      Blocks.bCH,
      Blocks.bzZ,
      Blocks.bCx,
      Blocks.bCw,
      Blocks.bzD,
      Blocks.bBJ,
      Blocks.bzF,
      Blocks.bCu,
      Blocks.bBQ,
      Blocks.bBe,
      Blocks.bBX,
      Blocks.bAl,
      Blocks.bzI
   };

   public XrayScreen() {
      instance = this;
      Arrays.stream(XRAY_BLOCKS).map(XrayScreen.XrayBlockEntry::new).filter(entry -> !blockEntries.contains(entry)).forEach(blockEntries::add);
   }

   public static XrayScreen getInstance() {
      return instance;
   }

   public void setHidden(boolean hidden) {
      this.hidden = hidden;
   }

   private void drawBlockEntry(XrayScreen.XrayBlockEntry entry, int entryX, int entryY, float scale, int topColor, int bottomColor) {
      Drawing.drawGradientRect((float)entryX, (float)entryY, 20.0F, 20.0F, 2.0F, topColor, topColor, bottomColor, bottomColor);
      GlState.pushMatrix();
      GlState.translate((float)entryX, (float)entryY, 0.0F);
      GlState.scale(scale, scale, scale);
      mc.getItemRenderer().renderItemIntoGui(new ItemStack(entry.getBlock()), 0, 0);
      GlState.popMatrix();
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      Viewport viewport = new Viewport(mc);
      this.mouseX = mouseX;
      this.mouseY = mouseY;
      mouseX = (int)((double)mouseX * ((double)viewport.getScaleFactor() / 2.0));
      mouseY = (int)((double)mouseY * ((double)viewport.getScaleFactor() / 2.0));
      if (Client.instance.moduleManager.clickGui.blur.getValue()) {
         Drawing.runWithScale(this::drawDefaultBackground, 15.0F);
      }

      this.x = viewport.getGuiWidth() / 2 - 90;
      this.y = viewport.getGuiHeight() / 2 - 85;
      int width = 180;
      int columnOffset = 0;
      int rowOffset = 0;
      float itemScale = 1.25F;
      GlState.pushMatrix();
      GlState.scale(2.0 / (double)viewport.getScaleFactor(), 2.0 / (double)viewport.getScaleFactor(), 1.0);
      int primaryColor = ClickGUI.color1.getValue();
      int secondaryColor = ClickGUI.color2.getValue();
      secondaryColor = Drawing.scaleColorAlpha(Drawing.red(secondaryColor), Drawing.green(secondaryColor), Drawing.blue(secondaryColor), 255, 0.7F);
      int inactiveColor = -1778384896;
      int headerY = this.y - 20;
      Drawing.drawNoiseRect(this.x - 5, (float)(headerY + 1), 180.0F, 143.0F, 5.5F, 10.0F, -1761607681);
      Drawing.drawRoundRectSolid(this.x - 5, (float)(headerY + 3), 180.0F, 145.0F, 7.0F, -1);
      Drawing.drawGradientRect((float)(this.x - 5), (float)headerY, 180.0F, 13.0F, 4.0F, primaryColor, primaryColor, secondaryColor, secondaryColor);
      Drawing.drawGradientRect((float)(this.x - 5), (float)(headerY + 5), 180.0F, 8.0F, 0.0F, primaryColor, primaryColor, secondaryColor, secondaryColor);
      if (!this.hidden) {
         boolean overClose = this.isMouseOverClose(mouseX, mouseY);
         this.hoverAnimation.step(overClose);
         Drawing.drawTexture(
            new ResourceLocation("celestial/images/close.png"),
            this.x + 180 - 17,
            this.y - 18,
            9.0F,
            9.0F,
            Drawing.scaleColor(255, (float)(1.0 - 0.4 * this.hoverAnimation.getValue()))
         );
         mc.headerFont
            .drawCenteredString(
               "Xray UI / Selected: " + blockEntries.stream().filter(XrayScreen.XrayBlockEntry::isSelected).count(),
               (float)this.x + 85.0F,
               (float)(headerY + 2) + 0.5F,
               -1
            );
      }

      Lighting.enableGuiLighting();

      for(int index = 0; index < blockEntries.size(); ++index) {
         if (!this.hidden) {
            XrayScreen.XrayBlockEntry entry = blockEntries.get(index);
            int entryX = this.x + columnOffset;
            int entryY = this.y + rowOffset;
            boolean selected = entry.isSelected();
            this.drawBlockEntry(entry, entryX, entryY, itemScale, selected ? primaryColor : -1778384896, selected ? secondaryColor : -1778384896);
            // seven entries per row
            if (index % 7 == 6) {
               columnOffset = 0;
               rowOffset += 25;
            } else {
               columnOffset += 25;
            }

            entry.setX(entryX);
            entry.setY(entryY);
         }
      }

      Lighting.disableLighting();
      GlState.popMatrix();
      super.drawScreen(mouseX, mouseY, partialTicks);
   }

   @Override
   protected void mouseClicked(int mouseX, int mouseY, int button) throws IOException {
      Viewport viewport = new Viewport(mc);
      mouseX = (int)((double)mouseX * ((double)viewport.getScaleFactor() / 2.0));
      mouseY = (int)((double)mouseY * ((double)viewport.getScaleFactor() / 2.0));
      if (button == 0 && this.isMouseOverClose(mouseX, mouseY)) {
         mc.displayGuiScreen(Client.instance.clickGuiScreen);
      } else {
         boolean changed = false;
         Iterator iterator = blockEntries.iterator();

         while(iterator.hasNext()) {
            XrayScreen.XrayBlockEntry entry = (XrayScreen.XrayBlockEntry)iterator.next();
            if (entry.isHovered(mouseX, mouseY, entry.getX(), entry.getY(), 20, 20)) {
               entry.setSelected(!entry.isSelected());
               changed = true;
            }
         }

         if (changed) {
            this.mc.renderGlobal.loadRenderers();
         }
      }
   }

   private boolean isMouseOverClose(int mouseX, int mouseY) {
      return mouseX >= this.x + 180 - 17 && mouseY >= this.y - 18 && mouseX < this.x + 180 - 17 + 9 && mouseY < this.y - 18 + 9;
   }

   @Override
   public boolean doesGuiPauseGame() {
      return false;
   }

   public static class XrayBlockEntry {
      private final Block block;
      private boolean selected;
      private int x;
      private int y;

      public XrayBlockEntry(Block block) {
         this.block = block;
      }

      public XrayBlockEntry(Block block, boolean selected) {
         this.block = block;
         this.selected = selected;
      }

      public Block getBlock() {
         return this.block;
      }

      public boolean isSelected() {
         return this.selected;
      }

      public void setSelected(boolean selected) {
         this.selected = selected;
      }

      public int getX() {
         return this.x;
      }

      public void setX(int x) {
         this.x = x;
      }

      public int getY() {
         return this.y;
      }

      public void setY(int y) {
         this.y = y;
      }

      public boolean isHovered(int mouseX, int mouseY, int left, int top, int width, int height) {
         return mouseX >= left && mouseY >= top && mouseX < left + width && mouseY < top + height;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (other != null && this.getClass() == other.getClass()) {
            XrayScreen.XrayBlockEntry entry = (XrayScreen.XrayBlockEntry)other;
            return Objects.equals(this.block, entry.block);
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         return Objects.hash(this.block);
      }
   }
}
