/*
 * Sends a chunk coordinate with a list of block entries, each pairing a packed position short with
 * a block state. On the sending side, states are looked up from a LevelChunk. On the receiving
 * side, they are rebuilt from numeric state ids through Block.blockStateIds. The wire layout is
 * two ints for the chunk, a var-int count, then a short and a var-int per entry.
 */
package app.render;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ChunkDataPacket implements Packet {
	/**
	 * Must be set before any BlockEntry is built, because BlockEntry.getPos reads it through the
	 * enclosing instance.
	 */
	ChunkPos2 pos;
	private ChunkDataPacket.BlockEntry[] blocks;

	public ChunkDataPacket() {
	}

	/**
	 * blockIds needs at least blockCount elements; pos is assigned first so each entry can resolve
	 * its own position in levelChunk.
	 */
	public ChunkDataPacket(int blockCount, short[] blockIds, LevelChunk levelChunk) {
		this.pos = new ChunkPos2(levelChunk.chunkX, levelChunk.chunkZ);
		this.blocks = new ChunkDataPacket.BlockEntry[blockCount];

		for (int id = 0; id < this.blocks.length; ++id) {
			this.blocks[id] = this.new BlockEntry(blockIds[id], levelChunk);
		}

	}

	@Override
	public void read(PacketBuffer buf) throws IOException {
		this.pos = new ChunkPos2(buf.readInt(), buf.readInt());
		int blockCount = buf.readVarInt();
		List<ChunkDataPacket.BlockEntry> entries = new ArrayList<>();

		for (int id = 0; id < blockCount; ++id) {
			// Java evaluates arguments left to right, so the short is read before the state
			// var-int, matching the order used by write.
			entries.add(this.new BlockEntry(buf.readShort(),
					Block.blockStateIds.getStateById(buf.readVarInt())));
		}

		this.blocks = entries.toArray(new ChunkDataPacket.BlockEntry[entries.size()]);

	}

	@Override
	public void write(PacketBuffer buf) throws IOException {
		buf.writeInt(this.pos.x);
		buf.writeInt(this.pos.z);
		buf.writeVarInt(this.blocks.length);

		for (ChunkDataPacket.BlockEntry block : this.blocks) {
			buf.writeShort(block.getStateId());
			buf.writeVarInt(Block.blockStateIds.getIdFromState(block.getState()));
		}

	}

	public void accept(PacketVisitor visitor) {
		visitor.accept(this);
	}

	public ChunkDataPacket.BlockEntry[] getBlockEntries() {
		return this.blocks;
	}

	@Override
	public void handle(PacketListener listener) {
		this.accept((PacketVisitor) listener);
	}

	/**
	 * Non-static so getPos can reach the enclosing packet's chunk position.
	 */
	public class BlockEntry {
		private final short stateId;
		private final BlockState state;

		public BlockEntry(short stateId, BlockState state) {
			this.stateId = stateId;
			this.state = state;
		}

		public BlockEntry(short stateId, LevelChunk levelChunk) {
			this.stateId = stateId;
			this.state = levelChunk.getBlockState(getPos());
		}

		/**
		 * Unpacks the short into the three toBlockPos arguments: the top four bits, the low eight
		 * bits, then bits 8 to 11. For example, 0x3A45 gives 3, 69 and 10.
		 */
		public BlockPos getPos() {
			return new BlockPos(
					ChunkDataPacket.this.pos.toBlockPos(this.stateId >> 12 & 15, this.stateId & 255, this.stateId >> 8 & 15));
		}

		public short getStateId() {
			return this.stateId;
		}

		public BlockState getState() {
			return this.state;
		}
	}
}
