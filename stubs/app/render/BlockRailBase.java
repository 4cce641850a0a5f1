// Stand-in for the game's BlockRailBase, the base of rail blocks (host class missing from the first commit).
package app.render;

public abstract class BlockRailBase extends Block {
    public static final EnumProperty<RailShape> SHAPE = EnumProperty.create("shape", RailShape.class);
    protected final boolean isPowered;

    protected BlockRailBase(boolean isPowered) {
        super(Block2.RAIL);
        this.isPowered = isPowered;
    }

    public static boolean isRailBlock(BlockState state) {
        return state.getBlock() instanceof BlockRailBase;
    }

    public abstract IProperty<RailShape> getShapeProperty();

    protected BlockState updateRailState(World world, BlockPos pos, BlockState state, boolean initialPlacement) {
        return state;
    }

    protected void onNeighborRailChange(BlockState state, World world, BlockPos pos, Block neighborBlock) {
    }

    public enum RailShape {
        NORTH_SOUTH,
        EAST_WEST,
        ASCENDING_EAST,
        ASCENDING_WEST,
        ASCENDING_NORTH,
        ASCENDING_SOUTH,
        SOUTH_EAST,
        SOUTH_WEST,
        NORTH_WEST,
        NORTH_EAST,
        UP_X,
        UP_Z;

        public int getMetadata() {
            return this.ordinal();
        }

        public boolean isAscending() {
            return this == ASCENDING_NORTH || this == ASCENDING_EAST || this == ASCENDING_SOUTH || this == ASCENDING_WEST || this == UP_X || this == UP_Z;
        }

        public static RailShape byMetadata(int meta) {
            return meta >= 0 && meta < values().length ? values()[meta] : NORTH_SOUTH;
        }
    }

    public class RailTracer {
        private final World world;
        private final BlockPos pos;
        private final BlockState state;

        public RailTracer(World world, BlockPos pos, BlockState state) {
            this.world = world;
            this.pos = pos;
            this.state = state;
        }

        public int countNeighbors() {
            int count = 0;
            for (EnumFacing facing : EnumFacing.Plane.HORIZONTAL) {
                if (isRailBlock(this.world.getBlockState(this.pos.offset(facing)))) {
                    ++count;
                }
            }
            return count;
        }
    }
}
