// Stand-in for the game's block/structure rotation (host class missing from the first commit).
package app.render;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public EnumFacing rotate(EnumFacing facing) {
        if (facing.getAxis() == EnumFacing.Axis.Y) {
            return facing;
        }
        switch (this) {
            case CLOCKWISE_90: return facing.rotateY();
            case CLOCKWISE_180: return facing.getOpposite();
            case COUNTERCLOCKWISE_90: return facing.rotateYCCW();
            default: return facing;
        }
    }

    /** Turns a rotation given in steps of a full turn of count steps. */
    public int rotate(int rotation, int count) {
        return (rotation + ordinal() * count / 4) % count;
    }
}
