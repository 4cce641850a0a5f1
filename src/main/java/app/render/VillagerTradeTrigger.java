/*
 * Advancement criterion keyed "villager_trade". For each player's advancement tracker it keeps the
 * set of listeners waiting on it. trigger is called with the player, the villager and the traded
 * stack, and fires each of that player's listeners whose instance accepts both the villager and
 * the item. Instances are read from the "villager" and "item" members of a JSON object.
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

public class VillagerTradeTrigger implements Criterion2 
{
    static final ResourceLocation id = new ResourceLocation("villager_trade");
    /**
     * An entry exists only while its player has listeners. It is created on the first addListener
     * and removed when removeListener empties it or removeAllListeners is called.
     */
    private final Map<PlayerAdvancements, PlayerListeners> listenersByPlayer = Maps.newHashMap();

    @Override
    public ResourceLocation getId()
    {
        return id;
    }

    @Override
    public void addListener(PlayerAdvancements playerAdvancementsIn, Criterion2.Listener listener)
    {
        PlayerListeners villagertradetrigger$playerlisteners = this.listenersByPlayer.get(playerAdvancementsIn);

        if (villagertradetrigger$playerlisteners == null)
        {
            villagertradetrigger$playerlisteners = new PlayerListeners(playerAdvancementsIn);
            this.listenersByPlayer.put(playerAdvancementsIn, villagertradetrigger$playerlisteners);
        }

        // The hash set ignores a listener that is already present.
        villagertradetrigger$playerlisteners.add(listener);
    }

    @Override
    public void removeListener(PlayerAdvancements playerAdvancementsIn, Criterion2.Listener listener)
    {
        PlayerListeners villagertradetrigger$playerlisteners = this.listenersByPlayer.get(playerAdvancementsIn);

        if (villagertradetrigger$playerlisteners != null)
        {
            villagertradetrigger$playerlisteners.remove(listener);

            if (villagertradetrigger$playerlisteners.isEmpty())
            {
                this.listenersByPlayer.remove(playerAdvancementsIn);
            }
        }
    }

    @Override
    public void removeAllListeners(PlayerAdvancements playerAdvancementsIn)
    {
        // A player with no entry makes this a no-op.
        this.listenersByPlayer.remove(playerAdvancementsIn);
    }

    public VillagerTradeTrigger.VillagerTradeInstance createInstance(JsonObject json, JsonDeserializationContext context)
    {
        // A missing member is handed to the deserializers as null, since JsonObject.get returns
        // null for absent keys.
        EntityPredicate entitypredicate = EntityPredicate.deserialize(json.get("villager"));
        ItemPredicate itempredicate = ItemPredicate.fromJson(json.get("item"));
        return new VillagerTradeTrigger.VillagerTradeInstance(entitypredicate, itempredicate);
    }

    public void trigger(ServerPlayerEntity player, Villager merchant, ItemStack itemStackIn)
    {
        // No entry for this player's advancements means nothing can fire.
        PlayerListeners villagertradetrigger$playerlisteners = this.listenersByPlayer.get(player.getAdvancements());

        if (villagertradetrigger$playerlisteners != null)
        {
            villagertradetrigger$playerlisteners.trigger(player, merchant, itemStackIn);
        }
    }

    @Override
	public CriterionInstance deserializeInstance(JsonObject json, JsonDeserializationContext context) 
    {
		// Delegates so the interface returns the concrete instance type.
		return createInstance(json, context);
	}

	public static class VillagerTradeInstance extends AbstractCriterionInstance
    {
        private final EntityPredicate villager;
        private final ItemPredicate item;

        public VillagerTradeInstance(EntityPredicate villager, ItemPredicate item)
        {
            // Each instance is tagged with the trigger's id through its base class.
            super(VillagerTradeTrigger.id);
            this.villager = villager;
            this.item = item;
        }

        public boolean test(ServerPlayerEntity player, Villager merchant, ItemStack itemStackIn)
        {
            // The villager predicate is checked first, against the player and merchant; the item
            // predicate runs only when it passes.
            if (!this.villager.test(player, merchant))
            {
                return false;
            }
            else
            {
                return this.item.test(itemStackIn);
            }
        }
    }

    static class PlayerListeners
    {
        /**
         * Tracker that receives every fired listener; the player argument of trigger is used only
         * for matching.
         */
        private final PlayerAdvancements player;
        private final Set<Criterion2.Listener<VillagerTradeInstance>> listeners = Sets.newHashSet();

        public PlayerListeners(PlayerAdvancements player)
        {
            this.player = player;
        }

        public boolean isEmpty()
        {
            return this.listeners.isEmpty();
        }

        public void add(Criterion2.Listener<VillagerTradeInstance> listener)
        {
            this.listeners.add(listener);
        }

        public void remove(Criterion2.Listener<VillagerTradeInstance> listener)
        {
            this.listeners.remove(listener);
        }

        public void trigger(ServerPlayerEntity player, Villager merchant, ItemStack itemStackIn)
        {
            // Left null until a listener matches, so a trade nobody waits for allocates no list.
            List<Criterion2.Listener<VillagerTradeInstance>> list = null;

            for (Criterion2.Listener<VillagerTradeInstance> listener : this.listeners)
            {
                if (listener.getCriterionInstance().test(player, merchant, itemStackIn))
                {
                    if (list == null)
                    {
                        list = Lists.<Criterion2.Listener<VillagerTradeInstance>>newArrayList();
                    }

                    list.add(listener);
                }
            }

            // Firing happens only after the scan has finished, so no listener runs while the set
            // is being iterated. A HashSet changed during iteration would make its iterator fail.
            if (list != null)
            {
                for (Criterion2.Listener<VillagerTradeInstance> listener1 : list)
                {
                    listener1.trigger(this.player);
                }
            }
        }
    }
}
