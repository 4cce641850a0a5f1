/*
 * Models a lightning strike that flashes one to three extra times. The constructor and each
 * re-flash may set fire to air blocks at the strike point. While lifeTicks is 0 or more, each
 * server tick calls onStruckByLightning on nearby entities unless the strike is silent. lifeTicks
 * counts down from 2; below zero the strike waits a random number of ticks, then either re-arms at
 * 1 or removes the entity when no flashes remain.
 */
package app.render;

import java.util.List;

public class LightningBoltEntity extends WeatherEntity {
   private int lifeTicks;
   public long seed;
   private int flashes;
   private final boolean silent;

   public LightningBoltEntity(World worldIn, double x, double y, double z, boolean silentIn) {
      super(worldIn);
      this.setLocationAndRotation(x, y, z, 0.0F, 0.0F);
      this.lifeTicks = 2;
      this.seed = this.rand.nextLong();
      this.flashes = this.rand.nextInt(3) + 1;
      this.silent = silentIn;
      BlockPos blockpos = new BlockPos(this);
      // The initial fire needs all of these: not silent, server side, doFireTick on, NORMAL or
      // HARD difficulty, and the area within 10 blocks loaded.
      if (!silentIn && !worldIn.isRemote && worldIn.getGameRules().getBoolean("doFireTick") && (worldIn.getDifficulty() == Difficulty.NORMAL || worldIn.getDifficulty() == Difficulty.HARD) && worldIn.isAreaLoaded(blockpos, 10)) {
         if (worldIn.getBlockState(blockpos).getMaterial() == Block2.AIR && Blocks.FIRE.canPlaceBlockAt(worldIn, blockpos)) {
            worldIn.setBlockState(blockpos, Blocks.FIRE.getDefaultState());
         }

         // Four tries at offsets of -1..1 on each axis; tries can land on the same block or on the
         // centre.
         for(int i = 0; i < 4; ++i) {
            BlockPos blockpos1 = blockpos.add(this.rand.nextInt(3) - 1, this.rand.nextInt(3) - 1, this.rand.nextInt(3) - 1);
            if (worldIn.getBlockState(blockpos1).getMaterial() == Block2.AIR && Blocks.FIRE.canPlaceBlockAt(worldIn, blockpos1)) {
               worldIn.setBlockState(blockpos1, Blocks.FIRE.getDefaultState());
            }
         }
      }

   }

   @Override
   public SoundCategory getSoundCategory() {
      return SoundCategory.WEATHER;
   }

   /**
    * Called to update the entity's position/logic.
    */
   @Override
   public void tick() {
      super.tick();
      // Sounds play only on the first tick, since re-flashes re-arm lifeTicks at 1, not 2.
      if (this.lifeTicks == 2) {
         this.world.playSound(null, this.posX, this.posY, this.posZ, SoundEvents.THUNDER, SoundCategory.WEATHER, 10000.0F, 0.8F + this.rand.nextFloat() * 0.2F);
         this.world.playSound(null, this.posX, this.posY, this.posZ, SoundEvents.IMPACT, SoundCategory.WEATHER, 2.0F, 0.5F + this.rand.nextFloat() * 0.2F);
      }

      --this.lifeTicks;
      if (this.lifeTicks < 0) {
         if (this.flashes == 0) {
            this.remove();
         } else if (this.lifeTicks < -this.rand.nextInt(10)) {
            --this.flashes;
            this.lifeTicks = 1;
            if (!this.silent && !this.world.isRemote) {
               this.seed = this.rand.nextLong();
               BlockPos blockpos = new BlockPos(this);
               // Re-flash fire skips the difficulty check made in the constructor.
               if (this.world.getGameRules().getBoolean("doFireTick") && this.world.isAreaLoaded(blockpos, 10) && this.world.getBlockState(blockpos).getMaterial() == Block2.AIR && Blocks.FIRE.canPlaceBlockAt(this.world, blockpos)) {
                  this.world.setBlockState(blockpos, Blocks.FIRE.getDefaultState());
               }
            }
         }
      }

      if (this.lifeTicks >= 0) {
         if (this.world.isRemote) {
            this.world.broadcastStatus(2);
         } else if (!this.silent) {
            double d0 = 3.0D;
            // The box reaches 3 blocks out horizontally and from 3 below to 9 above the strike.
            List<Entity> list = this.world.getEntitiesWithinAABBExcludingEntity(this, new AxisAlignedBB(this.posX - 3.0D, this.posY - 3.0D, this.posZ - 3.0D, this.posX + 3.0D, this.posY + 6.0D + 3.0D, this.posZ + 3.0D));

            for(int i = 0; i < list.size(); ++i) {
               Entity entity = list.get(i);
               entity.onStruckByLightning(this);
            }
         }
      }

   }

   @Override
   protected void initDataTracker() {
   }

   /**
    * Nothing is stored or read, so seed, flashes and lifeTicks are not saved.
    */
   @Override
   protected void readAdditional(CompoundTag compound) {
   }

   @Override
   protected void writeAdditional(CompoundTag compound) {
   }
}
