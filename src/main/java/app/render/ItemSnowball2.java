/*
 * Right-clicking consumes one item outside creative mode, plays the snowball-throw sound, may
 * start a cooldown of 20, and on the server throws a ThrownEnderPearl from the player's pitch and
 * yaw.
 */
package app.render;

public class ItemSnowball2 extends Item {

    public ItemSnowball2() {
        maxStackSize = 16;
        setCreativeTab(CreativeTabs.MISC);
    }

    @Override
    public Pair<ItemStack> onItemRightClick(World world, AbstractPlayerEntity player, Hand2 hand) {
        ItemStack itemStack = player.getHeldItem(hand);

        if (!player.abilities.isCreativeMode) {
            itemStack.shrink(1);
        }

        world.playSound(null, player.posX, player.posY, player.posZ, SoundEvents.ENTITY_SNOWBALL_THROW, SoundCategory.NEUTRAL, 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
        ClientState clientState = Client.instance.state;

        // While the client state is loading or connected, the cooldown is set only if an
        // integrated server is running; in any other state it is always set. The item is consumed
        // before this check either way.
        if (clientState.isLoading() || clientState.connection.isConnected()) {
            if (Minecraft2.getInstance().isIntegratedServerRunning())
                player.getCooldownTracker().setCooldown(this, 20);
        } else {
            player.getCooldownTracker().setCooldown(this, 20);
        }

        if (!world.isRemote) {
            ThrownEnderPearl thrownEnderPearl = new ThrownEnderPearl(world, player);
            thrownEnderPearl.shoot(player, player.pitch, player.yaw, 0.0F, 1.5F, 1.0F);
            world.addEntity(thrownEnderPearl);
        }

        player.addStat(GameState.getObjectUseStats(this));
        return new Pair<>(ActionResult.SUCCESS, itemStack);
    }
}
