// Stand-in for the game's BlockStateContainer, the properties and states of one block (host class missing from the first commit).
package app.render;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;

public class BlockStateContainer {
    private final Block block;
    private final List<IProperty<?>> properties;
    private final ImmutableList<BlockState> validStates;

    public BlockStateContainer(Block block, IProperty<?>... properties) {
        this.block = block;
        this.properties = Arrays.asList(properties);
        List<Map<IProperty<?>, Comparable<?>>> maps = new ArrayList<>();
        maps.add(new LinkedHashMap<>());
        for (IProperty<?> property : properties) {
            List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<IProperty<?>, Comparable<?>> map : maps) {
                for (Comparable<?> value : property.getAllowedValues()) {
                    Map<IProperty<?>, Comparable<?>> copy = new LinkedHashMap<>(map);
                    copy.put(property, value);
                    next.add(copy);
                }
            }
            maps = next;
        }
        ImmutableList.Builder<BlockState> states = ImmutableList.builder();
        for (Map<IProperty<?>, Comparable<?>> map : maps) {
            states.add(new StateImplementation(block, ImmutableMap.copyOf(map)));
        }
        this.validStates = states.build();
    }

    public ImmutableList<BlockState> getValidStates() {
        return this.validStates;
    }

    public BlockState getBaseState() {
        return this.validStates.get(0);
    }

    public Block getBlock() {
        return this.block;
    }

    public Collection<IProperty<?>> getProperties() {
        return this.properties;
    }

    public static class StateImplementation extends AbstractBlockState {
        private final Block block;
        private final ImmutableMap<IProperty<?>, Comparable<?>> properties;

        protected StateImplementation(Block block, ImmutableMap<IProperty<?>, Comparable<?>> properties) {
            this.block = block;
            this.properties = properties;
        }

        @Override
        public Collection<IProperty<?>> getPropertyKeys() {
            return this.properties.keySet();
        }

        @Override
        public <T extends Comparable<T>> T getValue(IProperty<T> property) {
            Comparable<?> value = this.properties.get(property);
            return value == null ? property.getAllowedValues().iterator().next() : property.getValueClass().cast(value);
        }

        @Override
        public <T extends Comparable<T>, V extends T> BlockState withValue(IProperty<T> property, V value) {
            Map<IProperty<?>, Comparable<?>> map = new LinkedHashMap<>(this.properties);
            map.put(property, value);
            return new StateImplementation(this.block, ImmutableMap.copyOf(map));
        }

        @Override
        public ImmutableMap<IProperty<?>, Comparable<?>> getProperties() {
            return this.properties;
        }

        @Override
        public Block getBlock() {
            return this.block;
        }

        @Override
        public boolean isOpaqueCube() {
            return this.block.isOpaqueCube(this);
        }

        @Override
        public boolean isTopSolid() {
            return this.isNormalCube();
        }

        @Override
        public boolean canProvidePower() {
            return this.block.canProvidePower(this);
        }

        @Override
        public boolean isSuffocating() {
            return this.getMaterial().blocksMovement() && this.isFullCube();
        }

        @Override
        public boolean receiveClientEvent(World world, BlockPos pos, int id, int param) {
            return false;
        }

        @Override
        public void neighborChanged(World world, BlockPos pos, Block block, BlockPos otherPos) {
            this.block.neighborChanged(this, world, pos, block, otherPos);
        }

        @Override
        public Block2 getMaterial() {
            return this.block.blockMaterial;
        }

        @Override
        public boolean isFullCube() {
            return this.block.isFullCube(this);
        }

        @Override
        public boolean canSpawnEntity(Entity type) {
            return true;
        }

        @Override
        public int getLightOpacity() {
            return this.block.lightOpacity;
        }

        @Override
        public int getLightValue() {
            return this.block.lightValue;
        }

        @Override
        public boolean isTranslucent() {
            return this.block.translucent;
        }

        @Override
        public boolean useNeighborBrightness() {
            return false;
        }

        @Override
        public MapColor getMapColor(IBlockAccess worldIn, BlockPos pos) {
            return this.block.getMapColor(this, worldIn, pos);
        }

        @Override
        public BlockState getStateFromStack(Rotation rot) {
            return this.block.withRotation(this, rot);
        }

        @Override
        public BlockState getStateFromItem(Mirror mirrorIn) {
            return this.block.withMirror(this, mirrorIn);
        }

        @Override
        public boolean isSolid() {
            return this.getMaterial().isSolid();
        }

        @Override
        public boolean isAir() {
            return this.getMaterial() == Block2.AIR;
        }

        @Override
        public BlockRenderType getRenderType() {
            return this.block.getRenderType(this);
        }

        @Override
        public int getOpacity(IBlockAccess blockAccess, BlockPos pos) {
            return this.block.lightOpacity;
        }

        @Override
        public float getHardness() {
            return this.block.blockHardness;
        }

        @Override
        public boolean isReplaceable() {
            return false;
        }

        @Override
        public boolean isBurnable() {
            return this.getMaterial().isFlammable();
        }

        @Override
        public boolean isNormalCube() {
            return this.getMaterial().isOpaque() && this.isFullCube();
        }

        @Override
        public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
            return 0;
        }

        @Override
        public boolean isCollidable() {
            return true;
        }

        @Override
        public int getLightLevel(World worldIn, BlockPos pos) {
            return this.block.lightValue;
        }

        @Override
        public float getExplosionResistance(World world, BlockPos pos) {
            return this.block.getExplosionResistance(null);
        }

        @Override
        public float getPlayerRelativeHardness(AbstractPlayerEntity player, World worldIn, BlockPos pos) {
            return this.block.blockHardness;
        }

        @Override
        public int getWeakPower(IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
            return this.block.getWeakPower(this, blockAccess, pos, side);
        }

        @Override
        public PushReaction getPushReaction() {
            return this.block.getPushReaction(this);
        }

        @Override
        public BlockState getActualState(IBlockAccess blockAccess, BlockPos pos) {
            return this.block.getActualState(this, blockAccess, pos);
        }

        @Override
        public AxisAlignedBB getBoundingBoxAt(World worldIn, BlockPos pos) {
            return this.getBoundingBox(worldIn, pos).offsetByPos(pos);
        }

        @Override
        public boolean shouldSideBeRendered(IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
            return this.block.shouldSideBeRendered(this, blockAccess, pos, side);
        }

        @Override
        public boolean hasTileEntity() {
            return this.block.hasTileEntity();
        }

        @Override
        @Nullable
        public AxisAlignedBB getCollisionBox(IBlockAccess worldIn, BlockPos pos) {
            return this.block.getCollisionBoundingBox(this, worldIn, pos);
        }

        @Override
        public void addCollisionBoxes(World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, Entity entityIn, boolean isActualState) {
            AxisAlignedBB box = this.getCollisionBox(worldIn, pos);
            if (box != null && box.offsetByPos(pos).intersects(entityBox)) {
                collidingBoxes.add(box.offsetByPos(pos));
            }
        }

        @Override
        public AxisAlignedBB getBoundingBox(IBlockAccess blockAccess, BlockPos pos) {
            return this.block.getBoundingBox(this, blockAccess, pos);
        }

        @Override
        public RayTraceResult collisionRayTrace(World world, BlockPos pos, Vec3d start, Vec3d end) {
            return null;
        }

        @Override
        public boolean hasComparatorInputOverride() {
            return this.block.hasAnalogOutputSignal(this);
        }

        @Override
        public Vec3d getOffset(IBlockAccess world, BlockPos pos) {
            return new Vec3d(0.0D, 0.0D, 0.0D);
        }

        @Override
        public boolean hasRandomTick() {
            return this.block.isRandomlyTicking();
        }

        @Override
        public BlockFaceShape getBlockFaceShape(IBlockAccess worldIn, BlockPos pos, EnumFacing face) {
            return this.block.getBlockFaceShape(worldIn, this, pos, face);
        }
    }
}
