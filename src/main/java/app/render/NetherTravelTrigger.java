/*
 * Grants advancement criteria when a move is reported, checking a start position given by the
 * caller and the player's current position against two location predicates and the distance
 * between them. Listeners sit in one PlayerListeners bucket per PlayerAdvancements; a bucket is
 * created on the first add and dropped when it empties. trigger routes the event to the player's
 * bucket, which tests each criterion instance and then grants the matches. Instances are parsed
 * from the JSON "entered", "exited" and "distance" fields.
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

public class NetherTravelTrigger implements Criterion2
{
	/**
	 * Shared by getId and every Instance, so trigger and criteria always report the same id.
	 */
	static final ResourceLocation triggerId = new ResourceLocation("nether_travel");
	private final Map<PlayerAdvancements, PlayerListeners> listeners = Maps.<PlayerAdvancements, NetherTravelTrigger.PlayerListeners>newHashMap();

	@Override
	public ResourceLocation getId()
	{
		return triggerId;
	}

	@Override
	public void addListener(PlayerAdvancements advancements, Listener listener)
	{
		NetherTravelTrigger.PlayerListeners playerListeners = (NetherTravelTrigger.PlayerListeners)this.listeners.get(advancements);

		if (playerListeners == null)
		{
			playerListeners = new NetherTravelTrigger.PlayerListeners(advancements);
			this.listeners.put(advancements, playerListeners);
		}

		playerListeners.addListener(listener);
	}

	@Override
	public void removeListener(PlayerAdvancements advancements, Listener listener)
	{
		NetherTravelTrigger.PlayerListeners playerListeners = (NetherTravelTrigger.PlayerListeners)this.listeners.get(advancements);

		if (playerListeners != null)
		{
			playerListeners.removeListener(listener);

			if (playerListeners.isEmpty())
			{
				// Deleting the emptied bucket lets trigger skip players who have no waiting
				// criteria with a single map lookup.
				this.listeners.remove(advancements);
			}
		}
	}

	@Override
	public void removeAllListeners(PlayerAdvancements advancements)
	{
		this.listeners.remove(advancements);
	}

	public NetherTravelTrigger.Instance createInstance(JsonObject json, JsonDeserializationContext context)
	{
		// The "entered" predicate is later tested at the caller's position, and "exited" at the
		// player's current position.
		LocationPredicate entered = LocationPredicate.deserialize(json.get("entered"));
		LocationPredicate exited = LocationPredicate.deserialize(json.get("exited"));
		DistancePredicate distance = DistancePredicate.fromJson(json.get("distance"));
		return new NetherTravelTrigger.Instance(entered, exited, distance);
	}

	public void trigger(ServerPlayerEntity player, Vec3d pos)
	{
		NetherTravelTrigger.PlayerListeners playerListeners = (NetherTravelTrigger.PlayerListeners)this.listeners.get(player.getAdvancements());

		if (playerListeners != null)
		{
			// Both points are tested against the player's current world, so a dimension or biome
			// condition on the start point is judged in the world the player is in now.
			playerListeners.trigger(player.getServerWorld(), pos, player.posX, player.posY, player.posZ);
		}
	}

	@Override
	public CriterionInstance deserializeInstance(JsonObject json, JsonDeserializationContext context) {
		return this.createInstance(json, context);
	}

	public static class Instance extends AbstractCriterionInstance
	{
		private final LocationPredicate enteredPredicate;
		private final LocationPredicate exitedPredicate;
		private final DistancePredicate distancePredicate;

		public Instance(LocationPredicate entered, LocationPredicate exited, DistancePredicate distance)
		{
			super(NetherTravelTrigger.triggerId);
			enteredPredicate = entered;
			exitedPredicate = exited;
			distancePredicate = distance;
		}

		public boolean test(ServerWorld world, Vec3d fromPos, double toX, double toY, double toZ)
		{
			// Tests the start point first, then the current point, then the distance; the first
			// failure returns false without running the remaining checks.
			if (!enteredPredicate.test(world, fromPos.x, fromPos.y, fromPos.z))
			{
				return false;
			}
			else if (!exitedPredicate.test(world, toX, toY, toZ))
			{
				return false;
			}
			else
			{
				// Distance runs from the start position to the current coordinates, with the same
				// points the two location checks used.
				return distancePredicate.matches(fromPos.x, fromPos.y, fromPos.z, toX, toY, toZ);
			}
		}
	}

	static class PlayerListeners
	{
		private final PlayerAdvancements playerAdvancements;
		/**
		 * A set, so duplicate registrations of one listener collapse to a single entry.
		 */
		private final Set<Listener<NetherTravelTrigger.Instance>> listeners = Sets.<Listener<NetherTravelTrigger.Instance>>newHashSet();

		public PlayerListeners(PlayerAdvancements playerAdvancements)
		{
			this.playerAdvancements = playerAdvancements;
		}

		public boolean isEmpty()
		{
			return listeners.isEmpty();
		}

		public void addListener(Listener<NetherTravelTrigger.Instance> listener)
		{
			listeners.add(listener);
		}

		public void removeListener(Listener<NetherTravelTrigger.Instance> listener)
		{
			listeners.remove(listener);
		}

		public void trigger(ServerWorld world, Vec3d fromPos, double toX, double toY, double toZ)
		{
			// Every listener is tested before any is granted, so listener.trigger runs only after
			// the loop and any change it makes to the set cannot disturb iteration. The list
			// exists only once something has matched.
			List<Listener<NetherTravelTrigger.Instance>> list = null;

			for (Listener<NetherTravelTrigger.Instance> listener : listeners)
			{
				if (((NetherTravelTrigger.Instance)listener.getCriterionInstance()).test(world, fromPos, toX, toY, toZ))
				{
					if (list == null)
					{
						list = Lists.<Listener<NetherTravelTrigger.Instance>>newArrayList();
					}

					list.add(listener);
				}
			}

			if (list != null)
			{
				for (Listener<NetherTravelTrigger.Instance> listener1 : list)
				{
					// Each match is granted against this bucket's advancements object.
					listener1.trigger(playerAdvancements);
				}
			}
		}
	}
}
