package app.render;

import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;

public class StaffComponent extends AnimatedComponent {
   private static final ResourceLocation STAFF_ICON = new ResourceLocation("celestial/images/staff.png");
   private Set<StaffTracker.StaffEntry> staffList;

   public StaffComponent() {
      super("StaffComponent", 250, 80);
   }

   @Override
   public boolean isDraggable() {
      StaffTracker tracker = Client.instance.moduleManager.staffTracker;
      return tracker.isEnabled() && tracker.showComponent.getValue() && !mc.gameSettings.hideGui;
   }

   @Override
   public void onUpdate() {
      this.staffList = StaffTracker.onlineStaff
         .stream()
         .sorted(Comparator.comparing(this::rankPriority))
         .collect(Collectors.toCollection(LinkedHashSet::new));
   }

   @Override
   protected int renderContent(ColorFontRenderer font, int x, int y, float height, int offset) {
      if (this.staffList == null) {
         return 0;
      } else {
         SmoothScroller scroller = this.getAnimator().getAnimation();
         float headerWidth = ComponentDrawer.drawHeader(scroller, x, y, height);
         ComponentDrawer.setupRender(font);
         Iterator iterator = this.staffList.iterator();

         while(iterator.hasNext()) {
            StaffTracker.StaffEntry entry = (StaffTracker.StaffEntry)iterator.next();
            entry.updateAnimation();
            String text = this.formatStaffEntry(entry);
            int color = Drawing.withAlpha(-1315861, (int)(entry.getAlpha() * 255.0F));
            font.drawStringNoGLInternal(text, (float)(x + 1), (float)(y + 15 + offset), color, false, false);
            offset += 10;
         }

         ComponentDrawer.finishRender();
         mc.titleFont.drawCenteredString(this.getTitle(), (float)x + headerWidth / 2.0F, (float)(y + 3), -1315861);
         scroller.setScrolling(this.staffList.isEmpty());
         if (this.staffList.isEmpty()) {
            int emptyColor = Drawing.withAlpha(-1315861, (int)scroller.getVelocity());
            mc.largeFont.drawString("Список пуст", (float)(x + 20), (float)(y + 12), emptyColor, false);
            mc.smallFont
               .drawString("Персонал ещё не зашел!", (float)x + 20.5F, (float)(y + 22), emptyColor, false);
            Drawing.drawTexture(STAFF_ICON, x + 2, y + 11, 16.0F, 16.0F, emptyColor);
         }

         return offset;
      }
   }

   @Override
   public String getTitle() {
      return "Staff Statistics";
   }

   @Override
   public float getTargetWidth() {
      if (this.staffList != null && !this.staffList.isEmpty()) {
         ColorFontRenderer font = mc.regularFont;
         return (float)Math.max(
            100,
            this.staffList
                  .stream()
                  .mapToInt((entry) -> font.getStringWidth(this.formatStaffEntry(entry)))
                  .max()
                  .orElse(0) + 10
         );
      } else {
         return 100.0F;
      }
   }

   @Override
   public float getTargetHeight() {
      if (this.staffList != null && !this.staffList.isEmpty()) {
         int rowHeight = 10;
         return Math.max(27, 15 + this.staffList.size() * 10);
      } else {
         return 30.0F;
      }
   }

   // lower value = higher rank, decided by the first word of the name
   private int rankPriority(StaffTracker.StaffEntry entry) {
      int priority;
      switch(ChatUtils.stripFormatting(entry.getName().split(" ")[0].toLowerCase())) {
         case "admin":
         case "админ":
            priority = 0;
            break;
         case "ml.admin":
            priority = 1;
            break;
         case "gl.moder":
            priority = 2;
            break;
         case "st.moder":
         case "s.moder":
            priority = 3;
            break;
         case "moder":
         case "модератор":
            priority = 4;
            break;
         case "j.moder":
            priority = 5;
            break;
         case "st.helper":
            priority = 6;
            break;
         case "helper+":
            priority = 7;
            break;
         case "helper":
            priority = 8;
            break;
         case "yt+":
            priority = 9;
            break;
         case "yt":
            priority = 10;
            break;
         default:
            priority = 11;
            break;
      }

      return priority;
   }

   private String formatStaffEntry(StaffTracker.StaffEntry entry) {
      return entry.getPrefix() + " " + entry.getName();
   }
}
