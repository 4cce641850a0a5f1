package app.render;

@Module.ModuleInfo(
   name = "AntiLevitation",
   displayName = "Anti Levitation",
   description = "Убирает эффект левитации",
   categoryType = ModuleCategory.PLAYER
)
public class AntiLevitation extends Module implements DropMarker {
   private final ModeProperty mode = new ModeProperty("Режим", "Контроль", new String[]{"Контроль", "Удаление эффекта"});
   private boolean active;
   private final ModuleTracker.ChargeTimer timer = new ModuleTracker.ChargeTimer();

   public AntiLevitation() {
      this.addProperties(new Property2[]{this.mode});
      this.setDisabler(true);
   }

   @Override
   public void onEvent(Event event) {
      if (event instanceof PacketEvent) {
         PacketEvent e = (PacketEvent)event;
         if (e.getDirection() != PacketEvent.PacketDirection.SEND) {
            return;
         }

         if (this.mode.value.equals("Контроль")) {
            if (!this.active) {
               return;
            }

            if (e.getPacket() instanceof PlayerActionPacket) {
               PlayerActionPacket packet = (PlayerActionPacket)e.getPacket();
               if (packet.getAction() == PlayerActionPacket.EntityAction.START_SNEAKING) {
                  e.cancel();
               }
            }
         }
      }

      if (event instanceof AmountEvent && this.mode.value.equals("Контроль")) {
         if (!this.active) {
            return;
         }

         event.cancel();
      }

      if (event instanceof NotifyEvent && this.mode.value.equals("Контроль")) {
         if (!this.active) {
            return;
         }

         event.cancel();
      }

      if (event instanceof WorldJoinEvent) {
         this.active = mc.player.hasEffect(PotionEffect2.LEVITATION) && !mc.player.isInWater() && !mc.player.isFlying() && !mc.player.isInWeb();
         switch(this.mode.value) {
         case "Контроль":
            if (this.active) {
               if (mc.player.isSprinting()) {
                  mc.player.motionY += 0.024999D;
                  break;
               }

               if (mc.player.playerInput.jump) {
                  mc.player.motionY += 0.024999D;
                  break;
               }

               if (mc.player.getEffect(PotionEffect2.LEVITATION).getAmplifier() < 2) {
                  mc.player.motionY = 0.0D;
               }
            }
            break;
         case "Удаление эффекта":
            if (this.active) {
               mc.player.removeEffect(PotionEffect2.LEVITATION);
            }
            break;
         default:
            break;
         }
      }

      if (event instanceof SettingEvent) {
         SettingEvent setting = (SettingEvent)event;
         if (this.mode.value.equals("Контроль")) {
            if (!this.active) {
               this.timer.reset();
               return;
            }

            if (!MotionUtil.isMoving() || mc.player.onGround) {
               this.timer.reset();
            }

            float base = SpeedModule2.jitterValue((float)MotionUtil.getSpeedMultiplier() * 1.2F);
            if (mc.player.isUsingItem()) {
               base *= mc.player.ticksAlive % 2 == 0 ? 0.93F : 1.0F;
            }

            float speed = this.timer.getScaledCharge(base, 25.0F);
            MotionUtil.applyStrafeTo(setting, speed);
         }
      }

      if (event instanceof RotationEvent) {
         RotationEvent rot = (RotationEvent)event;
         if (!this.active) {
            return;
         }

         if (rot.getPhase() == RotationEvent.RotationPhase.PRE) {
            SpeedModule2.applyTinyOffset(rot);
         }
      }

   }
}
