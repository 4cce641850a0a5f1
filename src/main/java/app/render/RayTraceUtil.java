package app.render;

import java.util.List;

public final class RayTraceUtil {
	/**
	 * Traces one tick of the shooter's motion. The block hit is always computed, but entities are
	 * searched only when blocks is true. In that case, the nearest hit among collidable,
	 * non-noClip entities, grown by 0.3, replaces the block result. When entities is false,
	 * candidates for which isSameRoot(exclude) holds are skipped, and the result may be
	 * null.
	 */
	public static RayTraceResult rayTraceEntities(Entity shooter, boolean blocks, boolean entities,
			Entity exclude) {
		double d0 = shooter.posX;
		double d1 = shooter.posY;
		double d2 = shooter.posZ;
		double d3 = shooter.motionX;
		double d4 = shooter.motionY;
		double d5 = shooter.motionZ;
		World world = shooter.world;
		Vec3d vec3d = new Vec3d(d0, d1, d2);
		Vec3d vec3d1 = new Vec3d(d0 + d3, d1 + d4, d2 + d5);
		RayTraceResult raytraceresult = world.rayTraceBlocks(vec3d, vec3d1,
				false, true, false);
		if (blocks) {
			if (raytraceresult != null) {
				// A block hit shortens the segment, so entities behind the block are not hit.
				vec3d1 = new Vec3d(raytraceresult.hitVec.x,
						raytraceresult.hitVec.y, raytraceresult.hitVec.z);
			}

			Entity entity = null;
			List<Entity> list = world.getEntitiesWithinAABBExcludingEntity(shooter, shooter.getBoundingBox()
					.expand(d3, d4, d5).grow(1.0D));
			double d6 = 0.0D;

			for (int i = 0; i < list.size(); ++i) {
				Entity entity1 = list.get(i);
				if (entity1.canBeCollidedWith() && (entities || !entity1.isSameRoot(exclude))
						&& !entity1.noClip) {
					RayTraceResult raytraceresult1 = entity1
							.getBoundingBox().grow(0.30000001192092896D).calculateIntercept(vec3d, vec3d1);
					if (raytraceresult1 != null) {
						double d7 = vec3d.squareDistanceTo(raytraceresult1.hitVec);
						// A d6 of 0 means no hit has been recorded yet.
						if (d7 < d6 || d6 == 0.0D) {
							entity = entity1;
							d6 = d7;
						}
					}
				}
			}

			if (entity != null) {
				raytraceresult = new RayTraceResult(entity);
			}
		}

		return raytraceresult;
	}

	/**
	 * Turns the entity along its motion, in degrees (57.2957... is 180/π). The previous angles
	 * shift by 360 until the difference lies in [-180, 180), then the result is prev + diff * f.
	 * For example, prev 170 and new -170 gives prev -190 and diff 20, so f = 0.5 yields -180.
	 */
	public static final void faceEntity(Entity e, float f) {

		double d0 = e.motionX;
		double d1 = e.motionY;
		double d2 = e.motionZ;
		float f1 = MathHelper.sqrt(d0 * d0 + d2 * d2);
		e.yaw = (float) (MathHelper.atan2(d2, d0) * 57.29577951308232D) + 90.0F;
		e.pitch = (float) (MathHelper.atan2(f1, d1) * 57.29577951308232D) - 90.0F;

		while (e.pitch - e.prevPitch < -180.0F) {
			e.prevPitch -= 360.0F;
		}

		while (e.pitch - e.prevPitch >= 180.0F) {
			e.prevPitch += 360.0F;
		}

		while (e.yaw - e.prevYaw < -180.0F) {
			e.prevYaw -= 360.0F;
		}

		while (e.yaw - e.prevYaw >= 180.0F) {
			e.prevYaw += 360.0F;
		}

		e.pitch = e.prevPitch + (e.pitch - e.prevPitch) * f;
		e.yaw = e.prevYaw + (e.yaw - e.prevYaw) * f;
	}
}
