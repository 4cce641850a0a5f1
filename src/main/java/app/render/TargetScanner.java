package app.render;

import java.util.ArrayList;
import java.util.List;

public class TargetScanner implements Drawable {
    public static List<BlockPos> findBlocksSorted(SortMode sortMode, float blockRange, float size) {
        List<BlockPos> sorted = new ArrayList<>();

        for (float x = -blockRange; x <= blockRange; x++) {
            for (float y = -size; y <= size; y++) {
                for (float z = -blockRange; z <= blockRange; z++) {
                    BlockPos blockPos = mc.player.getPosition().add(x, y, z);

                    if (mc.world.isAirBlock(blockPos))
                        continue;

                    sorted.add(blockPos);
                }
            }
        }

        switch (sortMode) {
            case CLOSEST -> sorted.sort((a, b) -> Float.compare(mc.player.distanceToF(a.getX(), a.getY(), a.getZ()), mc.player.distanceToF(b.getX(), b.getY(), b.getZ())));
            case FURTHEST -> sorted.sort((a, b) -> Float.compare(mc.player.distanceToF(b.getX(), b.getY(), b.getZ()), mc.player.distanceToF(a.getX(), a.getY(), a.getZ())));
        }

        return sorted;
    }
    public static List<BlockPos> blocksInSphere(BlockPos center, float sphereRadius) {
        List<BlockPos> validBlocks = new ArrayList<>();

        int x = center.getX(), y = center.getY(), z = center.getZ();

        for (int ix = x - (int) sphereRadius; ix <= x + sphereRadius; ++ix)
            for (int iz = z - (int) sphereRadius; iz <= z + sphereRadius; ++iz)
                for (int iy = y - (int) sphereRadius; iy < y + sphereRadius; ++iy) {
                    double distance = ((x - ix) * (x - ix) + ((z - iz) * (z - iz)) + ((y - iy) * (y - iy)));
                    if (distance < (sphereRadius * sphereRadius) && !(distance < ((sphereRadius - 1) * (sphereRadius - 1))))
                        validBlocks.add(new BlockPos(ix, iy, iz));
                }

        return validBlocks;
    }

    public static boolean isSurroundedByBlocks() {
        if (mc.player != null && mc.player.fallDistance >= 3)
            return false;
        if (mc.player != null) {
            boolean found = false;

            AxisAlignedBB bb = mc.player.getVehicle() != null ? mc.player.getVehicle().getBoundingBox() : mc.player.getBoundingBox();
            int blockY = (int) bb.minY;
            for (int blockX = MathHelper.floor(bb.minX); blockX < MathHelper.floor(bb.maxX) + 1; blockX++) {
                for (int blockZ = MathHelper.floor(bb.minZ); blockZ < MathHelper.floor(bb.maxZ) + 1; blockZ++) {
                    Block block = mc.world.getBlockState(new BlockPos(blockX, blockY, blockZ)).getBlock();

                    if (!(block instanceof InvisibleBlock)){
                        if (!(block instanceof FluidBlock)) {
                            return false;
                        } else {
                            found = true;
                        }
                    }
                }
            }
            return found; // sometimes it can be false lol
        }
        return false;
    }

    public static boolean isLiquidBelow(float height) {
        if (mc.player == null)
            return false;

        return mc.world.getBlockState(new BlockPos(mc.player.posX, mc.player.posY - height, mc.player.posZ)).getBlock() instanceof FluidBlock;
    }

    public static Block getBlock(int offset, int i, int e) {
        return mc.world.getBlockState(new BlockPos(offset, i, e)).getBlock();
    }

    public static Block getBlockAt(BlockPos blockPos) {
        return getBlockStateAt(blockPos).getBlock();
    }

    public static BlockState getBlockStateAt(BlockPos blockPos) {
        return mc.world.getBlockState(blockPos);
    }

    public static double distance3d(double x1, double y1, double z1, double x2, double y2, double z2) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        double dz = z1 - z2;

        return MathHelper.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public static double distanceTo(Entity entity, BlockPos blockPos) {
        return distance3d(entity.posX, entity.posY, entity.posZ, blockPos.getX(), blockPos.getY(), blockPos.getZ());
    }

    public static List<Block> getBlocksInBox(AxisAlignedBB bb) {
        return mc.world.getCollisionBoxes(mc.player, bb).stream().map(pos -> getBlockAt(new BlockPos(pos.getCenter()))).filter(block -> block != Blocks.AIR).toList();
    }

    public static boolean hasClearBlockAbove(float radius) {
        BlockPos nearestLava = findBlocksSorted(SortMode.CLOSEST, radius, radius).stream()
                .filter(pos -> getBlockAt(pos) instanceof LavaBlock)
                .findFirst()
                .orElse(null);

        if (nearestLava == null)
            return false;

        var entities = mc.world.getEntitiesWithinAABB(null, new AxisAlignedBB(nearestLava.getX(), nearestLava.getY(), nearestLava.getZ(), nearestLava.getX() + 1, nearestLava.getY() + 3, nearestLava.getZ() + 1));
        return nearestLava.getY() <= mc.player.posY && entities.isEmpty();
    }

    public enum SortMode {
        CLOSEST,
        FURTHEST
    }
}
