/*
 * Carries a map's id, scale, tracking flag, decorations and a rectangular patch of its 128-wide
 * colour grid. The constructor cuts the patch out of a full grid, and updateMapData pastes it back
 * at the same offset. A column count of zero means no patch is sent. handle casts the listener to
 * PacketVisitor.
 */
package app.render;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MapDataPacket implements Packet {

	private int mapId;
	private byte scale;
	private boolean trackingPosition;
	private MapDecoration[] icons;
	private int minX;
	private int minZ;
	private int columns;
	private int rows;
	private byte[] colors;

	public MapDataPacket() {
	}

	/**
	 * colors is the full grid indexed x + z * 128. With minX 10, minZ 20, columns 2 and rows 1,
	 * the patch takes colors[2570] and colors[2571].
	 */
	public MapDataPacket(int mapId, byte scale, boolean trackingPosition, Collection<MapDecoration> icons,
			byte[] colors, int minX, int minZ, int columns, int rows) {
		this.mapId = mapId;
		this.scale = scale;
		this.trackingPosition = trackingPosition;
		this.icons = icons.toArray(new MapDecoration[icons.size()]);
		this.minX = minX;
		this.minZ = minZ;
		this.columns = columns;
		this.rows = rows;
		// The patch is stored row-major with stride columns, so it holds columns * rows bytes.
		this.colors = new byte[columns * rows];

		for (int i = 0; i < columns; ++i) {
			for (int j = 0; j < rows; ++j) {
				this.colors[i + j * columns] = colors[minX + i + (minZ + j) * 128];
			}
		}

	}

	@Override
	public void read(PacketBuffer buf) throws IOException {
		this.mapId = buf.readVarInt();
		this.scale = buf.readByte();
		this.trackingPosition = buf.readBoolean();
		int iconCount = buf.readVarInt();
		List<MapDecoration> decorations = new ArrayList<>();

		for (int i = 0; i < iconCount; ++i) {
			// One byte packs the type in the high nibble and the rotation in the low nibble; 0x35
			// gives type 3 and rotation 5. The x and y bytes follow in argument order.
			short typeValue = buf.readByte();
			decorations.add(new MapDecoration(
					MapDecoration.Type.byId((byte) (typeValue >> 4 & 15)), buf.readByte(),
					buf.readByte(), (byte) (typeValue & 15)));
		}

		this.icons = decorations.toArray(new MapDecoration[decorations.size()]);

		// When columns is 0, rows, minX, minZ and colors keep their prior values and no patch
		// bytes follow.
		this.columns = buf.readUnsignedByte();
		if (this.columns > 0) {
			this.rows = buf.readUnsignedByte();
			this.minX = buf.readUnsignedByte();
			this.minZ = buf.readUnsignedByte();
			this.colors = buf.readByteArray();
			// Rejects a patch that would extend past the 128-wide grid or that has fewer bytes
			// than columns * rows, so updateMapData cannot index out of range.
			if (this.minX + this.columns > 128 || this.minZ + this.rows > 128
					|| this.colors.length < this.columns * this.rows) {
				throw new IOException("Invalid map data region");
			}
		}

	}

	@Override
	public void write(PacketBuffer buf) throws IOException {
		buf.writeVarInt(this.mapId);
		buf.writeByte(this.scale);
		buf.writeBoolean(this.trackingPosition);
		buf.writeVarInt(this.icons.length);

		for (MapDecoration decoration : this.icons) {
			// Mirrors read's nibble packing; masking with 15 keeps only four bits of each value.
			buf.writeByte((decoration.getType() & 15) << 4 | decoration.getRotation() & 15);
			buf.writeByte(decoration.getX());
			buf.writeByte(decoration.getY());
		}

		buf.writeByte(this.columns);
		if (this.columns > 0) {
			buf.writeByte(this.rows);
			buf.writeByte(this.minX);
			buf.writeByte(this.minZ);
			buf.writeByteArray(this.colors);
		}

	}

	public void accept(PacketVisitor visitor) {
		visitor.accept(this);
	}

	public int getMapId() {
		return this.mapId;
	}

	/**
	 * Overwrites scale and tracking, replaces all icons with entries keyed "icon-" plus their
	 * index, then copies the patch into place. When columns is 0 the copy loops do not run.
	 */
	public void updateMapData(MapData mapData) {
		mapData.scale = this.scale;
		mapData.trackingPosition = this.trackingPosition;
		mapData.icons.clear();

		for (int i = 0; i < this.icons.length; ++i) {
			MapDecoration decoration = this.icons[i];
			mapData.icons.put("icon-" + i, decoration);
		}

		for (int i = 0; i < this.columns; ++i) {
			for (int j = 0; j < this.rows; ++j) {
				mapData.colors[this.minX + i + (this.minZ + j) * 128] = this.colors[i + j * this.columns];
			}
		}

	}

	@Override
	public void handle(PacketListener listener) {
		this.accept((PacketVisitor) listener);
	}

}
