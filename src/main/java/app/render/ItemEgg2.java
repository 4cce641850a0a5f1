/*
 * Right-clicking this always-glinting item consumes one from the stack unless the player is in
 * creative mode, plays the egg-throw sound, and on the server spawns a ThrownExpBottle aimed from
 * the player's pitch and yaw.
 */
package app.render;

public class ItemEgg2 extends Item {

    public ItemEgg2() {
        setCreativeTab(CreativeTabs.MISC);
    }

    @Override
    public boolean hasEffect(ItemStack item) {
        return true;
    }

    @Override
    public Pair<ItemStack> onItemRightClick(World world, AbstractPlayerEntity player, Hand2 hand) {
        ItemStack itemStack = player.getHeldItem(hand);

        if (!player.abilities.isCreativeMode) {
            itemStack.shrink(1);
        }

        // Pitch is 0.4 divided by a random value in [0.8, 1.2), so it falls between about 0.33 and
        // 0.5.
        world.playSound((AbstractPlayerEntity) null, player.posX, player.posY, player.posZ, SoundEvents.ENTITY_EGG_THROW, SoundCategory.NEUTRAL, 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));

        if (!world.isRemote) {
            ThrownExpBottle thrownExpBottle = new ThrownExpBottle(world, player);
            thrownExpBottle.shoot(player, player.pitch, player.yaw, -20.0F, 0.7F, 1.0F);
            world.addEntity(thrownExpBottle);
        }

        player.addStat(GameState.getObjectUseStats(this));
        return new Pair<>(ActionResult.SUCCESS, itemStack);
    }
}
