/*
 * Same owner-following as its parent, with a different floor rule for teleport spots. The block
 * under a spot passes when it has a comparator input override or is TALL_GRASS material, and the
 * two blocks at and above the spot must be air.
 */
package app.render;

public class FollowOwnerGroundGoal extends FollowOwnerGoal {
  public FollowOwnerGroundGoal(final Tameable tamed, final double speed, final float startDistance, final float stopDistance) {
    super(tamed, speed, startDistance, stopDistance);
  }

  @Override
  protected boolean isValidTeleportPosition(final int x, final int z, final int y, final int dx, final int dz) {
    BlockState blockState = this.world.getBlockState(new BlockPos(x + dx, y - 1, z + dz));
    return (blockState.hasComparatorInputOverride() || blockState.getMaterial() == Block2.TALL_GRASS) && this.world
        .isAirBlock(new BlockPos(x + dx, y, z + dz)) && this.world
        .isAirBlock(new BlockPos(x + dx, y + 1, z + dz));
  }
}
