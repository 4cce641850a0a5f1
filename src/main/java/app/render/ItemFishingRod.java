/*
 * Defines an unstackable fishing rod with 64 durability. A "cast" property reports 1 while the
 * holder is a player with a bobber out and the rod is in the checked hand. Right-clicking either
 * reels in the existing bobber, damaging the rod by the amount reelIn returns, or throws a new
 * FishHook that carries the stack's lure and luck levels.
 */
package app.render;

import javax.annotation.Nullable;

public class ItemFishingRod extends Item {

    public ItemFishingRod() {
        setMaxDamage(64);
        setMaxStackSize(1);
        setCreativeTab(CreativeTabs.TOOLS);
        addPropertyOverride(new ResourceLocation("cast"), new ItemPropertyFunction() {
            @Override
            public float apply(ItemStack item, @Nullable World world, @Nullable LivingEntity entity) {
                if (entity == null) {
                    return 0.0F;
                } else {
                    // These are identity comparisons, so they test whether this exact stack
                    // instance is held.
                    boolean mainHand = entity.getMainHandItem() == item;
                    boolean offHand = entity.getOffHandItem() == item;

                    // With rods in both hands, only the main-hand rod reports 1, because the
                    // off-hand match is cleared here.
                    if (entity.getMainHandItem().getItem() instanceof ItemFishingRod) {
                        offHand = false;
                    }

                    return (mainHand || offHand) && entity instanceof AbstractPlayerEntity && ((AbstractPlayerEntity) entity).fishingBobber != null ? 1.0F : 0.0F;
                }
            }
        });
    }

    @Override
    public boolean isFull3D() {
        return true;
    }

    @Override
    public boolean shouldBob() {
        return true;
    }

    @Override
    public Pair<ItemStack> onItemRightClick(World world, AbstractPlayerEntity player, Hand2 hand) {
        ItemStack itemStack = player.getHeldItem(hand);

        if (player.fishingBobber != null) {
            itemStack.damageItem(player.fishingBobber.reelIn(), player);
            player.swingArm(hand);
            world.playSound(null, player.posX, player.posY, player.posZ, SoundEvents.ENTITY_FISHING_BOBBER_RETRIEVE, SoundCategory.NEUTRAL, 1.0F, 0.4F/ (random.nextFloat() * 0.4F + 0.8F));
        } else {
            // The sound and arm swing run on both sides; only creating the hook is limited to the
            // server.
            world.playSound(null, player.posX, player.posY, player.posZ, SoundEvents.ENTITY_FISHING_BOBBER_THROW, SoundCategory.NEUTRAL, 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));

            if (!world.isRemote) {
                FishHook fishHook = new FishHook(world, player);
                int j = ItemStackUtil.getLureLevel(itemStack);
                // Lure and luck are set on the hook only when positive, so a level of zero leaves
                // the hook untouched.
                if (j > 0) {
                    fishHook.setLureLevel(j);
                }

                int k = ItemStackUtil.getLuckLevel(itemStack);
                if (k > 0) {
                    fishHook.setLuckLevel(k);
                }

                world.addEntity(fishHook);
            }

            player.swingArm(hand);
            player.addStat(GameState.getObjectUseStats(this));
        }

        return new Pair<>(ActionResult.SUCCESS, itemStack);
    }

    @Override
    public int getItemEnchantability() {
        return 1;
    }
}
