/*
 * Holds a captured box of blocks and entities, with positions relative to the box's minimum
 * corner, and moves it between a world and NBT. fillFromWorld and collectEntities read a region
 * into the blocks and entities lists. write and read convert those lists to and from a tag that
 * stores each block state once in a palette and refers to it by index. placeBlocks rebuilds the
 * region at a new position: it runs each relative position through the same mirror-then-rotate
 * transform, filters by the settings' replaced block, structure-void flag and bounding box, and
 * lets an optional processor replace or drop each block. Placement runs in three passes: set
 * blocks, notify neighbours, then spawn entities.
 */
package app.render;

import com.google.common.base.Predicate;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

public class StructureTemplate
{
    /**
     * Kept in the three-group order fillFromWorld builds, and placeBlocks sets blocks in this list
     * order.
     */
    private final List<BlockInfo> blocks = Lists.newArrayList();
    private final List<EntityInfo> entities = Lists.newArrayList();
    /**
     * Starts at ORIGIN, so placeBlocks does nothing until fillFromWorld or read sets a size of at
     * least 1 on every axis.
     */
    private BlockPos size = BlockPos.ORIGIN;
    private String author = "?";

    public BlockPos getSize()
    {
        return this.size;
    }

    public void setAuthor(String str)
    {
        this.author = str;
    }

    public String getAuthor()
    {
        return this.author;
    }

    public void fillFromWorld(World worldIn, BlockPos blockPosIn, BlockPos sizeIn, boolean overwrite, @Nullable Block toIgnore)
    {
        // Any size component below 1 leaves the template completely unchanged.
        if (sizeIn.getX() >= 1 && sizeIn.getY() >= 1 && sizeIn.getZ() >= 1)
        {
            // Far corner of the box: start (10,64,10) with size (3,2,4) gives (12,65,13), so the
            // min/max corners below span 3x2x4 blocks with relative positions (0,0,0) to (2,1,3).
            BlockPos blockpos = blockPosIn.add(sizeIn).add(-1, -1, -1);
            List<BlockInfo> list = Lists.newArrayList();
            List<BlockInfo> list1 = Lists.newArrayList();
            List<BlockInfo> list2 = Lists.newArrayList();
            BlockPos blockpos1 = new BlockPos(Math.min(blockPosIn.getX(), blockpos.getX()), Math.min(blockPosIn.getY(), blockpos.getY()), Math.min(blockPosIn.getZ(), blockpos.getZ()));
            BlockPos blockpos2 = new BlockPos(Math.max(blockPosIn.getX(), blockpos.getX()), Math.max(blockPosIn.getY(), blockpos.getY()), Math.max(blockPosIn.getZ(), blockpos.getZ()));
            this.size = sizeIn;

            for (BlockPos.MutableBlockPos mutablePos : BlockPos.getAllInBoxMutable(blockpos1, blockpos2))
            {
                // Made relative to the minimum corner, so stored positions do not depend on where
                // the region was.
                BlockPos blockpos3 = mutablePos.subtract(blockpos1);
                BlockState state = worldIn.getBlockState(mutablePos);

                // Blocks of toIgnore are not recorded at all, so placement later leaves those
                // spots as they are in the target world.
                if (toIgnore == null || toIgnore != state.getBlock())
                {
                    TileEntity tileentity = worldIn.getTileEntity(mutablePos);

                    if (tileentity != null)
                    {
                        CompoundTag compoundtag = tileentity.writeToNBT(new CompoundTag());
                        // Absolute coordinates are stripped from the tile-entity tag; placeBlocks
                        // writes the new world coordinates back before loading it.
                        compoundtag.removeTag("x");
                        compoundtag.removeTag("y");
                        compoundtag.removeTag("z");
                        list1.add(new BlockInfo(blockpos3, state, compoundtag));
                    }
                    else if (!state.isFullCube() && !state.isSolid())
                    {
                        list2.add(new BlockInfo(blockpos3, state, null));
                    }
                    else
                    {
                        list.add(new BlockInfo(blockpos3, state, null));
                    }
                }
            }

            // Final order: full or solid blocks first, then blocks with tile entities, then the
            // rest.
            this.blocks.clear();
            this.blocks.addAll(list);
            this.blocks.addAll(list1);
            this.blocks.addAll(list2);

            // With overwrite false, the stored entities are cleared rather than recaptured.
            if (overwrite)
            {
                // The upper corner is pushed out by one so the box covers the whole of the last
                // block.
                this.collectEntities(worldIn, blockpos1, blockpos2.add(1, 1, 1));
            }
            else
            {
                this.entities.clear();
            }
        }
    }

