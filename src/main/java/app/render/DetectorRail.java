/*
 * Defines a rail block whose only state property is its shape, with NORTH_SOUTH as the default.
 * The shape is stored as metadata through RailShape's own numbering. Rotation and mirroring are
 * explicit shape-to-shape tables, and any case without an entry returns the state unchanged or
 * goes to the base class. Re-shaping after a neighbour change is left to the base class's
 * updateRailState, which runs only when the guard in onNeighborRailChange passes.
 */
package app.render;

public class DetectorRail extends BlockRailBase {
    /**
     * SHAPE is the single property registered in createBlockState, and getShapeProperty hands this
     * same instance to the base class so both sides read and write one property.
     */
    public static final EnumProperty<RailShape> SHAPE = EnumProperty.<RailShape>create("shape", RailShape.class);

    protected DetectorRail() {
        super(false);
        // Every new rail starts out straight along north-south until a neighbour update re-shapes
        // it.
        setDefaultState(this.blockState.getBaseState().withValue(SHAPE, RailShape.NORTH_SOUTH));
    }

    @Override
    protected void onNeighborRailChange(BlockState state, World world, BlockPos pos, Block neighborBlock) {
        // The rail is re-shaped only when a power-providing neighbour changes and exactly three
        // connected rails are found.
        if (neighborBlock.getDefaultState().canProvidePower() && (new BlockRailBase.RailTracer(world, pos, state)).countNeighbors() == 3) {
            this.updateRailState(world, pos, state, false);
        }
    }

    @Override
    public IProperty<RailShape> getShapeProperty() {
        return SHAPE;
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        // Any metadata value is decoded by RailShape.byMetadata, and getMetaFromState encodes it
        // back with getMetadata, so the two methods round-trip through the enum's own numbering.
        return this.getDefaultState().withValue(SHAPE, RailShape.byMetadata(meta));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return (state.getValue(SHAPE)).getMetadata();
    }

    /**
     * Returns the blockstate with the given rotation from the passed blockstate. If inapplicable, returns the passed
     * blockstate.
     */
    @Override
    @SuppressWarnings("incomplete-switch")
	public BlockState withRotation(BlockState state, Rotation rot) {
        // Each inner table maps every rail end to its rotated direction. For example, a half turn
        // maps ASCENDING_EAST to ASCENDING_WEST and the corner SOUTH_EAST to NORTH_WEST.
        switch (rot) {
        case CLOCKWISE_180:
            switch (state.getValue(SHAPE)) {
            case ASCENDING_EAST:
                return state.withValue(SHAPE, RailShape.ASCENDING_WEST);
            case ASCENDING_WEST:
                return state.withValue(SHAPE, RailShape.ASCENDING_EAST);
            case ASCENDING_NORTH:
                return state.withValue(SHAPE, RailShape.ASCENDING_SOUTH);
            case ASCENDING_SOUTH:
                return state.withValue(SHAPE, RailShape.ASCENDING_NORTH);
            case SOUTH_EAST:
                return state.withValue(SHAPE, RailShape.NORTH_WEST);
            case SOUTH_WEST:
                return state.withValue(SHAPE, RailShape.NORTH_EAST);
            case NORTH_WEST:
                return state.withValue(SHAPE, RailShape.SOUTH_EAST);
            case NORTH_EAST:
                return state.withValue(SHAPE, RailShape.SOUTH_WEST);
            }
            // straight rails look the same after a half turn
            return state;
        // A quarter turn counterclockwise sends east to north, north to west, west to south and
        // south to east. ASCENDING_EAST becomes ASCENDING_NORTH, SOUTH_EAST becomes NORTH_EAST,
        // and the two straight shapes swap with each other.
        case COUNTERCLOCKWISE_90:
            switch (state.getValue(SHAPE)) {
            case ASCENDING_EAST:
                return state.withValue(SHAPE, RailShape.ASCENDING_NORTH);
            case ASCENDING_WEST:
                return state.withValue(SHAPE, RailShape.ASCENDING_SOUTH);
            case ASCENDING_NORTH:
                return state.withValue(SHAPE, RailShape.ASCENDING_WEST);
            case ASCENDING_SOUTH:
                return state.withValue(SHAPE, RailShape.ASCENDING_EAST);
            case SOUTH_EAST:
                return state.withValue(SHAPE, RailShape.NORTH_EAST);
            case SOUTH_WEST:
                return state.withValue(SHAPE, RailShape.SOUTH_EAST);
            case NORTH_WEST:
                return state.withValue(SHAPE, RailShape.SOUTH_WEST);
            case NORTH_EAST:
                return state.withValue(SHAPE, RailShape.NORTH_WEST);
            case NORTH_SOUTH:
                return state.withValue(SHAPE, RailShape.EAST_WEST);
            case EAST_WEST:
                return state.withValue(SHAPE, RailShape.NORTH_SOUTH);
            }
        // A quarter turn clockwise sends north to east, east to south, south to west and west to
        // north. NORTH_EAST becomes SOUTH_EAST, ASCENDING_NORTH becomes ASCENDING_EAST, and the
        // straight shapes swap.
        case CLOCKWISE_90:
            switch (state.getValue(SHAPE)) {
            case ASCENDING_EAST:
                return state.withValue(SHAPE, RailShape.ASCENDING_SOUTH);
            case ASCENDING_WEST:
                return state.withValue(SHAPE, RailShape.ASCENDING_NORTH);
            case ASCENDING_NORTH:
                return state.withValue(SHAPE, RailShape.ASCENDING_EAST);
            case ASCENDING_SOUTH:
                return state.withValue(SHAPE, RailShape.ASCENDING_WEST);
            case SOUTH_EAST:
                return state.withValue(SHAPE, RailShape.SOUTH_WEST);
            case SOUTH_WEST:
                return state.withValue(SHAPE, RailShape.NORTH_WEST);
            case NORTH_WEST:
                return state.withValue(SHAPE, RailShape.NORTH_EAST);
            case NORTH_EAST:
                return state.withValue(SHAPE, RailShape.SOUTH_EAST);
            case NORTH_SOUTH:
                return state.withValue(SHAPE, RailShape.EAST_WEST);
            case EAST_WEST:
                return state.withValue(SHAPE, RailShape.NORTH_SOUTH);
            }
        // Any other rotation value leaves the shape untouched.
        default:
            return state;
        }
    }

