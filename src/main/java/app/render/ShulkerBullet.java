/*
 * Models a homing bullet that travels toward its target in axis-aligned legs, choosing a new leg
 * when its step counter runs out, a solid block lies ahead, or it lines up with the target on the
 * current axis. chooseNewPath sets a direction and a desired velocity of 0.15 per tick, and tick
 * on the server eases the actual motion toward that velocity, moves, and ray-traces for entities.
 * Shooter and target are saved as UUIDs with block positions and recovered on the first server
 * tick by searching a small box around those positions. A hit removes the bullet, and so does any
 * damage to it on the server.
 */
package app.render;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

public class ShulkerBullet extends Entity {
   private LivingEntity shooter;
   private Entity target;
   /**
    * Direction of the current leg, or null when the bullet was close enough to head straight for
    * its destination; its axis is passed as the axis to avoid whenever a new leg is chosen.
    */
   @Nullable
   private EnumFacing direction;
   /**
    * Ticks left before a new leg is forced; chooseNewPath sets it to 10, 20, 30, 40 or 50.
    */
   private int steps;
   /**
    * Desired per-tick velocity for the current leg; while homing it grows 2.5 percent per tick and
    * is clamped to 1 on each axis.
    */
   private double targetDeltaX;
   private double targetDeltaY;
   private double targetDeltaZ;
   /**
    * UUID read from saved data; non-null means the shooter still has to be searched for around
    * shooterPos.
    */
   @Nullable
   private UUID shooterUuid;
   /**
    * Shooter's block position when saved, the centre of the 4-block search box in tick.
    */
   private BlockPos shooterPos;
   @Nullable
   private UUID targetUuid;
   private BlockPos targetPos;

   public ShulkerBullet(World world) {
      super(world);
      this.setSize(0.3125F, 0.3125F);
      this.noClip = true;
   }

   @Override
   public SoundCategory getSoundCategory() {
      return SoundCategory.HOSTILE;
   }

   public ShulkerBullet(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
      this(world);
      this.setLocationAndRotation(x, y, z, this.yaw, this.pitch);
      this.motionX = motionX;
      this.motionY = motionY;
      this.motionZ = motionZ;
   }

   public ShulkerBullet(World world, LivingEntity shooter, Entity target, EnumFacing.Axis axis) {
      this(world);
      this.shooter = shooter;
      // Starts at the centre of the shooter's block; the UP direction set below is replaced by
      // chooseNewPath, whose first leg avoids the given axis.
      BlockPos shooterBlockPos = new BlockPos(shooter);
      this.setLocationAndRotation(shooterBlockPos.getX() + 0.5, shooterBlockPos.getY() + 0.5, shooterBlockPos.getZ() + 0.5, this.yaw, this.pitch);
      this.target = target;
      this.direction = EnumFacing.UP;
      this.chooseNewPath(axis);
   }

   @Override
   protected void writeAdditional(CompoundTag tag) {
      // Shooter and target are each stored as a UUID tag plus their block X, Y and Z, which
      // readAdditional keeps to bound the later search.
      if (this.shooter != null) {
         BlockPos shooterBlockPos = new BlockPos(this.shooter);
         CompoundTag shooterTag = NBTUtil.createUUIDTag(this.shooter.getUniqueId());
         shooterTag.setInteger("X", shooterBlockPos.getX());
         shooterTag.setInteger("Y", shooterBlockPos.getY());
         shooterTag.setInteger("Z", shooterBlockPos.getZ());
         tag.setTag("Owner", shooterTag);
      }

      if (this.target != null) {
         BlockPos targetBlockPos = new BlockPos(this.target);
         CompoundTag targetTag = NBTUtil.createUUIDTag(this.target.getUniqueId());
         targetTag.setInteger("X", targetBlockPos.getX());
         targetTag.setInteger("Y", targetBlockPos.getY());
         targetTag.setInteger("Z", targetBlockPos.getZ());
         tag.setTag("Target", targetTag);
      }

      // Dir is written only when set, so readAdditional leaves the direction null when it was
      // null.
      if (this.direction != null) {
         tag.setInteger("Dir", this.direction.getIndex());
      }

      tag.setInteger("Steps", this.steps);
      tag.setDouble("TXD", this.targetDeltaX);
      tag.setDouble("TYD", this.targetDeltaY);
      tag.setDouble("TZD", this.targetDeltaZ);
   }

