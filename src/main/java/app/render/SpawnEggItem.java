/*
 * Spawns entities whose id is stored in the stack under EntityTag/id, either beside a clicked
 * block face, inside a clicked fluid block, or by retargeting a clicked mob spawner. setEntityId
 * and getEntityId write and read that id. createEntity builds and places the entity, and
 * applyEntityTag then overlays any further EntityTag data from the stack onto it. Creative players
 * keep the egg; otherwise each spawner change or created entity uses one. The creative tab lists
 * one egg per registered spawn entry.
 */
package app.render;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

public class SpawnEggItem extends Item {

    public SpawnEggItem() {
        this.setCreativeTab(CreativeTabs.MISC);
    }

    @Override
    public String getName(ItemStack stack) {
        String name = ("" + LanguageSetup.translate(this.getDescriptionId() + ".name")).trim();
        String entityName = EntityTypeUtil.getEntityName(getEntityId(stack));
        // When no entity name is found, only the base item name is shown.
        if (entityName != null) {
            name = name + " " + LanguageSetup.translate("entity." + entityName + ".name");
        }

        return name;
    }

    @Override
    public ActionResult onItemUse(AbstractPlayerEntity player, World world, BlockPos pos, Hand2 hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack itemStack = player.getHeldItem(hand);

        // On the client the click reports success without doing anything, leaving the spawn to the
        // server.
        if (world.isRemote) {
            return ActionResult.SUCCESS;
        }

        // Permission is checked for the block beside the clicked face, where the entity would
        // appear.
        if (!player.canPlaceOn(pos.offset(facing), facing, itemStack)) {
            return ActionResult.FAIL;
        }

        BlockState blockState = world.getBlockState(pos);
        if (blockState.getBlock() == Blocks.MOB_SPAWNER) {
            TileEntity blockEntity = world.getTileEntity(pos);
            if (blockEntity instanceof TileEntityMobSpawner) {
                ((TileEntityMobSpawner)blockEntity).getSpawnerLogic().setEntityId(getEntityId(itemStack));
                blockEntity.markDirty();
                world.notifyBlockUpdate(pos, blockState, blockState, 3);
                if (!player.abilities.isCreativeMode) {
                    itemStack.shrink(1);
                }

                return ActionResult.SUCCESS;
            }
        }

        BlockPos spawnPos = pos.offset(facing);
        double yOffset = this.getYOffset(world, spawnPos);
        Entity entity = createEntity(world, getEntityId(itemStack), (double)spawnPos.getX() + 0.5D, (double)spawnPos.getY() + yOffset, (double)spawnPos.getZ() + 0.5D);

        // If no entity could be created the egg is kept, yet the result is still SUCCESS.
        if (entity != null) {
            if (entity instanceof LivingEntity && itemStack.hasDisplayName()) {
                entity.setCustomName(itemStack.getDisplayName());
            }

            SpawnEggItem.applyEntityTag(world, player, itemStack, entity);
            if (!player.abilities.isCreativeMode) {
                itemStack.shrink(1);
            }
        }

        return ActionResult.SUCCESS;
    }

    // Height of the highest collision box in the block below, relative to the block's y
    protected double getYOffset(World world, BlockPos pos) {
        // The box covers pos stretched one block downward, so collision boxes in the block below
        // are found too.
        AxisAlignedBB box = new AxisAlignedBB(pos).expand(0, -1, 0);
        List voxelBoxes = world.getCollisionBoxes((Entity) null, box);
        if (voxelBoxes.isEmpty()) {
            return 0.0;
        }
        // For example, with pos y 64 and a highest box top of 64.5 the offset is 0.5, and a full
        // block below topping at 64 gives 0.
        double result = box.minY;
        for (AxisAlignedBB collisionBox : (List<AxisAlignedBB>) voxelBoxes) {
            result = Math.max(collisionBox.maxY, result);
        }
        return result - (double)pos.getY();
    }

    public static void applyEntityTag(World world, @Nullable AbstractPlayerEntity player, ItemStack stack, @Nullable Entity entity) {
        MinecraftServer minecraftServer = world.getServer();
        if (minecraftServer != null && entity != null) {
            CompoundTag tag = stack.getTagCompound();
            if (tag != null && tag.hasKey("EntityTag", 10)) {
                // Item data is applied on the client or to entities that accept item data;
                // otherwise it is applied only when the player is an operator.
                if (world.isRemote || !entity.ignoreItemEntityData() || player != null && minecraftServer.getPlayerList().isOp(player.getGameProfile())) {
                    // The entity's current state is saved first, so the item's EntityTag overrides
                    // only the keys it contains. The UUID read before the merge is set back before
                    // the merged data is loaded.
                    CompoundTag entityData = entity.writeEntityToNbt(new CompoundTag());
                    UUID uuid = entity.getUniqueId();
                    entityData.merge(tag.getCompoundTag("EntityTag"));
                    entity.setUniqueId(uuid);
                    entity.readEntityFromNbt(entityData);
                }
            }
        }
    }

