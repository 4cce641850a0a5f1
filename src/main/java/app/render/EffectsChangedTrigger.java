/*
 * Tracks, for each player's advancement record, the listeners whose status-effect criteria should
 * be checked, and notifies the ones that match when trigger runs for that player. addListener and
 * removeListener keep one EffectsChangedListeners bucket per PlayerAdvancements: the bucket is
 * created on the first add and removed once its last listener goes. trigger finds the player's
 * bucket, tests each listener's EffectsChangedInstance against the player through its
 * EffectsPredicate, and calls every matching listener with the bucket's PlayerAdvancements.
 * deserialize builds those instances from the "effects" JSON field.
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

public class EffectsChangedTrigger implements Criterion2 {
   static final ResourceLocation TRIGGER_ID = new ResourceLocation("effects_changed");
   /**
    * A key stays in this map only while its bucket holds at least one listener, because
    * removeListener drops buckets it empties.
    */
   private final Map<PlayerAdvancements, EffectsChangedTrigger.EffectsChangedListeners> listenersByPlayer = Maps.newHashMap();

   @Override
   public ResourceLocation getId() {
      return TRIGGER_ID;
   }

   /**
    * The raw Listener is stored unchecked in a typed set, so its criterion instance must be an
    * EffectsChangedInstance; otherwise the later call to matches fails with a ClassCastException.
    */
   @Override
   public void addListener(PlayerAdvancements playerAdvancements, Criterion2.Listener listener) {
      EffectsChangedTrigger.EffectsChangedListeners effectstrigger$effectschangedlisteners = this.listenersByPlayer.get(playerAdvancements);
      if (effectstrigger$effectschangedlisteners == null) {
         effectstrigger$effectschangedlisteners = new EffectsChangedTrigger.EffectsChangedListeners(playerAdvancements);
         this.listenersByPlayer.put(playerAdvancements, effectstrigger$effectschangedlisteners);
      }

      effectstrigger$effectschangedlisteners.addListener(listener);
   }

   /**
    * Removing a listener that was never added, or for a player with no bucket, changes nothing.
    */
   @Override
   public void removeListener(PlayerAdvancements playerAdvancements, Criterion2.Listener listener) {
      EffectsChangedTrigger.EffectsChangedListeners effectstrigger$effectschangedlisteners = this.listenersByPlayer.get(playerAdvancements);
      if (effectstrigger$effectschangedlisteners != null) {
         effectstrigger$effectschangedlisteners.removeListener(listener);
         if (effectstrigger$effectschangedlisteners.isEmpty()) {
            this.listenersByPlayer.remove(playerAdvancements);
         }
      }

   }

   /**
    * Drops the player's whole bucket in one step; its listeners are not removed one by one and are
    * not told.
    */
   @Override
   public void removeAllListeners(PlayerAdvancements playerAdvancements) {
      this.listenersByPlayer.remove(playerAdvancements);
   }

   /**
    * The context argument is unused; if the "effects" field is absent, EffectsPredicate.fromJson
    * receives null.
    */
   public EffectsChangedTrigger.EffectsChangedInstance deserialize(JsonObject jsonObject, JsonDeserializationContext jsonDeserializationContext) {
      EffectsPredicate effectspredicate = EffectsPredicate.fromJson(jsonObject.get("effects"));
      return new EffectsChangedTrigger.EffectsChangedInstance(effectspredicate);
   }

   /**
    * The bucket is looked up by the object that player.getAdvancements() returns, so listeners
    * must have been added under that same PlayerAdvancements; a player with no listeners costs one
    * map lookup.
    */
   public void trigger(ServerPlayerEntity player) {
      EffectsChangedTrigger.EffectsChangedListeners effectstrigger$effectschangedlisteners = this.listenersByPlayer.get(player.getAdvancements());
      if (effectstrigger$effectschangedlisteners != null) {
         effectstrigger$effectschangedlisteners.trigger(player);
      }

   }

   @Override
   public CriterionInstance deserializeInstance(JsonObject jsonObject, JsonDeserializationContext jsonDeserializationContext) {
      return this.deserialize(jsonObject, jsonDeserializationContext);
   }

   public static class EffectsChangedInstance extends AbstractCriterionInstance {
      private final EffectsPredicate effects;

      public EffectsChangedInstance(EffectsPredicate effects) {
         super(EffectsChangedTrigger.TRIGGER_ID);
         this.effects = effects;
      }

      public boolean matches(ServerPlayerEntity player) {
         return this.effects.test(player);
      }
   }

   static class EffectsChangedListeners {
      private final PlayerAdvancements playerAdvancements;
      /**
       * A HashSet, so adding the same listener twice keeps one copy, and listeners are tested in
       * no fixed order.
       */
      private final Set<Criterion2.Listener<EffectsChangedTrigger.EffectsChangedInstance>> listeners = Sets.newHashSet();

      public EffectsChangedListeners(PlayerAdvancements playerAdvancements) {
         this.playerAdvancements = playerAdvancements;
      }

      public boolean isEmpty() {
         return this.listeners.isEmpty();
      }

      public void addListener(Criterion2.Listener<EffectsChangedTrigger.EffectsChangedInstance> listener) {
         this.listeners.add(listener);
      }

      public void removeListener(Criterion2.Listener<EffectsChangedTrigger.EffectsChangedInstance> listener) {
         this.listeners.remove(listener);
      }

      public void trigger(ServerPlayerEntity player) {
         // The list is created only on the first match, so a call with no matches allocates
         // nothing. Matches are collected first and fired in a second pass, so a listener that
         // adds or removes listeners when triggered does not change the set during iteration,
         // which would throw ConcurrentModificationException.
         List<Criterion2.Listener<EffectsChangedTrigger.EffectsChangedInstance>> list = null;

         for(Criterion2.Listener<EffectsChangedTrigger.EffectsChangedInstance> listener : this.listeners) {
            if (listener.getCriterionInstance().matches(player)) {
               if (list == null) {
                  list = Lists.newArrayList();
               }

               list.add(listener);
            }
         }

         if (list != null) {
            for(Criterion2.Listener<EffectsChangedTrigger.EffectsChangedInstance> listener1 : list) {
               listener1.trigger(this.playerAdvancements);
            }
         }

      }
   }
}
