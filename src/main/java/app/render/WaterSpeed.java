package app.render;

import java.util.concurrent.atomic.AtomicReference;

@Module.ModuleInfo(
   name = "WaterSpeed",
   displayName = "Water Speed",
   description = "Горизонтально и вертикально ускоряет вас в воде",
   category = ModuleCategory.MOVEMENT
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
      this.addProperties(new Property[]{this.onlyWithPotion, speed5, this.reallyWorldBypass});
   }

   @Override
   public void onEvent(Event event) {
      if (event instanceof NotifyEvent && !this.shouldDisable() && (this.isInBlock(Block.OAK_LEAVES) || this.isInBlock(Block.SPRUCE_LEAVES))) {
         event.cancel();
      }

      if (event instanceof WorldJoinEvent) {
         for (Hand hand : Hand.values()) {
            if (HookProvider.player.getItemInHand(hand).getItem() instanceof ItemSnowball) {
               return;
            }
         }

         if (HookProvider.player.isBowing()) {
            return;
         }

         if (this.shouldDisable()) {
            return;
         }

         if (!this.isInFluid() && HookProvider.player.isPlayerEating() && HookProvider.gameSettings.jumpKey.isPressed()) {
            if (HookProvider.player.onGround) {
               HookProvider.player.motionY = this.reallyWorldBypass.getValue() && this.hasBlockAbove(0.800000011920929D) ? 0.13D : HookProvider.player.motionY;
            } else {
               HookProvider.player.motionY = 0.1107D;
            }
         }
      }

      if (event instanceof MoveSpeedEvent) {
      }

      if (event instanceof SettingEvent) {
         SettingEvent setting = (SettingEvent)event;
         if (HookProvider.player.isPlayerEating() && !JesusModule.onSurface) {
            if (HookProvider.player.isInsideBlock(Block.OAK_LEAVES) && HookProvider.gameSettings.jumpKey.isPressed()) {
               setting.getTertiary().verticalSpeed = this.reallyWorldBypass.getValue() ? 0.13D : 0.19D;
            } else if (HookProvider.gameSettings.sneakKey.isPressed()) {
               setting.getTertiary().verticalSpeed = this.reallyWorldBypass.getValue() ? -0.19D : -0.4D;
            }
         }

         if (this.shouldDisable()) {
            this.active = false;
            return;
         }

         if (!this.isInBlock(Block.OAK_LEAVES) && !this.isInBlock(Block.SPRUCE_LEAVES)) {
            this.active = false;
         } else {
            this.active = true;
            if (this.reallyWorldBypass.getValue()) {
               if (HookProvider.player.onGround) {
                  this.bypassTicks = 7;
               } else if (this.bypassTicks > 0) {
                  --this.bypassTicks;
                  return;
               }
            }

            float base = this.reallyWorldBypass.getValue() ? SpeedModule.jitterValue(0.35F) : SpeedModule.jitterValue(speed5.getValue());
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

            if (!HookProvider.player.onGround && speedMultiplier != 0.0F) {
               float speed = this.timer.getScaledCharge(HookProvider.player.tickCount % 2 == 0 ? speedRef.get() : speedRef.get() - 0.04F, 15.0F);
               MotionUtil.applyStrafeTo(setting, this.reallyWorldBypass.getValue() ? speed : speedRef.get());
            }
         }

      }
   }

   private float getBoostMultiplier() {
      if (this.isInFluid()) {
         ++this.slowTicks;
         return this.slowTicks <= 3 ? 1.0F : (HookProvider.player.sprinting ? 1.165F : 1.2F);
      } else {
         this.slowTicks = 0;
         return HookProvider.player.onGround ? 0.0F : (HookProvider.player.sprinting ? 1.165F : 1.2F);
      }
   }

   private boolean shouldDisable() {
      if (Client.core.manager.ui.isEnabled()) {
         return true;
      } else {
         if (this.onlyWithPotion.getValue()) {
            if (!HookProvider.player.hasEffect(PotionEffect.dolphinsGrace) || !this.hasDepthStriderBoots()) {
               return true;
            }

            if (!HookProvider.player.hasEffect(PotionEffect.dolphinsGrace) || HookProvider.player.getEffect(PotionEffect.dolphinsGrace).getAmplifier() < 1) {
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
      ItemStack stack = HookProvider.player.getEquippedItem(EquipmentSlot.FEET);
      return !stack.isEmpty() && stack.isEnchantable() && InventoryUtil.hasItemIdInContainer(8, stack);
   }

   private boolean isInFluid() {
      return HookProvider.player.isInsideBlock(Block.OAK_LEAVES) || HookProvider.player.isInsideBlock(Block.SPRUCE_LEAVES);
   }

   private boolean isInBlock(Block block) {
      return HookProvider.world.collidesWithBlock(HookProvider.player.getBoundingBox(), block, HookProvider.player);
   }

   private boolean hasBlockAbove(double offset) {
      AxisAlignedBB box = HookProvider.player.getBoundingBox();
      return HookProvider.world.collidesWithBlock(box.offset(0.0D, offset, 0.0D), Block.OAK_LEAVES, HookProvider.player) || HookProvider.world.collidesWithBlock(box.offset(0.0D, offset, 0.0D), Block.SPRUCE_LEAVES, HookProvider.player);
   }

   public boolean isBoosting() {
      return this.isEnabled() && this.active;
   }

   @Override
   public void updateSurface() {
      if (this.onlyWithPotion.getValue() && !HookProvider.player.hasEffect(PotionEffect.dolphinsGrace)) {
         return;
      }

      this.setEnabled(false);
      Client.core.notifier.show("Flag Detector Debug", "Модуль " + this.getName() + " зафлагался в воде!", 5, NotificationType.ERROR);
   }

   @Override
   public SurfaceAware.SurfaceType getSurfaceType() {
      return SurfaceType.LIQUID;
   }
}
