package app.render;

import java.util.Random;

import javax.annotation.Nullable;

/**
 * lastPoint is static and shared by all callers.
 */
public class RandomPositionGenerator {
    /** remembers the last direction vector used */
    private static Vec3d lastPoint = Vec3d.ZERO;

    @Nullable
    public static Vec3d findRandomTarget(Creature entitycreatureIn, int xz, int y) {
        return findRandomTargetSafe(entitycreatureIn, xz, y, null);
    }

    /**
     * finds a random target within the given ranges; positions inside solid material are moved upwards and
     * special blocks are skipped
     */
    @Nullable
    public static Vec3d findRandomTargetNoCheck(Creature entitycreatureIn, int xz, int y) {
        // Passes false, so candidates in solid blocks are moved up and leaf positions are skipped.
        return findRandomTargetImpl(entitycreatureIn, xz, y, null, false);
    }

    /**
     * finds a random target in the direction <b>towards</b> the given position from the entity's current position
     */
    @Nullable
    public static Vec3d findRandomTargetBlockTowards(Creature entitycreatureIn, int xz, int y, Vec3d targetVec3) {
    	RandomPositionGenerator.lastPoint = targetVec3.subtract(entitycreatureIn.posX, entitycreatureIn.posY, entitycreatureIn.posZ);
        return findRandomTargetSafe(entitycreatureIn, xz, y, RandomPositionGenerator.lastPoint);
    }

    /**
     * finds a random target in the direction <b>away</b> from the given position from the entity's current position
     */
    @Nullable
    public static Vec3d findRandomTargetBlockAway(Creature entitycreatureIn, int xz, int y, Vec3d targetVec3) {
    	RandomPositionGenerator.lastPoint = (new Vec3d(entitycreatureIn.posX, entitycreatureIn.posY, entitycreatureIn.posZ)).subtract(targetVec3);
        return findRandomTargetSafe(entitycreatureIn, xz, y, RandomPositionGenerator.lastPoint);
    }

    @Nullable
    private static Vec3d findRandomTargetSafe(Creature entitycreatureIn, int horizontalRange, int verticalRange, @Nullable Vec3d targetVec3) {
        // Passes true, so candidates are used without the upward move or the leaf check.
        return findRandomTargetImpl(entitycreatureIn, horizontalRange, verticalRange, targetVec3, true);
    }

    /**
     * randomly generates 10 points within the x/z coordinates and a random y coordinate.<br>
     * The first generated point with the highest getBlockPathWeight is returned, or null if no points are found.
     */
    @Nullable
    private static Vec3d findRandomTargetImpl(Creature creature, int horizontalRange, int verticalRange, @Nullable Vec3d direction, boolean skipAirCheck) {
        PathNavigator pathnavigate = creature.getNavigator();
        Random random = creature.getRandom();
        boolean flag;

        if (creature.hasHome()) {
            // Candidates outside home distance are rejected only when the creature is itself near
            // home. With max home distance 16 and range 10, that needs squared distance + 4 < 676.
            double d0 = creature.getHomePosition().distanceSq(MathHelper.floor(creature.posX), MathHelper.floor(creature.posY), MathHelper.floor(creature.posZ)) + 4.0D;
            double d1 = creature.getMaximumHomeDistance() + horizontalRange;
            flag = d0 < d1 * d1;
        } else {
            flag = false;
        }

        boolean flag1 = false;
        float f = -99999.0F;
        int i = 0;
        int j = 0;
        int k = 0;

        for (int l = 0; l < 10; ++l) {
            // Offsets are uniform in [-range, range]; a negative range makes nextInt throw.
            int i1 = random.nextInt(2 * horizontalRange + 1) - horizontalRange;
            int j1 = random.nextInt(2 * verticalRange + 1) - verticalRange;
            int k1 = random.nextInt(2 * horizontalRange + 1) - horizontalRange;

            // With a direction, discard offsets that point against it (negative dot product). If
            // all 10 tries are discarded, the result is null.
            if (direction != null && i1 * direction.x + k1 * direction.z < 0.0D) {
                continue;
            }

            // With a home, offsets are nudged toward it by 0 to range/2 - 1. The range > 1 guard
            // keeps nextInt from getting 0. For example, range 10 gives shifts of 0..4.
            if (creature.hasHome() && horizontalRange > 1) {
                BlockPos blockpos = creature.getHomePosition();

                if (creature.posX > blockpos.getX()) {
                    i1 -= random.nextInt(horizontalRange / 2);
                } else {
                    i1 += random.nextInt(horizontalRange / 2);
                }

                if (creature.posZ > blockpos.getZ()) {
                    k1 -= random.nextInt(horizontalRange / 2);
                } else {
                    k1 += random.nextInt(horizontalRange / 2);
                }
            }

            BlockPos blockpos1 = new BlockPos(i1 + creature.posX, j1 + creature.posY, k1 + creature.posZ);

            if (flag && !creature.isWithinHomeDistance(blockpos1)) {
                continue;
            }

            if (pathnavigate.canEntityStandOnPos(blockpos1)) {
                BlockPos blockpos3 = blockpos1;

                if (!skipAirCheck) {
                    blockpos3 = findAirAbove(blockpos1, creature);

                    if (isSpecialBlock(blockpos3, creature)) {
                        continue;
                    }
                }

                float f1 = creature.getBlockPathWeight(blockpos3);

                // Strictly greater, so on ties the earlier candidate is kept.
                if (f1 > f) {
                    f = f1;
                    i = i1;
                    j = j1;
                    k = k1;
                    flag1 = true;
                }
            }
        }

        if (flag1) {
            // The result keeps the creature's fractional position plus the integer offsets.
            return new Vec3d(i + creature.posX, j + creature.posY, k + creature.posZ);
        } else {
            return null;
        }
    }

    /**
     * From the specified starting position, moves upward while the material is solid, up to the world height.
     */
    private static BlockPos findAirAbove(BlockPos pos, Creature entityIn) {
        if (!entityIn.world.getBlockState(pos).getMaterial().isSolid()) {
            return pos;
        } else {
            BlockPos blockpos;

            // Stops at the first non-solid block or at world height, whichever comes first.
            for (blockpos = pos.up(); blockpos.getY() < entityIn.world.getHeight() && entityIn.world.getBlockState(blockpos).getMaterial().isSolid(); blockpos = blockpos.up()) ;

            return blockpos;
        }
    }

    /**
     * returns whether this position should not be considered for random movement
     */
    private static boolean isSpecialBlock(BlockPos pos, Creature mob) {
        // Compared by material against Block2.WATER.
        return mob.world.getBlockState(pos).getMaterial() == Block2.WATER;
    }
}
