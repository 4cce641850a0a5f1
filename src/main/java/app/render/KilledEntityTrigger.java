/*
 * Tracks which advancement criteria are waiting on a kill, grouped by each player's advancements
 * object, and grants the ones whose predicates match the victim and damage source. addListener and
 * removeListener keep one PlayerListeners bucket per PlayerAdvancements. trigger sends the
 * killer's event to that player's bucket, which tests every criterion instance it holds and then
 * grants the matches. createInstance builds those instances from JSON using the id given to the
 * constructor, so one class can serve several trigger ids.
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

public class KilledEntityTrigger implements Criterion2
{
	/**
	 * A bucket is created on the first addListener for a player and removed once removeListener
	 * empties it, so a player with no waiting criteria has no entry here at all.
	 */
	private final Map<PlayerAdvancements, KilledEntityTrigger.PlayerListeners> listeners = Maps.<PlayerAdvancements, KilledEntityTrigger.PlayerListeners>newHashMap();
	/**
	 * Supplied by the caller and stamped onto every Instance built by createInstance, so a
	 * criterion always reports the same id as the trigger that created it.
	 */
	private final ResourceLocation triggerId;

	public KilledEntityTrigger(ResourceLocation triggerId)
	{
		this.triggerId = triggerId;
	}

	@Override
	public ResourceLocation getId()
	{
		return triggerId;
	}

	@Override
	public void addListener(PlayerAdvancements advancements, Listener listener)
	{
		KilledEntityTrigger.PlayerListeners playerListeners = (KilledEntityTrigger.PlayerListeners)this.listeners.get(advancements);

		if (playerListeners == null)
		{
			playerListeners = new KilledEntityTrigger.PlayerListeners(advancements);
			this.listeners.put(advancements, playerListeners);
		}

		playerListeners.addListener(listener);
	}

	@Override
	public void removeListener(PlayerAdvancements advancements, Listener listener)
	{
		KilledEntityTrigger.PlayerListeners playerListeners = (KilledEntityTrigger.PlayerListeners)this.listeners.get(advancements);

		if (playerListeners != null)
		{
			playerListeners.removeListener(listener);

			// Dropping an emptied bucket means trigger finds null for this player and skips the
			// work entirely, instead of looping over an empty set.
			if (playerListeners.isEmpty())
			{
				this.listeners.remove(advancements);
			}
		}
	}

	@Override
	public void removeAllListeners(PlayerAdvancements advancements)
	{
		// Removes the whole bucket however many listeners it held; an unknown advancements object
		// is a no-op.
		this.listeners.remove(advancements);
	}

	public KilledEntityTrigger.Instance createInstance(JsonObject json, JsonDeserializationContext context)
	{
		// Gson's json.get returns null for an absent key, and that null is passed straight to the
		// predicate deserializers.
		EntityPredicate entity = EntityPredicate.deserialize(json.get("entity"));
		DamageSourcePredicate killingBlow = DamageSourcePredicate.deserialize(json.get("killing_blow"));
		return new KilledEntityTrigger.Instance(this.triggerId, entity, killingBlow);
	}

	public void trigger(ServerPlayerEntity player, Entity entity, DamageSource source)
	{
		// The lookup key is the player's advancements object, not the player, so it must be the
		// same object that was used with addListener.
		KilledEntityTrigger.PlayerListeners playerListeners = (KilledEntityTrigger.PlayerListeners)this.listeners.get(player.getAdvancements());

		if (playerListeners != null)
		{
			playerListeners.trigger(player, entity, source);
		}
	}

	@Override
	public CriterionInstance deserializeInstance(JsonObject json, JsonDeserializationContext context) {
		return this.createInstance(json, context);
	}

	public static class Instance extends AbstractCriterionInstance
	{
		private final EntityPredicate entityPredicate;
		private final DamageSourcePredicate killingBlowPredicate;

		public Instance(ResourceLocation id, EntityPredicate entity, DamageSourcePredicate killingBlow)
		{
			super(id);
			entityPredicate = entity;
			killingBlowPredicate = killingBlow;
		}

		public boolean test(ServerPlayerEntity player, Entity entity, DamageSource source)
		{
			// The damage source is tested first, and the victim is tested only when the killing
			// blow matched; both must pass.
			return !killingBlowPredicate.test(player, source) ? false : entityPredicate.test(player, entity);
		}
	}

	static class PlayerListeners
	{
		private final PlayerAdvancements playerAdvancements;
		/**
		 * A HashSet, so adding the same listener twice keeps one entry, and the visiting order
		 * during trigger is unspecified.
		 */
		private final Set<Listener<KilledEntityTrigger.Instance>> listeners = Sets.<Listener<KilledEntityTrigger.Instance>>newHashSet();

		public PlayerListeners(PlayerAdvancements playerAdvancements)
		{
			this.playerAdvancements = playerAdvancements;
		}

		public boolean isEmpty()
		{
			return listeners.isEmpty();
		}

		public void addListener(Listener<KilledEntityTrigger.Instance> listener)
		{
			listeners.add(listener);
		}

		public void removeListener(Listener<KilledEntityTrigger.Instance> listener)
		{
			listeners.remove(listener);
		}

		public void trigger(ServerPlayerEntity player, Entity entity, DamageSource source)
		{
			// Matches are gathered in a first pass and granted in a second, so listener.trigger,
			// which runs only after the loop, can change this set without disturbing the
			// iteration. The list is allocated only on the first match, so an event that matches
			// nothing allocates nothing.
			List<Listener<KilledEntityTrigger.Instance>> list = null;

			for (Listener<KilledEntityTrigger.Instance> listener : listeners)
			{
				if (((KilledEntityTrigger.Instance)listener.getCriterionInstance()).test(player, entity, source))
				{
					if (list == null)
					{
						list = Lists.<Listener<KilledEntityTrigger.Instance>>newArrayList();
					}

					list.add(listener);
				}
			}

			if (list != null)
			{
				for (Listener<KilledEntityTrigger.Instance> listener1 : list)
				{
					// Every match is granted against this bucket's own advancements object rather
					// than against the player passed in.
					listener1.trigger(playerAdvancements);
				}
			}
		}
	}
}