   @Override
   protected void readAdditional(CompoundTag tag) {
      // Entities themselves are not loaded here: only UUID and position pairs are kept, and tick
      // looks the entities up later.
      this.steps = tag.getInteger("Steps");
      this.targetDeltaX = tag.getDouble("TXD");
      this.targetDeltaY = tag.getDouble("TYD");
      this.targetDeltaZ = tag.getDouble("TZD");
      if (tag.hasKey("Dir", 99)) {
         this.direction = EnumFacing.byIndex(tag.getInteger("Dir"));
      }

      if (tag.hasKey("Owner", 10)) {
         CompoundTag shooterTag = tag.getCompoundTag("Owner");
         this.shooterUuid = NBTUtil.getUUID(shooterTag);
         this.shooterPos = new BlockPos(shooterTag.getInteger("X"), shooterTag.getInteger("Y"), shooterTag.getInteger("Z"));
      }

      if (tag.hasKey("Target", 10)) {
         CompoundTag targetTag = tag.getCompoundTag("Target");
         this.targetUuid = NBTUtil.getUUID(targetTag);
         this.targetPos = new BlockPos(targetTag.getInteger("X"), targetTag.getInteger("Y"), targetTag.getInteger("Z"));
      }
   }

   @Override
   protected void initDataTracker() {
   }

   private void setDirection(@Nullable EnumFacing direction) {
      this.direction = direction;
   }

   /**
    * Without a target the destination is the block below the bullet; with one it is the block at
    * half the target's height, aimed at that height and at the block's horizontal centre.
    */
   private void chooseNewPath(@Nullable EnumFacing.Axis excludedAxis) {
      double yOffset = 0.5;
      BlockPos targetBlock;
      if (this.target == null) {
         targetBlock = new BlockPos(this).down();
      } else {
         yOffset = this.target.height * 0.5;
         targetBlock = new BlockPos(this.target.posX, this.target.posY + yOffset, this.target.posZ);
      }

      double destX = targetBlock.getX() + 0.5;
      double destY = targetBlock.getY() + yOffset;
      double destZ = targetBlock.getZ() + 0.5;
      EnumFacing newDirection = null;
      // Within 2 blocks of the destination (squared distance 4) the bullet heads straight for it;
      // farther away it advances one axis-aligned block per leg.
      if (targetBlock.distanceSqToCenter(this.posX, this.posY, this.posZ) >= 4.0) {
         BlockPos currentPos = new BlockPos(this);
         List<EnumFacing> candidates = Lists.newArrayList();
         // For each axis other than the excluded one, at most one direction is a candidate: the
         // one toward the destination, and only if the neighbouring block that way is air.
         if (excludedAxis != EnumFacing.Axis.X) {
            if (currentPos.getX() < targetBlock.getX() && this.world.isAirBlock(currentPos.east())) {
               candidates.add(EnumFacing.EAST);
            } else if (currentPos.getX() > targetBlock.getX() && this.world.isAirBlock(currentPos.west())) {
               candidates.add(EnumFacing.WEST);
            }
         }

         if (excludedAxis != EnumFacing.Axis.Y) {
            if (currentPos.getY() < targetBlock.getY() && this.world.isAirBlock(currentPos.up())) {
               candidates.add(EnumFacing.UP);
            } else if (currentPos.getY() > targetBlock.getY() && this.world.isAirBlock(currentPos.down())) {
               candidates.add(EnumFacing.DOWN);
            }
         }

         if (excludedAxis != EnumFacing.Axis.Z) {
            if (currentPos.getZ() < targetBlock.getZ() && this.world.isAirBlock(currentPos.south())) {
               candidates.add(EnumFacing.SOUTH);
            } else if (currentPos.getZ() > targetBlock.getZ() && this.world.isAirBlock(currentPos.north())) {
               candidates.add(EnumFacing.NORTH);
            }
         }

         newDirection = EnumFacing.random(this.rand);
         // With no candidate, up to five redraws look for a direction leading into air; if none is
         // found the last draw is used even though it is blocked. With candidates, one is chosen
         // uniformly.
         if (candidates.isEmpty()) {
            int attempts = 5;

            // Pick random directions until one leads into air, at most five more times
            while (!this.world.isAirBlock(currentPos.offset(newDirection)) && attempts > 0) {
               newDirection = EnumFacing.random(this.rand);
               attempts--;
            }
         } else {
            newDirection = candidates.get(this.rand.nextInt(candidates.size()));
         }

         // The leg ends one block away along the chosen direction, so EAST from x 10.3 aims at x
         // 11.3.
         destX = this.posX + newDirection.getXOffset();
         destY = this.posY + newDirection.getYOffset();
         destZ = this.posZ + newDirection.getZOffset();
      }

      this.setDirection(newDirection);
      double dx = destX - this.posX;
      double dy = destY - this.posY;
      double dz = destZ - this.posZ;
      // The offset is normalised to a speed of 0.15, so an offset of (1, 0, 0) gives targetDeltaX
      // 0.15; a zero offset sets the desired velocity to zero instead of dividing.
      double distance = MathHelper.sqrt(dx * dx + dy * dy + dz * dz);
      if (distance == 0.0) {
         this.targetDeltaX = 0.0;
         this.targetDeltaY = 0.0;
         this.targetDeltaZ = 0.0;
      } else {
         this.targetDeltaX = dx / distance * 0.15;
         this.targetDeltaY = dy / distance * 0.15;
         this.targetDeltaZ = dz / distance * 0.15;
      }

      this.isAirBorne = true;
      // Picks 10 plus 10 times a value from 0 to 4.
      this.steps = 10 + this.rand.nextInt(5) * 10;
   }

