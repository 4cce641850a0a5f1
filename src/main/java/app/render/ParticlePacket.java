/*
 * Carries a block position, an EnumFacing, a Hand2 value and three float offsets, always in that
 * fixed wire order. The two enums go through the buffer's enum methods. handle casts the listener
 * to ServerPacketHandler and dispatches through accept.
 */
package app.render;

import java.io.IOException;

public class ParticlePacket implements Packet {

	private BlockPos position;
	/**
	 * Holds an EnumFacing despite its name, and is serialized as an enum value.
	 */
	private EnumFacing particle;
	private Hand2 extra;
	private float offsetX;
	private float offsetY;
	private float offsetZ;

	public ParticlePacket() {
	}

	public ParticlePacket(BlockPos position, EnumFacing particle, Hand2 extra, float offsetX, float offsetY,
			float offsetZ) {
		this.position = position;
		this.particle = particle;
		this.extra = extra;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetZ = offsetZ;
	}

	@Override
	public void read(PacketBuffer buf) throws IOException {
		// The read order must match write field by field, since none of the values are tagged.
		this.position = buf.readBlockPos();
		this.particle = buf.readEnumValue(EnumFacing.class);
		this.extra = buf.readEnumValue(Hand2.class);
		this.offsetX = buf.readFloat();
		this.offsetY = buf.readFloat();
		this.offsetZ = buf.readFloat();
	}

	@Override
	public void write(PacketBuffer buf) throws IOException {
		buf.writeBlockPos(this.position);
		buf.writeEnumValue(this.particle);
		buf.writeEnumValue(this.extra);
		buf.writeFloat(this.offsetX);
		buf.writeFloat(this.offsetY);
		buf.writeFloat(this.offsetZ);
	}

	public void accept(ServerPacketHandler handler) {
		handler.accept(this);
	}

	public BlockPos getPos() {
		return this.position;
	}

	public EnumFacing getParticle() {
		return this.particle;
	}

	public Hand2 getExtra() {
		return this.extra;
	}

	public float getOffsetX() {
		return this.offsetX;
	}

	public float getOffsetY() {
		return this.offsetY;
	}

	public float getOffsetZ() {
		return this.offsetZ;
	}

	@Override
	public void handle(PacketListener listener) {
		this.accept((ServerPacketHandler) listener);
	}

}
