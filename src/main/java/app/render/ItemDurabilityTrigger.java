/*
 * Tells advancement listeners when an item's damage changes. A listener fires when the stack
 * passes its item predicate and both the remaining durability and the change in damage fall within
 * its bounds. Listeners are kept in one ItemDurabilityListeners bucket per PlayerAdvancements,
 * created on the first add and removed when emptied. trigger forwards the stack and the damage
 * value to the player's bucket, which evaluates each ItemDurabilityInstance and then notifies the
 * listeners that matched. deserialize reads the "item", "durability" and "delta" JSON fields.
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

public class ItemDurabilityTrigger implements Criterion2 {
   static final ResourceLocation TRIGGER_ID = new ResourceLocation("item_durability_changed");
   /**
    * Players appear here only while they have at least one listener.
    */
   private final Map<PlayerAdvancements, ItemDurabilityTrigger.ItemDurabilityListeners> listenersByPlayer = Maps.newHashMap();

   @Override
   public ResourceLocation getId() {
      return TRIGGER_ID;
   }

   /**
    * The raw Listener is stored without a type check, so it must carry an ItemDurabilityInstance;
    * any other instance type fails with a ClassCastException when matches is called.
    */
   @Override
   public void addListener(PlayerAdvancements playerAdvancements, Criterion2.Listener listener) {
      ItemDurabilityTrigger.ItemDurabilityListeners itemdurabilitytrigger$itemdurabilitylisteners = this.listenersByPlayer.get(playerAdvancements);
      if (itemdurabilitytrigger$itemdurabilitylisteners == null) {
         itemdurabilitytrigger$itemdurabilitylisteners = new ItemDurabilityTrigger.ItemDurabilityListeners(playerAdvancements);
         this.listenersByPlayer.put(playerAdvancements, itemdurabilitytrigger$itemdurabilitylisteners);
      }

      itemdurabilitytrigger$itemdurabilitylisteners.addListener(listener);
   }

   /**
    * Unknown players or listeners are ignored. The map entry goes away as soon as the bucket's
    * last listener is removed.
    */
   @Override
   public void removeListener(PlayerAdvancements playerAdvancements, Criterion2.Listener listener) {
      ItemDurabilityTrigger.ItemDurabilityListeners itemdurabilitytrigger$itemdurabilitylisteners = this.listenersByPlayer.get(playerAdvancements);
      if (itemdurabilitytrigger$itemdurabilitylisteners != null) {
         itemdurabilitytrigger$itemdurabilitylisteners.removeListener(listener);
         if (itemdurabilitytrigger$itemdurabilitylisteners.isEmpty()) {
            this.listenersByPlayer.remove(playerAdvancements);
         }
      }

   }

   /**
    * Drops the player's bucket whole, without notifying its listeners.
    */
   @Override
   public void removeAllListeners(PlayerAdvancements playerAdvancements) {
      this.listenersByPlayer.remove(playerAdvancements);
   }

   /**
    * The context is unused; each missing field reaches its fromJson call as null.
    */
   public ItemDurabilityTrigger.ItemDurabilityInstance deserialize(JsonObject jsonObject, JsonDeserializationContext jsonDeserializationContext) {
      ItemPredicate itempredicate = ItemPredicate.fromJson(jsonObject.get("item"));
      MinMaxBounds minmaxbounds = MinMaxBounds.fromJson(jsonObject.get("durability"));
      MinMaxBounds minmaxbounds1 = MinMaxBounds.fromJson(jsonObject.get("delta"));
      return new ItemDurabilityTrigger.ItemDurabilityInstance(itempredicate, minmaxbounds, minmaxbounds1);
   }

   /**
    * damage arrives at each instance as originalDamage. If the player has no bucket, nothing
    * happens.
    */
   public void trigger(ServerPlayerEntity player, ItemStack item, int damage) {
      ItemDurabilityTrigger.ItemDurabilityListeners itemdurabilitytrigger$itemdurabilitylisteners = this.listenersByPlayer.get(player.getAdvancements());
      if (itemdurabilitytrigger$itemdurabilitylisteners != null) {
         itemdurabilitytrigger$itemdurabilitylisteners.trigger(item, damage);
      }

   }

   @Override
   public CriterionInstance deserializeInstance(JsonObject jsonObject, JsonDeserializationContext jsonDeserializationContext) {
      return this.deserialize(jsonObject, jsonDeserializationContext);
   }

   public static class ItemDurabilityInstance extends AbstractCriterionInstance {
      private final ItemPredicate item;
      private final MinMaxBounds durability;
      private final MinMaxBounds delta;

      public ItemDurabilityInstance(ItemPredicate item, MinMaxBounds durability, MinMaxBounds delta) {
         super(ItemDurabilityTrigger.TRIGGER_ID);
         this.item = item;
         this.durability = durability;
         this.delta = delta;
      }

      /**
       * The item is tested first. Then remaining durability is computed as maxDamage minus
       * originalDamage, and the delta as the stack's current damage minus originalDamage. For
       * example, with max 250, originalDamage 10 and current damage 12, durability tests 240 and
       * delta tests 2.
       */
      public boolean matches(ItemStack stack, int originalDamage) {
         if (!this.item.test(stack)) {
            return false;
         } else if (!this.durability.test(stack.getMaxDamage() - originalDamage)) {
            return false;
         } else {
            return this.delta.test(stack.getItemDamage() - originalDamage);
         }
      }
   }

   static class ItemDurabilityListeners {
      private final PlayerAdvancements playerAdvancements;
      /**
       * A HashSet, so duplicates are kept once and listeners are tested in no defined order.
       */
      private final Set<Criterion2.Listener<ItemDurabilityTrigger.ItemDurabilityInstance>> listeners = Sets.newHashSet();

      public ItemDurabilityListeners(PlayerAdvancements playerAdvancements) {
         this.playerAdvancements = playerAdvancements;
      }

      public boolean isEmpty() {
         return this.listeners.isEmpty();
      }

      public void addListener(Criterion2.Listener<ItemDurabilityTrigger.ItemDurabilityInstance> listener) {
         this.listeners.add(listener);
      }

      public void removeListener(Criterion2.Listener<ItemDurabilityTrigger.ItemDurabilityInstance> listener) {
         this.listeners.remove(listener);
      }

      public void trigger(ItemStack item, int damage) {
         // Matching listeners are collected before any is triggered, so the set is not changed
         // while it is being iterated. No list is allocated when nothing matches.
         List<Criterion2.Listener<ItemDurabilityTrigger.ItemDurabilityInstance>> list = null;

         for(Criterion2.Listener<ItemDurabilityTrigger.ItemDurabilityInstance> listener : this.listeners) {
            if (listener.getCriterionInstance().matches(item, damage)) {
               if (list == null) {
                  list = Lists.newArrayList();
               }

               list.add(listener);
            }
         }

         if (list != null) {
            for(Criterion2.Listener<ItemDurabilityTrigger.ItemDurabilityInstance> listener1 : list) {
               listener1.trigger(this.playerAdvancements);
            }
         }

      }
   }
}