    private void collectEntities(World worldIn, BlockPos startPos, BlockPos endPos)
    {
        // The filter drops players; every other entity in the box is recorded.
        List<Entity> clazz = worldIn.getEntitiesWithinAABB(Entity.class, new AxisAlignedBB(startPos, endPos), new Predicate<Entity>()
        {
            public boolean apply(@Nullable Entity entity)
            {
                return !(entity instanceof AbstractPlayerEntity);
            }
        });
        this.entities.clear();

        for (Entity entity : clazz)
        {
            // Relative position as doubles: an entity at x 12.5 in a box starting at x 10 gets
            // 2.5.
            Vec3d vec3d = new Vec3d(entity.posX - startPos.getX(), entity.posY - startPos.getY(), entity.posZ - startPos.getZ());
            CompoundTag compoundtag = new CompoundTag();
            entity.writeEntityToNbt(compoundtag);
            BlockPos blockpos;

            // Hanging entities record their hanging position, made relative, instead of a position
            // built from their coordinates.
            if (entity instanceof HangingEntity)
            {
                blockpos = ((HangingEntity)entity).getHangingPosition().subtract(startPos);
            }
            else
            {
                blockpos = new BlockPos(vec3d);
            }

            this.entities.add(new EntityInfo(vec3d, blockpos, compoundtag));
        }
    }

    /**
     * Maps the world position of each recorded structure block whose tag has mode DATA to its
     * "metadata" string. valueOf throws if the stored mode is not a constant name.
     */
    public Map<BlockPos, String> getDataBlockMetadata(BlockPos pos, PlacementSettings placementIn)
    {
        Map<BlockPos, String> map = Maps.newHashMap();
        // A null box means no filtering; otherwise only positions inside it are reported.
        IntBounds2 bounds = placementIn.getBoundingBox();

        for (BlockInfo blockInfo : this.blocks)
        {
            // Transformed and offset as in placement, so each key is where that block would land
            // when placed at pos.
            BlockPos blockpos = getTransformedPos(placementIn, blockInfo.pos).add(pos);

            if ((bounds == null || bounds.contains(blockpos)) && blockInfo.state.getBlock() == Blocks.STRUCTURE_BLOCK && blockInfo.nbt != null && StructureBlockEntity.StructureMode.valueOf(blockInfo.nbt.getString("mode")) == StructureBlockEntity.StructureMode.DATA)
            {
                map.put(blockpos, blockInfo.nbt.getString("metadata"));
            }
        }

        return map;
    }

    public BlockPos getRelativeOffset(PlacementSettings placementIn, BlockPos pos, PlacementSettings otherPlacement, BlockPos otherPos)
    {
        // Difference of two transformed points: with no mirror or rotation, (5,0,5) and (2,0,1)
        // give (3,0,4).
        BlockPos blockpos = getTransformedPos(placementIn, pos);
        BlockPos blockpos1 = getTransformedPos(otherPlacement, otherPos);
        return blockpos.subtract(blockpos1);
    }

    public static BlockPos getTransformedPos(PlacementSettings placementIn, BlockPos pos)
    {
        return transformPos(pos, placementIn.getMirror(), placementIn.getRotation());
    }

    public void prepareAndPlace(World world, BlockPos offset, PlacementSettings placementIn)
    {
        // Only this entry point resets the settings' random state before placing; place and
        // placeWithFlags use it as it stands.
        placementIn.resetRandom();
        place(world, offset, placementIn);
    }

    public void place(World world, BlockPos offset, PlacementSettings placementIn)
    {
        // Uses a PlacementProcessor built from the offset and settings, and passes the flag value
        // 2 on to setBlockState.
        placeBlocks(world, offset, new PlacementProcessor(offset, placementIn), placementIn, 2);
    }

