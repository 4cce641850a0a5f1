/*
 * Reports enchanting to advancement listeners: a listener fires when the enchanted stack passes
 * its item predicate and the number of levels spent falls within its level bounds. Listeners are
 * grouped into one EnchantedItemListeners bucket per PlayerAdvancements. The bucket is created on
 * the first add and dropped when removeListener empties it. trigger passes the stack and the level
 * count to the player's bucket, which checks each listener's EnchantedItemInstance and then calls
 * the listeners that matched. deserialize reads the "item" and "levels" JSON fields into such an
 * instance.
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

public class EnchantedItemTrigger implements Criterion2 {
   static final ResourceLocation TRIGGER_ID = new ResourceLocation("enchanted_item");
   /**
    * Holds only players that currently have at least one listener; removeListener and
    * removeAllListeners delete the entry.
    */
   private final Map<PlayerAdvancements, EnchantedItemTrigger.EnchantedItemListeners> listenersByPlayer = Maps.newHashMap();

   @Override
   public ResourceLocation getId() {
      return TRIGGER_ID;
   }

   /**
    * The raw Listener goes unchecked into a typed set, so its criterion instance must be an
    * EnchantedItemInstance, or the later call to matches throws a ClassCastException.
    */
   @Override
   public void addListener(PlayerAdvancements playerAdvancements, Criterion2.Listener listener) {
      EnchantedItemTrigger.EnchantedItemListeners enchanteditemtrigger$enchanteditemlisteners = this.listenersByPlayer.get(playerAdvancements);
      if (enchanteditemtrigger$enchanteditemlisteners == null) {
         enchanteditemtrigger$enchanteditemlisteners = new EnchantedItemTrigger.EnchantedItemListeners(playerAdvancements);
         this.listenersByPlayer.put(playerAdvancements, enchanteditemtrigger$enchanteditemlisteners);
      }

      enchanteditemtrigger$enchanteditemlisteners.addListener(listener);
   }

   /**
    * A missing bucket or an unknown listener is ignored. The bucket is removed as soon as its set
    * becomes empty, so the next addListener starts a new one.
    */
   @Override
   public void removeListener(PlayerAdvancements playerAdvancements, Criterion2.Listener listener) {
      EnchantedItemTrigger.EnchantedItemListeners enchanteditemtrigger$enchanteditemlisteners = this.listenersByPlayer.get(playerAdvancements);
      if (enchanteditemtrigger$enchanteditemlisteners != null) {
         enchanteditemtrigger$enchanteditemlisteners.removeListener(listener);
         if (enchanteditemtrigger$enchanteditemlisteners.isEmpty()) {
            this.listenersByPlayer.remove(playerAdvancements);
         }
      }

   }

   /**
    * Discards the player's bucket without calling its listeners.
    */
   @Override
   public void removeAllListeners(PlayerAdvancements playerAdvancements) {
      this.listenersByPlayer.remove(playerAdvancements);
   }

   /**
    * The context is unused. A missing "item" or "levels" field reaches its fromJson call as null.
    */
   public EnchantedItemTrigger.EnchantedItemInstance deserialize(JsonObject jsonObject, JsonDeserializationContext jsonDeserializationContext) {
      ItemPredicate itempredicate = ItemPredicate.fromJson(jsonObject.get("item"));
      MinMaxBounds minmaxbounds = MinMaxBounds.fromJson(jsonObject.get("levels"));
      return new EnchantedItemTrigger.EnchantedItemInstance(itempredicate, minmaxbounds);
   }

   /**
    * levelsSpent is passed on unchanged to every listener's level bounds; the player is used only
    * to find its bucket, and if the player has none, the call does nothing.
    */
   public void trigger(ServerPlayerEntity player, ItemStack item, int levelsSpent) {
      EnchantedItemTrigger.EnchantedItemListeners enchanteditemtrigger$enchanteditemlisteners = this.listenersByPlayer.get(player.getAdvancements());
      if (enchanteditemtrigger$enchanteditemlisteners != null) {
         enchanteditemtrigger$enchanteditemlisteners.trigger(item, levelsSpent);
      }

   }

   @Override
   public CriterionInstance deserializeInstance(JsonObject jsonObject, JsonDeserializationContext jsonDeserializationContext) {
      return this.deserialize(jsonObject, jsonDeserializationContext);
   }

   public static class EnchantedItemInstance extends AbstractCriterionInstance {
      private final ItemPredicate item;
      private final MinMaxBounds levels;

      public EnchantedItemInstance(ItemPredicate item, MinMaxBounds levels) {
         super(EnchantedItemTrigger.TRIGGER_ID);
         this.item = item;
         this.levels = levels;
      }

      /**
       * The item predicate is tested first, and the level bounds only if the item passes. For
       * example, a stack that fails the item test returns false whatever enchantmentLevel is.
       */
      public boolean matches(ItemStack stack, int enchantmentLevel) {
         if (!this.item.test(stack)) {
            return false;
         } else {
            return this.levels.test(enchantmentLevel);
         }
      }
   }

   static class EnchantedItemListeners {
      private final PlayerAdvancements playerAdvancements;
      /**
       * A HashSet, so a listener added twice is stored once and the order of testing is
       * unspecified.
       */
      private final Set<Criterion2.Listener<EnchantedItemTrigger.EnchantedItemInstance>> listeners = Sets.newHashSet();

      public EnchantedItemListeners(PlayerAdvancements playerAdvancements) {
         this.playerAdvancements = playerAdvancements;
      }

      public boolean isEmpty() {
         return this.listeners.isEmpty();
      }

      public void addListener(Criterion2.Listener<EnchantedItemTrigger.EnchantedItemInstance> listener) {
         this.listeners.add(listener);
      }

      public void removeListener(Criterion2.Listener<EnchantedItemTrigger.EnchantedItemInstance> listener) {
         this.listeners.remove(listener);
      }

      public void trigger(ItemStack item, int levelsSpent) {
         // Created only when something matches. Firing happens after the loop, so if a listener
         // changes this set while it is being triggered, the iteration is not disturbed and no
         // ConcurrentModificationException is thrown.
         List<Criterion2.Listener<EnchantedItemTrigger.EnchantedItemInstance>> list = null;

         for(Criterion2.Listener<EnchantedItemTrigger.EnchantedItemInstance> listener : this.listeners) {
            if (listener.getCriterionInstance().matches(item, levelsSpent)) {
               if (list == null) {
                  list = Lists.newArrayList();
               }

               list.add(listener);
            }
         }

         if (list != null) {
            for(Criterion2.Listener<EnchantedItemTrigger.EnchantedItemInstance> listener1 : list) {
               listener1.trigger(this.playerAdvancements);
            }
         }

      }
   }
}
