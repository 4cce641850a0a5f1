// Stand-in for the game's Block, the base of every block type (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import javax.annotation.Nullable;

public class Block {
    public static final Registry REGISTRY = new Registry();
    public static final StateIdMap blockStateIds = new StateIdMap();
    public static final AxisAlignedBB FULL_BLOCK_AABB = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
    public static final AxisAlignedBB ZERO_AABB = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
    @Nullable
    public static final AxisAlignedBB NULL_AABB = null;

    public final Block2 blockMaterial;
    protected final MapColor blockMapColor;
    protected BlockStateContainer blockState;
    private BlockState defaultState;
    protected boolean fullBlock;
    protected boolean translucent;
    public int lightOpacity;
    public int lightValue;
    public float blockHardness;
    protected float blockResistance;
    protected boolean needsRandomTick;
    protected SoundType blockSoundType = SoundType.STONE;
    public float slipperiness = 0.6F;
    private String translationKey = "";

    public Block(Block2 material, MapColor mapColor) {
        this.blockMaterial = material;
        this.blockMapColor = mapColor;
        this.blockState = this.createBlockState();
        this.setDefaultState(this.blockState.getBaseState());
        this.fullBlock = this.getDefaultState().isOpaqueCube();
        this.lightOpacity = this.fullBlock ? 255 : 0;
    }

    public Block(Block2 material) {
        this(material, material.getMaterial());
    }

    public static int getIdFromBlock(Block block) {
        return REGISTRY.getIdForObject(block);
    }

    public static Block getBlockById(int id) {
        return REGISTRY.getObjectById(id);
    }

    @Nullable
    public static Block getBlockFromName(String name) {
        return REGISTRY.getObject(new ResourceLocation(name));
    }

    public static Block getBlockFromItem(@Nullable Item item) {
        return Blocks.AIR;
    }

    public static int getStateId(BlockState state) {
        return getIdFromBlock(state.getBlock()) + (state.getBlock().getMetaFromState(state) << 12);
    }

    public static boolean isSameBlock(Block a, Block b) {
        return a == b;
    }