   @Override
   public void tick() {
      // On the server at peaceful difficulty the bullet is removed and nothing else runs this
      // tick.
      if (!this.world.isRemote && this.world.getDifficulty() == Difficulty.PEACEFUL) {
         this.remove();
      } else {
         super.tick();
         if (!this.world.isRemote) {
            // Reconnection from a saved UUID is tried once: the UUID is cleared even if no living
            // entity in the 4-block box around the saved position matches.
            if (this.target == null && this.targetUuid != null) {
               for (LivingEntity entity : this.world
                  .getEntitiesWithinAABB(LivingEntity.class, new AxisAlignedBB(this.targetPos.add(-2, -2, -2), this.targetPos.add(2, 2, 2)))) {
                  if (entity.getUniqueId().equals(this.targetUuid)) {
                     this.target = entity;
                     break;
                  }
               }

               this.targetUuid = null;
            }

            if (this.shooter == null && this.shooterUuid != null) {
               for (LivingEntity entity : this.world
                  .getEntitiesWithinAABB(LivingEntity.class, new AxisAlignedBB(this.shooterPos.add(-2, -2, -2), this.shooterPos.add(2, 2, 2)))) {
                  if (entity.getUniqueId().equals(this.shooterUuid)) {
                     this.shooter = entity;
                     break;
                  }
               }

               this.shooterUuid = null;
            }

            // Homing runs only while the target is alive and not a spectating player: desired 0.15
            // grows to 0.15375 and motion 0 closes a fifth of the gap to 0.03075. Otherwise the
            // bullet falls by 0.04 per tick unless gravity is off.
            if (this.target != null && this.target.isAlive() && (!(this.target instanceof AbstractPlayerEntity) || !((AbstractPlayerEntity)this.target).isSpectator())) {
               this.targetDeltaX = MathHelper.clamp(this.targetDeltaX * 1.025, -1.0, 1.0);
               this.targetDeltaY = MathHelper.clamp(this.targetDeltaY * 1.025, -1.0, 1.0);
               this.targetDeltaZ = MathHelper.clamp(this.targetDeltaZ * 1.025, -1.0, 1.0);
               this.motionX += (this.targetDeltaX - this.motionX) * 0.2;
               this.motionY += (this.targetDeltaY - this.motionY) * 0.2;
               this.motionZ += (this.targetDeltaZ - this.motionZ) * 0.2;
            } else if (!this.hasNoGravity()) {
               this.motionY -= 0.04;
            }

            // A hit found here is handled, and the bullet removed, before this tick's move.
            RayTraceResult hit = RayTraceUtil.rayTraceEntities(this, true, false, this.shooter);
            if (hit != null) {
               this.onHitResult(hit);
            }
         }

         // Movement runs on both sides; the client adds a trail particle at roughly the previous
         // position.
         this.setPosition(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
         RayTraceUtil.faceEntity(this, 0.5F);
         if (this.world.isRemote) {
            this.world.spawnParticle(EnumParticleTypes.END_ROD, this.posX - this.motionX, this.posY - this.motionY + 0.15, this.posZ - this.motionZ, 0.0, 0.0, 0.0, new int[0]);
         } else if (this.target != null && !this.target.removed) {
            // Server-side steering runs only while the target exists and is not removed; when
            // steps reach zero a new leg is chosen away from the current axis.
            if (this.steps > 0) {
               this.steps--;
               if (this.steps == 0) {
                  this.chooseNewPath(this.direction == null ? null : this.direction.getAxis());
               }
            }

            if (this.direction != null) {
               BlockPos currentPos = new BlockPos(this);
               EnumFacing.Axis axis = this.direction.getAxis();
               // A solid cube directly ahead, or reaching the target's block coordinate on the
               // current axis, also ends the leg so the bullet turns onto another axis.
               if (this.world.isBlockNormalCube(currentPos.offset(this.direction), false)) {
                  this.chooseNewPath(axis);
               } else {
                  BlockPos targetBlockPos = new BlockPos(this.target);
                  if (axis == EnumFacing.Axis.X && currentPos.getX() == targetBlockPos.getX()
                     || axis == EnumFacing.Axis.Z && currentPos.getZ() == targetBlockPos.getZ()
                     || axis == EnumFacing.Axis.Y && currentPos.getY() == targetBlockPos.getY()) {
                     this.chooseNewPath(axis);
                  }
               }
            }
         }
      }
   }

   @Override
   public boolean canBeCollidedWith() {
      return true;
   }

   @Override
   public boolean isInRangeSq(double distanceSq) {
      // Squared distances below 16384 mean within 128 blocks.
      return distanceSq < 16384.0;
   }

   @Override
   public float getLightBrightness() {
      return 1.0F;
   }

   @Override
   public int getBrightnessForRender() {
      return 15728880;
   }

   /**
    * The ServerWorld casts here rely on onHitResult being called only from the server branch of
    * tick. An entity hit deals 4 damage credited to the shooter, and only if that damage is
    * accepted are assist credit and 200 ticks of levitation for living entities applied.
    */
   protected void onHitResult(RayTraceResult hitResult) {
      if (hitResult.entityHit == null) {
         ((ServerWorld)this.world).spawnParticle(EnumParticleTypes.EXPLOSION_LARGE, this.posX, this.posY, this.posZ, 2, 0.2, 0.2, 0.2, 0.0);
         this.playSound(SoundEvents.SHULKER_BULLET_HIT, 1.0F, 1.0F);
      } else if (hitResult.entityHit.attackFrom(DamageSource.thrownBy(this, this.shooter).setProjectile(), 4.0F)) {
         onDamageAssist(this.shooter, hitResult.entityHit);
         if (hitResult.entityHit instanceof LivingEntity) {
            ((LivingEntity)hitResult.entityHit).addPotionEffect(new PotionEffect(PotionEffect2.LEVITATION, 200));
         }
      }

      this.remove();
   }

   @Override
   public boolean canBePushed() {
      return true;
   }

   @Override
   public boolean attackFrom(DamageSource source, float amount) {
      // Any damage destroys the bullet on the server with a sound and crit particles; true is
      // returned on both sides, so callers always see the attack as accepted.
      if (!this.world.isRemote) {
         this.playSound(SoundEvents.SHULKER_BULLET_HURT, 1.0F, 1.0F);
         ((ServerWorld)this.world).spawnParticle(EnumParticleTypes.CRIT, this.posX, this.posY, this.posZ, 15, 0.2, 0.2, 0.2, 0.0);
         this.remove();
      }

      return true;
   }
}
