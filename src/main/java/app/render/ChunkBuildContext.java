/*
 * Holds an index, an owning block position and two light values for one build; block light is
 * capped at 10 when set, while sky light is stored as given.
 */
package app.render;

public class ChunkBuildContext {

	private final int index;
	private final BlockPos owner;
	private int lightLevel;
	private int skyLevel;

	public ChunkBuildContext(int index, BlockPos owner) {
		this.index = index;
		this.owner = owner;
	}

	public BlockPos getOwner() {
		return owner;
	}

	public void setLightLevel(int blockLight) {
		if (blockLight > 10) {
			blockLight = 10;
		}
		this.lightLevel = blockLight;
	}

	public int getLightLevel() {
		return lightLevel;
	}

	public void setSkyLevel(int blockLight) {
		this.skyLevel = blockLight;
	}

	public int getSkyLevel() {
		return skyLevel;
	}

}
