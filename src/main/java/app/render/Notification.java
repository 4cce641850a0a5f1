package app.render;

public class Notification implements Drawable {
   private final String title;
   private final String message;
   private final ElapsedTimer timer;
   private final NotificationType type;
   private final int duration;
   private final SmoothValue alphaAnimation = new SmoothValue(0.029999999329447746);
   private float offset;

   public Notification(String title, String message, int duration, NotificationType type) {
      this.title = title;
      this.message = message;
      this.duration = duration;
      this.timer = new ElapsedTimer();
      this.type = type;
   }

   // fades out once half of the duration minus 700 ms has passed
   public float getAlpha() {
      this.alphaAnimation.step(this.getTimer().elapsedMillis() < (float)this.getDuration() / 2.0F - 700.0F);
      return MathHelper.clamp((float)(255.0 * this.alphaAnimation.getValue()), 0.0F, 255.0F);
   }

   public int getWidth() {
      return Math.max(mc.regularFont.getStringWidth(this.getMessage()), mc.titleFont.getStringWidth(this.getTitle())) + 50;
   }

   public String getTitle() {
      return this.title;
   }

   public String getMessage() {
      return this.message;
   }

   public int getDuration() {
      return this.duration;
   }

   public float getOffset() {
      return this.offset;
   }

   public void setOffset(float offset) {
      this.offset = offset;
   }

   public ElapsedTimer getTimer() {
      return this.timer;
   }

   public NotificationType getType() {
      return this.type;
   }
}
