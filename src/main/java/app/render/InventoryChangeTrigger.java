/*
 * Lets advancement listeners react to a player's inventory. A listener fires when the counts of
 * occupied, full and empty slots pass its bounds and every one of its item predicates is met by
 * some stack. Listeners sit in one InventoryChangeListeners bucket per PlayerAdvancements, which
 * is created on the first add and dropped once it is empty. trigger hands the inventory to the
 * player's bucket, which runs each InventoryChangeInstance over it and then calls the listeners
 * that matched. deserialize reads the slot bounds and the item list from JSON.
 */
package app.render;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InventoryChangeTrigger implements Criterion2 {
   static final ResourceLocation TRIGGER_ID = new ResourceLocation("inventory_changed");
   /**
    * Holds a bucket only while that player has listeners.
    */
   private final Map<PlayerAdvancements, InventoryChangeTrigger.InventoryChangeListeners> listenersByPlayer = Maps.newHashMap();

   @Override
   public ResourceLocation getId() {
      return TRIGGER_ID;
   }

   /**
    * The raw Listener enters a typed set unchecked; its instance must be an
    * InventoryChangeInstance, or matches throws a ClassCastException during trigger.
    */
   @Override
   public void addListener(PlayerAdvancements playerAdvancements, Criterion2.Listener listener) {
      InventoryChangeTrigger.InventoryChangeListeners inventorytrigger$inventorychangelisteners = this.listenersByPlayer.get(playerAdvancements);
      if (inventorytrigger$inventorychangelisteners == null) {
         inventorytrigger$inventorychangelisteners = new InventoryChangeTrigger.InventoryChangeListeners(playerAdvancements);
         this.listenersByPlayer.put(playerAdvancements, inventorytrigger$inventorychangelisteners);
      }

      inventorytrigger$inventorychangelisteners.addListener(listener);
   }

   @Override
   public void removeListener(PlayerAdvancements playerAdvancements, Criterion2.Listener listener) {
      InventoryChangeTrigger.InventoryChangeListeners inventorytrigger$inventorychangelisteners = this.listenersByPlayer.get(playerAdvancements);
      if (inventorytrigger$inventorychangelisteners != null) {
         inventorytrigger$inventorychangelisteners.removeListener(listener);
         if (inventorytrigger$inventorychangelisteners.isEmpty()) {
            this.listenersByPlayer.remove(playerAdvancements);
         }
      }

   }

   @Override
   public void removeAllListeners(PlayerAdvancements playerAdvancements) {
      this.listenersByPlayer.remove(playerAdvancements);
   }

   public InventoryChangeTrigger.InventoryChangeInstance deserialize(JsonObject jsonObject, JsonDeserializationContext jsonDeserializationContext) {
      // "slots" is optional; if it is missing, an empty object stands in, so each of the three
      // bounds is read from an absent field. "items" is read from the top-level object, not from
      // inside "slots".
      JsonObject jsonobject = JsonHelper.getJsonObject(jsonObject, "slots", new JsonObject());
      MinMaxBounds minmaxbounds = MinMaxBounds.fromJson(jsonobject.get("occupied"));
      MinMaxBounds minmaxbounds1 = MinMaxBounds.fromJson(jsonobject.get("full"));
      MinMaxBounds minmaxbounds2 = MinMaxBounds.fromJson(jsonobject.get("empty"));
      ItemPredicate[] aitempredicate = ItemPredicate.fromJsonArray(jsonObject.get("items"));
      return new InventoryChangeTrigger.InventoryChangeInstance(minmaxbounds, minmaxbounds1, minmaxbounds2, aitempredicate);
   }

   /**
    * Only the inventory reaches the instances; the player serves just to find the bucket, and if
    * there is none, the call does nothing.
    */
   public void trigger(ServerPlayerEntity player, Inventory inventory) {
      InventoryChangeTrigger.InventoryChangeListeners inventorytrigger$inventorychangelisteners = this.listenersByPlayer.get(player.getAdvancements());
      if (inventorytrigger$inventorychangelisteners != null) {
         inventorytrigger$inventorychangelisteners.trigger(inventory);
      }

   }

   @Override
   public CriterionInstance deserializeInstance(JsonObject jsonObject, JsonDeserializationContext jsonDeserializationContext) {
      return this.deserialize(jsonObject, jsonDeserializationContext);
   }

   public static class InventoryChangeInstance extends AbstractCriterionInstance {
      private final MinMaxBounds occupied;
      private final MinMaxBounds full;
      private final MinMaxBounds empty;
      private final ItemPredicate[] items;

      public InventoryChangeInstance(MinMaxBounds occupied, MinMaxBounds full, MinMaxBounds empty, ItemPredicate[] items) {
         super(InventoryChangeTrigger.TRIGGER_ID);
         this.occupied = occupied;
         this.full = full;
         this.empty = empty;
         this.items = items;
      }

      /**
       * Scans every slot once, counting empty, occupied and full slots and crossing off item
       * predicates as stacks satisfy them. For example, four slots holding nothing, 64 of a 64-max
       * item and two stacks of 10 give 1 empty, 3 occupied and 1 full. With predicates [A, B],
       * where A accepts the full stack and nothing accepts B, B stays in the list and the result
       * is false.
       */
      public boolean matches(Inventory inventory) {
         // i counts full slots, j empty slots and l occupied slots.
         int i = 0;
         int j = 0;
         int l = 0;
         // A fresh copy for each call, so crossing predicates off never changes this.items and
         // repeated checks start from the full list.
         List<ItemPredicate> list = Lists.newArrayList(this.items);

         for(int i1 = 0; i1 < inventory.getSizeInventory(); ++i1) {
            ItemStack itemstack = inventory.getStackInSlot(i1);
            if (itemstack.isEmpty()) {
               ++j;
            } else {
               ++l;
               // Only non-empty slots are checked for fullness; a stack counts as full when its
               // count reaches or passes its maximum stack size.
               if (itemstack.getCount() >= itemstack.getMaxStackSize()) {
                  ++i;
               }

               // every predicate satisfied by some stack is crossed off; all must be crossed off to match
               Iterator<ItemPredicate> iterator = list.iterator();

               while(iterator.hasNext()) {
                  ItemPredicate itempredicate = iterator.next();
                  if (itempredicate.test(itemstack)) {
                     iterator.remove();
                  }
               }
            }
         }

         // The bounds are checked in the order full, empty, occupied, and the first that fails
         // decides the result. After them, the result is true only if every predicate was crossed
         // off, so an empty items array adds no requirement.
         if (!this.full.test(i)) {
            return false;
         } else if (!this.empty.test(j)) {
            return false;
         } else if (!this.occupied.test(l)) {
            return false;
         } else {
            return list.isEmpty();
         }
      }
   }

   static class InventoryChangeListeners {
      private final PlayerAdvancements playerAdvancements;
      /**
       * A HashSet, so a listener added twice appears once and the order of testing is not fixed.
       */
      private final Set<Criterion2.Listener<InventoryChangeTrigger.InventoryChangeInstance>> listeners = Sets.newHashSet();

      public InventoryChangeListeners(PlayerAdvancements playerAdvancements) {
         this.playerAdvancements = playerAdvancements;
      }

      public boolean isEmpty() {
         return this.listeners.isEmpty();
      }

      public void addListener(Criterion2.Listener<InventoryChangeTrigger.InventoryChangeInstance> listener) {
         this.listeners.add(listener);
      }

      public void removeListener(Criterion2.Listener<InventoryChangeTrigger.InventoryChangeInstance> listener) {
         this.listeners.remove(listener);
      }

      public void trigger(Inventory inventory) {
         // The list starts as null and is created on the first match. Firing happens in a separate
         // pass, so a listener that changes the set while triggered does not break the iteration.
         List<Criterion2.Listener<InventoryChangeTrigger.InventoryChangeInstance>> list = null;

         for(Criterion2.Listener<InventoryChangeTrigger.InventoryChangeInstance> listener : this.listeners) {
            if (listener.getCriterionInstance().matches(inventory)) {
               if (list == null) {
                  list = Lists.newArrayList();
               }

               list.add(listener);
            }
         }

         if (list != null) {
            for(Criterion2.Listener<InventoryChangeTrigger.InventoryChangeInstance> listener1 : list) {
               listener1.trigger(this.playerAdvancements);
            }
         }

      }
   }
}
