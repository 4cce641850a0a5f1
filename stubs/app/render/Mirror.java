// Stand-in for the game's block/structure mirroring (host class missing from the first commit).
package app.render;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    /** Mirrors a rotation given in steps of a full turn of count steps (0 facing south). */
    public int mirrorRotation(int rotation, int count) {
        switch (this) {
            case LEFT_RIGHT: return ((count / 2 - rotation) % count + count) % count;
            case FRONT_BACK: return ((count - rotation) % count + count) % count;
            default: return rotation;
        }
    }

    public Rotation toRotation(EnumFacing facing) {
        EnumFacing.Axis axis = facing.getAxis();
        return this == LEFT_RIGHT && axis == EnumFacing.Axis.Z || this == FRONT_BACK && axis == EnumFacing.Axis.X ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }

    /** The rotation that mirrors a block facing this way, as toRotation. */
    public Rotation mirror(EnumFacing facing) {
        return toRotation(facing);
    }
}
