/*
 * Matches a player's move between two dimensions against criterion listeners built from JSON.
 * Listeners are grouped per PlayerAdvancements in a map. trigger finds the player's group, and
 * Listeners.trigger grants the criterion to each listener whose Instance accepts the from and to
 * dimensions. An Instance leaves either side unconstrained when its key is absent from the JSON. A
 * player's entry lives only while it has listeners.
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

import javax.annotation.Nullable;

public class ChangedDimensionTrigger implements Criterion2<ChangedDimensionTrigger.Instance> {
   static final ResourceLocation ID = new ResourceLocation("changed_dimension");
   private final Map<PlayerAdvancements, ChangedDimensionTrigger.Listeners> listenersByPlayer = Maps.newHashMap();

   public ResourceLocation getId() {
      return ID;
   }

   public void addListener(PlayerAdvancements playerAdvancementsIn, Criterion2.Listener<ChangedDimensionTrigger.Instance> listener) {
      ChangedDimensionTrigger.Listeners listeners = this.listenersByPlayer.get(playerAdvancementsIn);
      if (listeners == null) {
         listeners = new ChangedDimensionTrigger.Listeners(playerAdvancementsIn);
         this.listenersByPlayer.put(playerAdvancementsIn, listeners);
      }

      listeners.add(listener);
   }

   public void removeListener(PlayerAdvancements playerAdvancementsIn, Criterion2.Listener<ChangedDimensionTrigger.Instance> listener) {
      ChangedDimensionTrigger.Listeners listeners = this.listenersByPlayer.get(playerAdvancementsIn);
      if (listeners != null) {
         listeners.remove(listener);
         // Removing the last listener also removes the player's entry, so the map keeps only
         // players that still listen.
         if (listeners.isEmpty()) {
            this.listenersByPlayer.remove(playerAdvancementsIn);
         }
      }

   }

   public void removeAllListeners(PlayerAdvancements playerAdvancementsIn) {
      this.listenersByPlayer.remove(playerAdvancementsIn);
   }

   public ChangedDimensionTrigger.Instance createInstance(JsonObject json, JsonDeserializationContext context) {
      // A missing key yields null, which Instance.test reads as any dimension; a present key is
      // resolved by name through DimensionType.byName.
      DimensionType from = json.has("from") ? DimensionType.byName(JsonHelper.getString(json, "from")) : null;
      DimensionType to = json.has("to") ? DimensionType.byName(JsonHelper.getString(json, "to")) : null;
      return new ChangedDimensionTrigger.Instance(from, to);
   }

   public void trigger(ServerPlayerEntity player, DimensionType from, DimensionType to) {
      // No entry means this player has no listeners, and the event is dropped.
      ChangedDimensionTrigger.Listeners listeners = this.listenersByPlayer.get(player.getAdvancements());
      if (listeners != null) {
         listeners.trigger(from, to);
      }

   }

   public ChangedDimensionTrigger.Instance deserializeInstance(JsonObject json, JsonDeserializationContext context) {
      return this.createInstance(json, context);
   }

   public static class Instance extends AbstractCriterionInstance {
      @Nullable
      private final DimensionType from;
      @Nullable
      private final DimensionType to;

      public Instance(@Nullable DimensionType from, @Nullable DimensionType to) {
         super(ChangedDimensionTrigger.ID);
         this.from = from;
         this.to = to;
      }

      public boolean test(DimensionType from, DimensionType to) {
         // Each side is compared by reference and passes when unset. For example, with from unset
         // and to set to X, a move from A to X passes and a move from A to Y fails.
         if (this.from != null && this.from != from) {
            return false;
         } else {
            return this.to == null || this.to == to;
         }
      }
   }

   /**
    * Keeps one player's listeners together with the PlayerAdvancements that their criteria are
    * granted to.
    */
   static class Listeners {
      private final PlayerAdvancements playerAdvancements;
      private final Set<Criterion2.Listener<ChangedDimensionTrigger.Instance>> listeners = Sets.newHashSet();

      public Listeners(PlayerAdvancements playerAdvancementsIn) {
         this.playerAdvancements = playerAdvancementsIn;
      }

      public boolean isEmpty() {
         return this.listeners.isEmpty();
      }

      public void add(Criterion2.Listener<ChangedDimensionTrigger.Instance> listener) {
         this.listeners.add(listener);
      }

      public void remove(Criterion2.Listener<ChangedDimensionTrigger.Instance> listener) {
         this.listeners.remove(listener);
      }

      public void trigger(DimensionType from, DimensionType to) {
         // Matches are gathered first and granted after the loop. Nothing is allocated without a
         // match, and changes to the set made while granting do not happen during the iteration.
         List<Criterion2.Listener<ChangedDimensionTrigger.Instance>> list = null;

         for(Criterion2.Listener<ChangedDimensionTrigger.Instance> listener : this.listeners) {
            if (listener.getCriterionInstance().test(from, to)) {
               if (list == null) {
                  list = Lists.newArrayList();
               }

               list.add(listener);
            }
         }

         if (list != null) {
            for(Criterion2.Listener<ChangedDimensionTrigger.Instance> listener1 : list) {
               listener1.trigger(this.playerAdvancements);
            }
         }

      }
   }
}
