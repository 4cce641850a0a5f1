/*
 * Lets the dragon look for a nearby player. While one is found it turns toward that player, and
 * after 25 ticks it switches to LANDING. If no one is found for 100 ticks, it searches a wider
 * range and goes to HOVER, or to CHARGING_PLAYER aimed at the player's position.
 */
package app.render;

public class DragonScanPhase extends AbstractAttackPhase {
   private int ticks;

   public DragonScanPhase(EnderDragon boss) {
      super(boss);
   }

   @Override
   public void runPhase() {
      ++this.ticks;
      // A null result sends control to the 100-tick fallback below.
      LivingEntity entitylivingbase = boss.world.getNearestAttackablePlayer(this.boss, 20.0D, 10.0D);
      if (entitylivingbase != null) {
         if (this.ticks > 25) {
            this.boss.getPhaseManager().setPhase(PhaseType.LANDING);
         } else {
            Vec3d vec3d = (new Vec3d(entitylivingbase.posX - this.boss.posX, 0.0D, entitylivingbase.posZ - this.boss.posZ)).normalize();
            Vec3d vec3d1 = (new Vec3d(MathHelper.cos(this.boss.yaw * ((float)Math.PI / 180F)), 0.0D, -MathHelper.sin(this.boss.yaw * ((float)Math.PI / 180F)))).normalize();
            float f = (float)vec3d1.dotProduct(vec3d);
            // Angle in degrees between the facing and the horizontal direction to the player, plus
            // 0.5; the dragon turns only when this exceeds 10.
            float f1 = (float)(Math.acos(f) * 57.29577951308232D) + 0.5F;
            if (f1 < 0.0F || f1 > 10.0F) {
               double d0 = entitylivingbase.posX - this.boss.body.posX;
               double d1 = entitylivingbase.posZ - this.boss.body.posZ;
               double d2 = MathHelper.clamp(MathHelper.wrapDegrees(180.0D - MathHelper.atan2(d0, d1) * 57.29577951308232D - (double)this.boss.yaw), -100.0D, 100.0D);
               this.boss.yawSpeed *= 0.8F;
               // f3 is the distance plus 1, and f2 is the same value capped at 40; e.g. distance 9
               // and an error of 50 degrees add 50*0.7/10/10 = 0.35 to the yawSpeed that has been
               // damped by 0.8.
               float f2 = MathHelper.sqrt(d0 * d0 + d1 * d1) + 1.0F;
               float f3 = f2;
               if (f2 > 40.0F) {
                  f2 = 40.0F;
               }

               this.boss.yawSpeed = (float)((double)this.boss.yawSpeed + d2 * (double)(0.7F / f2 / f3));
               this.boss.yaw += this.boss.yawSpeed;
            }
         }
      } else if (this.ticks >= 100) {
         entitylivingbase = boss.world.getNearestAttackablePlayer(this.boss, 150.0D, 150.0D);
         // HOVER stays only when the wider search finds no one; otherwise CHARGING_PLAYER replaces
         // it and receives the player's position.
         this.boss.getPhaseManager().setPhase(PhaseType.HOVER);
         if (entitylivingbase != null) {
            this.boss.getPhaseManager().setPhase(PhaseType.CHARGING_PLAYER);
            this.boss.getPhaseManager().getPhase(PhaseType.CHARGING_PLAYER).setTargetPos(new Vec3d(entitylivingbase.posX, entitylivingbase.posY, entitylivingbase.posZ));
         }
      }

   }

   @Override
   public void begin() {
      this.ticks = 0;
   }

   @Override
   public PhaseType<DragonScanPhase> getPhaseType() {
      return PhaseType.SCANNING;
   }
}
