package app.render;

public class AimAssist implements Drawable {
    public static Entity findAimTarget(Entity target, float yaw, float pitch, double range, boolean through, float boxStrength, boolean ignoreHandItems) {
        Entity entity = mc.getRenderViewEntity();

        if (entity == null || mc.world == null) {
            return null;
        }

        RayTraceResult rayTraceResult = through ? null : raycastBlockFrom(range, yaw, pitch);

        Vec3d eyePos = entity.getPositionEyes(1.0F);

        boolean flag = range > 3.0D;
        double d1 = range;

        if (rayTraceResult != null) {
            d1 = rayTraceResult.hitVec.distanceTo(eyePos);
        }

        Vec3d vec3d1 = directionVector(pitch, yaw);
        Vec3d vec3d2 = eyePos.add(vec3d1.x * range, vec3d1.y * range, vec3d1.z * range);
        Entity pointedEntity = null;
        Vec3d vec3d3 = null;
        double d2 = d1;

        float expandRange = target.getCollisionBorderSize();
        AxisAlignedBB expandedBB = target.getBoundingBox().grow(expandRange);
        AxisAlignedBB standard = boxStrength != -1 ? expandedBB.offset(0, boxStrength, 0) : expandedBB;
        RayTraceResult rayTraceResult1 = standard.calculateIntercept(eyePos, vec3d2);

        if (ignoreHandItems && target instanceof AbstractPlayerEntity ab && ab.inventory.isEmpty()) {
            for (AxisAlignedBB boundingBox : new PositionSnapshotProvider(ab).getBoxes(HeldItemCount.INSTANCE)) {
                RayTraceResult result = boundingBox.calculateIntercept(eyePos, vec3d2);

                if (result != null) {
                    pointedEntity = target;
                    vec3d3 = result.hitVec;
                    d2 = 0F;
                }
            }
        }

        if (standard.contains(eyePos)) {
            if (d2 >= 0.0D) {
                pointedEntity = target;
                vec3d3 = rayTraceResult1 == null ? eyePos : rayTraceResult1.hitVec;
                d2 = 0.0D;
            }
        } else if (rayTraceResult1 != null) {
            double d3 = eyePos.distanceTo(rayTraceResult1.hitVec);

            if (d3 < d2 || d2 == 0.0D) {
                if (target.getTeam() != null && target.getTeam() == entity.getTeam()) {
                    if (d2 == 0.0D) {
                        pointedEntity = target;
                        vec3d3 = rayTraceResult1.hitVec;
                    }
                } else {
                    pointedEntity = target;
                    vec3d3 = rayTraceResult1.hitVec;
                    d2 = d3;
                }
            }
        }

        // Past the 3 block reach the hit counts as a miss
        if (pointedEntity != null && flag && eyePos.distanceTo(vec3d3) > range) {
            pointedEntity = null;
            rayTraceResult = new RayTraceResult(RayTraceResult.Type.MISS, vec3d3, null, new BlockPos(vec3d3));
        }

        if (pointedEntity != null && (d2 < d1 || rayTraceResult == null)) {
            rayTraceResult = new RayTraceResult(pointedEntity, vec3d3);
        }

        if (rayTraceResult == null) {
            return null;
        } else {
            return rayTraceResult.entityHit;
        }
    }

    public static RayTraceResult raycastBlockFrom(double range, float yaw, float pitch) {
        Vec3d eye = mc.player.getPositionEyes(1);
        Vec3d vec31 = directionVector(pitch, yaw);

        Vec3d vec32 = eye.add(vec31.x * range, vec31.y * range, vec31.z * range);

        return mc.world.rayTraceBlocks(eye, vec32, true, true, true);
    }

    public static Vec3d getEyePos() {
        return new Vec3d(mc.player.posX, mc.player.getBoundingBox().minY + mc.player.getEyeHeight(), mc.player.posZ);
    }

    public static float[] getAnglesTo(LivingEntity target) {
        double dirx = target.posX - mc.player.posX;
        double diry = mc.player.posY - target.posY;
        double dirz = target.posZ - mc.player.posZ;

        double distance = MathHelper.sqrt(dirx * dirx + dirz * dirz);

        float yaw = (float) (MathHelper.atan2(dirz, dirx) * 57.29577951308232) - 90;
        float pitch = MathHelper.clamp((float) (MathHelper.atan2(diry, distance) * 57.29577951308232), -90, 90);

        float offset = Client.instance.moduleManager.rotationSettings.isEnabled() ? 0 : mc.player.getSweepStrengthScale(1) * 360;

        return new float[] {AngleUtil.snapAngle(yaw) + offset, AngleUtil.snapAngle(pitch)};
    }

