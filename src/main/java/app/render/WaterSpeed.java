package app.render;

import java.util.concurrent.atomic.AtomicReference;

@Module.ModuleInfo(
   name = "WaterSpeed",
   displayName = "Water Speed",
   description = "Горизонтально и вертикально ускоряет вас в воде",
   categoryType = ModuleCategory.MOVEMENT
)
public class WaterSpeed extends Module implements SurfaceAware {
   private final ModuleTracker.ChargeTimer timer = new ModuleTracker.ChargeTimer();
   private final BooleanProperty onlyWithPotion;
   private final BooleanProperty reallyWorldBypass;
   private boolean active;
   private int bypassTicks;
   private int slowTicks;
   public static SliderProperty speed5;

   public WaterSpeed() {
      this.onlyWithPotion = new BooleanProperty("Только с зельем", true);
      this.reallyWorldBypass = new BooleanProperty("Обход Really World", false);
      speed5 = new SliderProperty("Скорость", 0.6F, 0.1F, 1.0F, 0.01F).setVisible(() -> {
         return !this.reallyWorldBypass.getValue();
      });
      this.addProperties(new Property2[]{this.onlyWithPotion, speed5, this.reallyWorldBypass});
   }

   @Override
   public void onEvent(Event event) {
      if (event instanceof NotifyEvent && !this.shouldDisable() && (this.isInBlock(Block2.WATER) || this.isInBlock(Block2.LAVA))) {
         event.cancel();
      }

      if (event instanceof WorldJoinEvent) {
         for (Hand2 hand : Hand2.values()) {
            if (mc.player.getHeldItem(hand).getItem() instanceof ItemSnowball) {
               return;
            }
         }

         if (mc.player.isActiveItemInUse()) {
            return;
         }

         if (this.shouldDisable()) {
            return;
         }

         if (!this.isInFluid() && mc.player.isInWater() && mc.gameSettings.jumpKey.isPressed()) {
            if (mc.player.onGround) {
               mc.player.motionY = this.reallyWorldBypass.getValue() && this.hasBlockAbove(0.800000011920929D) ? 0.13D : mc.player.motionY;
            } else {
               mc.player.motionY = 0.1107D;
            }
         }
      }

      if (event instanceof MoveSpeedEvent) {
      }

      if (event instanceof SettingEvent) {
         SettingEvent setting = (SettingEvent)event;
         if (mc.player.isInWater() && !JesusModule.onSurface) {
            if (mc.player.isHeadInBlock(Block2.WATER) && mc.gameSettings.jumpKey.isPressed()) {
               setting.getTertiary().y = this.reallyWorldBypass.getValue() ? 0.13D : 0.19D;
            } else if (mc.gameSettings.sneakKey.isPressed()) {
               setting.getTertiary().y = this.reallyWorldBypass.getValue() ? -0.19D : -0.4D;
            }
         }

         if (this.shouldDisable()) {
            this.active = false;
            return;
         }

         if (!this.isInBlock(Block2.WATER) && !this.isInBlock(Block2.LAVA)) {
            this.active = false;
         } else {
            this.active = true;
            if (this.reallyWorldBypass.getValue()) {
               if (mc.player.onGround) {
                  this.bypassTicks = 7;
               } else if (this.bypassTicks > 0) {
                  --this.bypassTicks;
                  return;
               }
            }

            float base = this.reallyWorldBypass.getValue() ? SpeedModule2.jitterValue(0.35F) : SpeedModule2.jitterValue(speed5.getValue());
            AtomicReference<Float> speedRef = new AtomicReference<>(base);
            if (this.reallyWorldBypass.getValue()) {
               MotionUtil.applySpeedAttribute(speedRef);
            }

            float speedMultiplier = this.getBoostMultiplier();
            if (this.reallyWorldBypass.getValue()) {
               speedRef.set(speedRef.get() * speedMultiplier);
            }

            if (!MotionUtil.isMoving()) {
               this.timer.reset();
            }

            if (!mc.player.onGround && speedMultiplier != 0.0F) {
               float speed = this.timer.getScaledCharge(mc.player.ticksAlive % 2 == 0 ? speedRef.get() : speedRef.get() - 0.04F, 15.0F);
               MotionUtil.applyStrafeTo(setting, this.reallyWorldBypass.getValue() ? speed : speedRef.get());
            }
         }

      }
   }

   private float getBoostMultiplier() {
      if (this.isInFluid()) {
         ++this.slowTicks;
         return this.slowTicks <= 3 ? 1.0F : (mc.player.isSprinting() ? 1.165F : 1.2F);
      } else {
         this.slowTicks = 0;
         return mc.player.onGround ? 0.0F : (mc.player.isSprinting() ? 1.165F : 1.2F);
      }
   }

   private boolean shouldDisable() {
      if (Client.instance.moduleManager.jesusModule.isEnabled()) {
         return true;
      } else {
         if (this.onlyWithPotion.getValue()) {
            if (!mc.player.hasEffect(PotionEffect2.dolphinsGrace) || !this.hasDepthStriderBoots()) {
               return true;
            }

            if (!mc.player.hasEffect(PotionEffect2.dolphinsGrace) || mc.player.getEffect(PotionEffect2.dolphinsGrace).getAmplifier() < 1) {
               return true;
            }
         }

         if (JesusModule.onSurface) {
            return true;
         } else {
            return false;
         }
      }
   }

   private boolean hasDepthStriderBoots() {
      ItemStack stack = mc.player.getItemBySlot(EquipmentSlot.FEET);
      return !stack.isEmpty() && stack.isItemEnchanted() && InventoryUtil.hasItemIdInContainer(8, stack);
   }

   private boolean isInFluid() {
      return mc.player.isHeadInBlock(Block2.WATER) || mc.player.isHeadInBlock(Block2.LAVA);
   }

   private boolean isInBlock(Block2 block) {
      return mc.world.containsMaterial(mc.player.getBoundingBox(), block, mc.player);
   }

   private boolean hasBlockAbove(double offset) {
      AxisAlignedBB box = mc.player.getBoundingBox();
      return mc.world.containsMaterial(box.offset(0.0D, offset, 0.0D), Block2.WATER, mc.player) || mc.world.containsMaterial(box.offset(0.0D, offset, 0.0D), Block2.LAVA, mc.player);
   }

   public boolean isBoosting() {
      return this.isEnabled() && this.active;
   }

   @Override
   public void updateSurface() {
      if (this.onlyWithPotion.getValue() && !mc.player.hasEffect(PotionEffect2.dolphinsGrace)) {
         return;
      }

      this.setEnabled(false);
      Client.instance.notifications.add("Flag Detector Debug", "Модуль " + this.getName() + " зафлагался в воде!", 5, NotificationType.ERROR);
   }

   @Override
   public SurfaceAware.SurfaceType getSurfaceType() {
      return SurfaceType.LIQUID;
   }
}
