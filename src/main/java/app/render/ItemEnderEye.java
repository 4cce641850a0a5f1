/*
 * Handles two uses of the eye item. Using it on an End portal frame that lacks an eye fills the
 * frame on the server, consumes one eye, shows smoke and, if a stronghold feature is found near
 * the position, fills a three-by-three square with END_PORTAL blocks. Right-clicking while not
 * aiming at a frame sets the active hand and, on the server, finds the nearest stronghold and
 * launches an EyeOfEnder toward it, consuming an eye outside creative mode. Aiming at a frame
 * returns PASS.
 */
package app.render;

public class ItemEnderEye extends Item {

    public ItemEnderEye() {
        setCreativeTab(CreativeTabs.MISC);
    }

    @Override
    public ActionResult onItemUse(AbstractPlayerEntity player, World world, BlockPos pos, Hand2 hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        BlockState blockState = world.getBlockState(pos);
        ItemStack itemStack = player.getHeldItem(hand);

        // Placement permission is checked for the block beside the clicked face, although the
        // frame itself is what gets changed.
        if (!player.canPlaceOn(pos.offset(facing), facing, itemStack)) {
            return ActionResult.FAIL;
        } else if (blockState.getBlock() == Blocks.END_PORTAL_FRAME && !blockState.getValue(BlockEndPortalFrame.EYE)) {
            // The client reports SUCCESS without changing anything; the block change, item use and
            // effects happen only on the server.
            if (world.isRemote) {
                return ActionResult.SUCCESS;
            } else {
                world.setBlockState(pos, blockState.withValue(BlockEndPortalFrame.EYE, true), 2);
                world.notifyNeighbors(pos, Blocks.END_PORTAL_FRAME);
                itemStack.shrink(1);

                for (int i = 0; i < 16; ++i) {
                    // Smoke spawns near the middle of the block top: (5 + [0, 6)) / 16 gives
                    // offsets from 0.3125 up to just under 0.6875, at a height of 0.8125.
                    double posX = (pos.getX() + (5.0F + random.nextFloat() * 6.0F) / 16.0F);
                    double posY = (pos.getY() + 0.8125F);
                    double posZ = (pos.getZ() + (5.0F + random.nextFloat() * 6.0F) / 16.0F);
                    double speedX = 0.0D;
                    double speedY = 0.0D;
                    double speedZ = 0.0D;
                    world.spawnParticle(EnumParticleTypes.SMOKE_NORMAL, posX, posY, posZ, speedX, speedY, speedZ);
                }

                world.playSound(null, pos, SoundEvents.BLOCK_END_PORTAL_FRAME_FILL, SoundCategory.BLOCKS, 1.0F, 1.0F);
                StructureFeature.Result result = BlockEndPortalFrame.getStrongholdFeature().findNearest(world, pos);

                if (result != null) {
                    // The portal square runs from the result position minus 3 up to minus 1 on x
                    // and z, e.g. result (100, 30, 200) fills x 97 to 99 and z 197 to 199 at y 30,
                    // and the event plays at its centre (98, 30, 198).
                    BlockPos target = result.getPos().add(-3, 0, -3);

                    for (int x = 0; x < 3; ++x) {
                        for (int z = 0; z < 3; ++z) {
                            world.setBlockState(target.add(x, 0, z), Blocks.END_PORTAL.getDefaultState(), 2);
                        }
                    }

                    world.playEvent(1038, target.add(1, 0, 1), 0);
                }

                return ActionResult.SUCCESS;
            }
        } else {
            return ActionResult.FAIL;
        }
    }

    @Override
    public Pair<ItemStack> onItemRightClick(World world, AbstractPlayerEntity player, Hand2 hand) {
        ItemStack itemStack = player.getHeldItem(hand);
        RayTraceResult rayTraceResult = rayTrace(world, player, false);
        if (rayTraceResult != null && rayTraceResult.typeOfHit == RayTraceResult.Type.BLOCK && world.getBlockState(rayTraceResult.getBlockPos()).getBlock() == Blocks.END_PORTAL_FRAME) {
            return new Pair<>(ActionResult.PASS, itemStack);
        } else {
            player.setActiveHand(hand);
            if (!world.isRemote) {
                BlockPos target = ((ServerWorld) world).getChunkProvider().findNearestStructure(world, "Stronghold", new BlockPos(player), false);
                if (target != null) {
                    EyeOfEnder eyeOfEnder = new EyeOfEnder(world, player.posX, player.posY + (player.eyeHeight / 2.0F), player.posZ);
                    eyeOfEnder.setTarget(target);
                    world.addEntity(eyeOfEnder);
                    if (player instanceof ServerPlayerEntity) {
                        CriteriaTriggers.USED_ENDER_EYE.trigger((ServerPlayerEntity) player, target);
                    }

                    world.playSound(null, player.posX, player.posY, player.posZ, SoundEvents.ENTITY_ENDER_EYE_LAUNCH, SoundCategory.NEUTRAL, 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
                    world.playEvent(null, 1003, new BlockPos(player), 0);

                    if (!player.abilities.isCreativeMode) {
                        itemStack.shrink(1);
                    }

                    player.addStat(GameState.getObjectUseStats(this));
                    return new Pair<>(ActionResult.SUCCESS, itemStack);
                }
            }

            // Reached on the client, or on the server when no stronghold was found; SUCCESS is
            // still returned but no eye is consumed.
            return new Pair<>(ActionResult.SUCCESS, itemStack);
        }
    }
}
