/*
 * Advancement criterion keyed "used_totem". For each player's advancement tracker it keeps the set
 * of listeners waiting on it. When trigger is called with a used item stack, it fires every
 * listener of that player whose instance's item predicate matches. Instances are built from a JSON
 * object's "item" member.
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

public class UsedTotemTrigger implements Criterion2
{
    static final ResourceLocation usedTotemId = new ResourceLocation("used_totem");
    /**
     * Holds an entry only while a player has at least one listener: addListener creates it on
     * first use, and removeListener drops it once it is empty.
     */
    private final Map<PlayerAdvancements, PlayerListeners> listenersByPlayer = Maps.<PlayerAdvancements, PlayerListeners>newHashMap();

    @Override
    public ResourceLocation getId()
    {
        return usedTotemId;
    }

    @Override
    public void addListener(PlayerAdvancements playerAdvancementsIn, Criterion2.Listener listener)
    {
        UsedTotemTrigger.PlayerListeners usedtotemtrigger$playerlisteners = this.listenersByPlayer.get(playerAdvancementsIn);

        if (usedtotemtrigger$playerlisteners == null)
        {
            usedtotemtrigger$playerlisteners = new UsedTotemTrigger.PlayerListeners(playerAdvancementsIn);
            this.listenersByPlayer.put(playerAdvancementsIn, usedtotemtrigger$playerlisteners);
        }

        // Listeners live in a hash set, so adding the same listener twice keeps one copy.
        usedtotemtrigger$playerlisteners.add(listener);
    }

    @Override
    public void removeListener(PlayerAdvancements playerAdvancementsIn, Criterion2.Listener listener)
    {
        UsedTotemTrigger.PlayerListeners usedtotemtrigger$playerlisteners = this.listenersByPlayer.get(playerAdvancementsIn);

        if (usedtotemtrigger$playerlisteners != null)
        {
            usedtotemtrigger$playerlisteners.remove(listener);

            if (usedtotemtrigger$playerlisteners.isEmpty())
            {
                this.listenersByPlayer.remove(playerAdvancementsIn);
            }
        }
    }

    @Override
    public void removeAllListeners(PlayerAdvancements playerAdvancementsIn)
    {
        // Drops the player's whole entry at once; a missing entry makes this a no-op.
        this.listenersByPlayer.remove(playerAdvancementsIn);
    }

    public UsedTotemTrigger.UsedTotemInstance createInstance(JsonObject json, JsonDeserializationContext context)
    {
        ItemPredicate itempredicate = ItemPredicate.fromJson(json.get("item"));
        return new UsedTotemTrigger.UsedTotemInstance(itempredicate);
    }

    public void trigger(ServerPlayerEntity player, ItemStack stack)
    {
        // Looks up by the player's advancement tracker; a player with no listeners makes this a
        // no-op.
        UsedTotemTrigger.PlayerListeners usedtotemtrigger$playerlisteners = this.listenersByPlayer.get(player.getAdvancements());

        if (usedtotemtrigger$playerlisteners != null)
        {
            usedtotemtrigger$playerlisteners.trigger(stack);
        }
    }

    @Override
	public CriterionInstance deserializeInstance(JsonObject json, JsonDeserializationContext context) 
    {
		// Narrows the interface method to the concrete instance type.
		return createInstance(json, context);
	}

	public static class UsedTotemInstance extends AbstractCriterionInstance
    {
        private final ItemPredicate item;

        public UsedTotemInstance(ItemPredicate item)
        {
            // Every instance reports the trigger's id to its base class.
            super(UsedTotemTrigger.usedTotemId);
            this.item = item;
        }

        public boolean test(ItemStack stack)
        {
            return this.item.test(stack);
        }
    }

    static class PlayerListeners
    {
        /**
         * The advancement tracker passed to every listener that fires.
         */
        private final PlayerAdvancements player;
        private final Set<Criterion2.Listener<UsedTotemTrigger.UsedTotemInstance>> listeners = Sets.newHashSet();

        public PlayerListeners(PlayerAdvancements playerAdvancementsIn)
        {
            this.player = playerAdvancementsIn;
        }

        public boolean isEmpty()
        {
            return this.listeners.isEmpty();
        }

        public void add(Criterion2.Listener<UsedTotemTrigger.UsedTotemInstance> listener)
        {
            this.listeners.add(listener);
        }

        public void remove(Criterion2.Listener<UsedTotemTrigger.UsedTotemInstance> listener)
        {
            this.listeners.remove(listener);
        }

        public void trigger(ItemStack stack)
        {
            // Stays null until the first match, so a call with no matching listener allocates
            // nothing.
            List<Criterion2.Listener<UsedTotemTrigger.UsedTotemInstance>> list = null;

            for (Criterion2.Listener<UsedTotemTrigger.UsedTotemInstance> listener : this.listeners)
            {
                if (listener.getCriterionInstance().test(stack))
                {
                    if (list == null)
                    {
                        list = Lists.<Criterion2.Listener<UsedTotemTrigger.UsedTotemInstance>>newArrayList();
                    }

                    list.add(listener);
                }
            }

            // All listeners are tested before any fires, so the set is not being iterated while
            // triggered listeners run. Changing a HashSet during iteration would make its iterator
            // fail.
            if (list != null)
            {
                for (Criterion2.Listener<UsedTotemTrigger.UsedTotemInstance> listener1 : list)
                {
                    listener1.trigger(this.player);
                }
            }
        }
    }
}
