/*
 * Supplies Guava predicates that filter entities by liveness, spectator or creative state,
 * distance, team collision rules, riding chains and whether they can take an item. The constants
 * are fixed tests, and the factory methods build predicates that capture their arguments when they
 * are created. visibleToTeam combines NOT_SPECTATOR with a rule check that compares the viewer's
 * team settings with the candidate's.
 */
package app.render;

import app.render.ScorePlayerTeam.CollisionRule;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import javax.annotation.Nullable;

public final class EntitySelectors {
  public static final Predicate<Entity> ALIVE = entity -> entity.isAlive();
  public static final Predicate<Entity> PUSHABLE = entity -> entity.isAlive() && !entity.isBeingRidden() && !entity.isRiding();
  public static final Predicate<Entity> ALIVE_MOB = entity -> entity instanceof FurnaceTile && entity.isAlive();
  /**
   * Any non-player entity passes; a player passes only when it is neither a spectator nor in
   * creative mode.
   */
  public static final Predicate<Entity> COLLIDABLE = entity -> !(entity instanceof AbstractPlayerEntity) || !((AbstractPlayerEntity)entity).isSpectator() && !((AbstractPlayerEntity)entity).isCreative();
  public static final Predicate<Entity> NOT_SPECTATOR = entity -> !(entity instanceof AbstractPlayerEntity) || !((AbstractPlayerEntity)entity).isSpectator();

    public static <T extends Entity> Predicate<T> withinDistance(double x, double y, double z, double range) {
      // Squares the range once so that each test compares squared distances. For example, a range
      // of 4 gives 16, so an entity at squared distance 16 matches and one at 16.5 does not.
      double rangeSq = range * range;
      return entity -> entity != null && entity.distanceSqTo(x, y, z) <= rangeSq;
   }

   public static <T extends Entity> Predicate<T> visibleToTeam(final Entity viewer) {
      // The viewer's team and rule are read once, when the predicate is built, so team changes
      // made later are not seen by it.
      ScorePlayerTeam team = viewer.getTeam();
      final CollisionRule rule = team == null ? CollisionRule.ALWAYS : team.getCollisionRule();
      // A viewer whose rule is NEVER gets a predicate that rejects everything; otherwise a
      // candidate must pass NOT_SPECTATOR and the rule checks below.
      return (Predicate)(rule == CollisionRule.NEVER ? Predicates.alwaysFalse() : Predicates.and(NOT_SPECTATOR, new Predicate<Entity>() {
         public boolean matches(@Nullable Entity entity) {
            if (!entity.canBePushed()) {
               return false;
            } else if (viewer.world.isRemote && (!(entity instanceof AbstractPlayerEntity) || !((AbstractPlayerEntity)entity).isAllowedToFly())) {
               return false;
            } else {
               ScorePlayerTeam otherTeam = entity.getTeam();
               // A candidate with no team is treated as having the ALWAYS rule, the same way the
               // viewer is.
               CollisionRule otherRule = otherTeam == null ? CollisionRule.ALWAYS : otherTeam.getCollisionRule();
               if (otherRule == CollisionRule.NEVER) {
                  return false;
               } else {
                  boolean sameTeam = team != null && team.isSameTeam(otherTeam);
                  // HIDE_FOR_OWN_TEAM on either side rejects candidates from the same team.
                  if ((rule == CollisionRule.HIDE_FOR_OWN_TEAM || otherRule == CollisionRule.HIDE_FOR_OWN_TEAM) && sameTeam) {
                     return false;
                  } else {
                     // HIDE_FOR_OTHER_TEAMS on either side lets only same-team candidates through.
                     // For example, if the viewer has that rule and a teamless candidate has
                     // ALWAYS, sameTeam is false and the result is false.
                     return rule != CollisionRule.HIDE_FOR_OTHER_TEAMS && otherRule != CollisionRule.HIDE_FOR_OTHER_TEAMS || sameTeam;
                  }
               }
            }
         }

         @Override
         public boolean apply(@Nullable Entity o) {
            return this.matches((Entity)o);
         }
      }));
   }

   // Rejects entities whose chain of ridden entities leads to the target
   public static Predicate<Entity> notRidingEntity(final Entity target) {
      return entity -> {
         Entity current = entity;

         // The walk stops with true at the first entity in the chain that is not riding. It
         // returns false once it steps onto the target; for example, if A rides B and B rides the
         // target, the walk goes A, B, target and then fails.
         do {
            if (!current.isRiding()) {
               return true;
            }

            current = current.getVehicle();
         } while(current != target);

         return false;
      };
   }

   /**
    * Accepts a living entity that can take the criteria item: the equipment slot for that item
    * must be empty. Mobs also need canPickUpLoot, animals and players pass, and other living
    * entities fail.
    */
   public static class ValidTargetPredicate implements Predicate<Entity> {
      private final ItemStack criteria;

      public ValidTargetPredicate(ItemStack criteria) {
         this.criteria = criteria;
      }

      public boolean matches(@Nullable Entity entity) {
         if (!entity.isAlive()) {
            return false;
         } else if (!(entity instanceof LivingEntity)) {
            return false;
         } else {
            LivingEntity living = (LivingEntity)entity;
            if (!living.getItemBySlot(MobEntity.getEquipmentSlotForItem(this.criteria)).isEmpty()) {
               return false;
            } else if (living instanceof MobEntity) {
               return ((MobEntity)living).canPickUpLoot();
            } else {
               if (living instanceof Animal) {
                  return true;
               } else {
                  return living instanceof AbstractPlayerEntity;
               }
            }
         }
      }

      @Override
      public boolean apply(@Nullable Entity o) {
         return this.matches((Entity)o);
      }
   }
}
