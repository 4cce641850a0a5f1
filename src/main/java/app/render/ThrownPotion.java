/*
 * Models a thrown splash or lingering potion whose item stack lives in a synced data parameter. On
 * impact the server reads the potion type and effects from the stack. Plain water damages undead
 * nearby and plays fire sounds around a block hit, a lingering potion spawns an area cloud, and
 * any other potion with effects applies them to nearby living entities scaled by distance. It then
 * plays a world event coloured by the potion and removes itself; loading without a Potion stack
 * also removes it.
 */
package app.render;

import com.google.common.base.Predicate;

import java.util.List;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ThrownPotion extends AbstractArrow2 {
   /**
    * Registered empty in initDataTracker, so getPotion has to cope with a stack that is neither
    * potion item.
    */
   private static final DataParameter<ItemStack> potionItem = AttributeMap.createKey(ThrownPotion.class, DataSerializers.ITEM_STACK);
   private static final Logger LOGGER = LogManager.getLogger();
   /**
    * Matches entities for which isUndead holds and narrows the search in damageUndead.
    */
   public static final Predicate<LivingEntity> UNDEAD_FILTER = new Predicate<LivingEntity>() {
      public boolean check(@Nullable LivingEntity entity) {
         return ThrownPotion.isUndead(entity);
      }

      @Override
      public boolean apply(@Nullable LivingEntity entity) {
         return check(entity);
      }
   };

   public ThrownPotion(World world) {
      super(world);
   }

   public ThrownPotion(World world, LivingEntity thrower, ItemStack potion) {
      super(world, thrower);
      this.setPotion(potion);
   }

   public ThrownPotion(World world, double x, double y, double z, ItemStack potion) {
      super(world, x, y, z);
      if (!potion.isEmpty()) {
         this.setPotion(potion);
      }
   }

   @Override
   protected void initDataTracker() {
      this.getDataManager().register(potionItem, ItemStack.EMPTY);
   }

   public ItemStack getPotion() {
      ItemStack stack = this.getDataManager().get(potionItem);
      // Any other item is logged as an error, once a world is set, and replaced by a new splash
      // potion, so callers always get a splash or lingering stack.
      if (stack.getItem() != Items.SPLASH_POTION && stack.getItem() != Items.LINGERING_POTION) {
         if (this.world != null) {
            LOGGER.error("ThrownPotion entity {} has no item?!", this.getEntityId());
         }

         return new ItemStack(Items.SPLASH_POTION);
      } else {
         return stack;
      }
   }

   public void setPotion(ItemStack potion) {
      this.getDataManager().set(potionItem, potion);
      this.getDataManager().setDirty(potionItem);
   }

   @Override
   protected float getGravityVelocity() {
      return 0.05F;
   }

   @Override
   protected void onImpact(RayTraceResult hit) {
      if (!this.world.isRemote) {
         ItemStack potion = this.getPotion();
         PotionType potionType = PotionUtils.getPotionFromItem(potion);
         List<PotionEffect> effects = PotionUtils.getEffectsFromStack(potion);
         // Water counts only when the type is water and the stack lists no effects.
         boolean isWater = potionType == PotionTypes.WATER && effects.isEmpty();
         // On a block hit the block beside the struck face and its four horizontal neighbours are
         // checked for fire.
         if (hit.typeOfHit == RayTraceResult.Type.BLOCK && isWater) {
            BlockPos pos = hit.getBlockPos().offset(hit.sideHit);
            this.tryPlaceFire(pos, hit.sideHit);

            for (EnumFacing facing : EnumFacing.Plane.HORIZONTAL) {
               this.tryPlaceFire(pos.offset(facing), facing);
            }
         }

         if (isWater) {
            this.damageUndead();
         } else if (!effects.isEmpty()) {
            if (this.isLingering()) {
               this.spawnAreaCloud(potion, potionType);
            } else {
               this.applySplashPotion(hit, effects);
            }
         }

         int event = potionType.hasInstantEffect() ? 2007 : 2002;
         this.world.playEvent(event, new BlockPos(this), PotionUtils.getColorFromItem(potion));
         this.remove();
      }
   }

   private void damageUndead() {
      // Searches a box grown by 4, 2 and 4, then keeps only undead within 4 blocks (squared
      // distance 16), each taking 1 magic damage.
      AxisAlignedBB area = this.getBoundingBox().expand(4.0, 2.0, 4.0);
      List<LivingEntity> entities = this.world.getEntitiesWithinAABB(LivingEntity.class, area, UNDEAD_FILTER);
      if (!entities.isEmpty()) {
         for (LivingEntity entity : entities) {
            if (this.distanceSqToEntity(entity) < 16.0 && isUndead(entity)) {
               entity.attackEntityFrom(DamageSource.MAGIC, 1.0F);
            }
         }
      }
   }

   private void applySplashPotion(RayTraceResult hit, List<PotionEffect> effects) {
      AxisAlignedBB area = this.getBoundingBox().expand(4.0, 2.0, 4.0);
      List<LivingEntity> entities = this.world.getEntitiesWithinAABB(LivingEntity.class, area);
      if (!entities.isEmpty()) {
         for (LivingEntity entity : entities) {
            if (entity.canBeHitWithPotion()) {
               double distanceSq = this.distanceSqToEntity(entity);
               if (distanceSq < 16.0) {
                  // Strength falls linearly from 1 at the centre to 0 at 4 blocks, 0.5 at 2
                  // blocks; the entity hit directly always gets 1.
                  double strength = 1.0 - Math.sqrt(distanceSq) / 4.0;
                  if (entity == hit.entityHit) {
                     strength = 1.0;
                  }

                  for (PotionEffect effect : effects) {
                     PotionRegistry potion = effect.getPotion();
                     // Instant effects apply at once at that strength; others have their duration
                     // scaled and rounded and are skipped at 20 ticks or less, so a 600-tick
                     // effect at strength 0.5 lasts 300 ticks.
                     if (potion.isInstant()) {
                        potion.affectEntity(this, this.getShooter(), entity, effect.getAmplifier(), strength);
                     } else {
                        int duration = (int)(strength * effect.getDuration() + 0.5);
                        if (duration > 20) {
                           entity.addPotionEffect(new PotionEffect(potion, duration, effect.getAmplifier(), effect.isAmbient(), effect.doesShowParticles()));
                        }
                     }
                  }
               }
            }
         }
      }
   }

   private void spawnAreaCloud(ItemStack potion, PotionType potionType) {
      EntityLivingBase cloud = new EntityLivingBase(this.world, this.posX, this.posY, this.posZ);
      cloud.setOwner(this.getShooter());
      cloud.setRadius(3.0F);
      cloud.setRadiusOnUse(-0.5F);
      cloud.setDuration(10);
      // With radius 3 and duration 10 the radius changes by -0.3 per tick, reaching zero at the
      // end; the on-use radius change is -0.5.
      cloud.setRadiusPerTick(-cloud.getRadius() / cloud.getDuration());
      cloud.setPotion(potionType);

      for (PotionEffect effect : PotionUtils.getEffectsFromStack(potion)) {
         cloud.addEffect(new PotionEffect(effect));
      }

      // A numeric CustomPotionColor in the stack's tag overrides the cloud colour.
      CompoundTag tag = potion.getTagCompound();
      if (tag != null && tag.hasKey("CustomPotionColor", 99)) {
         cloud.setColor(tag.getInteger("CustomPotionColor"));
      }

      this.world.addEntity(cloud);
   }

   private boolean isLingering() {
      return this.getPotion().getItem() == Items.LINGERING_POTION;
   }

   /**
    * Changes no block: when pos already holds fire it only plays the facing's fire event sound at
    * the block beyond pos.
    */
   private void tryPlaceFire(BlockPos pos, EnumFacing facing) {
      if (this.world.getBlockState(pos).getBlock() == Blocks.FIRE) {
         this.world.playSound(null, pos.offset(facing), facing.getFireEvent());
      }
   }

   public static void registerEntity(DataFixer dataFixer) {
      AbstractArrow2.registerFixes(dataFixer, "ThrownPotion");
      // Also registers the Potion item stack so saved entities have it data-fixed.
      dataFixer.registerWalker(DataFixTypes.ENTITY, new ItemStackData(ThrownPotion.class, "Potion"));
   }

   @Override
   public void readAdditional(CompoundTag tag) {
      super.readAdditional(tag);
      // A saved entity without a usable Potion stack is removed on load instead of keeping an
      // empty stack.
      ItemStack potion = new ItemStack(tag.getCompoundTag("Potion"));
      if (potion.isEmpty()) {
         this.remove();
      } else {
         this.setPotion(potion);
      }
   }

   @Override
   public void writeAdditional(CompoundTag tag) {
      super.writeAdditional(tag);
      ItemStack potion = this.getPotion();
      if (!potion.isEmpty()) {
         tag.setTag("Potion", potion.writeToNBT(new CompoundTag()));
      }
   }

   /**
    * Only these two classes count as undead for water damage.
    */
   static boolean isUndead(LivingEntity entity) {
      return entity instanceof CarryingTeleporter || entity instanceof Blaze;
   }
}
