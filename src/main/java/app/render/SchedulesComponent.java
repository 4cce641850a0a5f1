package app.render;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public class SchedulesComponent extends AnimatedComponent {
   private final DropGroupRegistry scheduleStore = new DropGroupRegistry();
   private final TimeZone moscowZone = TimeZone.getTimeZone("Europe/Moscow");
   private List<DropGroup> schedules = new ArrayList<DropGroup>();
   private static final int MINUTES_PER_DAY = 1440;

   public SchedulesComponent() {
      super("SchedulesComponent", 350, 120);
   }

   @Override
   public boolean isDraggable() {
      if (mc.gameSettings.hideGui) {
         return false;
      } else if (Client.instance.moduleManager.rwHelper.isGraphicsEnabled()) {
         return true;
      } else {
         this.schedules.forEach((group) -> group.getTracker().getFadeAnimation().reset());
         return false;
      }
   }

   @Override
   public String getTitle() {
      return "Schedules";
   }

   @Override
   public void onUpdate() {
      RWHelper rwHelper = Client.instance.moduleManager.rwHelper;
      this.schedules = this.scheduleStore.getGroups()
         .stream()
         .filter((group) -> group.isEnabled(rwHelper))
         .toList();
   }

   @Override
   public float getTargetWidth() {
      ColorFontRenderer font = mc.regularFont;
      int padding = 60;
      return (float)Math.max(
         100.0, this.schedules.stream().mapToDouble((group) -> font.getFloatStringWidth(group.getName()) + padding).max().orElse(0.0)
      );
   }

   @Override
   public float getTargetHeight() {
      int rowHeight = 10;
      return Math.max(27, 15 + this.schedules.size() * 10);
   }

   @Override
   protected int renderContent(ColorFontRenderer font, int x, int y, float height, int offset) {
      SmoothScroller scroller = this.getAnimator().getAnimation();
      float headerWidth = ComponentDrawer.drawHeader(scroller, x, y, height);
      ComponentDrawer.setupRender(font);
      Iterator iterator = this.scheduleStore.getGroups().iterator();

      while(true) {
         GroupAnimator animator;
         DropGroup group;
         do {
            if (!iterator.hasNext()) {
               ComponentDrawer.finishRender();
               mc.titleFont.drawCenteredString(this.getTitle(), (float)x + headerWidth / 2.0F - 1.0F, (float)(y + 3), -1315861);
               return offset;
            }

            group = (DropGroup)iterator.next();
            animator = group.getTracker();
            animator.update();
            // hidden groups are skipped
         } while(!animator.getFadeAnimation().isVisible());

         int color = Drawing.withAlpha(-1315861, (int)(animator.getFadeAnimation().getValue() * 255.0));
         font.drawStringNoGLInternal(group.getName(), (float)(x + 3), (float)(y + 15 + offset), color, false, false);
         String timeText = this.getNextTimeText(group);
         font.drawStringNoGLInternal(
            timeText,
            (float)x + scroller.getWidth() - font.getFloatStringWidth(timeText) - 7.0F,
            (float)(y + 15 + offset),
            color,
            false,
            false
         );
         offset = (int)((float)offset + 10.0F * animator.getProgress());
      }
   }

   private String formatRemaining(Calendar calendar, int minutes) {
      int hours = minutes / 60;
      int remainingMinutes = minutes % 60;
      int seconds = 59 - calendar.get(13);
      if (remainingMinutes > 0) {
         remainingMinutes--;
      }

      return hours + "h " + remainingMinutes + "m " + seconds + "s";
   }

   private int minutesUntilNext(int[] times, int now) {
      int index = Arrays.binarySearch(times, now);
      if (index < 0) {
         index = -index - 1;
      }

      // past the last time of the day: wrap around to the first one tomorrow
      return index >= times.length ? times[0] + 1440 - now : times[index] - now;
   }

   private String formatNextTime(DropGroup group, Calendar calendar) {
      int now = calendar.get(11) * 60 + calendar.get(12);
      int minutes = this.minutesUntilNext(Arrays.stream(group.getDropTypes()).mapToInt(DropType::getMinuteOfDay).sorted().toArray(), now);
      return this.formatRemaining(calendar, minutes);
   }

   public String getNextTimeText(DropGroup group) {
      Calendar calendar = Calendar.getInstance(this.moscowZone);
      return this.formatNextTime(group, calendar);
   }
}