    @Override
    public Pair<ItemStack> onItemRightClick(World world, AbstractPlayerEntity player, Hand2 hand) {
        ItemStack itemStack = player.getHeldItem(hand);
        if (world.isRemote) {
            return new Pair<ItemStack>(ActionResult.PASS, itemStack);
        }

        RayTraceResult blockHitResult = rayTrace(world, player, true);
        if (blockHitResult != null && blockHitResult.typeOfHit == RayTraceResult.Type.BLOCK) {
            BlockPos blockPos = blockHitResult.getBlockPos();
            // Only fluid blocks are handled here; any other hit block passes.
            if (!(world.getBlockState(blockPos).getBlock() instanceof FluidBlock)) {
                return new Pair<ItemStack>(ActionResult.PASS, itemStack);
            }
            // Both breaking rights on the fluid block and placement rights on the hit side are
            // required, else the result is FAIL.
            if (world.canPlayerBreakBlock(player, blockPos) && player.canPlaceOn(blockPos, blockHitResult.sideHit, itemStack)) {
                Entity entity = SpawnEggItem.createEntity(world, getEntityId(itemStack), (double)blockPos.getX() + 0.5D, (double)blockPos.getY() + 0.5D, (double)blockPos.getZ() + 0.5D);
                if (entity == null) {
                    return new Pair<ItemStack>(ActionResult.PASS, itemStack);
                }
                if (entity instanceof LivingEntity && itemStack.hasDisplayName()) {
                    entity.setCustomName(itemStack.getDisplayName());
                }
                SpawnEggItem.applyEntityTag(world, player, itemStack, entity);
                if (!player.abilities.isCreativeMode) {
                    itemStack.shrink(1);
                }
                // Use stats are counted only on this successful path.
                player.addStat(GameState.getObjectUseStats(this));
                return new Pair<ItemStack>(ActionResult.SUCCESS, itemStack);
            }

            return new Pair<ItemStack>(ActionResult.FAIL, itemStack);
        }

        return new Pair<ItemStack>(ActionResult.PASS, itemStack);
    }

    @Nullable
    public static Entity createEntity(World world, @Nullable ResourceLocation entityId, double x, double y, double z) {
        // A null or unregistered id yields null.
        if (entityId != null && EntityTypeUtil.SPAWN_ENTRIES.containsKey(entityId)) {
            Entity entity = null;

            for (int i = 0; i < 1; ++i) {
                entity = EntityTypeUtil.create(entityId, world);
                // Only a MobEntity is positioned, prepared and added to the world. Any other
                // created entity is returned as created, with no position set and without being
                // added.
                if (entity instanceof MobEntity) {
                    MobEntity mobEntity = (MobEntity)entity;
                    // A random yaw from 0 to 360 is wrapped into the -180 to 180 range. The head
                    // yaw is then copied to the previous head yaw and to the body offset.
                    entity.setLocationAndRotation(x, y, z, MathHelper.wrapDegrees(world.rand.nextFloat() * 360.0F), 0.0F);
                    mobEntity.prevRotationYawHead = mobEntity.rotationYawHead;
                    mobEntity.renderYawOffset = mobEntity.rotationYawHead;
                    mobEntity.finalizeSpawn(world.getDifficultyForLocation(new BlockPos(mobEntity)), null);
                    world.addEntity(entity);
                    mobEntity.playAmbientSound();
                }
            }

            return entity;
        }
        return null;
    }

    @Override
    public void fillItemGroup(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (this.isInCreativeTab(tab)) {
            // Adds one single-item egg per spawn entry, in the map's iteration order.
            for (EntityTypeUtil.SpawnEntry value : EntityTypeUtil.SPAWN_ENTRIES.values()) {
                ItemStack spawnEggItem = new ItemStack(this, 1);
                SpawnEggItem.setEntityId(spawnEggItem, value.entityId);
                items.add(spawnEggItem);
            }
        }
    }

    public static void setEntityId(ItemStack spawnEgg, ResourceLocation id) {
        // Any existing tag is kept, but EntityTag is replaced by a new compound holding only the
        // id, dropping other entity data on the stack.
        CompoundTag tag = spawnEgg.hasTagCompound() ? spawnEgg.getTagCompound() : new CompoundTag();
        CompoundTag entityTag = new CompoundTag();
        entityTag.putString("id", id.toString());
        tag.setTag("EntityTag", entityTag);
        spawnEgg.setTagCompound(tag);
    }
    
    @Nullable
    public static ResourceLocation getEntityId(ItemStack spawnEgg) {
        // Returns null when the tag, a compound EntityTag (type 10) or a string id (type 8) is
        // missing.
        CompoundTag tag = spawnEgg.getTagCompound();
        if (tag == null) {
            return null;
        }
        if (!tag.hasKey("EntityTag", 10)) {
            return null;
        }
        CompoundTag entityTag = tag.getCompoundTag("EntityTag");
        if (!entityTag.hasKey("id", 8)) {
            return null;
        }
        String id = entityTag.getString("id");
        // Because the id may be rewritten in place, calling this getter can change the stack's
        // tag.
        ResourceLocation resourceLocation = new ResourceLocation(id);
        // Ids without a namespace are written back in their full form
        if (!id.contains(":")) {
            entityTag.putString("id", resourceLocation.toString());
        }
        return resourceLocation;
    }
}
