package app.render;

import java.io.IOException;

/**
 * Snapshots an entity's position and rotation. Position is sent as doubles at full precision; yaw
 * and pitch are sent as floats. handle casts the listener to PacketVisitor and dispatches through
 * accept.
 */
public class PositionRotationPacket implements Packet {

	private double x;
	private double y;
	private double z;
	private float yaw;
	private float pitch;

	public PositionRotationPacket() {
	}

	/**
	 * The values are copied at construction, so later movement of the entity is not reflected.
	 */
	public PositionRotationPacket(Entity entity) {
		this.x = entity.posX;
		this.y = entity.posY;
		this.z = entity.posZ;
		this.yaw = entity.yaw;
		this.pitch = entity.pitch;
	}

	@Override
	public void read(PacketBuffer buf) throws IOException {
		// Must follow write's order: three doubles, then yaw, then pitch.
		this.x = buf.readDouble();
		this.y = buf.readDouble();
		this.z = buf.readDouble();
		this.yaw = buf.readFloat();
		this.pitch = buf.readFloat();
	}

	@Override
	public void write(PacketBuffer buf) throws IOException {
		buf.writeDouble(this.x);
		buf.writeDouble(this.y);
		buf.writeDouble(this.z);
		buf.writeFloat(this.yaw);
		buf.writeFloat(this.pitch);
	}

	public void accept(PacketVisitor visitor) {
		visitor.accept(this);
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

	public float getYaw() {
		return this.yaw;
	}

	public float getPitch() {
		return this.pitch;
	}

	@Override
	public void handle(PacketListener listener) {
		this.accept((PacketVisitor) listener);
	}

}
