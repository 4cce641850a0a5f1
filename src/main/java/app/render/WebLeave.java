package app.render;

@Module.ModuleInfo(
   name = "WebLeave",
   displayName = "Web Leave",
   description = "Высокий прыжок в паутине",
   categoryType = ModuleCategory.MOVEMENT
)
public class WebLeave extends Module {
   private final SliderProperty boost = new SliderProperty("Моушен", 10.0F, 1.0F, 10.0F, 1.0F);

   public WebLeave() {
      this.addProperties(new Property2[]{this.boost});
   }

   @Override
   public void onEvent(Event event) {
      if (event instanceof ModuleToggleEvent) {
         ModuleToggleEvent e = (ModuleToggleEvent)event;
         if (e.getModule() == this) {
            WebState.pending = false;
         }
      }

      if (event instanceof WorldJoinEvent) {
         if (mc.player.isInWeb()) {
            mc.player.motionY += 2.0D;
         } else if (WebState.pending) {
            mc.gameSettings.jumpKey.pressed = false;
            mc.player.motionY += (double)this.boost.getValue();
            WebState.pending = false;
         }
      }

   }
}
