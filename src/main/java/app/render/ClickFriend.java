package app.render;

import java.util.Iterator;

@Module.ModuleInfo(
   name = "ClickFriend",
   displayName = "Click Friend",
   description = "Добавляет друга нажатием нажатием на кнопку",
   category = ModuleCategory.PLAYER
)
public class ClickFriend extends Module {
   private final IntProperty key2 = new IntProperty("Клавиша", -98);
   private final SliderProperty distance = new SliderProperty("Дистанция", 4.0F, 4.0F, 64.0F, 4.0F);

   public ClickFriend() {
      this.addProperties(new Property[]{this.key2, this.distance});
   }

   @Override
   public void onEvent(Event event) {
      if (event instanceof ValueEvent) {
         ValueEvent e = (ValueEvent)event;
         if (e.getValue() != this.key2.getValue()) {
            return;
         }

         if (Client.core.manager.hud.isEnabled()) {
            return;
         }

         Iterator iterator = HookProvider.world.loadedEntities.iterator();
         AbstractPlayerEntity player;
         do {
            if (!iterator.hasNext()) {
               return;
            }

            player = (AbstractPlayerEntity)iterator.next();
         } while (player == null || !DrawUtils.isVisible(player) || player == HookProvider.player
               || !AimAssist.canReach(player.getBoundingBox().expand(0.1D), HookProvider.player.rotYaw, HookProvider.player.rotPitch, this.distance.getValue(), false));

         FriendList friendModule = Client.core.friends;
         // adding fails when the player is already a friend, which toggles them off instead
         if (friendModule.add(player.getName())) {
            ModUtils.sendMessage("Игрок " + player.getName() + " был добавлен в список друзей!");
            return;
         }

         friendModule.remove(player.getName());
         ModUtils.sendMessage("Игрок " + player.getName() + " был удален из списка друзей!");
      }
   }
}
