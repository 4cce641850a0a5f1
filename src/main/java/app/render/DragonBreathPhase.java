/*
 * Drives one dragon breath attack. runPhase places a lingering breath cloud on the ground in front
 * of the dragon's body at tick 10 and leaves the phase at tick 200. doClientEffects sprays breath
 * particles from the body. Both methods advance the same ticks counter, which begin resets.
 * attackCount grows by one on each begin and only resetAttackCount clears it, so it counts attacks
 * across repeated entries; end removes any cloud still present.
 */
package app.render;

public class DragonBreathPhase extends AbstractAttackPhase {
   private int ticks;
   private int attackCount;
   private EntityLivingBase breathCloud;

   public DragonBreathPhase(EnderDragon boss) {
      super(boss);
   }

   @Override
   public void doClientEffects() {
      ++this.ticks;
      // ticks is incremented first, so bursts fire at ticks 2, 4, 6 and 8: four bursts of 8
      // clusters with 6 particles each.
      if (this.ticks % 2 == 0 && this.ticks < 10) {
         Vec3d vec3d = this.boss.getLook(1.0F).normalize();
         vec3d.rotateYaw(-0.7853982F);
         double d0 = this.boss.body.posX;
         double d1 = this.boss.body.posY + (double)(this.boss.body.height / 2.0F);
         double d2 = this.boss.body.posZ;

         for(int i = 0; i < 8; ++i) {
            double d3 = d0 + boss.getRandom().nextGaussian() / 2.0D;
            double d4 = d1 + boss.getRandom().nextGaussian() / 2.0D;
            double d5 = d2 + boss.getRandom().nextGaussian() / 2.0D;

            // Speed along x and z grows with j, so j 0 gives no horizontal speed and j 5 gives 0.4
            // times the vector.
            for(int j = 0; j < 6; ++j) {
               boss.world.spawnParticle(EnumParticleTypes.DRAGON_BREATH, d3, d4, d5, -vec3d.x * (double)0.08F * (double)j, -vec3d.y * (double)0.6F, -vec3d.z * (double)0.08F * (double)j);
            }

            vec3d.rotateYaw(0.19634955F);
         }
      }

   }

   @Override
   public void runPhase() {
      ++this.ticks;
      if (this.ticks >= 200) {
         // begin has already counted this entry, so the fourth entry without a resetAttackCount
         // leads to HOVER and earlier ones lead to SCANNING.
         if (this.attackCount >= 4) {
            this.boss.getPhaseManager().setPhase(PhaseType.HOVER);
         } else {
            this.boss.getPhaseManager().setPhase(PhaseType.SCANNING);
         }
      } else if (this.ticks == 10) {
         Vec3d vec3d = new Vec3d(this.boss.body.posX - this.boss.posX, 0.0D, this.boss.body.posZ - this.boss.posZ).normalize();
         float f = 5.0F;
         // The centre point is 2.5 blocks (half the radius of 5) from the body, along the
         // horizontal direction from the dragon's position to its body.
         double d0 = this.boss.body.posX + vec3d.x * 5.0D / 2.0D;
         double d1 = this.boss.body.posZ + vec3d.z * 5.0D / 2.0D;
         double d2 = this.boss.body.posY + (double)(this.boss.body.height / 2.0F);
         BlockPos.MutableBlockPos blockpos$mutableblockpos = new BlockPos.MutableBlockPos(MathHelper.floor(d0), MathHelper.floor(d2), MathHelper.floor(d1));

         // Steps down one block at a time until it reaches a non-air block; e.g. a start at y 70.5
         // with air at 70 and 69 stops with d2 at 68.5, and the cloud sits at y 69.
         while(boss.world.isAirBlock(blockpos$mutableblockpos)) {
            --d2;
            blockpos$mutableblockpos.setPos(MathHelper.floor(d0), MathHelper.floor(d2), MathHelper.floor(d1));
         }

         d2 = MathHelper.floor(d2) + 1;
         this.breathCloud = new EntityLivingBase(boss.world, d0, d2, d1);
         this.breathCloud.setOwner(this.boss);
         this.breathCloud.setRadius(5.0F);
         this.breathCloud.setDuration(200);
         this.breathCloud.setParticle(EnumParticleTypes.DRAGON_BREATH);
         this.breathCloud.addEffect(new PotionEffect(PotionEffect2.HARM));
         boss.world.spawnEntity(this.breathCloud);
      }

   }

   @Override
   public void begin() {
      this.ticks = 0;
      ++this.attackCount;
   }

   @Override
   public void end() {
      // Nulling the field keeps a later end from removing the same cloud again.
      if (this.breathCloud != null) {
         this.breathCloud.remove();
         this.breathCloud = null;
      }

   }

   @Override
   public PhaseType<DragonBreathPhase> getPhaseType() {
      return PhaseType.BREATH_ATTACK;
   }

   public void resetAttackCount() {
      this.attackCount = 0;
   }
}
