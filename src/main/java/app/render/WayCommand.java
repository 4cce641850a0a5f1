package app.render;

import org.lwjgl.opengl.GL11;

/**
 * Chat command "way" that keeps a target x/z; render draws an arrow and the distance toward it on
 * the HUD.
 */
public class WayCommand extends Command {
   private long targetX;
   private long targetZ;
   public boolean active;
   public boolean stopped;

   public WayCommand() {
      super("way", "Показывает путь до координат");
   }

   @Override
   public void execute(String[] args) {
      // "stop" or "off", in any case, only sets stopped and keeps the old target. Any other first
      // argument is read as x, and the second as z.
      if (args.length >= 1) {
         if (!args[0].equalsIgnoreCase("stop") && !args[0].equalsIgnoreCase("off")) {
            try {
               if (!args[0].isEmpty() || !args[1].isEmpty()) {
                  this.targetX = Long.parseLong(args[0]);
                  this.targetZ = Long.parseLong(args[1]);
                  this.stopped = false;
                  this.active = true;
               }
            } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
               ModUtils.sendMessage("Неверный формат координат!");
            }
         } else {
            this.stopped = true;
         }
      } else {
         ModUtils.sendMessage("Неверная команда! Пожалуйста используйте:");
         ModUtils.sendMessage("way " + ChatColor.RED + "[x] [z]");
         ModUtils.sendMessage("way " + ChatColor.RED + "stop/off");
      }
   }

   public void render(Viewport viewport) {
      // Draws only after a successful parse, until stopped, and never while AutoWay.active is set.
      if (this.active && !this.stopped && !AutoWay.active) {
         ColorFontRenderer font = mc.fontRenderer;
         float size = 50.0F;
         // The arrow moves on a circle of radius size / 2 = 25 centred at (offsetX + 25, offsetY +
         // 25). With a GUI width of 400, offsetX is 175.5 and the centre x is 200.5.
         float offsetX = viewport.getGuiWidth() / 2.0F - 24.5F;
         float offsetY = viewport.getGuiHeight() / 2.0F - 32.0F;
         // The cast truncates the player position toward zero, so dx and dz are whole-block
         // offsets.
         long dx = this.targetX - (long)mc.player.posX;
         long dz = this.targetZ - (long)mc.player.posZ;
         float yawRad = (float)(mc.player.yaw * (Math.PI / 180.0));
         double cosYaw = MathHelper.cos(yawRad);
         double sinYaw = MathHelper.sin(yawRad);
         // direction to the target relative to where the player is looking, in degrees
         float angle = (float)(Math.atan2(-(dz * cosYaw - dx * sinYaw) - 0.0, -(dx * cosYaw + dz * sinYaw) - 0.0) * 180.0 / Math.PI);
         // The angle stays in degrees for GlState.rotate, and its radian form places the arrow on
         // the circle.
         float angleRad = (float)Math.toRadians(angle);
         // For example, angle 0 gives xPos = offsetX + 50 and yPos = offsetY + 25, the right edge
         // of the circle.
         double xPos = offsetX + size / 2.0F * MathHelper.cos(angleRad) + size / 2.0F;
         double yPos = offsetY + size / 2.0F * MathHelper.sin(angleRad) + size / 2.0F;
         GlState.pushMatrix();
         GlState.enableBlend();
         String dist = PlayerHelper.distance2D(this.targetX, this.targetZ) + "m";
         // Every '-' in the text is removed, so the distance always shows without a sign.
         if (dist.contains("-")) {
            dist = dist.replace("-", "");
         }

         // The text is drawn after the translate but before the rotate, so it follows the arrow
         // without turning.
         GlState.translate(xPos, yPos, 0.0);
         font.drawCenteredStringShadow(dist, font.getStringWidth(dist) / 4.0F - 5.7F, 13.0F, -1315861);
         GlState.rotate(angle, 0.0F, 0.0F, 1.0F);
         int pureColor = ModUtils.getHudColor(0.0F);
         int red = Drawing.red(pureColor);
         int green = Drawing.green(pureColor);
         int blue = Drawing.blue(pureColor);
         // The arrow's three parts use the HUD colour, then the same colour with alpha scaled by
         // 0.8 and by 0.4.
         drawArrow(-5.0F, 0.0F, 5.7F, 9.0F, pureColor, Drawing.scaleColorAlpha(red, green, blue, 255, 0.8F), Drawing.scaleColorAlpha(red, green, blue, 255, 0.4F));
         // The colour is reset before the pop so later drawing is not tinted.
         GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
         GlState.popMatrix();
      }
   }

   /**
    * Nine vertices in three groups of three, one colour per group. The 270-degree turn is undone
    * before the matrix is popped.
    */
   public static void drawArrow(float x, float y, float width, float height, int startColor, int endColor, int baseColor) {
      GL11.glPushMatrix();
      GlState.enableBlend();
      GL11.glDisable(3553);
      GL11.glEnable(3042);
      GL11.glBlendFunc(770, 771);
      GL11.glEnable(2881);
      GL11.glHint(3155, 4354);
      GL11.glRotatef(270.0F, 0.0F, 0.0F, 1.0F);
      ColorPickerPanel.buffer.begin(4, DefaultVertexFormats.POSITION_COLOR);
      ColorPickerPanel.buffer.pos(x, y - 2.0F, 0.0).color(startColor).endVertex();
      ColorPickerPanel.buffer.pos(x + width, y + height, 0.0).color(startColor).endVertex();
      ColorPickerPanel.buffer.pos(x + width, y, 0.0).color(startColor).endVertex();
      ColorPickerPanel.buffer.pos(x + width, y, 0.0).color(endColor).endVertex();
      ColorPickerPanel.buffer.pos(x + width, y + height, 0.0).color(endColor).endVertex();
      ColorPickerPanel.buffer.pos(x + width * 2.0F, y - 2.0F, 0.0).color(endColor).endVertex();
      ColorPickerPanel.buffer.pos(x, y - 2.0F, 0.0).color(baseColor).endVertex();
      ColorPickerPanel.buffer.pos(x + width, y, 0.0).color(baseColor).endVertex();
      ColorPickerPanel.buffer.pos(x + width * 2.0F, y - 2.0F, 0.0).color(baseColor).endVertex();
      ColorPickerPanel.tessellator.upload();
      GL11.glDisable(3042);
      GL11.glDisable(2848);
      GL11.glDisable(2881);
      GL11.glRotatef(-270.0F, 0.0F, 0.0F, 1.0F);
      GL11.glEnable(3553);
      GL11.glPopMatrix();
   }
}
