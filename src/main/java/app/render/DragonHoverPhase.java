/*
 * Keeps the dragon near the podium. On its first tick after begin it picks a path through the
 * dragon's node graph toward a point 40 blocks behind it and sets a target position on that path.
 * Each later tick hands over to HOLDING_PATTERN once the dragon is more than 10 blocks (squared
 * 100) from the podium's top block.
 */
package app.render;

import javax.annotation.Nullable;

public class DragonHoverPhase extends AbstractAttackPhase {
   private boolean needsReset;
   private Path currentPath;
   private Vec3d targetPosition;

   public DragonHoverPhase(EnderDragon boss) {
      super(boss);
   }

   @Override
   public void runPhase() {
      // A null path from findPath leaves currentPath null, so selection is retried on every tick.
      if (this.needsReset || this.currentPath == null) {
         this.needsReset = false;
         this.selectNewPath();
      } else {
         BlockPos blockpos = boss.world.getTopSolidOrLiquidBlock(Podium.POSITION);
         if (boss.distanceSqToCenter(blockpos) > 100.0D) {
            this.boss.getPhaseManager().setPhase(PhaseType.HOLDING_PATTERN);
         }
      }

   }

   @Override
   public void begin() {
      this.needsReset = true;
      this.currentPath = null;
      this.targetPosition = null;
   }

   private void selectNewPath() {
      int i = boss.getCurrentPathIndex();
      Vec3d vec3d = this.boss.getLook(1.0F);
      int j = boss.getNearestPathIndex(-vec3d.x * 40.0D, 105.0D, -vec3d.z * 40.0D);
      int k;
      if (this.boss.getFightManager() != null && this.boss.getFightManager().getNumAliveCrystals() > 0) {
         // With crystals alive k lands in 0..11; otherwise ((j-12)&7)+12 lands in 12..19, e.g. j 3
         // gives -9&7 = 7, so k is 19. A null fight manager counts as no crystals.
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
         this.computeTargetPosition();
      }

   }

   private void computeTargetPosition() {
      Vec3d vec3d = this.currentPath.getCurrentPosition();
      // Consumes the node just read, so the next call reads the following one.
      this.currentPath.incrementPathIndex();

      double d0;
      do {
         // nextFloat is in [0,1), so the target is from 0 to under 20 blocks above the node.
         d0 = vec3d.y + (double)(this.boss.getRandom().nextFloat() * 20.0F);
      } while(!(d0 >= vec3d.y));

      this.targetPosition = new Vec3d(vec3d.x, d0, vec3d.z);
   }

   @Override
   @Nullable
   public Vec3d getTargetPos() {
      return this.targetPosition;
   }

   @Override
   public PhaseType<DragonHoverPhase> getPhaseType() {
      return PhaseType.HOVER;
   }
}
