package app.render;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@Module.ModuleInfo(
   name = "AutoArmor",
   displayName = "AutoArmor",
   description = "Автоматически надевает броню",
   categoryType = ModuleCategory.PLAYER
)
public class AutoArmor extends Module {
   public static BooleanProperty noMovement;
   private final SliderProperty delay = new SliderProperty("Задержка", 1.0F, 0.0F, 10.0F, 0.5F);
   private final ElapsedTimer timer = new ElapsedTimer();

   public AutoArmor() {
      noMovement = new BooleanProperty("Без движения", false);
      this.addProperties(new Property2[]{noMovement, this.delay});
   }

   @Override
   public void onEvent(Event event) {
      if (event instanceof WorldJoinEvent && (!MotionUtil.isMoving() || !noMovement.getValue())) {
         Inventory inventory = mc.player.inventory;
         int[] bestSlot = new int[4];
         int[] bestScore = new int[4];

         for (int i = 0; i < 4; ++i) {
            bestSlot[i] = -1;
            ItemStack stack = inventory.getArmorStack(i);
            if (this.isValidStack(stack) && stack.getItem() instanceof ArmorItem) {
               ArmorItem armor = (ArmorItem)stack.getItem();
               bestScore[i] = this.getArmorScore(armor, stack);
            }
         }

         for (int i = 0; i < 36; ++i) {
            ItemStack stack = inventory.getStackInSlot(i);
            if (this.isValidStack(stack) && stack.getItem() instanceof ArmorItem) {
               ArmorItem armor = (ArmorItem)stack.getItem();
               int armorType = armor.slot.getIndex();
               int score = this.getArmorScore(armor, stack);
               if (score > bestScore[armorType]) {
                  bestSlot[armorType] = i;
                  bestScore[armorType] = score;
               }
            }
         }

         ArrayList<Integer> slotIndices = new ArrayList<>(Arrays.asList(0, 1, 2, 3));
         Collections.shuffle(slotIndices);
         for (int slotType : slotIndices) {
            int slot = bestSlot[slotType];
            if (slot == -1) {
               continue;
            }

            ItemStack stack = inventory.getArmorStack(slotType);
            if (this.isValidStack(stack) && inventory.getFirstEmptyHotbarSlot() == -1) {
               continue;
            }

            // hotbar slots come after the main inventory in the container
            if (slot < 9) {
               slot += 36;
            }

            if (this.timer.hasElapsed(this.delay.getValue() * 100.0F)) {
               if (this.isValidStack(stack)) {
                  mc.playerController.windowClick(0, 8 - slotType, 0, ClickType.QUICK_MOVE, mc.player);
               }

               mc.playerController.windowClick(0, slot, 0, ClickType.QUICK_MOVE, mc.player);
               this.timer.reset();
            }

            return;
         }
      }
   }

   private boolean isValidStack(ItemStack stack) {
      return stack != null && !stack.isEmpty();
   }

   private int getArmorScore(ArmorItem armor, ItemStack stack) {
      int damageReduceAmount = armor.defense;
      int toughness = (int)armor.toughness;
      int legsReduction = armor.getMaterial().getDamageReduction(EquipmentSlot.LEGS);
      EnchantmentHelper protection = Enchantments.PROTECTION;
      return damageReduceAmount * 5 + protection.getProtectionFactor(ItemStackUtil.getItemEnchantmentLevel(protection, stack), DamageSource.causePlayerDamage(mc.player)) * 3 + toughness + legsReduction;
   }
}
