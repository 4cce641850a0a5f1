/*
 * Matches breeding events against per-player criterion listeners built from JSON. Listeners are
 * registered under their PlayerAdvancements in a map. trigger looks up that player's group, and
 * Listeners.trigger tests each listener's Instance against the parent, partner and child, then
 * grants the criterion for every match. Instance holds three EntityPredicates read from the
 * parent, partner and child keys. A player's map entry exists only while it has at least one
 * listener, because removing the last one also drops the entry.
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

public class BredAnimalsTrigger implements Criterion2<BredAnimalsTrigger.Instance> {
   static final ResourceLocation ID = new ResourceLocation("bred_animals");
   /**
    * One Listeners group per PlayerAdvancements; an entry is created on the first addListener and
    * removed when it empties or by removeAllListeners.
    */
   private final Map<PlayerAdvancements, BredAnimalsTrigger.Listeners> listenersByPlayer = Maps.newHashMap();

   public ResourceLocation getId() {
      return ID;
   }

   public void addListener(PlayerAdvancements playerAdvancementsIn, Criterion2.Listener<BredAnimalsTrigger.Instance> listener) {
      BredAnimalsTrigger.Listeners listeners = this.listenersByPlayer.get(playerAdvancementsIn);
      if (listeners == null) {
         listeners = new BredAnimalsTrigger.Listeners(playerAdvancementsIn);
         this.listenersByPlayer.put(playerAdvancementsIn, listeners);
      }

      listeners.add(listener);
   }

   public void removeListener(PlayerAdvancements playerAdvancementsIn, Criterion2.Listener<BredAnimalsTrigger.Instance> listener) {
      BredAnimalsTrigger.Listeners listeners = this.listenersByPlayer.get(playerAdvancementsIn);
      if (listeners != null) {
         listeners.remove(listener);
         // Dropping the empty group keeps the map from holding players with no listeners, so a
         // later trigger for them finds null and does nothing.
         if (listeners.isEmpty()) {
            this.listenersByPlayer.remove(playerAdvancementsIn);
         }
      }

   }

   public void removeAllListeners(PlayerAdvancements playerAdvancementsIn) {
      this.listenersByPlayer.remove(playerAdvancementsIn);
   }

   public BredAnimalsTrigger.Instance createInstance(JsonObject json, JsonDeserializationContext context) {
      EntityPredicate parent = EntityPredicate.deserialize(json.get("parent"));
      EntityPredicate partner = EntityPredicate.deserialize(json.get("partner"));
      EntityPredicate child = EntityPredicate.deserialize(json.get("child"));
      return new BredAnimalsTrigger.Instance(parent, partner, child);
   }

   public void trigger(ServerPlayerEntity player, BreedingAnimal parent, BreedingAnimal partner, AgeableMob child) {
      // Players with no registered listeners have no entry, so the event is ignored for them.
      BredAnimalsTrigger.Listeners listeners = this.listenersByPlayer.get(player.getAdvancements());
      if (listeners != null) {
         listeners.trigger(player, parent, partner, child);
      }

   }

   /**
    * Delegates to createInstance, so both paths build the same Instance.
    */
   public BredAnimalsTrigger.Instance deserializeInstance(JsonObject json, JsonDeserializationContext context) {
      return this.createInstance(json, context);
   }

   public static class Instance extends AbstractCriterionInstance {
      private final EntityPredicate parent;
      private final EntityPredicate partner;
      private final EntityPredicate child;

      public Instance(EntityPredicate parentIn, EntityPredicate partnerIn, EntityPredicate childIn) {
         super(BredAnimalsTrigger.ID);
         this.parent = parentIn;
         this.partner = partnerIn;
         this.child = childIn;
      }

      public boolean test(ServerPlayerEntity player, BreedingAnimal parentEntity, BreedingAnimal partnerEntity, AgeableMob childEntity) {
         // The child predicate is checked first, so a non-matching child rejects the event without
         // testing either parent.
         if (!this.child.test(player, childEntity)) {
            return false;
         } else {
            // the two parents may match the predicates in either order
            return parent.test(player, parentEntity) && this.partner.test(player, partnerEntity) || this.parent.test(player, partnerEntity) && this.partner.test(player, parentEntity);
         }
      }
   }

   /**
    * Holds the listeners of one player and the PlayerAdvancements that their criteria are granted
    * to.
    */
   static class Listeners {
      private final PlayerAdvancements playerAdvancements;
      private final Set<Criterion2.Listener<BredAnimalsTrigger.Instance>> listeners = Sets.newHashSet();

      public Listeners(PlayerAdvancements playerAdvancementsIn) {
         this.playerAdvancements = playerAdvancementsIn;
      }

      public boolean isEmpty() {
         return this.listeners.isEmpty();
      }

      public void add(Criterion2.Listener<BredAnimalsTrigger.Instance> listener) {
         this.listeners.add(listener);
      }

      public void remove(Criterion2.Listener<BredAnimalsTrigger.Instance> listener) {
         this.listeners.remove(listener);
      }

      public void trigger(ServerPlayerEntity player, BreedingAnimal parent, BreedingAnimal partner, AgeableMob child) {
         // Created lazily, so nothing is allocated when no listener matches.
         List<Criterion2.Listener<BredAnimalsTrigger.Instance>> list = null;

         for(Criterion2.Listener<BredAnimalsTrigger.Instance> listener : this.listeners) {
            if (listener.getCriterionInstance().test(player, parent, partner, child)) {
               if (list == null) {
                  list = Lists.newArrayList();
               }

               list.add(listener);
            }
         }

         // Granting runs only after the scan of the set ends, so changes to the set caused while
         // granting cannot disturb that iteration.
         if (list != null) {
            for(Criterion2.Listener<BredAnimalsTrigger.Instance> listener1 : list) {
               listener1.trigger(this.playerAdvancements);
            }
         }

      }
   }
}
