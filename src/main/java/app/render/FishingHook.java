/*
 * Simulates a small projectile that sweeps one tick of motion at a time, damages the first entity
 * in its path other than its owner, and is removed after a hit, when it touches anything but air,
 * or when it is in liquid. It is launched either from an owner, placed beside that owner's eye, or
 * from a raw position with a given motion, and can be aimed later through shoot or setVelocity.
 * Each tick first restores the owner from a saved UUID if one was loaded, then ray-traces blocks,
 * limits the entity search to the block hit, passes any hit to onHit, and only then moves, turns
 * and applies drag and gravity. The owner is saved as a UUID in a nested tag and reconnected by a
 * search near the hook.
 */
package app.render;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

public class FishingHook extends Entity implements IProjectile {
   /**
    * Entity that launched the hook; findHitEntity skips it and onHit credits it as the damage
    * source. Null for hooks built from a raw position until findOwnerByUuid finds a match.
    */
   public EntityLlama owner;
   /**
    * Owner data read from saved data and kept only until the next tick resolves it; non-null means
    * a lookup is still pending.
    */
   private CompoundTag ownerTag;

   public FishingHook(World world) {
      super(world);
   }

   public FishingHook(World world, EntityLlama player1) {
      super(world);
      this.owner = player1;
      // Places the hook half of (width + 1) to the side along the owner's body yaw, converting
      // degrees to radians with pi/180, and slightly below eye height; for width 0.9 and yaw 0 the
      // hook sits 0.95 toward negative X.
      this.setPosition(player1.posX - (player1.width + 1.0F) * 0.5 * MathHelper.cos(player1.renderYawOffset * 0.017453292F), player1.posY + player1.getEyeHeight() - 0.10000000149011612, player1.posZ + (player1.width + 1.0F) * 0.5 * MathHelper.sin(player1.renderYawOffset * 0.017453292F));
      this.setSize(0.25F, 0.25F);
   }

   public FishingHook(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
      super(world);
      this.setPosition(x, y, z);

      // Seven particles start at the launch point with horizontal speed scaled from 0.4 to 1.0 of
      // the motion in steps of 0.1, spreading them along the direction of travel; vertical speed
      // is not scaled.
      for (int i = 0; i < 7; i++) {
         double scale = 0.4 + 0.1 * i;
         world.spawnParticle(EnumParticleTypes.SPIT, x, y, z, motionX * scale, motionY, motionZ * scale, new int[0]);
      }

      this.motionX = motionX;
      this.motionY = motionY;
      this.motionZ = motionZ;
   }

