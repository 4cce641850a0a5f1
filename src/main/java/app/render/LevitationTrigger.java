/*
 * Grants advancement criteria from a levitation event, matching the distance between a
 * caller-given position and the player's current position, and a duration. Listeners are grouped
 * into one PlayerListeners bucket per PlayerAdvancements; a bucket is created on the first add and
 * dropped once it is empty. trigger routes the event to the player's bucket, which tests each
 * criterion instance and then grants the matches. Instances are parsed from the JSON "distance"
 * and "duration" fields and always carry the fixed levitation id.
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

public class LevitationTrigger implements Criterion2
{
	/**
	 * Shared by getId and every Instance constructor, so trigger and criteria cannot report
	 * different ids.
	 */
	static final ResourceLocation levitationId = new ResourceLocation("levitation");
	private final Map<PlayerAdvancements, PlayerListeners> listeners = Maps.<PlayerAdvancements, LevitationTrigger.PlayerListeners>newHashMap();

	@Override
	public ResourceLocation getId()
	{
		return levitationId;
	}

	@Override
	public void addListener(PlayerAdvancements advancements, Listener listener)
	{
		LevitationTrigger.PlayerListeners playerListeners = (LevitationTrigger.PlayerListeners)this.listeners.get(advancements);

		if (playerListeners == null)
		{
			playerListeners = new LevitationTrigger.PlayerListeners(advancements);
			this.listeners.put(advancements, playerListeners);
		}

		playerListeners.addListener(listener);
	}

	@Override
	public void removeListener(PlayerAdvancements advancements, Listener listener)
	{
		LevitationTrigger.PlayerListeners playerListeners = (LevitationTrigger.PlayerListeners)this.listeners.get(advancements);

		if (playerListeners != null)
		{
			playerListeners.removeListener(listener);

			// Removing the emptied bucket keeps the invariant that every entry holds at least one
			// listener.
			if (playerListeners.isEmpty())
			{
				this.listeners.remove(advancements);
			}
		}
	}

	@Override
	public void removeAllListeners(PlayerAdvancements advancements)
	{
		this.listeners.remove(advancements);
	}

	public LevitationTrigger.Instance createInstance(JsonObject json, JsonDeserializationContext context)
	{
		DistancePredicate distance = DistancePredicate.fromJson(json.get("distance"));
		// An absent "duration" key gives null here, which MinMaxBounds.fromJson turns into ANY,
		// accepting every duration.
		MinMaxBounds duration = MinMaxBounds.fromJson(json.get("duration"));
		return new LevitationTrigger.Instance(distance, duration);
	}

	/**
	 * pos is the reference point; Instance.test measures from it to wherever the player is at the
	 * moment of the call.
	 */
	public void trigger(ServerPlayerEntity player, Vec3d pos, int duration)
	{
		LevitationTrigger.PlayerListeners playerListeners = (LevitationTrigger.PlayerListeners)this.listeners.get(player.getAdvancements());

		if (playerListeners != null)
		{
			playerListeners.trigger(player, pos, duration);
		}
	}

	@Override
	public CriterionInstance deserializeInstance(JsonObject json, JsonDeserializationContext context) {
		return this.createInstance(json, context);
	}

	public static class Instance extends AbstractCriterionInstance
	{
		private final DistancePredicate distancePredicate;
		private final MinMaxBounds durationPredicate;

		public Instance(DistancePredicate distance, MinMaxBounds duration)
		{
			super(LevitationTrigger.levitationId);
			distancePredicate = distance;
			durationPredicate = duration;
		}

		public boolean test(ServerPlayerEntity player, Vec3d pos, int duration)
		{
			// Distance is checked first, then the duration, widened to float for MinMaxBounds. For
			// example, bounds {"min": 20} reject a duration of 10 because 20 > 10.0.
			return !distancePredicate.matches(pos.x, pos.y, pos.z, player.posX, player.posY, player.posZ) ? false : durationPredicate.test((float)duration);
		}
	}

	static class PlayerListeners
	{
		private final PlayerAdvancements playerAdvancements;
		/**
		 * A set, so duplicate registrations of the same listener collapse to one entry.
		 */
		private final Set<Listener<LevitationTrigger.Instance>> listeners = Sets.<Listener<LevitationTrigger.Instance>>newHashSet();

		public PlayerListeners(PlayerAdvancements playerAdvancements)
		{
			this.playerAdvancements = playerAdvancements;
		}

		public boolean isEmpty()
		{
			return listeners.isEmpty();
		}

		public void addListener(Listener<LevitationTrigger.Instance> listener)
		{
			listeners.add(listener);
		}

		public void removeListener(Listener<LevitationTrigger.Instance> listener)
		{
			listeners.remove(listener);
		}

		public void trigger(ServerPlayerEntity player, Vec3d pos, int duration)
		{
			// Granting is deferred until every listener has been tested, so listener.trigger runs
			// after the loop and any change it makes to the set cannot disturb iteration; no list
			// is allocated unless something matches.
			List<Listener<LevitationTrigger.Instance>> list = null;

			for (Listener<LevitationTrigger.Instance> listener : listeners)
			{
				if (((LevitationTrigger.Instance)listener.getCriterionInstance()).test(player, pos, duration))
				{
					if (list == null)
					{
						list = Lists.<Listener<LevitationTrigger.Instance>>newArrayList();
					}

					list.add(listener);
				}
			}

			if (list != null)
			{
				for (Listener<LevitationTrigger.Instance> listener1 : list)
				{
					listener1.trigger(playerAdvancements);
				}
			}
		}
	}
}