    public void placeWithFlags(World worldIn, BlockPos pos, PlacementSettings placementIn, int flags)
    {
        placeBlocks(worldIn, pos, new PlacementProcessor(pos, placementIn), placementIn, flags);
    }

    public void placeBlocks(World worldIn, BlockPos pos, @Nullable StructureProcessor processor, PlacementSettings settingsIn, int flags)
    {
        // Requires blocks, or entities that are not being ignored, and a size of at least 1 on
        // each axis; otherwise nothing is touched.
        if ((!this.blocks.isEmpty() || !settingsIn.isIgnoreEntities() && !this.entities.isEmpty()) && this.size.getX() >= 1 && this.size.getY() >= 1 && this.size.getZ() >= 1)
        {
            Block block = settingsIn.getReplacedBlock();
            IntBounds2 bounds = settingsIn.getBoundingBox();

            for (BlockInfo blockInfo : this.blocks)
            {
                BlockPos blockpos = getTransformedPos(settingsIn, blockInfo.pos).add(pos);
                // The processor sees the world position and may return a different BlockInfo, or
                // null to skip the block.
                BlockInfo processedInfo = processor != null ? processor.process(worldIn, blockpos, blockInfo) : blockInfo;

                if (processedInfo != null)
                {
                    Block block1 = processedInfo.state.getBlock();

                    // A block is set only if it is not the replaced block, is not structure void
                    // while void is ignored, and lies inside the bounding box when one is given.
                    if ((block == null || block != block1) && (!settingsIn.isIgnoreStructureVoid() || block1 != Blocks.STRUCTURE_VOID) && (bounds == null || bounds.contains(blockpos)))
                    {
                        // The mirror is applied to the state before the rotation, the same order
                        // transformPos uses for positions.
                        BlockState iblockstate = processedInfo.state.getStateFromItem(settingsIn.getMirror());
                        BlockState iblockstate1 = iblockstate.getStateFromStack(settingsIn.getRotation());

                        // When a block carrying tile-entity data is written over an existing tile
                        // entity, a furnace there is emptied and the spot is first set to a
                        // barrier with flag 4. The following setBlockState then replaces the
                        // barrier rather than the old block.
                        if (processedInfo.nbt != null)
                        {
                            TileEntity tileentity = worldIn.getTileEntity(blockpos);

                            if (tileentity != null)
                            {
                                if (tileentity instanceof FurnaceTile)
                                {
                                    ((FurnaceTile)tileentity).clear();
                                }

                                worldIn.setBlockState(blockpos, Blocks.BARRIER.getDefaultState(), 4);
                            }
                        }

                        // Tile-entity data is loaded only when setBlockState reports success and a
                        // tile entity exists afterwards.
                        if (worldIn.setBlockState(blockpos, iblockstate1, flags) && processedInfo.nbt != null)
                        {
                            TileEntity tileentity1 = worldIn.getTileEntity(blockpos);

                            if (tileentity1 != null)
                            {
                                // These keys go into processedInfo.nbt itself; without a replacing
                                // processor that is the template's own stored tag, so they remain
                                // on it after placement.
                                processedInfo.nbt.setInteger("x", blockpos.getX());
                                processedInfo.nbt.setInteger("y", blockpos.getY());
                                processedInfo.nbt.setInteger("z", blockpos.getZ());
                                tileentity1.readFromNBT(processedInfo.nbt);
                                tileentity1.withMirror(settingsIn.getMirror());
                                tileentity1.withRotation(settingsIn.getRotation());
                            }
                        }
                    }
                }
            }

            // The second pass runs after every block is set, so each neighbour update sees the
            // whole structure in place. It uses the unprocessed BlockInfo and checks only the
            // replaced block and the bounding box.
            for (BlockInfo blockInfo2 : this.blocks)
            {
                if (block == null || block != blockInfo2.state.getBlock())
                {
                    BlockPos blockpos1 = getTransformedPos(settingsIn, blockInfo2.pos).add(pos);

                    if (bounds == null || bounds.contains(blockpos1))
                    {
                        worldIn.notifyNeighborsOfStateChange(blockpos1, blockInfo2.state.getBlock(), false);

                        if (blockInfo2.nbt != null)
                        {
                            TileEntity tileentity2 = worldIn.getTileEntity(blockpos1);

                            if (tileentity2 != null)
                            {
                                tileentity2.updateContainer();
                            }
                        }
                    }
                }
            }

            // Entities spawn last, after blocks and neighbour updates.
            if (!settingsIn.isIgnoreEntities())
            {
                this.spawnEntities(worldIn, pos, settingsIn.getMirror(), settingsIn.getRotation(), bounds);
            }
        }
    }