    public static float[] getAnglesToPoint(final Vec3d Box, final boolean random, final float offset) {
        final Vec3d eyesPos = getEyePos();

        final double diffX = Box.x - eyesPos.x;
        final double diffY = Box.y -
                (mc.player.posY + mc.player.getEyeHeight() - offset);
        final double diffZ = Box.z - eyesPos.z;

        final double dist = Math.sqrt(diffX * diffX + diffZ * diffZ);

        final float yaw = (float) (Math.toDegrees(Math.atan2(diffZ, diffX)) - 90F) + (random ? RandomUtil.randomInt(-2, 2) : 0);
        final float pitch = (float) (-Math.toDegrees(Math.atan2(diffY, dist))) + (random ? RandomUtil.randomInt(-2, 2) : 0);

        final float newYaw = mc.player.yaw + AngleUtil.snapAngle(MathHelper.wrapDegrees(yaw
                - mc.player.yaw));
        final float newPitch = MathHelper.clamp(mc.player.pitch + AngleUtil.snapAngle(MathHelper.wrapDegrees(pitch
                - mc.player.pitch)), -90, 90);

        return new float[]{newYaw, newPitch};
    }

    public static Vec3d directionVector(float pitch, float yaw) {
        float x = MathHelper.cos(-yaw * 0.017453292F - (float) Math.PI);
        float y = MathHelper.sin(-yaw * 0.017453292F - (float) Math.PI);
        float z = -MathHelper.cos(-pitch * 0.017453292F);
        float h = MathHelper.sin(-pitch * 0.017453292F);
        return new Vec3d(y * z, h, x * z);
    }

    public static boolean canReach(AxisAlignedBB box, float yaw, float pitch, double range, boolean through) {
        Vec3d eye = mc.player.getPositionEyes(1);
        Vec3d vec31 = directionVector(pitch, yaw);
        Vec3d vec32 = eye.add(vec31.x * range, vec31.y * range, vec31.z * range);
        RayTraceResult result = mc.world.rayTraceBlocks(eye, vec32, false, false, true);

        if (result == null) {
            return false;
        } else if (through && result.typeOfHit == RayTraceResult.Type.BLOCK) {
            return false;
        } else {
            return box.calculateIntercept(eye, vec32) != null;
        }
    }

    public static float[] getAnglesToBlock(EnumFacing facing, BlockPos blockPos) {
        Vec3d eyePosition = new Vec3d(mc.player.posX, mc.player.posY + mc.player.getEyeHeight(), mc.player.posZ);

        Vec3d blockCenter = new Vec3d(blockPos).add(0.5, 0.5, 0.5);

        Vec3d offset = blockCenter.add(new Vec3d(facing.getDirectionVec()).scale(0.5));


        double targetX = offset.x - eyePosition.x;
        double targetY = offset.y - eyePosition.y;
        double targetZ = offset.z - eyePosition.z;

        double distance = Math.sqrt(targetX * targetX + targetZ * targetZ);

        float targetYaw = (float) Math.toDegrees(Math.atan2(targetZ, targetX)) - 90.0f;
        float targetPitch = (float) -Math.toDegrees(Math.atan2(targetY, distance));

        float newYaw = mc.player.yaw + AngleUtil.snapAngle(MathHelper.wrapDegrees(targetYaw - mc.player.yaw));
        float newPitch = MathHelper.clamp(mc.player.pitch + AngleUtil.snapAngle(MathHelper.wrapDegrees(targetPitch - mc.player.pitch)), -90, 90);

        return new float[]{newYaw, newPitch};
    }


    public static float getYawDiffTo(Entity target) {
        return getYawTo(mc.player.yaw, mc.player.posX, mc.player.posZ, target.posX, target.posZ);
    }

    public static float getYawTo(float rotationYaw, double posX, double posZ, double lookX, double lookZ) {
        float yaw = rotationYaw + MathHelper.wrapDegrees((float) (Math.atan2(lookZ - posZ, lookX - posX) * 180.0 / Math.PI - 90.0) - rotationYaw);
        return yaw;
    }

    public static Vec3d clampToBox(Vec3d pos, AxisAlignedBB box) {
        double clampX = pos.x;
        double clampY = pos.y;
        double clampZ = pos.z;
        if (pos.x > box.maxX) clampX = box.maxX;
        if (pos.z > box.maxZ) clampZ = box.maxZ;
        if (pos.y > box.maxY) clampY = box.maxY;
        if (pos.x < box.minX) clampX = box.minX;
        if (pos.z < box.minZ) clampZ = box.minZ;
        if (pos.y < box.minY) clampY = box.minY;
        return new Vec3d(clampX, clampY, clampZ);
    }
}
