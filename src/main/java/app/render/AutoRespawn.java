package app.render;

@Module.ModuleInfo(
   name = "AutoRespawn",
   displayName = "Auto Respawn",
   description = "Автоматически респавнит вас после смерти",
   category = ModuleCategory.PLAYER
)
public class AutoRespawn extends Module {
   private final TextInputProperty message = new TextInputProperty(new TextField(1337), "Сообщение", "", false);

   public AutoRespawn() {
      this.addProperties(new Property[]{this.message});
   }

   @Override
   public void onEvent(Event event) {
      if (event instanceof WorldJoinEvent) {
         if (!(HookProvider.currentScreen instanceof GuiScreen) || HookProvider.player.deathTime > 1) {
            return;
         }

         HookProvider.player.onRespawnHook();
         if (!this.message.getText().isEmpty()) {
            HookProvider.player.sendChatMessage(this.message.getText());
         }
      }

   }
}
