// Stand-in for the game's ExtendedBlockStorage, one 16-block-high section of a chunk (host class missing from the first commit).
package app.render;

public class ExtendedBlockStorage {
    private final int yBase;
    private final BlockState[] states = new BlockState[4096];
    private final NibbleArray blockLight = new NibbleArray();
    private final NibbleArray skyLight;
    private int blockRefCount;

    public ExtendedBlockStorage(int yBase, boolean storeSkylight) {
        this.yBase = yBase;
        this.skyLight = storeSkylight ? new NibbleArray() : null;
    }

    private static int index(int x, int y, int z) {
        return y << 8 | z << 4 | x;
    }

    public BlockState get(int x, int y, int z) {
        BlockState state = this.states[index(x, y, z)];
        return state == null ? Blocks.AIR.getDefaultState() : state;
    }

    public void set(int x, int y, int z, BlockState state) {
        this.states[index(x, y, z)] = state;
    }

    public boolean isEmpty() {
        return this.blockRefCount == 0;
    }

    public void updateCounts() {
        this.blockRefCount = 0;
        for (BlockState state : this.states) {
            if (state != null && state.getMaterial() != Block2.AIR) {
                ++this.blockRefCount;
            }
        }
    }

    public int getYLocation() {
        return this.yBase;
    }

    public int getTopFilledSegment() {
        return this.yBase;
    }

    public void setSkyLight(int x, int y, int z, int value) {
        this.skyLight.set(index(x, y, z), value);
    }

    public int getSkyLight(int x, int y, int z) {
        return this.skyLight.get(index(x, y, z));
    }

    public void setBlockLight(int x, int y, int z, int value) {
        this.blockLight.set(index(x, y, z), value);
    }

    public int getBlockLight(int x, int y, int z) {
        return this.blockLight.get(index(x, y, z));
    }

    public NibbleArray getBlockLight() {
        return this.blockLight;
    }

    public NibbleArray getSkyLight() {
        return this.skyLight;
    }

    public BlockStateData getBlockData() {
        return new BlockStateData();
    }

    public static class NibbleArray {
        private final byte[] data = new byte[2048];

        public int get(int index) {
            return this.data[index >> 1] >> ((index & 1) << 2) & 15;
        }

        public void set(int index, int value) {
            int shift = (index & 1) << 2;
            this.data[index >> 1] = (byte) (this.data[index >> 1] & ~(15 << shift) | (value & 15) << shift);
        }

        public byte[] getRawData() {
            return this.data;
        }
    }

    public class BlockStateData {
        public void read(PacketBuffer buf) {
        }
    }
}