    private void spawnEntities(World world, BlockPos pos, Mirror mirrorIn, Rotation rotationIn, @Nullable IntBounds2 boundsIn)
    {
        for (EntityInfo entityInfo : this.entities)
        {
            // Bounds are tested against the entity's transformed block position, not its exact
            // position.
            BlockPos blockpos = transformPos(entityInfo.blockPos, mirrorIn, rotationIn).add(pos);

            if (boundsIn == null || boundsIn.contains(blockpos))
            {
                // The stored tag is edited in place, and its Pos is overwritten with the world
                // position.
                CompoundTag compoundtag = entityInfo.nbt;
                Vec3d vec3d = transformVec(entityInfo.pos, mirrorIn, rotationIn);
                Vec3d vec3d1 = vec3d.add((double)pos.getX(), (double)pos.getY(), (double)pos.getZ());
                NBTTagList nbttaglist = new NBTTagList();
                nbttaglist.add(new NBTTagDouble(vec3d1.x));
                nbttaglist.add(new NBTTagDouble(vec3d1.y));
                nbttaglist.add(new NBTTagDouble(vec3d1.z));
                compoundtag.setTag("Pos", nbttaglist);
                // A fresh random UUID on each spawn, so placing the same template twice does not
                // reuse an entity id.
                compoundtag.setUniqueId("UUID", UUID.randomUUID());
                Entity entity;

                try
                {
                    entity = EntityTypeUtil.createFromTag(compoundtag, world);
                }
                catch (Exception exception)
                {
                    // An entity that cannot be built from its tag is skipped without stopping the
                    // loop.
                    entity = null;
                }

                if (entity != null)
                {
                    // Final yaw is the mirrored yaw plus the gap between the current yaw and the
                    // rotated yaw.
                    float f = entity.mirror(mirrorIn);
                    f = f + (entity.yaw - entity.rotate(rotationIn));
                    entity.setLocationAndRotation(vec3d1.x, vec3d1.y, vec3d1.z, f, entity.pitch);
                    world.spawnEntity(entity);
                }
            }
        }
    }

    public BlockPos getRotatedSize(Rotation rotationIn)
    {
        // Quarter turns swap X and Z: size (3,2,5) rotated 90 degrees either way gives (5,2,3);
        // other rotations return the stored size.
        switch (rotationIn)
        {
            case COUNTERCLOCKWISE_90:
            case CLOCKWISE_90:
                return new BlockPos(this.size.getZ(), this.size.getY(), this.size.getX());
            default:
                return this.size;
        }
    }

    /**
     * Mirror first (LEFT_RIGHT negates Z, FRONT_BACK negates X), then rotate about the Y axis
     * through the origin. (2,0,1) with no mirror and CLOCKWISE_90 gives (-1,0,2); with FRONT_BACK
     * and COUNTERCLOCKWISE_90, X becomes -2 and the result is (1,0,2).
     */
    private static BlockPos transformPos(BlockPos pos, Mirror mirrorIn, Rotation rotationIn)
    {
        int i = pos.getX();
        int j = pos.getY();
        int k = pos.getZ();
        boolean flag = true;

        switch (mirrorIn)
        {
            case LEFT_RIGHT:
                k = -k;
                break;
            case FRONT_BACK:
                i = -i;
                break;
            default:
                flag = false;
        }

        switch (rotationIn)
        {
            case COUNTERCLOCKWISE_90:
                return new BlockPos(k, j, -i);
            case CLOCKWISE_90:
                return new BlockPos(-k, j, i);
            case CLOCKWISE_180:
                return new BlockPos(-i, j, -k);
            default:
                // With neither mirror nor rotation, the same object is returned.
                return flag ? new BlockPos(i, j, k) : pos;
        }
    }

