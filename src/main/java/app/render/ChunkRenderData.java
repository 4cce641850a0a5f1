/*
 * Records, per render layer, which layers received geometry and which finished compiling. It also
 * holds the chunk's tile entities, its face-to-face visibility and a saved buffer state. The first
 * markUsed clears the empty flag.
 */
package app.render;

import com.google.common.collect.Lists;

import java.util.List;

public class ChunkRenderData {

	/**
	 * Shared placeholder for chunks with no data: marking a layer throws, and isVisible is false
	 * for every pair of faces.
	 */
	public static final ChunkRenderData EMPTY = new ChunkRenderData() {

		@Override
		protected void markUsed(BlockRenderLayer renderLayer) {
			throw new UnsupportedOperationException();
		}

		@Override
		public void markCompiled(BlockRenderLayer renderLayer) {
			throw new UnsupportedOperationException();
		}

		@Override
		public boolean isVisible(EnumFacing from, EnumFacing to) {
			return false;
		}

	};
	/**
	 * Indexed by layer ordinal; both arrays start all false.
	 */
	private final boolean[] usedLayers = new boolean[BlockRenderLayer.values().length];
	private final boolean[] compiledLayers = new boolean[BlockRenderLayer.values().length];
	private boolean empty = true;
	private final List<TileEntity> tileEntities = Lists.newArrayList();
	/**
	 * Replaced as a whole by setVisibility; this default instance answers isVisible until then.
	 */
	private ChunkVisibility visibility = new ChunkVisibility();
	private BufferBuilder.State overlay;

	public boolean isEmpty() {
		return this.empty;
	}

	protected void markUsed(BlockRenderLayer renderLayer) {
		this.empty = false;
		this.usedLayers[renderLayer.ordinal()] = true;
	}

	public boolean isUnused(BlockRenderLayer renderLayer) {
		return !this.usedLayers[renderLayer.ordinal()];
	}

	public void markCompiled(BlockRenderLayer renderLayer) {
		this.compiledLayers[renderLayer.ordinal()] = true;
	}

	public boolean isCompiled(BlockRenderLayer renderLayer) {
		return this.compiledLayers[renderLayer.ordinal()];
	}

	public List<TileEntity> getTileEntities() {
		return this.tileEntities;
	}

	public void addTileEntity(TileEntity tileEntityIn) {
		this.tileEntities.add(tileEntityIn);
	}

	public boolean isVisible(EnumFacing from, EnumFacing to) {
		return this.visibility.isConnected(from, to);
	}

	public void setVisibility(ChunkVisibility visibility) {
		this.visibility = visibility;
	}

	public BufferBuilder.State getOverlay() {
		return this.overlay;
	}

	public void setOverlay(BufferBuilder.State overlayState) {
		this.overlay = overlayState;
	}

}
