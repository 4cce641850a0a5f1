/*
 * Wander goal that looks for open perches. When in or over water it first draws a random target
 * within 15 blocks. Unless the avoidWaterChance roll fails, it then searches a nearby box for an
 * air gap above a block of type BooleanProperties or LOG or LOG2. When both give null, it falls
 * back to WanderAvoidWaterGoal's choice.
 */
package app.render;

import java.util.Iterator;

import javax.annotation.Nullable;

public class WanderAvoidWaterAndAirGoal extends WanderAvoidWaterGoal {
    public WanderAvoidWaterAndAirGoal(Creature creature, double speed) {
        super(creature, speed);
    }

    @Override
    @Nullable
    protected Vec3d getPosition() {
        Vec3d vec3d = null;
        if (this.creature.isInWater() || this.creature.isOverWater()) {
            vec3d = RandomPositionGenerator.findRandomTargetNoCheck(this.creature, 15, 15);
        }

        // This roll runs even after a water target was found: with the default 0.001 chance nearly
        // every call searches for space, and a null from that search replaces the water target.
        if (this.creature.getRandom().nextFloat() >= this.avoidWaterChance) {
            vec3d = this.findSpacePosition();
        }

        return vec3d == null ? super.getPosition() : vec3d;
    }

    @Nullable
    private Vec3d findSpacePosition() {
        BlockPos blockpos = new BlockPos(this.creature);
        BlockPos.MutableBlockPos abovePos = new BlockPos.MutableBlockPos();
        BlockPos.MutableBlockPos belowPos = new BlockPos.MutableBlockPos();
        // Scans the box of plus or minus 3 horizontally and 6 vertically, 7x13x7 = 637 positions,
        // in iterator order and returns the first match, not the nearest.
        Iterator<? extends BlockPos> positions = BlockPos.getAllInBoxMutable(MathHelper.floor(this.creature.posX - 3.0D), MathHelper.floor(this.creature.posY - 6.0D), MathHelper.floor(this.creature.posZ - 3.0D), MathHelper.floor(this.creature.posX + 3.0D), MathHelper.floor(this.creature.posY + 6.0D), MathHelper.floor(this.creature.posZ + 3.0D)).iterator();

        while(true) {
            BlockPos blockpos1;
            do {
                do {
                    if (!positions.hasNext()) {
                        return null;
                    }

                    blockpos1 = positions.next();
                } while(blockpos.equals(blockpos1));
            } while(!(this.creature.world.getBlockState(belowPos.setPos(blockpos1).move(EnumFacing.DOWN)).getBlock() instanceof BooleanProperties) && this.creature.world.getBlockState(belowPos).getBlock() != Blocks.LOG && this.creature.world.getBlockState(belowPos).getBlock() != Blocks.LOG2);

            // Both the position and the block above must be air so there is room to stand.
            if (this.creature.world.isAirBlock(blockpos1) && this.creature.world.isAirBlock(abovePos.setPos(blockpos1).move(EnumFacing.UP))) {
                return new Vec3d(blockpos1.getX(), blockpos1.getY(), blockpos1.getZ());
            }
        }
    }
}
