package app.render;

public class TargetRaycast implements Drawable {
    public static Entity findTarget(Vec22 vec22, double d, boolean blocks, Entity target, boolean evadeHandItems) {
        Entity viewEntity = mc.player;

        RayTraceResult result = rayTraceFrom(d, vec22.x, vec22.y, blocks);

        Vec3d eyes = viewEntity.getPositionEyes(1);
        boolean hasEntity = false;
        double blockDist = d;

        if (result != null) {
            blockDist = result.hitVec.distanceTo(eyes);
        }

        final Vec3d vec31 = lookVector(vec22.x, vec22.y);
        final Vec3d vec32 = eyes.add(vec31.x * d, vec31.y * d, vec31.z * d);

        Entity pointedEntity = null;
        Vec3d vec33 = null;
        double minDist = blockDist;

        float expandBorder = target.getCollisionBorderSize();
        AxisAlignedBB expandedBB = target.getBoundingBox().grow(expandBorder);
        RayTraceResult rayResult = expandedBB.calculateIntercept(eyes, vec32);

        if (evadeHandItems && target instanceof AbstractPlayerEntity ab && ab.inventory.isEmpty()) {
            for (AxisAlignedBB alignedBB : new PositionSnapshotProvider(ab).getBoxes(HeldItemCount.INSTANCE)) {
                RayTraceResult result1 = alignedBB.calculateIntercept(eyes, vec32);

                if (result1 != null) {
                    pointedEntity = target;
                    vec33 = result1.hitVec;
                    minDist = 0F;
                }
            }
        }

        if (expandedBB.contains(eyes)) {
            if (minDist >= 0.0D) {
                pointedEntity = target;
                vec33 = rayResult == null ? eyes : rayResult.hitVec;
                minDist = 0.0D;
            }
        } else if (rayResult != null) {
            double d3 = eyes.distanceTo(rayResult.hitVec);

            if (d3 < minDist || minDist == 0.0D) {
                boolean canRiderInteract = false;

                if (target.getTeam() != null && target.getTeam() == viewEntity.getTeam()) {
                    if (minDist == 0.0D) {
                        pointedEntity = target;
                        vec33 = rayResult.hitVec;
                    }
                } else {
                    pointedEntity = target;
                    vec33 = rayResult.hitVec;
                    minDist = d3;
                }
            }
        }

        if (pointedEntity != null && (minDist < blockDist || result == null)) {
            result = new RayTraceResult(pointedEntity, vec33);
        }

        return result != null ? result.entityHit instanceof Entity ? result.entityHit : null : null;
    }

    public static RayTraceResult rayTraceFrom(double range, float yaw, float pitch, boolean through) {
        if (!through)
            return null;

        Vec3d eye = mc.player.getPositionEyes(1);
        Vec3d lookVec = lookVector(yaw, pitch);
        Vec3d vec3end = eye.add(lookVec.x * range, lookVec.y * range, lookVec.z * range);

        return mc.world.rayTraceBlocks(eye, vec3end, false, true, true);
    }

    private static Vec3d directionVector(float yaw, float pitch) {
        float x = MathHelper.cos(-pitch * 0.017453292F - (float) Math.PI);
        float y = MathHelper.sin(-pitch * 0.017453292F - (float) Math.PI);
        float z = -MathHelper.cos(-yaw * 0.017453292F);
        float h = MathHelper.sin(-yaw * 0.017453292F);
        return new Vec3d(y * z, h, x * z);
    }
    private static Vec3d lookVector(final float yaw, final float pitch) {
        return directionVector(pitch, yaw);
    }
}