    /**
     * Same pattern as transformPos, but it mirrors and rotates using 1 - d instead of negation:
     * (0.25,0,0.75) with CLOCKWISE_90 gives (0.25,0,0.25).
     */
    private static Vec3d transformVec(Vec3d vec, Mirror mirrorIn, Rotation rotationIn)
    {
        double d0 = vec.x;
        double d1 = vec.y;
        double d2 = vec.z;
        boolean flag = true;

        switch (mirrorIn)
        {
            case LEFT_RIGHT:
                d2 = 1.0D - d2;
                break;
            case FRONT_BACK:
                d0 = 1.0D - d0;
                break;
            default:
                flag = false;
        }

        switch (rotationIn)
        {
            case COUNTERCLOCKWISE_90:
                return new Vec3d(d2, d1, 1.0D - d0);
            case CLOCKWISE_90:
                return new Vec3d(1.0D - d2, d1, d0);
            case CLOCKWISE_180:
                return new Vec3d(1.0D - d0, d1, 1.0D - d2);
            default:
                return flag ? new Vec3d(d0, d1, d2) : vec;
        }
    }

    public BlockPos getTransformedOffset(BlockPos pho, Mirror mirrorIn, Rotation rotationIn)
    {
        return getOffsetPos(pho, mirrorIn, rotationIn, this.getSize().getX(), this.getSize().getZ());
    }

    /**
     * Returns pho plus a shift chosen by mirror and rotation, after reducing the sizes to the
     * largest index. For size X 4 and Z 3: LEFT_RIGHT with NONE adds (0,0,2), CLOCKWISE_90 with no
     * mirror adds (2,0,0), and CLOCKWISE_180 adds (3,0,2).
     */
    public static BlockPos getOffsetPos(BlockPos pho, Mirror mirrorIn, Rotation rotationIn, int sizeX, int sizeZ)
    {
        --sizeX;
        --sizeZ;
        int i = mirrorIn == Mirror.FRONT_BACK ? sizeX : 0;
        int j = mirrorIn == Mirror.LEFT_RIGHT ? sizeZ : 0;
        BlockPos blockpos = pho;

        switch (rotationIn)
        {
            case COUNTERCLOCKWISE_90:
                blockpos = pho.add(j, 0, sizeX - i);
                break;
            case CLOCKWISE_90:
                blockpos = pho.add(sizeZ - j, 0, i);
                break;
            case CLOCKWISE_180:
                blockpos = pho.add(sizeX - i, 0, sizeZ - j);
                break;
            case NONE:
                // NONE falls through into the empty default, which leaves blockpos as set here.
                blockpos = pho.add(i, 0, j);
            default:
        }

        return blockpos;
    }

    public static void registerDataFixer(DataFixer dataFixer)
    {
        // The walker passes each entity's and each block's nested "nbt" compound through the fixer
        // as entity or block-entity data. It leaves positions, palette and size alone, and returns
        // the same compound edited in place.
        dataFixer.registerWalker(DataFixTypes.STRUCTURE, new IDataWalker()
        {
            @Override
            public CompoundTag process(IDataFixer context, CompoundTag compound, int version)
            {
                if (compound.hasKey("entities", 9))
                {
                    NBTTagList nbttaglist = compound.getTagList("entities", 10);

                    for (int i = 0; i < nbttaglist.tagCount(); ++i)
                    {
                        CompoundTag compoundtag = (CompoundTag)nbttaglist.get(i);

                        if (compoundtag.hasKey("nbt", 10))
                        {
                            compoundtag.setTag("nbt", context.process(DataFixTypes.ENTITY, compoundtag.getCompoundTag("nbt"), version));
                        }
                    }
                }

                if (compound.hasKey("blocks", 9))
                {
                    NBTTagList nbttaglist1 = compound.getTagList("blocks", 10);

                    for (int j = 0; j < nbttaglist1.tagCount(); ++j)
                    {
                        CompoundTag compoundtag1 = (CompoundTag)nbttaglist1.get(j);

                        if (compoundtag1.hasKey("nbt", 10))
                        {
                            compoundtag1.setTag("nbt", context.process(DataFixTypes.BLOCK_ENTITY, compoundtag1.getCompoundTag("nbt"), version));
                        }
                    }
                }

                return compound;
            }
        });
    }

