/*
 * Default methods that keep a RopeSimulation chain for a player's tail. initSegments rebuilds the
 * chain when the node count changes and runs it ten times to settle; updateTail moves the pinned
 * root and then simulates.
 */
package app.render;

public interface TailAnimator {
	RopeSimulation getTailData();

	default void initSegments(AbstractPlayerEntity player, int segments) {
		RopeSimulation rope = getTailData();
		boolean changed = false;
		if (rope.nodes.size() != segments) {
			rope.nodes.clear();
			rope.sticks.clear();

			// Nodes hang one unit apart below the pinned root and are joined by sticks of length
			// 1; three segments give y values 0, -1 and -2 and two sticks.
			for (int i = 0; i < segments; i++) {
				RopeSimulation.Node node = new RopeSimulation.Node();
				node.position.y = -i;
				node.pinned = (i == 0);
				rope.nodes.add(node);
				if (i > 0)
				{
					rope.sticks.add(new RopeSimulation.Stick(rope.nodes.get(i - 1), node, 1f));
				}
			}
			changed = true;
		}

		if (changed) {
			// Ten updates right after a rebuild let the new chain settle from its straight
			// starting line.
			for (int i = 0; i < 10; ++i) {
				updateTail(player);
			}
		}
	}

	default void updateTail(AbstractPlayerEntity player) {
		RopeSimulation rope = getTailData();
		if (rope.nodes.isEmpty()) {
			return;
		}

		rope.nodes.get(0).previous.set(rope.nodes.get(0).position);

		// Moves the tail root along with the player's movement
		double deltaX = player.capeX - player.prevCapeX;
		double deltaZ = player.capeZ - player.prevCapeZ;
		float yaw = (player.prevRenderYawOffsetAlt + player.renderYawOffset - player.prevRenderYawOffsetAlt);
		double sin = Math.sin(yaw * 0.017453292F);
		double negCos = -Math.cos(yaw * 0.017453292F);
		float segmentLength = 10.0F;
		// posY is scaled by 10: posY 64 puts the root at y 640, or 636 when sneaking.
		double clampedY = MathHelper.clamp(rope.nodes.get(0).position.y - player.posY * segmentLength, 0.0d, 1.0d);
		rope.nodes.get(0).position.x += (float) (deltaX * sin + deltaZ * negCos + clampedY);
		rope.nodes.get(0).position.y = (float) (player.posY * segmentLength + (player.isSneaking() ? -4 : 0));

		rope.simulate();
	}
}