   @Override
   public void tick() {
      super.tick();
      // The owner must be resolved before the hit test so that it is excluded from entity hits and
      // credited for damage.
      if (this.ownerTag != null) {
         this.findOwnerByUuid();
      }

      Vec3d start = new Vec3d(this.posX, this.posY, this.posZ);
      Vec3d end = new Vec3d(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
      // The block ray covers exactly one tick of travel, from the current position to the position
      // after adding motion.
      RayTraceResult hit = this.world.rayTraceBlocks(start, end);
      Vec3d entityStart = new Vec3d(this.posX, this.posY, this.posZ);
      Vec3d entityEnd = new Vec3d(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
      // A block hit shortens the sweep used to look for entities
      if (hit != null) {
         entityEnd = new Vec3d(hit.hitVec.x, hit.hitVec.y, hit.hitVec.z);
      }

      // An entity hit replaces a block hit, because the entity sweep ended at the block, so any
      // entity found lies before it.
      Entity hitEntity = this.findHitEntity(entityStart, entityEnd);
      if (hitEntity != null) {
         hit = new RayTraceResult(hitEntity);
      }

      if (hit != null) {
         this.onHit(hit);
      }

      // Position advances by the full motion whether or not a hit was reported above.
      this.posX += this.motionX;
      this.posY += this.motionY;
      this.posZ += this.motionZ;
      float horizontalSpeed = MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
      // Yaw and pitch come from the motion in degrees; atan2(x, z) measures yaw from +Z toward +X.
      this.yaw = (float)(MathHelper.atan2(this.motionX, this.motionZ) * 57.29577951308232);

      // This empty loop and the three loops after it shift the previous angle by whole turns until
      // it lies within 180 degrees of the new one, so the blend below turns the short way: pitch
      // -170 with prevPitch 170 gives -340, prevPitch becomes -190 and the difference is 20.
      for (this.pitch = (float)(MathHelper.atan2(this.motionY, horizontalSpeed) * 57.29577951308232);
         this.pitch - this.prevPitch < -180.0F;
         this.prevPitch -= 360.0F
      ) {
      }

      while (this.pitch - this.prevPitch >= 180.0F) {
         this.prevPitch += 360.0F;
      }

      while (this.yaw - this.prevYaw < -180.0F) {
         this.prevYaw -= 360.0F;
      }

      while (this.yaw - this.prevYaw >= 180.0F) {
         this.prevYaw += 360.0F;
      }

      // Only a fifth of the turn is applied per tick; turning from prevYaw 0 toward yaw 50 leaves
      // yaw at 10.
      this.pitch = this.prevPitch + (this.pitch - this.prevPitch) * 0.2F;
      this.yaw = this.prevYaw + (this.yaw - this.prevYaw) * 0.2F;
      float drag = 0.99F;
      float gravity = 0.06F;
      // A hook whose box touches anything but air, or that is in liquid, is removed without drag
      // or gravity being applied.
      if (!this.world.isMaterialInBB(this.getBoundingBox(), Block2.AIR)) {
         this.remove();
      } else if (this.isInLiquid()) {
         this.remove();
      } else {
         // Otherwise motion keeps 99 percent per tick and, unless gravity is off, loses 0.06
         // downward, so a hook at rest reaches -0.06 after one tick.
         this.motionX *= 0.99F;
         this.motionY *= 0.99F;
         this.motionZ *= 0.99F;
         if (!this.hasNoGravity()) {
            this.motionY -= 0.06F;
         }

         this.setPosition(this.posX, this.posY, this.posZ);
      }
   }

   @Override
   public void setVelocity(double motionX, double motionY, double motionZ) {
      this.motionX = motionX;
      this.motionY = motionY;
      this.motionZ = motionZ;
      // Rotation is set from the velocity only while both previous angles are still zero, that is
      // before the hook was ever oriented; later calls change the motion alone.
      if (this.prevPitch == 0.0F && this.prevYaw == 0.0F) {
         float horizontalSpeed = MathHelper.sqrt(motionX * motionX + motionZ * motionZ);
         this.pitch = (float)(MathHelper.atan2(motionY, horizontalSpeed) * 57.29577951308232);
         this.yaw = (float)(MathHelper.atan2(motionX, motionZ) * 57.29577951308232);
         this.prevPitch = this.pitch;
         this.prevYaw = this.yaw;
         this.setLocationAndRotation(this.posX, this.posY, this.posZ, this.yaw, this.pitch);
      }
   }

   @Nullable
   private Entity findHitEntity(Vec3d start, Vec3d end) {
      Entity closest = null;
      // Candidates come from the hook's box stretched along this tick's motion and grown by 1 on
      // every side, so anything the sweep can reach is included.
      List<Entity> candidates = this.world.getEntitiesWithinAABBExcludingEntity(this, this.getBoundingBox().expand(this.motionX, this.motionY, this.motionZ).grow(1.0));
      double closestDistance = 0.0;

      for (Entity candidate : candidates) {
         if (candidate != this.owner) {
            // Each candidate's box is grown by about 0.3 so near misses still count, and the
            // intercept closest to the start wins.
            AxisAlignedBB box = candidate.getBoundingBox().grow(0.30000001192092896);
            RayTraceResult intercept = box.calculateIntercept(start, end);
            if (intercept != null) {
               double distance = start.distanceTo(intercept.hitVec);
               // Zero doubles as the marker for nothing found yet, so an intercept at distance
               // exactly zero is replaced by any later one.
               if (distance < closestDistance || closestDistance == 0.0) {
                  closest = candidate;
                  closestDistance = distance;
               }
            }
         }
      }

      return closest;
   }

   @Override
   protected void initDataTracker() {
   }

   @Override
   public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
      // The direction is normalised, jittered on each axis by a Gaussian with standard deviation
      // 0.0075 times inaccuracy, then scaled by velocity, so velocity is the exact speed only when
      // inaccuracy is zero; previous angles are set to the new ones so the next tick does not
      // blend from an old heading.
      float length = MathHelper.sqrt(x * x + y * y + z * z);
      x /= length;
      y /= length;
      z /= length;
      x += this.rand.nextGaussian() * 0.007499999832361937 * inaccuracy;
      y += this.rand.nextGaussian() * 0.007499999832361937 * inaccuracy;
      z += this.rand.nextGaussian() * 0.007499999832361937 * inaccuracy;
      x *= velocity;
      y *= velocity;
      z *= velocity;
      this.motionX = x;
      this.motionY = y;
      this.motionZ = z;
      float horizontalSpeed = MathHelper.sqrt(x * x + z * z);
      this.yaw = (float)(MathHelper.atan2(x, z) * 57.29577951308232);
      this.pitch = (float)(MathHelper.atan2(y, horizontalSpeed) * 57.29577951308232);
      this.prevYaw = this.yaw;
      this.prevPitch = this.pitch;
   }

   public void onHit(RayTraceResult hit) {
      // Damage of 1 is dealt only when there is an owner to credit, and removal happens only when
      // the world is not remote.
      if (hit.entityHit != null && this.owner != null) {
         hit.entityHit.attackFrom(DamageSource.thrownBy(this, this.owner).setProjectile(), 1.0F);
      }

      if (!this.world.isRemote) {
         this.remove();
      }
   }

   @Override
   protected void readAdditional(CompoundTag tag) {
      // Only an Owner entry of tag type 10 is kept; findOwnerByUuid reads it on the next tick.
      if (tag.hasKey("Owner", 10)) {
         this.ownerTag = tag.getCompoundTag("Owner");
      }
   }

   @Override
   protected void writeAdditional(CompoundTag tag) {
      // The owner goes into a nested Owner tag under OwnerUUID, the layout readAdditional and
      // findOwnerByUuid expect.
      if (this.owner != null) {
         CompoundTag ownerData = new CompoundTag();
         ownerData.setUniqueId("OwnerUUID", this.owner.getUniqueId());
         tag.setTag("Owner", ownerData);
      }
   }

   /**
    * Searches owner-class entities within 15 blocks of the hook for a matching UUID; the pending
    * tag is cleared whether or not one matched, so the lookup runs once and a missing owner stays
    * null.
    */
   private void findOwnerByUuid() {
      if (this.ownerTag != null && this.ownerTag.hasUniqueId("OwnerUUID")) {
         UUID ownerUuid = this.ownerTag.getUniqueId("OwnerUUID");

         for (EntityLlama candidate : this.world.getEntitiesWithinAABB(EntityLlama.class, this.getBoundingBox().grow(15.0))) {
            if (candidate.getUniqueId().equals(ownerUuid)) {
               this.owner = candidate;
               break;
            }
         }
      }

      this.ownerTag = null;
   }
}
