package app.render;

import java.util.Iterator;

@Module.ModuleInfo(
   name = "ClickFriend",
   displayName = "Click Friend",
   description = "Добавляет друга нажатием нажатием на кнопку",
   categoryType = ModuleCategory.PLAYER
)
public class ClickFriend extends Module {
   private final IntProperty key2 = new IntProperty("Клавиша", -98);
   private final SliderProperty distance = new SliderProperty("Дистанция", 4.0F, 4.0F, 64.0F, 4.0F);

   public ClickFriend() {
      this.addProperties(new Property2[]{this.key2, this.distance});
   }

   @Override
   public void onEvent(Event event) {
      if (event instanceof ValueEvent) {
         ValueEvent e = (ValueEvent)event;
         if (e.getValue() != this.key2.getValue()) {
            return;
         }

         if (Client.instance.moduleManager.clickPearl.isEnabled()) {
            return;
         }

         Iterator iterator = mc.world.loadedEntityList.iterator();
         AbstractPlayerEntity player;
         do {
            if (!iterator.hasNext()) {
               return;
            }

            Object next = iterator.next();
            player = next instanceof AbstractPlayerEntity ? (AbstractPlayerEntity)next : null;
         } while (player == null || !Drawing.isVisible(player) || player == mc.player
               || !AimAssist.canReach(player.getBoundingBox().expand(0.1D), mc.player.yaw, mc.player.pitch, this.distance.getValue(), false));

         FriendList friendModule = Client.instance.friends;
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
