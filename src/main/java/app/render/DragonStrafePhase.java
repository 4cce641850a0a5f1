/*
 * Flies the dragon along its node path around a chosen target. It fires a dragon fireball once the
 * target has been in range and in sight for 5 counted ticks and lies within 10 degrees of the
 * dragon's facing. setTarget must follow begin, because begin clears the target and runPhase drops
 * to HOLDING_PATTERN with a warning when it is null. runPhase, selectNewPath and
 * computeTargetPosition share currentPath and targetPosition; each computeTargetPosition call
 * consumes one path node, and a finished path makes runPhase aim above the target directly.
 */
package app.render;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DragonStrafePhase extends AbstractAttackPhase {
   private static final Logger logger = LogManager.getLogger();
   private int strafeCount;
   private Path currentPath;
   private Vec3d targetPosition;
   private LivingEntity target;
   private boolean clockwise;

   public DragonStrafePhase(EnderDragon boss) {
      super(boss);
   }

   @Override
   public void runPhase() {
      if (this.target == null) {
         logger.warn("Skipping player strafe phase because no player was found");
         this.boss.getPhaseManager().setPhase(PhaseType.HOLDING_PATTERN);
      } else {
         if (this.currentPath != null && this.currentPath.isFinished()) {
            double d0 = this.target.posX;
            double d1 = this.target.posZ;
            double d2 = d0 - this.boss.posX;
            double d3 = d1 - this.boss.posZ;
            // Height above the target grows with horizontal distance and is capped at 10: 80
            // blocks gives 0.4 + 1 - 1 = 0.4, and 40 blocks gives -0.1.
            double d4 = Math.min(0.4000000059604645D + MathHelper.sqrt(d2 * d2 + d3 * d3) / 80.0D - 1.0D, 10.0D);
            this.targetPosition = new Vec3d(d0, this.target.posY + d4, d1);
         }

         double d5 = this.targetPosition == null ? 0.0D : this.targetPosition.squareDistanceTo(this.boss.posX, this.boss.posY, this.boss.posZ);
         // A new waypoint is taken when the dragon is within 10 blocks of the current one or
         // beyond 150, or when none is set, since a null target gives 0.
         if (d5 < 100.0D || d5 > 22500.0D) {
            this.selectNewPath();
         }

         double d6 = 64.0D;
         // 4096 is 64 squared; when the target is out of range or out of sight, the count falls by
         // one per tick but never below 0.
         if (this.target.distanceSqToEntity(this.boss) < 4096.0D) {
            if (this.boss.canEntityBeSeen(this.target)) {
               ++this.strafeCount;
               Vec3d vec3d = (new Vec3d(this.target.posX - this.boss.posX, 0.0D, this.target.posZ - this.boss.posZ)).normalize();
               Vec3d vec3d1 = (new Vec3d(MathHelper.cos(this.boss.yaw * ((float)Math.PI / 180F)), 0.0D, -MathHelper.sin(this.boss.yaw * ((float)Math.PI / 180F)))).normalize();
               float f = (float)vec3d1.dotProduct(vec3d);
               float f1 = (float)(Math.acos(f) * 57.29577951308232D) + 0.5F;
               if (this.strafeCount >= 5 && f1 >= 0.0F && f1 < 10.0F) {
                  double d7 = 1.0D;
                  Vec3d vec3d2 = this.boss.getVectorForRotation(1.0F);
                  // The fireball starts 1 block back along the rotation vector from the body and
                  // half the body height plus 0.5 up, and is aimed at the target's mid height.
                  double d8 = this.boss.body.posX - vec3d2.x * 1.0D;
                  double d9 = this.boss.body.posY + (double)(this.boss.body.height / 2.0F) + 0.5D;
                  double d10 = this.boss.body.posZ - vec3d2.z * 1.0D;
                  double d11 = this.target.posX - d8;
                  double d12 = this.target.posY + (double)(this.target.height / 2.0F) - (d9 + (double)(this.boss.body.height / 2.0F));
                  double d13 = this.target.posZ - d10;
                  boss.world.playEvent(null, 1017, new BlockPos(this.boss), 0);
                  DragonFireball entitydragonfireball = new DragonFireball(boss.world, this.boss, d11, d12, d13);
                  entitydragonfireball.setLocationAndRotation(d8, d9, d10, 0.0F, 0.0F);
                  boss.world.spawnEntity(entitydragonfireball);
                  // The reset means another fireball needs 5 more counted ticks.
                  this.strafeCount = 0;
                  if (this.currentPath != null) {
                     while(!this.currentPath.isFinished()) {
                        this.currentPath.incrementPathIndex();
                     }
                  }

                  this.boss.getPhaseManager().setPhase(PhaseType.HOLDING_PATTERN);
               }
            } else if (this.strafeCount > 0) {
               --this.strafeCount;
            }
         } else if (this.strafeCount > 0) {
            --this.strafeCount;
         }

      }
   }

   private void selectNewPath() {
      // A new path is built only when none is active; an unfinished path is kept and only advanced
      // by computeTargetPosition below.
      if (this.currentPath == null || this.currentPath.isFinished()) {
         int i = boss.getCurrentPathIndex();
         int j = i;
         // One time in 8 the direction flips and the start jumps 6 nodes; e.g. i 5 flipping to
         // clockwise gives j 11, then 12, which becomes 0 with crystals alive.
         if (boss.getRandom().nextInt(8) == 0) {
            this.clockwise = !this.clockwise;
            j = i + 6;
         }

         if (this.clockwise) {
            ++j;
         } else {
            --j;
         }

         int k;
         // Same node mapping as the hover phase: 0..11 with crystals alive, 12..19 without.
         if (this.boss.getFightManager() != null && this.boss.getFightManager().getNumAliveCrystals() > 0) {
            k = j % 12;
            if (k < 0) {
               k += 12;
            }
         } else {
            k = j - 12;
            k = k & 7;
            k = k + 12;
         }

         this.currentPath = this.boss.findPath(i, k, null);
         if (this.currentPath != null) {
            this.currentPath.incrementPathIndex();
         }
      }

      this.computeTargetPosition();
   }

   private void computeTargetPosition() {
      // Does nothing when the path is null or finished, which leaves the previous targetPosition.
      if (this.currentPath != null && !this.currentPath.isFinished()) {
         Vec3d vec3d = this.currentPath.getCurrentPosition();
         this.currentPath.incrementPathIndex();
         double d0 = vec3d.x;
         double d1 = vec3d.z;

         double d2;
         do {
            d2 = vec3d.y + (double)(this.boss.getRandom().nextFloat() * 20.0F);
         } while(!(d2 >= vec3d.y));

         this.targetPosition = new Vec3d(d0, d2, d1);
      }

   }

   @Override
   public void begin() {
      this.strafeCount = 0;
      this.targetPosition = null;
      this.currentPath = null;
      this.target = null;
   }

   public void setTarget(LivingEntity livingEntityIn) {
      this.target = livingEntityIn;
      int i = boss.getCurrentPathIndex();
      int j = boss.getNearestPathIndex(this.target.posX, this.target.posY, this.target.posZ);
      int k = MathHelper.floor(this.target.posX);
      int l = MathHelper.floor(this.target.posZ);
      double d0 = k - this.boss.posX;
      double d1 = l - this.boss.posZ;
      // Same height offset as in runPhase, but from the floored target coordinates; the path ends
      // at a point that far above the target.
      double d2 = Math.min(0.4000000059604645D + MathHelper.sqrt(d0 * d0 + d1 * d1) / 80.0D - 1.0D, 10.0D);
      int i1 = MathHelper.floor(this.target.posY + d2);
      PathPoint pathpoint = new PathPoint(k, i1, l);
      // If no path is found, targetPosition keeps its value, which is null right after begin.
      this.currentPath = this.boss.findPath(i, j, pathpoint);
      if (this.currentPath != null) {
         this.currentPath.incrementPathIndex();
         this.computeTargetPosition();
      }

   }

   @Override
   @Nullable
   public Vec3d getTargetPos() {
      return this.targetPosition;
   }

   @Override
   public PhaseType<DragonStrafePhase> getPhaseType() {
      return PhaseType.STRAFE_PLAYER;
   }
}