    public static void spawnAsEntity(World world, BlockPos pos, ItemStack stack) {
        if (!world.isRemote && !stack.isEmpty()) {
            world.spawnEntity(new ItemEntity(world, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, stack));
        }
    }

    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this);
    }

    public BlockStateContainer getBlockState() {
        return this.blockState;
    }

    public final BlockState getDefaultState() {
        return this.defaultState;
    }

    protected final void setDefaultState(BlockState state) {
        this.defaultState = state;
    }

    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState();
    }

    public int getMetaFromState(BlockState state) {
        return 0;
    }

    public BlockState getActualState(BlockState state, IBlockAccess world, BlockPos pos) {
        return state;
    }

    public BlockState withRotation(BlockState state, Rotation rotation) {
        return state;
    }

    public BlockState withMirror(BlockState state, Mirror mirror) {
        return state;
    }

    public BlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        return this.getStateFromMeta(meta);
    }

    public Block setHardness(float hardness) {
        this.blockHardness = hardness;
        return this;
    }

    public Block setResistance(float resistance) {
        this.blockResistance = resistance * 3.0F;
        return this;
    }

    public Block setUnbreakable() {
        return this.setHardness(-1.0F);
    }

    public Block setLightOpacity(int opacity) {
        this.lightOpacity = opacity;
        return this;
    }

    public Block setLightLevel(float value) {
        this.lightValue = (int) (15.0F * value);
        return this;
    }

    public Block setSoundType(SoundType sound) {
        this.blockSoundType = sound;
        return this;
    }

    public SoundType getSoundType() {
        return this.blockSoundType;
    }

    public Block setTickRandomly(boolean randomly) {
        this.needsRandomTick = randomly;
        return this;
    }

    public boolean isRandomlyTicking() {
        return this.needsRandomTick;
    }

    public Block setCreativeTab(CreativeTabs tab) {
        return this;
    }

    public Block disableStats() {
        return this;
    }

    public Block setTranslationKey(String key) {
        this.translationKey = key;
        return this;
    }

    public String getTranslationKey() {
        return "tile." + this.translationKey;
    }

    public String getItemName() {
        return this.getTranslationKey() + ".name";
    }

    public void ap(float value) {
    }

    public float getExplosionResistance(@Nullable Entity exploder) {
        return this.blockResistance / 5.0F;
    }

    public boolean isOpaque(BlockState state) {
        return this.isOpaqueCube(state);
    }

    public boolean isOpaqueCube(BlockState state) {
        return this.blockMaterial.isOpaque();
    }

    /** A whole block: what is solid (the ladder tells it under this name). */
    public boolean isFullCube(BlockState state) {
        return this.isSolid(state);
    }

    public boolean isFullBlock(BlockState state) {
        return this.fullBlock;
    }

    public boolean isPassable(IBlockAccess world, BlockPos pos) {
        return !this.blockMaterial.blocksMovement();
    }

    /** A block put there takes its place: air, a liquid, tall grass or fire. */
    public boolean isReplaceable(IBlockAccess world, BlockPos pos) {
        return this.blockMaterial == Block2.AIR || this.blockMaterial.isLiquid() || this.blockMaterial == Block2.TALL_GRASS || this.blockMaterial == Block2.FIRE_BLOCK;
    }

    public boolean isSideSolid(BlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return state.isNormalCube();
    }

    protected static boolean isExcludedBlock(Block block) {
        return false;
    }

    public boolean isSolid(BlockState state) {
        return this.blockMaterial.isSolid();
    }

    public boolean propagatesLight(BlockState state) {
        return !this.blockMaterial.blocksLight();
    }

    public boolean canSurvive(World world, BlockPos pos, EnumFacing side) {
        return this.canPlaceBlockAt(world, pos);
    }

    public float getAmbientOcclusion(BlockState state) {
        return state.isNormalCube() ? 0.2F : 1.0F;
    }

    public boolean canCollideCheck(BlockState state, boolean hitIfLiquid) {
        return true;
    }

    public boolean hasTileEntity() {
        return this instanceof ContainerProvider;
    }

    public boolean canSpawnInBlock() {
        return !this.blockMaterial.isSolid() && !this.blockMaterial.isLiquid();
    }

    public boolean requiresNeighborUpdate() {
        return true;
    }

    public boolean isAssociatedBlock(Block other) {
        return this == other;
    }

    public MapColor getMapColor(BlockState state, IBlockAccess world, BlockPos pos) {
        return this.blockMapColor;
    }

    public void getSubBlocks(CreativeTabs tab, NonNullList<ItemStack> list) {
        list.add(new ItemStack(this));
    }

    public int getDamageValue(BlockState state) {
        return 0;
    }

    public AxisAlignedBB getBoundingBox(BlockState state, IBlockAccess world, BlockPos pos) {
        return FULL_BLOCK_AABB;
    }

    /** Its bounding box where its material stops movement; none where it lets entities through (air). */
    @Nullable
    public AxisAlignedBB getCollisionBoundingBox(BlockState state, IBlockAccess world, BlockPos pos) {
        return this.blockMaterial.blocksMovement() ? this.getBoundingBox(state, world, pos) : NULL_AABB;
    }

    public BlockRenderType getRenderType(BlockState state) {
        return BlockRenderType.MODEL;
    }

    public BlockRenderLayer getRenderLayer() {
        return BlockRenderLayer.SOLID;
    }

    public BlockFaceShape getBlockFaceShape(IBlockAccess world, BlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.SOLID;
    }

    public boolean shouldSideBeRendered(BlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return !world.getBlockState(pos.offset(side)).isOpaqueCube();
    }

    public PushReaction getPushReaction(BlockState state) {
        return this.blockMaterial.getPushReaction();
    }

    public boolean canProvidePower(BlockState state) {
        return false;
    }

    public int getWeakPower(BlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return 0;
    }

    public int getStrongPower(BlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return 0;
    }

    public boolean hasAnalogOutputSignal(BlockState state) {
        return false;
    }

    public int getAnalogOutputSignal(BlockState state, World world, BlockPos pos) {
        return 0;
    }

    public int tickRate(World world) {
        return 10;
    }

    public boolean canPlaceBlockAt(World world, BlockPos pos) {
        return world.getBlockState(pos).getBlock().isReplaceable(world, pos);
    }

    public void onBlockAdded(World world, BlockPos pos, BlockState state) {
    }

    public void breakBlock(World world, BlockPos pos, BlockState state) {
    }

    public void neighborChanged(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
    }

    public void updateTick(World world, BlockPos pos, BlockState state, Random random) {
    }

    public void randomTick(World world, BlockPos pos, BlockState state, Random random) {
        this.updateTick(world, pos, state, random);
    }

    public void randomDisplayTick(BlockState state, World world, BlockPos pos, Random random) {
    }

    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, AbstractPlayerEntity player, Hand2 hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void onBlockPlacedBy(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
    }

    public void onBlockHarvested(World world, BlockPos pos, BlockState state, AbstractPlayerEntity player) {
    }

    public void harvestBlock(World world, AbstractPlayerEntity player, BlockPos pos, BlockState state, @Nullable TileEntity te, ItemStack stack) {
        this.dropBlockAsItem(world, pos, state, 0);
    }

    public void onEntityWalk(World world, BlockPos pos, Entity entity) {
    }

    public void onEntityCollision(World world, BlockPos pos, BlockState state, Entity entity) {
    }

    public void onFallenUpon(World world, BlockPos pos, Entity entity, float fallDistance) {
        entity.fall(fallDistance, 1.0F);
    }

    public void onLanded(World world, Entity entity) {
        entity.motionY = 0.0D;
    }

    public void fillWithRain(World world, BlockPos pos) {
    }

    @Nullable
    public PortalShape findPortalShape(World world, BlockPos pos) {
        return null;
    }

    public Item getItemDropped(BlockState state, Random random, int fortune) {
        return Item.getItemFromBlock(this);
    }

    public int quantityDropped(Random random) {
        return 1;
    }

    public ItemStack getPickBlock(World world, BlockPos pos, BlockState state) {
        return new ItemStack(Item.getItemFromBlock(this));
    }

    public final void dropBlockAsItem(World world, BlockPos pos, BlockState state, int fortune) {
        this.dropBlockAsItemWithChance(world, pos, state, 1.0F, fortune);
    }

    public void dropBlockAsItemWithChance(World world, BlockPos pos, BlockState state, float chance, int fortune) {
    }

    public static class Registry implements Iterable<Block> {
        private final List<Block> blocks = new ArrayList<>();
        private final Map<Block, ResourceLocation> names = new IdentityHashMap<>();

        @Nullable
        public ResourceLocation getNameForObject(Block block) {
            return this.names.get(block);
        }

        @Nullable
        public Block getObject(ResourceLocation name) {
            for (Map.Entry<Block, ResourceLocation> entry : this.names.entrySet()) {
                if (entry.getValue().equals(name)) {
                    return entry.getKey();
                }
            }
            return null;
        }

        public int getIdForObject(Block block) {
            return this.blocks.indexOf(block);
        }

        @Nullable
        public Block getObjectById(int id) {
            return id >= 0 && id < this.blocks.size() ? this.blocks.get(id) : null;
        }

        @Override
        public Iterator<Block> iterator() {
            return this.blocks.iterator();
        }
    }

    public static class StateIdMap {
        private final List<BlockState> states = new ArrayList<>();
        private final Map<BlockState, Integer> ids = new IdentityHashMap<>();

        @Nullable
        public BlockState getStateById(int id) {
            return id >= 0 && id < this.states.size() ? this.states.get(id) : null;
        }

        public int getIdFromState(BlockState state) {
            Integer id = this.ids.get(state);
            if (id == null) {
                id = this.states.size();
                this.states.add(state);
                this.ids.put(state, id);
            }
            return id;
        }
    }
}
