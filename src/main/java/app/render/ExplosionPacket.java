/*
 * Describes an explosion: its centre, strength, the block positions it affects and a motion
 * vector. The centre and motion travel as floats. Each affected block travels as three one-byte
 * offsets from the centre truncated to int, so read and write must derive the same base point.
 * handle casts the listener to PacketVisitor.
 */
package app.render;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;

public class ExplosionPacket implements Packet {

	private double x;
	private double y;
	private double z;
	private float strength;
	private List<BlockPos> affectedBlocks;
	private float motionX;
	private float motionY;
	private float motionZ;

	public ExplosionPacket() {
	}

	public ExplosionPacket(double x, double y, double z, float strength, List<BlockPos> affectedBlocks,
			Vec3d affectedPlayers) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.strength = strength;
		// Guava's newArrayList copies, so later changes to the caller's list do not alter this
		// packet.
		this.affectedBlocks = Lists.newArrayList(affectedBlocks);

		// With a null vector the motion fields stay at their default of zero.
		if (affectedPlayers != null) {
			this.motionX = (float) affectedPlayers.x;
			this.motionY = (float) affectedPlayers.y;
			this.motionZ = (float) affectedPlayers.z;
		}

	}

	@Override
	public void read(PacketBuffer buf) throws IOException {
		// Coordinates were narrowed to float by write, so the doubles read back carry only float
		// precision.
		this.x = buf.readFloat();
		this.y = buf.readFloat();
		this.z = buf.readFloat();
		this.strength = buf.readFloat();
		int catSize = buf.readInt();
		this.affectedBlocks = Lists.newArrayList();
		// The cast truncates toward zero, matching write. For x = -2.7 both sides use -2, so block
		// -3 is sent as offset -1 and read back as -2 + -1 = -3.
		int x = (int) this.x;
		int y = (int) this.y;
		int z = (int) this.z;

		for (int i = 0; i < catSize; ++i) {
			int xOffSet = x + buf.readByte();
			int yOffSet = y + buf.readByte();
			int zOffSet = z + buf.readByte();
			this.affectedBlocks.add(new BlockPos(xOffSet, yOffSet, zOffSet));
		}

		this.motionX = buf.readFloat();
		this.motionY = buf.readFloat();
		this.motionZ = buf.readFloat();
	}

	@Override
	public void write(PacketBuffer buf) throws IOException {
		buf.writeFloat((float) this.x);
		buf.writeFloat((float) this.y);
		buf.writeFloat((float) this.z);
		buf.writeFloat(this.strength);
		// The count is an int here, while the motion floats follow after all the offset bytes.
		buf.writeInt(this.affectedBlocks.size());
		int x = (int) this.x;
		int y = (int) this.y;
		int z = (int) this.z;

		for (BlockPos pos : this.affectedBlocks) {
			int offsetX = pos.getX() - x;
			int offsetY = pos.getY() - y;
			int offsetZ = pos.getZ() - z;
			buf.writeByte(offsetX);
			buf.writeByte(offsetY);
			buf.writeByte(offsetZ);
		}

		buf.writeFloat(this.motionX);
		buf.writeFloat(this.motionY);
		buf.writeFloat(this.motionZ);
	}

	public void accept(PacketVisitor visitor) {
		visitor.accept(this);
	}

	public float getMotionX() {
		return this.motionX;
	}

	public float getMotionY() {
		return this.motionY;
	}

	public float getMotionZ() {
		return this.motionZ;
	}

	public double getX() {
		return this.x;
	}

	public double getY() {
		return this.y;
	}

	public double getZ() {
		return this.z;
	}

	public float getStrength() {
		return this.strength;
	}

	public List<BlockPos> getAffectedBlocks() {
		return this.affectedBlocks;
	}

	@Override
	public void handle(PacketListener listener) {
		this.accept((PacketVisitor) listener);
	}

}
