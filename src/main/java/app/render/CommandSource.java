package app.render;

import javax.annotation.Nullable;

/**
 * Something that can issue commands. The defaults describe a source with no position, no entity,
 * no server and no custom name.
 */
public interface CommandSource {
	String getName();

	default TextComponent getDisplayName() {
		return new ChatMessage2(this.getName());
	}

	default void setCustomName(final TextComponent customName) {
	}

	boolean canHandle(final int permLevel, final String name);

	default BlockPos getOrigin() {
		return BlockPos.ORIGIN;
	}

	default Vec3d getCategory() {
		return Vec3d.ZERO;
	}

	World getLevelAccess();

	@Nullable
	default Entity getOwner() {
		return null;
	}

	default boolean slotCount() {
		return false;
	}

	default void applyEffect(final Scoreboard2.ScoreCriteria type, final int n) {
	}

	@Nullable
	MinecraftServer getSpawnPoint();
}
