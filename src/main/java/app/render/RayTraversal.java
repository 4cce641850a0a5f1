/*
 * Chooses which render chunks to visit for the shadow pass. When a shadow distance limit applies,
 * it walks a ray of chunk coordinates from the camera yaw and the configured shadow tilt.
 * Otherwise it returns every chunk in the grid.
 */
package app.render;

import java.util.Arrays;
import java.util.Iterator;

public class RayTraversal {

    public static Iterator<RenderChunk> iterateRay(
            Viewer camera,
            double partialTick,
            Entity entity,
            int viewDistance,
            RenderChunkGrid renderChunks
    )
    {
        float maxRayDepth = Lang.getShadowRenderDistance();
        // Only walk chunks along the ray when the distance limit lies inside the view distance
        if (maxRayDepth > 0.0F && maxRayDepth < (viewDistance - 1) * 16)
        {
            // Steps back beyond the limit in chunk units, for example a depth of 40 gives
            // ceil(2.5) + 1 = 4.
            int start = MathHelper.ceil(maxRayDepth / 16.0F) + 1;
            float yaw = camera.getAngleRadians((float)partialTick);
            float pitch = Lang.shadowTiltDegrees * 0.017453292F;
            float originalYaw = yaw;

            // Yaw between a quarter and three quarters of a turn is rotated by half a turn, which
            // flips the sign of dx and of the cosine-based dy and dz.
            if (yaw > 1.5707964F && yaw < 4.712389F) {
                originalYaw = yaw + 3.1415927F;
            }

            float dx = -MathHelper.sin(originalYaw);
            float dy = MathHelper.cos(originalYaw) * MathHelper.cos(pitch);
            float dz = -MathHelper.cos(originalYaw) * MathHelper.sin(pitch);
            // Shifting by 4 turns block coordinates into chunk coordinates, since chunks are 16
            // blocks wide.
            BlockPos entityPos = new BlockPos(
                    MathHelper.floor(entity.posX) >> 4,
                    MathHelper.floor(entity.posY) >> 4,
                    MathHelper.floor(entity.posZ) >> 4
            );
            // The ray starts behind the entity by start chunks and ends viewDistance chunks ahead
            // along the same direction.
            BlockPos startPos = entityPos.add(-dx * start, -dy * start, -dz * start);
            BlockPos endPos = entityPos.add(dx * viewDistance, dy * viewDistance, dz * viewDistance);
            return new RayIterator(renderChunks, startPos, endPos, start, start);
        } else {
            return Arrays.asList(renderChunks.chunks).iterator();
        }
    }
}