    public CompoundTag write(CompoundTag compound)
    {
        // Palette ids are given in first-seen order: blocks stone, air, stone get ids 0, 1, 0, and
        // the palette list holds stone then air.
        StructureTemplate.PaletteMap palette = new StructureTemplate.PaletteMap();
        NBTTagList nbttaglist = new NBTTagList();

        for (StructureTemplate.BlockInfo blockInfo : this.blocks)
        {
            CompoundTag compoundtag = new CompoundTag();
            compoundtag.setTag("pos", this.toIntList(blockInfo.pos.getX(), blockInfo.pos.getY(), blockInfo.pos.getZ()));
            compoundtag.setInteger("state", palette.getOrCreateId(blockInfo.state));

            if (blockInfo.nbt != null)
            {
                compoundtag.setTag("nbt", blockInfo.nbt);
            }

            nbttaglist.add(compoundtag);
        }

        NBTTagList nbttaglist1 = new NBTTagList();

        for (StructureTemplate.EntityInfo entityInfo : this.entities)
        {
            CompoundTag compoundtag1 = new CompoundTag();
            compoundtag1.setTag("pos", this.toDoubleList(entityInfo.pos.x, entityInfo.pos.y, entityInfo.pos.z));
            compoundtag1.setTag("blockPos", this.toIntList(entityInfo.blockPos.getX(), entityInfo.blockPos.getY(), entityInfo.blockPos.getZ()));

            if (entityInfo.nbt != null)
            {
                compoundtag1.setTag("nbt", entityInfo.nbt);
            }

            nbttaglist1.add(compoundtag1);
        }

        NBTTagList nbttaglist2 = new NBTTagList();

        // read gives each palette entry its list index as its id, so this iteration must yield
        // states in id order for stored ids to match when read back.
        for (BlockState iblockstate : palette)
        {
            nbttaglist2.add(NBTUtil.writeBlockState(new CompoundTag(), iblockstate));
        }

        compound.setTag("palette", nbttaglist2);
        compound.setTag("blocks", nbttaglist);
        compound.setTag("entities", nbttaglist1);
        compound.setTag("size", this.toIntList(this.size.getX(), this.size.getY(), this.size.getZ()));
        compound.putString("author", this.author);
        // Stamped with a fixed DataVersion; StructureCache.load adds its default only when this
        // key is absent.
        compound.setInteger("DataVersion", 1343);
        return compound;
    }

    public void read(CompoundTag compound)
    {
        // Both lists are cleared first, so reading into a used template keeps none of its earlier
        // content.
        this.blocks.clear();
        this.entities.clear();
        NBTTagList nbttaglist = compound.getTagList("size", 3);
        this.size = new BlockPos(nbttaglist.getIntAt(0), nbttaglist.getIntAt(1), nbttaglist.getIntAt(2));
        this.author = compound.getString("author");
        StructureTemplate.PaletteMap palette = new StructureTemplate.PaletteMap();
        NBTTagList nbttaglist1 = compound.getTagList("palette", 10);

        for (int i = 0; i < nbttaglist1.tagCount(); ++i)
        {
            // Each palette entry's id is its list index, mirroring write.
            palette.put(NBTUtil.readBlockState(nbttaglist1.getCompoundTagAt(i)), i);
        }

        NBTTagList nbttaglist3 = compound.getTagList("blocks", 10);

        for (int j = 0; j < nbttaglist3.tagCount(); ++j)
        {
            CompoundTag compoundtag = nbttaglist3.getCompoundTagAt(j);
            NBTTagList nbttaglist2 = compoundtag.getTagList("pos", 3);
            BlockPos blockpos = new BlockPos(nbttaglist2.getIntAt(0), nbttaglist2.getIntAt(1), nbttaglist2.getIntAt(2));
            // An id with no palette entry yields air through getState.
            BlockState iblockstate = palette.getState(compoundtag.getInteger("state"));
            CompoundTag nbttagcompound;

            // Blocks without an nbt key keep a null tag, which placement treats as having no
            // tile-entity data.
            if (compoundtag.hasKey("nbt"))
            {
                nbttagcompound = compoundtag.getCompoundTag("nbt");
            }
            else
            {
                nbttagcompound = null;
            }

            this.blocks.add(new StructureTemplate.BlockInfo(blockpos, iblockstate, nbttagcompound));
        }

        NBTTagList nbttaglist4 = compound.getTagList("entities", 10);

        for (int k = 0; k < nbttaglist4.tagCount(); ++k)
        {
            CompoundTag compoundtag1 = nbttaglist4.getCompoundTagAt(k);
            NBTTagList nbttaglist5 = compoundtag1.getTagList("pos", 6);
            Vec3d vec3d = new Vec3d(nbttaglist5.getDoubleAt(0), nbttaglist5.getDoubleAt(1), nbttaglist5.getDoubleAt(2));
            NBTTagList nbttaglist6 = compoundtag1.getTagList("blockPos", 3);
            BlockPos blockpos1 = new BlockPos(nbttaglist6.getIntAt(0), nbttaglist6.getIntAt(1), nbttaglist6.getIntAt(2));

            // Entity entries without an nbt key are dropped.
            if (compoundtag1.hasKey("nbt"))
            {
                CompoundTag compoundtag2 = compoundtag1.getCompoundTag("nbt");
                this.entities.add(new StructureTemplate.EntityInfo(vec3d, blockpos1, compoundtag2));
            }
        }
    }

