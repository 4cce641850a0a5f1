/*
 * Maps each block face to its four corners, each given as three face indices that pick a side
 * along x, y and z. fromFacing converts an EnumFacing through a table indexed by
 * EnumFacing.getIndex, so lookups do not depend on this enum's declaration order.
 */
package app.render;

public enum Direction {

	/**
	 * Corners follow a fixed winding in which neighbours differ on one axis; for DOWN the order is
	 * west-south, west-north, east-north, east-south.
	 */
	DOWN(new Corner[] { new Corner(FaceIndex.westIndex, FaceIndex.downIndex, FaceIndex.southIndex),
			new Corner(FaceIndex.westIndex, FaceIndex.downIndex, FaceIndex.northIndex),
			new Corner(FaceIndex.eastIndex, FaceIndex.downIndex, FaceIndex.northIndex),
			new Corner(FaceIndex.eastIndex, FaceIndex.downIndex, FaceIndex.southIndex) }),

	UP(new Corner[] { new Corner(FaceIndex.westIndex, FaceIndex.upIndex, FaceIndex.northIndex),
			new Corner(FaceIndex.westIndex, FaceIndex.upIndex, FaceIndex.southIndex),
			new Corner(FaceIndex.eastIndex, FaceIndex.upIndex, FaceIndex.southIndex),
			new Corner(FaceIndex.eastIndex, FaceIndex.upIndex, FaceIndex.northIndex) }),

	NORTH(new Corner[] { new Corner(FaceIndex.eastIndex, FaceIndex.upIndex, FaceIndex.northIndex),
			new Corner(FaceIndex.eastIndex, FaceIndex.downIndex, FaceIndex.northIndex),
			new Corner(FaceIndex.westIndex, FaceIndex.downIndex, FaceIndex.northIndex),
			new Corner(FaceIndex.westIndex, FaceIndex.upIndex, FaceIndex.northIndex) }),

	SOUTH(new Corner[] { new Corner(FaceIndex.westIndex, FaceIndex.upIndex, FaceIndex.southIndex),
			new Corner(FaceIndex.westIndex, FaceIndex.downIndex, FaceIndex.southIndex),
			new Corner(FaceIndex.eastIndex, FaceIndex.downIndex, FaceIndex.southIndex),
			new Corner(FaceIndex.eastIndex, FaceIndex.upIndex, FaceIndex.southIndex) }),

	WEST(new Corner[] { new Corner(FaceIndex.westIndex, FaceIndex.upIndex, FaceIndex.northIndex),
			new Corner(FaceIndex.westIndex, FaceIndex.downIndex, FaceIndex.northIndex),
			new Corner(FaceIndex.westIndex, FaceIndex.downIndex, FaceIndex.southIndex),
			new Corner(FaceIndex.westIndex, FaceIndex.upIndex, FaceIndex.southIndex) }),

	EAST(new Corner[] { new Corner(FaceIndex.eastIndex, FaceIndex.upIndex, FaceIndex.southIndex),
			new Corner(FaceIndex.eastIndex, FaceIndex.downIndex, FaceIndex.southIndex),
			new Corner(FaceIndex.eastIndex, FaceIndex.downIndex, FaceIndex.northIndex),
			new Corner(FaceIndex.eastIndex, FaceIndex.upIndex, FaceIndex.northIndex) });

	/**
	 * Six slots, one per facing; the static block fills them after all constants exist, because
	 * enum constructors run before static fields are initialised.
	 */
	private static final Direction[] byIndex = new Direction[6];

	static {
		byIndex[FaceIndex.downIndex] = DOWN;
		byIndex[FaceIndex.upIndex] = UP;
		byIndex[FaceIndex.northIndex] = NORTH;
		byIndex[FaceIndex.southIndex] = SOUTH;
		byIndex[FaceIndex.westIndex] = WEST;
		byIndex[FaceIndex.eastIndex] = EAST;
	}

	public static Direction fromFacing(EnumFacing facing) {
		return byIndex[facing.getIndex()];
	}

	private final Corner[] corners;

	Direction(Corner[] corners) {
		this.corners = corners;
	}

	/**
	 * index runs from 0 to 3.
	 */
	public Corner getCorner(int index) {
		return corners[index];
	}

	/**
	 * Read from EnumFacing at class initialisation, so corner data follows EnumFacing's numbering.
	 */
	public final static class FaceIndex {
		public static final int southIndex = EnumFacing.SOUTH.getIndex();
		public static final int upIndex = EnumFacing.UP.getIndex();
		public static final int eastIndex = EnumFacing.EAST.getIndex();
		public static final int northIndex = EnumFacing.NORTH.getIndex();
		public static final int downIndex = EnumFacing.DOWN.getIndex();
		public static final int westIndex = EnumFacing.WEST.getIndex();
	}

	/**
	 * axisX always holds the west or east face index, axisY down or up, and axisZ north or south.
	 */
	public static class Corner {

		public final int axisX;
		public final int axisY;
		public final int axisZ;

		Corner(int axisX, int axisY, int axisZ) {
			this.axisX = axisX;
			this.axisY = axisY;
			this.axisZ = axisZ;
		}

	}


}
