package app.render;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NotificationManager implements Drawable {
   private final List<Notification> notifications = new CopyOnWriteArrayList<>();

   public void add(String title, String message, int seconds, NotificationType type) {
      this.notifications.add(new Notification(title, message, seconds * 1000, type));
   }

   public void render(Viewport viewport) {
      if (mc.player == null) {
         return;
      } else {
         this.notifications.removeIf((notification) -> notification.getTimer().elapsedMillis() > notification.getDuration() - notification.getDuration() / 4);
         if (this.notifications.isEmpty()) {
            return;
         } else {
            int stackOffset = 0;
            int screenWidth = viewport.getGuiWidth();
            float bottom = (float)viewport.getGuiHeight() - (float)Client.instance.moduleManager.hudModule.yOffset;
            double delta = (double)Client.timer.delta;
            GlState.pushMatrix();

            try {
               Iterator iterator = this.notifications.iterator();

               while(iterator.hasNext()) {
                  Notification notification = (Notification)iterator.next();
                  notification.setOffset(
                     (float)Easing.moveTowards(
                        (double)notification.getOffset(),
                        (double)notification.getOffset() + (notification.getAlpha() >= 185.0F ? 12.0 * delta * 0.01 : -25.0 * delta * 0.01),
                        0.20000000298023224
                     )
                  );
                  notification.setOffset(MathHelper.clamp(notification.getOffset(), 0.0F, 35.0F));
                  if (!(notification.getAlpha() < 60.0F)) {
                     int alpha = (int)notification.getAlpha();
                     int boxX = screenWidth - notification.getWidth();
                     float boxY = bottom - 48.0F - (float)stackOffset;
                     float boxWidth = (float)(notification.getWidth() - 10);
                     int boxHeight = 30;
                     Drawing.drawRoundRectShadow((float)boxX, boxY, boxWidth, 30.0F, 1.0F, alpha);
                     mc.titleFont
                        .drawString(
                           notification.getTitle(),
                           (float)(screenWidth + 25 - notification.getWidth()),
                           bottom - 40.0F - (float)stackOffset,
                           Drawing.withAlpha(-1315861, (int)notification.getAlpha()),
                           false
                        );
                     mc.regularFont
                        .drawString(
                           notification.getMessage(),
                           (float)(screenWidth + 25 - notification.getWidth()),
                           bottom - 30.0F - (float)stackOffset,
                           Drawing.grayColor(200, (int)notification.getAlpha()),
                           false
                        );
                     GlState.resetColor();
                     Drawing.drawTexture(
                        new ResourceLocation("celestial/images/notification/" + notification.getType().name() + ".png"),
                        (float)(screenWidth + 5 - notification.getWidth()),
                        bottom - 41.0F - (float)stackOffset,
                        16.0F,
                        16.0F,
                        Drawing.withAlpha(-1, (int)notification.getAlpha())
                     );
                     stackOffset = (int)((float)stackOffset + notification.getOffset());
                  }
               }
            } catch (Exception ignored) {
            }

            GlState.popMatrix();
         }
      }
   }

   public List<Notification> getNotifications() {
      return this.notifications;
   }
}
