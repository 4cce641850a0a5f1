/*
 * Contract for anything that can issue commands. Only the name, permission check, world and server
 * must be supplied; display name, messaging, position, entity, feedback and stats fall back to
 * neutral defaults.
 */
package app.render;

import javax.annotation.Nullable;

public interface CommandSource {
	String getName();

	default TextComponent getDisplayName() {
		return new ChatMessage2(this.getName());
	}

	/**
	 * The default drops the message, so sources that do not override this stay silent.
	 */
	default void sendMessage(final TextComponent message) {
	}

	boolean canUseCommand(final int permLevel, final String name);

	default BlockPos getPosition() {
		return BlockPos.ORIGIN;
	}

	default Vec3d getPositionVec() {
		return Vec3d.ZERO;
	}

	World getEntityWorld();

	@Nullable
	default Entity getEntity() {
		return null;
	}

	default boolean sendCommandFeedback() {
		return false;
	}

	default void setStat(final Scoreboard2.ScoreCriteria type, final int n) {
	}

	@Nullable
	MinecraftServer getServer();
}
