/*
 * Notifies advancement listeners when a player takes damage, passing the damage source, the amount
 * dealt, the amount taken and whether the hit was blocked. Each PlayerAdvancements gets one
 * EntityHurtPlayerListeners bucket. The bucket is created lazily by addListener and removed by
 * removeListener once it is empty. trigger sends all five hit values to the player's bucket, which
 * asks each listener's EntityHurtPlayerInstance whether its DamagePredicate accepts them and then
 * calls the listeners that did. deserialize builds an instance from the "damage" JSON field.
 */
package app.render;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class EntityHurtPlayerTrigger implements Criterion2 {
   static final ResourceLocation TRIGGER_ID = new ResourceLocation("entity_hurt_player");
   /**
    * Entries exist only for players with at least one listener; emptied buckets are removed rather
    * than kept.
    */
   private final Map<PlayerAdvancements, EntityHurtPlayerTrigger.EntityHurtPlayerListeners> listenersByPlayer = Maps.newHashMap();

   @Override
   public ResourceLocation getId() {
      return TRIGGER_ID;
   }

   /**
    * The raw Listener is added to a typed set without a check, so its instance must be an
    * EntityHurtPlayerInstance or matches will throw a ClassCastException.
    */
   @Override
   public void addListener(PlayerAdvancements playerAdvancements, Criterion2.Listener listener) {
      EntityHurtPlayerTrigger.EntityHurtPlayerListeners enteyHurtPlayerTrigger = this.listenersByPlayer.get(playerAdvancements);
      if (enteyHurtPlayerTrigger == null) {
         enteyHurtPlayerTrigger = new EntityHurtPlayerTrigger.EntityHurtPlayerListeners(playerAdvancements);
         this.listenersByPlayer.put(playerAdvancements, enteyHurtPlayerTrigger);
      }

      enteyHurtPlayerTrigger.addListener(listener);
   }

   /**
    * A call for a player without a bucket, or for a listener not in the bucket, has no effect.
    * Removing the last listener also removes the map entry.
    */
   @Override
   public void removeListener(PlayerAdvancements playerAdvancements, Criterion2.Listener listener) {
      EntityHurtPlayerTrigger.EntityHurtPlayerListeners enteyHurtPlayerTrigger = this.listenersByPlayer.get(playerAdvancements);
      if (enteyHurtPlayerTrigger != null) {
         enteyHurtPlayerTrigger.removeListener(listener);
         if (enteyHurtPlayerTrigger.isEmpty()) {
            this.listenersByPlayer.remove(playerAdvancements);
         }
      }

   }

   /**
    * Removes the player's whole bucket; none of its listeners is called.
    */
   @Override
   public void removeAllListeners(PlayerAdvancements playerAdvancements) {
      this.listenersByPlayer.remove(playerAdvancements);
   }

   /**
    * The context is not used; an absent "damage" field is passed to DamagePredicate.fromJson as
    * null.
    */
   public EntityHurtPlayerTrigger.EntityHurtPlayerInstance deserialize(JsonObject jsonObject, JsonDeserializationContext jsonDeserializationContext) {
      DamagePredicate damagepredicate = DamagePredicate.fromJson(jsonObject.get("damage"));
      return new EntityHurtPlayerTrigger.EntityHurtPlayerInstance(damagepredicate);
   }

   /**
    * The hit values are forwarded unchanged; if the player has no listeners, the call returns
    * after one lookup.
    */
   public void trigger(ServerPlayerEntity player, DamageSource source, float dealt, float taken, boolean blocked) {
      EntityHurtPlayerTrigger.EntityHurtPlayerListeners enteyHurtPlayerTrigger = this.listenersByPlayer.get(player.getAdvancements());
      if (enteyHurtPlayerTrigger != null) {
         enteyHurtPlayerTrigger.trigger(player, source, dealt, taken, blocked);
      }

   }

   @Override
   public CriterionInstance deserializeInstance(JsonObject jsonObject, JsonDeserializationContext jsonDeserializationContext) {
      return this.deserialize(jsonObject, jsonDeserializationContext);
   }

   public static class EntityHurtPlayerInstance extends AbstractCriterionInstance {
      private final DamagePredicate damage;

      public EntityHurtPlayerInstance(DamagePredicate damage) {
         super(EntityHurtPlayerTrigger.TRIGGER_ID);
         this.damage = damage;
      }

      /**
       * The decision rests entirely on DamagePredicate.test, which receives the player and all
       * four hit values.
       */
      public boolean matches(ServerPlayerEntity player, DamageSource source, float dealt, float taken, boolean blocked) {
         return this.damage.test(player, source, dealt, taken, blocked);
      }
   }

   static class EntityHurtPlayerListeners {
      private final PlayerAdvancements playerAdvancements;
      /**
       * A HashSet, so duplicate registrations collapse into one entry and listeners are tested in
       * no set order.
       */
      private final Set<Criterion2.Listener<EntityHurtPlayerTrigger.EntityHurtPlayerInstance>> listeners = Sets.newHashSet();

      public EntityHurtPlayerListeners(PlayerAdvancements playerAdvancements) {
         this.playerAdvancements = playerAdvancements;
      }

      public boolean isEmpty() {
         return this.listeners.isEmpty();
      }

      public void addListener(Criterion2.Listener<EntityHurtPlayerTrigger.EntityHurtPlayerInstance> listener) {
         this.listeners.add(listener);
      }

      public void removeListener(Criterion2.Listener<EntityHurtPlayerTrigger.EntityHurtPlayerInstance> listener) {
         this.listeners.remove(listener);
      }

      public void trigger(ServerPlayerEntity player, DamageSource source, float dealt, float taken, boolean blocked) {
         // Matches are gathered before any listener is triggered, so triggering cannot change the
         // set while it is being iterated. The list is allocated only once the first match
         // appears.
         List<Criterion2.Listener<EntityHurtPlayerTrigger.EntityHurtPlayerInstance>> list = null;

         for(Criterion2.Listener<EntityHurtPlayerTrigger.EntityHurtPlayerInstance> listener : this.listeners) {
            if (listener.getCriterionInstance().matches(player, source, dealt, taken, blocked)) {
               if (list == null) {
                  list = Lists.newArrayList();
               }

               list.add(listener);
            }
         }

         if (list != null) {
            for(Criterion2.Listener<EntityHurtPlayerTrigger.EntityHurtPlayerInstance> listener1 : list) {
               listener1.trigger(this.playerAdvancements);
            }
         }

      }
   }
}