    /**
     * Returns the blockstate with the given mirror of the passed blockstate. If inapplicable, returns the passed
     * blockstate.
     */
    @Override
    @SuppressWarnings("incomplete-switch")
	public BlockState withMirror(BlockState state, Mirror mirrorIn) {
        // The shape is read once and shared by both mirror branches.
        RailShape shape = state.getValue(SHAPE);

        switch (mirrorIn) {
        // Mirroring left-right swaps the north and south ends. ASCENDING_NORTH and ASCENDING_SOUTH
        // trade places, and SOUTH_EAST becomes NORTH_EAST. East-west slopes and straight shapes
        // are unaffected, so they break out to the base class.
        case LEFT_RIGHT:
            switch (shape) {
            case ASCENDING_NORTH:
                return state.withValue(SHAPE, RailShape.ASCENDING_SOUTH);
            case ASCENDING_SOUTH:
                return state.withValue(SHAPE, RailShape.ASCENDING_NORTH);
            case SOUTH_EAST:
                return state.withValue(SHAPE, RailShape.NORTH_EAST);
            case SOUTH_WEST:
                return state.withValue(SHAPE, RailShape.NORTH_WEST);
            case NORTH_WEST:
                return state.withValue(SHAPE, RailShape.SOUTH_WEST);
            case NORTH_EAST:
                return state.withValue(SHAPE, RailShape.SOUTH_EAST);
            }
            break;
        // Mirroring front-back swaps the east and west ends. ASCENDING_EAST becomes ASCENDING_WEST
        // and NORTH_WEST becomes NORTH_EAST. Unmatched shapes leave the switch and reach the base
        // class.
        case FRONT_BACK:
            switch (shape) {
            case ASCENDING_EAST:
                return state.withValue(SHAPE, RailShape.ASCENDING_WEST);
            case ASCENDING_WEST:
                return state.withValue(SHAPE, RailShape.ASCENDING_EAST);
            case SOUTH_EAST:
                return state.withValue(SHAPE, RailShape.SOUTH_WEST);
            case SOUTH_WEST:
                return state.withValue(SHAPE, RailShape.SOUTH_EAST);
            case NORTH_WEST:
                return state.withValue(SHAPE, RailShape.NORTH_EAST);
            case NORTH_EAST:
                return state.withValue(SHAPE, RailShape.NORTH_WEST);
            }
        }

        // Shapes with no table entry, and any other mirror value, are handled by the base class
        // implementation.
        return super.withMirror(state, mirrorIn);
    }

    @Override
    protected BlockStateContainer createBlockState() {
        // Only SHAPE is registered, so this is the full set of properties this block's states can
        // carry.
        return new BlockStateContainer(this, SHAPE);
    }
}
