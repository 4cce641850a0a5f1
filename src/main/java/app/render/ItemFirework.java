package app.render;

import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

public class ItemFirework extends Item {

    @Override
    public ActionResult onItemUse(AbstractPlayerEntity player, World world, BlockPos pos, Hand2 hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The rocket is spawned only on the server, at the exact hit point (block position plus
        // hit offsets). Both sides return SUCCESS.
        if (!world.isRemote) {
            ItemStack itemStack = player.getHeldItem(hand);
            world.addEntity(new FireworkRocketEntity(world, (float) pos.getX() + hitX, (float) pos.getY() + hitY, (float) pos.getZ() + hitZ, itemStack));

            if (!player.abilities.isCreativeMode) {
                itemStack.shrink(1);
            }
        }

        return ActionResult.SUCCESS;
    }

    /**
     * Launches a firework attached to the {@code player} if the player is fall flying
     * @param world is the world that is having its rocket launched
     * @param player is the player launching the firework
     * @param hand is the used hand
     * @return the result with the item held in {@code hand}
     */
    @Override
    public Pair<ItemStack> onItemRightClick(World world, AbstractPlayerEntity player, Hand2 hand) {
        // Rockets launch from the hand only while fall flying. Otherwise PASS is returned and
        // nothing is consumed.
        if (player.isFallFlying()) {
            ItemStack itemStack = player.getHeldItem(hand);

            if (!world.isRemote) {
                world.addEntity(new FireworkRocketEntity(world, itemStack, player));

                if (!player.abilities.isCreativeMode) {
                    itemStack.shrink(1);
                }
            }

            // The held item is read again after the shrink.
            return new Pair<>(ActionResult.SUCCESS, player.getHeldItem(hand));
        } else {
            return new Pair<>(ActionResult.PASS, player.getHeldItem(hand));
        }
    }

    /**
     * Adds information tooltip lines for the firework such
     * as the flight duration and the explosion details
     * @param stack is looped for lore statements
     * @param world is not used
     * @param tooltip is appended to by {@code stack}'s lore
     * @param advanced is not used
     */
    @Override
    public void addInformation(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag advanced) {
        CompoundTag compoundTag = stack.getSubCompound("Fireworks");
        if (compoundTag != null) {
            // The flight line appears only when a "Flight" entry of the checked type is present.
            if (compoundTag.hasKey("Flight", 99)) {
                tooltip.add(LanguageSetup.translate("item.fireworks.flight") + " " + compoundTag.getByte("Flight"));
            }

            NBTTagList nbtTagList = compoundTag.getTagList("Explosions", 10);

            if (!nbtTagList.isEmpty()) {
                for(int i = 0; i < nbtTagList.tagCount(); ++i) {
                    CompoundTag compoundTag1 = nbtTagList.getCompoundTagAt(i);
                    List<String> list1 = Lists.newArrayList();
                    // Each explosion's lines are collected separately, so the indentation below
                    // applies per explosion.
                    FireworkHelper.addExplosionInfo(compoundTag1, list1);

                    if (!list1.isEmpty()) {
                        // Every line after the first of an explosion is indented by two spaces,
                        // nesting it under that first line.
                        for(int j = 1; j < list1.size(); ++j) {
                            list1.set(j, "  " + (String) list1.get(j));
                        }

                        tooltip.addAll(list1);
                    }
                }
            }
        }
    }
}
