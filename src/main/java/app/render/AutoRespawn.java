package app.render;

@Module.ModuleInfo(
   name = "AutoRespawn",
   displayName = "Auto Respawn",
   description = "Автоматически респавнит вас после смерти",
   categoryType = ModuleCategory.PLAYER
)
public class AutoRespawn extends Module {
   private final TextInputProperty message = new TextInputProperty(new TextField(1337), "Сообщение", "", false);

   public AutoRespawn() {
      this.addProperties(new Property2[]{this.message});
   }

   @Override
   public void onEvent(Event event) {
      if (event instanceof WorldJoinEvent) {
         if (!(mc.currentScreen instanceof DeathScreen) || mc.player.deathTime > 1) {
            return;
         }

         mc.player.performRespawn();
         if (!this.message.getText().isEmpty()) {
            mc.player.sendChatMessage(this.message.getText());
         }
      }

   }
}