    private NBTTagList toIntList(int... values)
    {
        NBTTagList nbttaglist = new NBTTagList();

        for (int i : values)
        {
            nbttaglist.add(new NBTTagInt(i));
        }

        return nbttaglist;
    }

    private NBTTagList toDoubleList(double... values)
    {
        NBTTagList nbttaglist = new NBTTagList();

        for (double d0 : values)
        {
            nbttaglist.add(new NBTTagDouble(d0));
        }

        return nbttaglist;
    }

    /**
     * Two-way mapping between block states and small int ids, built fresh for each write or read.
     */
    static class PaletteMap implements Iterable<BlockState>
    {
        public static final BlockState DEFAULT_STATE = Blocks.AIR.getDefaultState();
        final ObjectIntIdentityMap<BlockState> stateIds = new ObjectIntIdentityMap<BlockState>(16);
        /**
         * Next id for getOrCreateId; put leaves it untouched, and each PaletteMap here is filled
         * by only one of the two.
         */
        private int nextId;

        public int getOrCreateId(BlockState state)
        {
            int i = this.stateIds.getId(state);

            // -1 from the map means the state has no id yet.
            if (i == -1)
            {
                i = this.nextId++;
                this.stateIds.put(state, i);
            }

            return i;
        }

        @Nullable
        public BlockState getState(int id)
        {
            BlockState iblockstate = this.stateIds.getByValue(id);
            // Unknown ids fall back to DEFAULT_STATE rather than the map's null.
            return iblockstate == null ? DEFAULT_STATE : iblockstate;
        }

        @Override
        public Iterator<BlockState> iterator()
        {
            return this.stateIds.iterator();
        }

        public void put(BlockState state, int id)
        {
            this.stateIds.put(state, id);
        }
    }

    /**
     * One recorded block: its position relative to the minimum corner, its state, and its
     * tile-entity tag or null.
     */
    public static class BlockInfo
    {
        public final BlockPos pos;
        public final BlockState state;
        public final CompoundTag nbt;

        public BlockInfo(BlockPos posIn, BlockState stateIn, @Nullable CompoundTag nbtIn)
        {
            this.pos = posIn;
            this.state = stateIn;
            this.nbt = nbtIn;
        }
    }

    /**
     * One recorded entity: its exact relative position, the block position used for bounds checks,
     * and its saved tag.
     */
    public static class EntityInfo
    {
        public final Vec3d pos;
        public final BlockPos blockPos;
        public final CompoundTag nbt;

        public EntityInfo(Vec3d posIn, BlockPos blockPosIn, CompoundTag nbtIn)
        {
            this.pos = posIn;
            this.blockPos = blockPosIn;
            this.nbt = nbtIn;
        }
    }
}
