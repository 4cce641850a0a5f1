// Stand-in for the game's drinkable potion item (host class missing from the first commit).
package app.render;

public class PotionItem extends Item {
    public PotionItem() {
        this.maxStackSize = 1;
    }

    @Override
    public Pair<ItemStack> onItemRightClick(World world, AbstractPlayerEntity player, Hand2 hand) {
        player.setActiveHand(hand);
        return new Pair<>(ActionResult.SUCCESS, player.getHeldItem(hand));
    }

    @Override
    public int getMaxItemUseDuration(ItemStack stack) {
        return 32;
    }

    @Override
    public UseAction getUseAction(ItemStack stack) {
        return UseAction.DRINK;
    }

    /** Drunk: its effects go to the drinker, instant ones act at once; the potion is spent. */
    @Override
    public ItemStack onItemUseFinish(ItemStack stack, World world, LivingEntity entity) {
        for (PotionEffect effect : PotionUtils.getEffectsFromStack(stack)) {
            if (effect.getPotion().isInstant()) {
                effect.getPotion().affectEntity(entity, entity, entity, effect.getAmplifier(), 1.0D);
            } else {
                entity.addPotionEffect(new PotionEffect(effect));
            }
        }
        stack.shrink(1);
        return stack;
    }
}
