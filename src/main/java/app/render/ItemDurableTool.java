package app.render;

import javax.annotation.Nullable;

public class ItemDurableTool extends Item {

    public ItemDurableTool() {
        maxStackSize = 1;
        setMaxDamage(432);
        setCreativeTab(CreativeTabs.COMBAT);

        addPropertyOverride(new ResourceLocation("broken"), new ItemPropertyFunction() {
            @Override
            public float apply(ItemStack itemStack, @Nullable World world, @Nullable LivingEntity entity) {
                // The "broken" property is 1 once isNotBroken fails, 0 otherwise.
                return isNotBroken(itemStack) ? 0 : 1;
            }
        });

        Registries.dispenseBehaviors.register(this, ArmorItem.DISPENSE_BEHAVIOR);
    }

    /**
     * The {@code itemStack} can be used
     * @param itemStack is the durable tool item stack
     * @return true if {@code itemStack} can be used
     */
    public static boolean isNotBroken(ItemStack itemStack) {
        // A stack counts as broken one point before its max damage. With a max damage of 432,
        // damage 430 is usable and damage 431 is broken.
        return itemStack.getItemDamage() < itemStack.getMaxDamage() - 1;
    }

    @Override
    public boolean canRepair(ItemStack toRepair, ItemStack repair) {
        return repair.getItem() == Items.IRON_INGOT;
    }

    @Override
    public Pair<ItemStack> onItemRightClick(World world, AbstractPlayerEntity player, Hand2 hand) {
        ItemStack itemStack = player.getHeldItem(hand);

        EquipmentSlot equipmentSlot = MobEntity.getEquipmentSlotForItem(itemStack);

        // Only acts when the target equipment slot is empty. Otherwise it returns FAIL and changes
        // nothing.
        if (player.getItemBySlot(equipmentSlot).isEmpty()) {
            // The copy is taken before the held stack is emptied below, so the equipped item
            // keeps the held stack's damage.
            player.setItemBySlot(equipmentSlot, itemStack.copy());
            itemStack.setCount(0);
            return new Pair<>(ActionResult.SUCCESS, itemStack);
        }

        return new Pair<>(ActionResult.FAIL, itemStack);
    }
}
