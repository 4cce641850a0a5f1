/*
 * Provides a 0.3125-sized fireball that, on the server only, burns what it hits and then removes
 * itself. An entity that is not fire immune and accepts 5 damage is set on fire for 5 seconds. A
 * block hit places fire in the air block beside the struck face unless a mob shooter is stopped by
 * the mobGriefing rule. It cannot be pushed, and attackEntityFrom always returns false.
 */
package app.render;

public class SmallFireball extends AbstractFireball {
   public SmallFireball(World world) {
      super(world);
      this.setSize(0.3125F, 0.3125F);
   }

   public SmallFireball(World world, LivingEntity shooter, double accelX, double accelY, double accelZ) {
      super(world, shooter, accelX, accelY, accelZ);
      this.setSize(0.3125F, 0.3125F);
   }

   public SmallFireball(World world, double x, double y, double z, double accelX, double accelY, double accelZ) {
      super(world, x, y, z, accelX, accelY, accelZ);
      this.setSize(0.3125F, 0.3125F);
   }

   public static void registerEntity(DataFixer dataFixer) {
      AbstractFireball.registerEntity(dataFixer, "SmallFireball");
   }

   @Override
   protected void onHit(RayTraceResult hit) {
      if (!this.world.isRemote) {
         if (hit.entityHit != null) {
            if (!hit.entityHit.isFireImmune() && hit.entityHit.attackFrom(DamageSource.indirect(this, this.shooter), 5.0F)) {
               onDamageAssist(this.shooter, hit.entityHit);
               hit.entityHit.setOnFireForSeconds(5);
            }
         } else {
            // Shooters that are not mobs, and a missing shooter, may always place fire.
            boolean canGrief = true;
            if (this.shooter != null && this.shooter instanceof MobEntity) {
               canGrief = this.world.getGameRules().getBoolean("mobGriefing");
            }

            if (canGrief) {
               BlockPos pos = hit.getBlockPos().offset(hit.sideHit);
               if (this.world.isAirBlock(pos)) {
                  this.world.setBlockState(pos, Blocks.FIRE.getDefaultState());
               }
            }
         }

         this.remove();
      }
   }

   @Override
   public boolean isPushable() {
      return false;
   }

   @Override
   public boolean attackEntityFrom(DamageSource source, float amount) {
      return false;
   }
}
