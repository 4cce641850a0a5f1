package app.render;

@Module.ModuleInfo(
   name = "WebLeave",
   displayName = "Web Leave",
   description = "Высокий прыжок в паутине",
   category = ModuleCategory.MOVEMENT
)
public class WebLeave extends Module {
   private final SliderProperty boost = new SliderProperty("Моушен", 10.0F, 1.0F, 10.0F, 1.0F);

   public WebLeave() {
      this.addProperties(new Property[]{this.boost});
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
         if (HookProvider.player.isInWeb()) {
            HookProvider.player.motionY += 2.0D;
         } else if (WebState.pending) {
            HookProvider.gameSettings.jumpKey.pressed = false;
            HookProvider.player.motionY += (double)this.boost.getValue();
            WebState.pending = false;
         }
      }

   }
}
