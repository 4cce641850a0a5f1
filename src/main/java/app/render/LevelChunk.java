/*
 * Holds one 16 by 16 column of blocks as 16 stacked sections, along with per-column height,
 * precipitation and biome caches, per-section entity sets and a tile entity map keyed by position.
 * Block writes go through setBlockState, which stores the state, updates the height map and sky
 * light through recalculateSkyColumn, and flags columns for a gap recheck. tick later works
 * through those flags against neighbouring columns via the world. Light population runs through
 * checkLight and updateColumnLight, and populate picks which nearby chunk gets populateWith once
 * its neighbours are loaded. The loaded flag decides whether tile entity changes reach the world,
 * and the dirty flag feeds needsSaving.
 */
package app.render;

import com.google.common.base.Predicate;
import com.google.common.collect.Maps;
import com.google.common.collect.Queues;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Every 256-entry column array is indexed z << 4 | x, so local x 3, z 2 maps to slot 35. Sections
 * are indexed y >> 4, so y 70 lands in section 4 at local y 6.
 */
public class LevelChunk {
	/** Logger for this class. */
	private static final Logger LOGGER = LogManager.getLogger();

	/** Marker for a section that holds no storage. */
	public static final ExtendedBlockStorage EMPTY_SECTION = null;
	/** Contains the level chunk section layer data. */
	private final ExtendedBlockStorage[] sections = new ExtendedBlockStorage[16];
	/** Contains the biomes map for the chunk. */
	private final byte[] biomes = new byte[256];
	/** A map, similar to heightMap, that tracks how far down precipitation can fall. */
	private final int[] precipitationHeights = new int[256];
	/** Columns flagged for a sky light gap recheck. */
	private final boolean[] gapRecheckFlags = new boolean[256];
	/** State flag for level chunk checking for chunk loading and unloading. */
	private boolean loaded;
	/** World instance. */
	private final World world;
	/** Height above the top light-blocking block of each column. */
	private final int[] heightMap;
	/** The chunk's x coordinate. */
	public final int chunkX;
	/** The chunk's z coordinate. */
	public final int chunkZ;
	/** Whether this level chunk needs to be rechecked for sky "gaps". */
	private boolean needsGapRecheck;
	/** Contains a map of tile entities for the level chunk, keyed by their position. */
	private final Map<BlockPos, TileEntity> tileEntities = Maps.newHashMap();
	/** Entity lists for the level chunk, one per vertical section, indexed by the entity's y. */
	private final ClassIndexedSet<Entity>[] entityLists;
	/** Whether light has been populated for this level chunk. */
	private boolean lightPopulated;
	/** Whether or not this Level chunk is populated in the terrain. */
	private boolean terrainPopulated;
	/**
	 * Set by tick and read by isFullyPopulated and hasTicked.
	 */
	private boolean ticked;
	/** Set to true if the level chunk has been modified and needs to be updated internally. */
	private boolean dirty;
	/** Whether this level chunk contains any {@link Entity entities}. */
	private boolean hasEntities;
	/**
	 * World time stored by setLastSaveTime; needsSaving compares the current world time against
	 * it.
	 */
	private long lastSaveTime;
	/** Lowest value found in the height map. */
	private int lowestHeight;
	/**
	 * Read and written only through getInhabitedTime and setInhabitedTime.
	 */
	private long inhabitedTime;
	/** The next index to be revealed for relight checks. */
	private int relightCheckIndex = 4096;
	/** Queue of coordinates of {@link TileEntity tile entity} to initialize. */
	private final ConcurrentLinkedQueue<BlockPos> queuedTileEntityPositions = Queues.newConcurrentLinkedQueue();
	public boolean forceSave;

	/**
	 * Builds an empty chunk whose 16 sections all stay null, so every block reads as air until
	 * written. Each vertical slice gets its own entity set.
	 */
	public LevelChunk(World worldIn, int x, int z) {
		this.entityLists = new ClassIndexedSet[16];
		this.world = worldIn;
		this.chunkX = x;
		this.chunkZ = z;
		this.heightMap = new int[256];

		for (int i = 0; i < this.entityLists.length; ++i) {
			this.entityLists[i] = new ClassIndexedSet<Entity>(Entity.class);
		}
		// -999 marks a column whose precipitation height has not been computed;
		// getPrecipitationHeight fills it on first use.
		Arrays.fill(this.precipitationHeights, -999);
		// A biome byte of -1 reads as 255 after masking in getBiome, which triggers a lookup from
		// the biome source on first access.
		Arrays.fill(this.biomes, (byte) -1);
	}

	/**
	 * Copies every non-air block from the builder into sections, allocating a section only when
	 * its first non-air block arrives, so all-air sections stay null. Heights and light are not
	 * computed here.
	 */
	public LevelChunk(World worldIn, ChunkBuilder builder, int chunkX, int chunkZ) {
		this(worldIn, chunkX, chunkZ);
		// Scanning y 0 to 255 covers all 16 sections of 16 blocks.
		int i = 256;
		boolean sky = worldIn.provider.hasSkyLight();

		for (int x = 0; x < 16; ++x) {
			for (int z = 0; z < 16; ++z) {
				for (int y = 0; y < i; ++y) {
					BlockState state = builder.getBlockState(x, y, z);
					
					if (state.getMaterial() == Block2.AIR) {
						continue;
					}
					
					// For y 37 this gives section 2, whose storage is created with base y 32, and
					// the block is stored at local y 5.
					int j = y >> 4;

					// init section
					if (this.sections[j] == EMPTY_SECTION) {
						this.sections[j] = new ExtendedBlockStorage(j << 4, sky);
					}

					this.sections[j].set(x, y & 15, z, state);
				}
			}
		}
	}

	/**
	 * Returns whether this chunk is at the given chunk coordinates.
	 *
	 * @param x the chunk x
	 * @param z the chunk z
	 * @return True if the chunk is at the x, z
	 */
	public boolean isAt(int x, int z) {
		return x == this.chunkX && z == this.chunkZ;
	}

	/**
	 * Returns the block's height information value at the given {@link BlockPos}
	 *
	 * @param pos
	 * @return the height
	 */
	public int getHeightValue(BlockPos pos) {
		// Masking with 15 turns world coordinates into local ones, including negatives: x -1
		// becomes 15 and x -17 also becomes 15.
		return this.getHeight(pos.getX() & 15, pos.getZ() & 15);
	}

	/**
	 * Returns the height map value for the passed x, z.
	 *
	 * @param x the x within the chunk
	 * @param z the z within the chunk
	 * @return the height
	 */
	public int getHeight(int x, int z) {
		return this.heightMap[z << 4 | x];
	}

	@Nullable
	private ExtendedBlockStorage findTopSection() {
		// Walks from the top section down and returns the first allocated one, or null when every
		// section is null.
		for (int y = this.sections.length - 1; y >= 0; --y) {
			if (this.sections[y] != EMPTY_SECTION) {
				return this.sections[y];
			}
		}
		return null;
	}

	/**
	 * Returns the base height of the highest non-empty section.
	 *
	 * @return the value
	 */
	public int getTopFilledHeight() {
		ExtendedBlockStorage storage = this.findTopSection();
		// A chunk with no sections reports 0, so scans that start at this value plus 16 still
		// cover the lowest section.
		return storage == null ? 0 : storage.getTopFilledSegment();
	}

	/**
	 * Returns the sections of this chunk.
	 */
	public ExtendedBlockStorage[] getSections() {
		return this.sections;
	}

	/** Generates the initial height map of the passed level chunk. */
	protected void generateHeightMap() {
		// For each column, scans down from the top of the highest allocated section and stores in
		// heightMap the y just above the first block with nonzero light opacity. For example, a
		// top section base of 64 starts the scan at y 80, which tests block 79. A column with no
		// opaque block keeps its previous heightMap value, and lowestHeight stays
		// Integer.MAX_VALUE if no column finds one. The precipitation cache of each column is also
		// reset.
		int topY = this.getTopFilledHeight();
		this.lowestHeight = Integer.MAX_VALUE;

		for (int x = 0; x < 16; ++x) {
			for (int z = 0; z < 16; ++z) {
				this.precipitationHeights[x + (z << 4)] = -999;
				// y is one above the block being tested, so the stored height is the lowest y
				// whose column is open to the sky.
				for (int y = topY + 16; y > 0; --y) {
					if (this.getBlockStateAt(x, y - 1, z).getLightOpacity() != 0) {
						this.heightMap[z << 4 | x] = y;
						if (y < this.lowestHeight) {
							this.lowestHeight = y;
						}
						break;
					}
				}
			}
		}
		this.dirty = true;
	}

	/**
	 * Generates the height map and the initial skylight map for the passed level chunk.
	 */
	public void generateSkylightMap() {
		// Runs the same height scan as generateHeightMap. In worlds with sky light, it then walks
		// each column down from the top of the highest section and writes sky light into allocated
		// sections, marking each written block for a render update.
		int topY = this.getTopFilledHeight();
		this.lowestHeight = Integer.MAX_VALUE;

		for (int x = 0; x < 16; ++x) {
			for (int z = 0; z < 16; ++z) {
				this.precipitationHeights[x + (z << 4)] = -999;

				for (int y = topY + 16; y > 0; --y) {
					if (this.getOpacity(x, y - 1, z) != 0) {
						this.heightMap[z << 4 | x] = y;

						if (y < this.lowestHeight) {
							this.lowestHeight = y;
						}
						break;
					}
				}
				if (this.world.provider.hasSkyLight()) {
					// Light starts at 15 and drops by each block's opacity. Once it is below 15,
					// even transparent blocks cost 1. For example, it stays 15 above the first
					// obstruction, an opacity-3 block takes it to 12, and the air below then gives
					// 11, 10 and so on.
					int value = 15;
					int y = topY + 16 - 1;

					while (true) {
						int opacity = this.getOpacity(x, y, z);
						if (opacity == 0 && value != 15) {
							opacity = 1;
						}
						value -= opacity;
						// Only positive values are written, and null sections are skipped rather
						// than created. The loop stops when the value reaches 0 or y reaches 0, so
						// y 0 and everything under the cutoff keep their stored sky light.
						if (value > 0) {
							ExtendedBlockStorage storage = this.sections[y >> 4];
							if (storage != EMPTY_SECTION) {
								storage.setSkyLight(x, y & 15, z, value);
								this.world.markBlockForRenderUpdate(new BlockPos((this.chunkX << 4) + x, y, (this.chunkZ << 4) + z));
							}
						}
						if (--y <= 0 || value <= 0) {
							break;
						}
					}
				}
			}
		}
		this.dirty = true;
	}

	/**
	 * Flags a column for a gap recheck.
	 */
	private void queueGapRecheck(int x, int z) {
		// x + z * 16 is the same slot as z << 4 | x. The chunk-wide flag tells tick that
		// recheckGaps has work to do.
		this.gapRecheckFlags[x + z * 16] = true;
		this.needsGapRecheck = true;
	}

	/**
	 * Runs only when a 16-block radius around the chunk centre is loaded; otherwise the flags stay
	 * set for a later tick. For each flagged column it clears the flag and relights this column
	 * from the lowest of its four horizontal neighbours' heights. It then relights each neighbour
	 * from this column's height. With single true it returns after the first flagged column,
	 * leaving needsGapRecheck set so the remaining columns are handled on later ticks.
	 */
	private void recheckGaps(boolean single) {
		this.world.profiler.startSection("recheckGaps");
		if (this.world.isAreaLoaded(new BlockPos(this.chunkX * 16 + 8, 0, this.chunkZ * 16 + 8), 16)) {
			for (int x = 0; x < 16; ++x) {
				for (int z = 0; z < 16; ++z) {
					if (this.gapRecheckFlags[x + z * 16]) {
						this.gapRecheckFlags[x + z * 16] = false;
						int height = this.getHeight(x, z);
						int worldX = this.chunkX * 16 + x;
						int worldZ = this.chunkZ * 16 + z;
						// Starting at Integer.MAX_VALUE makes the min over the four neighbours
						// yield the lowest neighbouring height.
						int y = Integer.MAX_VALUE;

						for (EnumFacing facing : EnumFacing.Plane.HORIZONTAL) {
							y = Math.min(y, this.world.getHeight(worldX + facing.getXOffset(), worldZ + facing.getZOffset()));
						}
						this.updateSkyBrightness(worldX, worldZ, y);

						for (EnumFacing facing : EnumFacing.Plane.HORIZONTAL) {
							this.updateSkyBrightness(worldX + facing.getXOffset(), worldZ + facing.getZOffset(), height);
						}
						if (single) {
							this.world.profiler.endSection();
							return;
						}
					}
				}
			}
			// Reached after a full pass with single false, or after a pass with single true that
			// found no flagged column.
			this.needsGapRecheck = false;
		}
		this.world.profiler.endSection();
	}

	private void updateSkyBrightness(int x, int z, int height) {
		// The world's top solid-or-liquid y is compared with the given height, and the span
		// between them is relit, including the upper end. A top of 70 against height 64 relights y
		// 64 to 70; equal values do nothing.
		int y = this.world.getTopSolidOrLiquidBlock(new BlockPos(x, 0, z)).getY();

		if (y > height) {
			this.setSkyLightRange(x, z, height, y + 1);
		} else if (y < height) {
			this.setSkyLightRange(x, z, y, height + 1);
		}
	}

	/**
	 * Relights each y in [min, max) through the world's sky light update, but only when the range
	 * is non-empty and a 16-block radius around the column is loaded. dirty is set only when that
	 * work ran.
	 */
	private void setSkyLightRange(int x, int z, int min, int max) {
		if (max > min && this.world.isAreaLoaded(new BlockPos(x, 0, z), 16)) {
			for (int y = min; y < max; ++y) {
				this.world.updateLightByType(EnumSkyBlock.SKY, new BlockPos(x, y, z));
			}
			this.dirty = true;
		}
	}

	/**
	 * Finds the new height by starting at the larger of the old height and y, then stepping down
	 * past transparent blocks. If the height changed, it marks the vertical span dirty and stores
	 * the new height. It sets sky light to 15 on newly exposed blocks or 0 on newly covered ones,
	 * then re-propagates light downward from the new height. Finally it relights the changed span
	 * in this column and in the four adjacent columns.
	 */
	private void recalculateSkyColumn(int x, int y, int z) {
		// Masking with 255 keeps the stored value within 0 to 255.
		int height = this.heightMap[z << 4 | x] & 255;
		int newHeight = height;

		if (y > height) {
			newHeight = y;
		}

		// With an old height of 64 and an opaque block placed at y 70, setBlockState passes y 71.
		// The loop stops immediately because block 70 is opaque, so the new height is 71.
		while (newHeight > 0 && this.getOpacity(x, newHeight - 1, z) == 0) {
			--newHeight;
		}
		if (newHeight != height) {
			this.world.markBlocksDirtyVertical(x + this.chunkX * 16, z + this.chunkZ * 16, newHeight, height);
			this.heightMap[z << 4 | x] = newHeight;
			int worldX = this.chunkX * 16 + x;
			int worldZ = this.chunkZ * 16 + z;

			if (this.world.provider.hasSkyLight()) {
				int opacity;
				ExtendedBlockStorage storage;
				// If the height dropped, blocks between the new and old height now see the sky. If
				// it rose, the span under the new top is zeroed, and the decay pass below rewrites
				// what light reaches it.
				if (newHeight < height) {
					for (opacity = newHeight; opacity < height; ++opacity) {
						storage = this.sections[opacity >> 4];
						if (storage != EMPTY_SECTION) {
							storage.setSkyLight(x, opacity & 15, z, 15);
							this.world.markBlockForRenderUpdate(new BlockPos((this.chunkX << 4) + x, opacity, (this.chunkZ << 4) + z));
						}
					}
				} else {
					for (opacity = height; opacity < newHeight; ++opacity) {
						storage = this.sections[opacity >> 4];
						if (storage != EMPTY_SECTION) {
							storage.setSkyLight(x, opacity & 15, z, 0);
							this.world.markBlockForRenderUpdate(new BlockPos((this.chunkX << 4) + x, opacity, (this.chunkZ << 4) + z));
						}
					}
				}

				// The opacity variable is reused as the light level. It starts at 15 below the new
				// height, and each block costs its opacity or at least 1, clamped at 0. A top
				// block of opacity 1 gets 14 and each air block beneath takes one more; a top
				// block of opacity 255 gets 0 and ends the loop at once.
				opacity = 15;

				while (newHeight > 0 && opacity > 0) {
					--newHeight;
					int decay = this.getOpacity(x, newHeight, z);
					if (decay == 0) {
						decay = 1;
					}
					opacity -= decay;
					if (opacity < 0) {
						opacity = 0;
					}
					storage = this.sections[newHeight >> 4];
					if (storage != EMPTY_SECTION) {
						storage.setSkyLight(x, newHeight & 15, z, opacity);
					}
				}
			}
			// lowered and raised order the old and new heights so that the relight range [lowered,
			// raised) is non-empty in either direction. lowestHeight can only decrease here.
			int newY = this.heightMap[z << 4 | x];
			int lowered = height;
			int raised = newY;
			if (newY < height) {
				lowered = newY;
				raised = height;
			}
			if (newY < this.lowestHeight) {
				this.lowestHeight = newY;
			}
			if (this.world.provider.hasSkyLight()) {
				for (EnumFacing facing : EnumFacing.Plane.HORIZONTAL) {
					this.setSkyLightRange(worldX + facing.getXOffset(), worldZ + facing.getZOffset(), lowered, raised);
				}
				this.setSkyLightRange(worldX, worldZ, lowered, raised);
			}
			this.dirty = true;
		}
	}

	public int getBlockLightOpacity(BlockPos pos) {
		return this.getBlockState(pos).getLightOpacity();
	}

	private int getOpacity(int x, int y, int z) {
		return this.getBlockStateAt(x, y, z).getLightOpacity();
	}

	public BlockState getBlockState(BlockPos pos) {
		return this.getBlockStateAt(pos.getX(), pos.getY(), pos.getZ());
	}

	/**
	 * In a checkerboard world type, blocks ignore the stored sections: there is a floor at y 60, a
	 * pattern at y 70 and air elsewhere. Otherwise the section is read, and air is returned below
	 * 0, above the top section or inside a null section.
	 */
	public BlockState getBlockStateAt(int x, int y, int z) {
		if (this.world.getWorldType() == WorldType.CHECKERBOARD) {
			BlockState blockstate = null;

			if (y == 60) {
				blockstate = Blocks.FLOOR.getDefaultState();
			}
			if (y == 70) {
				blockstate = CheckerboardChunkGenerator.getCheckerboardState(x, z);
			}
			return blockstate == null ? Blocks.AIR.getDefaultState() : blockstate;
		}
		try {
			// Negative y is excluded first, because y >> 4 keeps the sign and would index below 0.
			if (y >= 0 && y >> 4 < this.sections.length) {
				ExtendedBlockStorage storage = this.sections[y >> 4];
				if (storage != EMPTY_SECTION) {
					return storage.get(x & 15, y & 15, z & 15);
				}
			}
			return Blocks.AIR.getDefaultState();
		} catch (Throwable throwable) {
			CrashReport crashreport = CrashReport.makeCrashReport(throwable, "Getting block state");
			CrashReportCategory crashreportcategory = crashreport.makeCategory("Block being got");
			crashreportcategory.addDetail("Location", () -> {
				return CrashReportCategory.getCoordinateInfo(x, y, z);
			});
			throw new ReportedException(crashreport);
		}
	}

	/**
	 * Returns the previous state, or null when nothing changed. That covers an identical state,
	 * air written into a null section, or storage that no longer holds the new block after the old
	 * block reacted. The order is: store the state, let the old block react, update height and
	 * light, refresh tile entities, then notify the new block on the server.
	 */
	@Nullable
	public BlockState setBlockState(BlockPos pos, BlockState state) {
		int x = pos.getX() & 15;
		int y = pos.getY();
		int z = pos.getZ() & 15;
		int pos2 = z << 4 | x;

		// Any change at or one below the cached precipitation height, or above it, resets that
		// column's cache. An uncomputed column (-999) is simply reset again.
		if (y >= this.precipitationHeights[pos2] - 1) {
			this.precipitationHeights[pos2] = -999;
		}

		int value = this.heightMap[pos2];
		BlockState old = this.getBlockState(pos);

		// States are compared by identity, so an unchanged state returns null without touching
		// anything.
		if (old == state) {
			return null;
		} else {
			Block block = state.getBlock();
			Block oldBlock = old.getBlock();
			ExtendedBlockStorage storage = this.sections[y >> 4];
			boolean init = false;

			// A null section is created only for a non-air block. init records that the new
			// section starts at or above the column's height, in which case the whole skylight map
			// is rebuilt instead of patching one column.
			if (storage == EMPTY_SECTION) {
				if (block == Blocks.AIR) {
					return null;
				}
				storage = new ExtendedBlockStorage(y >> 4 << 4, this.world.provider.hasSkyLight());
				this.sections[y >> 4] = storage;
				init = y >= value;
			}

			storage.set(x, y & 15, z, state);

			// breaks block container
			if (oldBlock != block) {
				// On the server the old block's breakBlock runs; on a client, only container
				// blocks have their tile entity removed through the world.
				if (!this.world.isRemote) {
					oldBlock.breakBlock(this.world, pos, old);
				} else if (oldBlock instanceof ContainerProvider) {
					this.world.removeTileEntity(pos);
				}
			}
			// If storage no longer holds the block just written, the update is abandoned with null
			// before any light or tile entity work.
			if (storage.get(x, y & 15, z).getBlock() != block) {
				return null;
			}

			if (init) {
				this.generateSkylightMap();
			} else {
				int opacity = state.getLightOpacity();
				int oldOpacity = old.getLightOpacity();

				// An opaque block at or above the height raises it, with the recalculation
				// starting at y + 1. A transparent block written just under the current top (y ==
				// height - 1) may lower it.
				if (opacity > 0) {
					if (y >= value) {
						this.recalculateSkyColumn(x, y + 1, z);
					}
				} else if (y == value - 1) {
					this.recalculateSkyColumn(x, y, z);
				}

				// A gap recheck is queued when opacity changed and either dropped or the position
				// already had sky or block light.
				if (opacity != oldOpacity && (opacity < oldOpacity || this.getLightFor(EnumSkyBlock.SKY, pos) > 0 || this.getLightFor(EnumSkyBlock.BLOCK, pos) > 0)) {
					this.queueGapRecheck(x, z);
				}
			}
			// If the old block was a container and its tile entity is still present, it gets
			// updateContainer after the swap.
			if (oldBlock instanceof ContainerProvider) {
				TileEntity tile = this.getTileEntity(pos, LevelChunk.CreateMode.CHECK);
				if (tile != null) {
					tile.updateContainer();
				}
			}
			if (!this.world.isRemote && oldBlock != block) {
				block.onBlockAdded(this.world, pos, state);
			}
			// A new container block receives a tile entity from the block when none is stored,
			// registered through world.setTileEntity, and then gets updateContainer.
			if (block instanceof ContainerProvider) {
				TileEntity ent = this.getTileEntity(pos, LevelChunk.CreateMode.CHECK);
				if (ent == null) {
					ent = ((ContainerProvider) block).createNewTileEntity(this.world, block.getMetaFromState(state));
					this.world.setTileEntity(pos, ent);
				}
				if (ent != null) {
					ent.updateContainer();
				}
			}
			this.dirty = true;
			return old;
		}
	}

	/**
	 * In a null section this returns the type's default only where the column sees the sky, and 0
	 * otherwise. Sky light reads 0 in worlds without sky light, and types other than SKY and BLOCK
	 * return their default.
	 */
	public int getLightFor(EnumSkyBlock type, BlockPos pos) {
		int x = pos.getX() & 15;
		int y = pos.getY();
		int z = pos.getZ() & 15;
		ExtendedBlockStorage storage = this.sections[y >> 4];

		if (storage == EMPTY_SECTION) {
			return this.canSeeSky(pos) ? type.defaultLightValue : 0;
		} else if (type == EnumSkyBlock.SKY) {
			return !this.world.provider.hasSkyLight() ? 0 : storage.getSkyLight(x, y & 15, z);
		} else {
			return type == EnumSkyBlock.BLOCK ? storage.getBlockLight(x, y & 15, z) : type.defaultLightValue;
		}
	}

	/**
	 * Writing into a null section first allocates it and rebuilds the whole skylight map, so the
	 * new section holds computed sky values before the requested value is stored. Sky writes are
	 * dropped in worlds without sky light, but dirty is still set.
	 */
	public void setLightFor(EnumSkyBlock type, BlockPos pos, int lightValue) {
		int x = pos.getX() & 15;
		int y = pos.getY();
		int z = pos.getZ() & 15;
		ExtendedBlockStorage storage = this.sections[y >> 4];
		if (storage == EMPTY_SECTION) {
			storage = new ExtendedBlockStorage(y >> 4 << 4, this.world.provider.hasSkyLight());
			this.sections[y >> 4] = storage;
			this.generateSkylightMap();
		}
		this.dirty = true;
		if (type == EnumSkyBlock.SKY) {
			if (this.world.provider.hasSkyLight()) {
				storage.setSkyLight(x, y & 15, z, lightValue);
			}
		} else if (type == EnumSkyBlock.BLOCK) {
			storage.setBlockLight(x, y & 15, z, lightValue);
		}
	}

	/**
	 * Returns the larger of sky light minus amount and block light. For example, sky 15, amount 11
	 * and block 7 give max(4, 7) = 7. In a null section it returns the sky default minus amount,
	 * floored at 0, or 0 in a world without sky light.
	 */
	public int getLightSubtracted(BlockPos pos, int amount) {
		int x = pos.getX() & 15;
		int y = pos.getY();
		int z = pos.getZ() & 15;
		ExtendedBlockStorage storage = this.sections[y >> 4];
		if (storage == EMPTY_SECTION) {
			return !this.world.provider.hasSkyLight() || amount >= EnumSkyBlock.SKY.defaultLightValue ? 0 : EnumSkyBlock.SKY.defaultLightValue - amount;
		} else {
			int skyLight = this.world.provider.hasSkyLight() ? storage.getSkyLight(x, y & 15, z) : 0;
			skyLight -= amount;
			int blockLight = storage.getBlockLight(x, y & 15, z);
			if (blockLight > skyLight) {
				skyLight = blockLight;
			}
			return skyLight;
		}
	}

	/**
	 * Adds an {@link Entity} to the level chunk.
	 *
	 * @param entityIn the entity
	 */
	public void addEntity(Entity entityIn) {
		// hasEntities is set before the location check, so a misplaced entity still marks the
		// chunk as holding entities.
		this.hasEntities = true;
		int x = MathHelper.floor(entityIn.posX / 16.0D);
		int z = MathHelper.floor(entityIn.posZ / 16.0D);

		// On a mismatch the method logs, calls remove() on the entity, and then continues to file
		// it in this chunk's lists.
		if (x != this.chunkX || z != this.chunkZ) {
			LOGGER.warn("Wrong location! ({}, {}) should be ({}, {}), {}", new Object[] { Integer.valueOf(x), Integer.valueOf(z), Integer.valueOf(this.chunkX), Integer.valueOf(this.chunkZ), entityIn });
			entityIn.remove();
		}

		// The vertical slot is floor(posY / 16) clamped to 0 to 15: posY -3.5 gives -1, clamped to
		// 0, and posY 300 gives 18, clamped to 15. chunkCoordY keeps the slot so removeEntity can
		// find the same set.
		int y = MathHelper.floor(entityIn.posY / 16.0D);

		if (y < 0) {
			y = 0;
		}
		if (y >= this.entityLists.length) {
			y = this.entityLists.length - 1;
		}
		entityIn.addedToChunk = true;
		entityIn.chunkCoordX = this.chunkX;
		entityIn.chunkCoordY = y;
		entityIn.chunkCoordZ = this.chunkZ;
		this.entityLists[y].add(entityIn);
	}

	/**
	 * removes entity using its y chunk coordinate as its index
	 */
	public void removeEntity(Entity entityIn) {
		this.removeEntityFromSection(entityIn, entityIn.chunkCoordY);
	}

	/**
	 * Removes entity at the specified index from the entity array.
	 */
	public void removeEntityFromSection(Entity entityIn, int y) {
		// Uses the same clamp as addEntity, so an out-of-range index still targets an end slot.
		if (y < 0) {
			y = 0;
		}
		if (y >= this.entityLists.length) {
			y = this.entityLists.length - 1;
		}
		this.entityLists[y].remove(entityIn);
	}

	/**
	 * A block sees the sky when its y is at or above the column's heightMap value.
	 */
	public boolean canSeeSky(BlockPos pos) {
		int x = pos.getX() & 15;
		int y = pos.getY();
		int z = pos.getZ() & 15;
		return y >= this.heightMap[z << 4 | x];
	}

	/**
	 * Returns null for a block without a tile entity; otherwise the block, cast to
	 * ContainerProvider, creates one from its metadata.
	 */
	@Nullable
	private TileEntity createTileEntity(BlockPos pos) {
		BlockState state = this.getBlockState(pos);
		Block block = state.getBlock();
		return !block.hasTileEntity() ? null : ((ContainerProvider) block).createNewTileEntity(this.world, state.getBlock().getMetaFromState(state));
	}

	/**
	 * When nothing is stored, IMMEDIATE creates a tile entity and registers it through the world,
	 * QUEUED records the position for tick and returns null, and CHECK only looks up. A stored but
	 * invalid entry is evicted from the map and null is returned.
	 */
	@Nullable
	public TileEntity getTileEntity(BlockPos pos, LevelChunk.CreateMode create) {
		TileEntity tile = this.tileEntities.get(pos);
		if (tile == null) {
			if (create == LevelChunk.CreateMode.IMMEDIATE) {
				tile = this.createTileEntity(pos);
				this.world.setTileEntity(pos, tile);
			} else if (create == LevelChunk.CreateMode.QUEUED) {
				this.queuedTileEntityPositions.add(pos);
			}
		} else if (tile.isInvalid()) {
			this.tileEntities.remove(pos);
			return null;
		}
		return tile;
	}

	/**
	 * The map is always updated, but the world is told only while the chunk is loaded; onChunkLoad
	 * hands over the rest in bulk.
	 */
	public void addTileEntity(TileEntity tile) {
		this.setTileEntity(tile.getPos(), tile);

		if (this.loaded) {
			this.world.addTileEntity(tile);
		}
	}

	/**
	 * Binds the tile entity to this world and position, but stores it only when the block there is
	 * a ContainerProvider. An existing entry at that position gets onChunkUnload before it is
	 * replaced.
	 */
	public void setTileEntity(BlockPos pos, TileEntity tile) {
		tile.setWorld(this.world);
		tile.setPos(pos);

		if (this.getBlockState(pos).getBlock() instanceof ContainerProvider) {
			if (this.tileEntities.containsKey(pos)) {
				this.tileEntities.get(pos).onChunkUnload();
			}
			tile.onLoad();
			this.tileEntities.put(pos, tile);
		}
	}

	/**
	 * Has no effect unless the chunk is loaded; otherwise the map is left untouched.
	 */
	public void removeTileEntity(BlockPos pos) {
		if (this.loaded) {
			TileEntity tile = this.tileEntities.remove(pos);
			if (tile != null) {
				tile.onChunkUnload();
			}
		}
	}

	/**
	 * loaded is set first so that later addTileEntity calls also reach the world.
	 */
	public void onChunkLoad() {
		this.loaded = true;
		this.world.addTileEntities(this.tileEntities.values());

		for (ClassIndexedSet<Entity> set : this.entityLists) {
			this.world.loadEntities(set);
		}
	}

	/**
	 * Tile entities are only marked for removal in the world and stay in this chunk's map, so a
	 * later onChunkLoad can hand them back.
	 */
	public void onChunkUnload() {
		this.loaded = false;

		for (TileEntity tileentity : this.tileEntities.values()) {
			this.world.markTileEntityForRemoval(tileentity);
		}

		for (ClassIndexedSet<Entity> set : this.entityLists) {
			this.world.unloadEntities(set);
		}
	}

	public void markDirty() {
		this.dirty = true;
	}

	/**
	 * The searched sections span the box widened by 2 blocks vertically and clamped to 0 to 15.
	 * For example, minY 30 and maxY 40 give floor(28 / 16) = 1 to floor(42 / 16) = 2. An
	 * intersecting entity is added if the filter accepts it. Its parts are then tested on their
	 * own, so a part can be added even when the filter rejected its parent; parts are skipped only
	 * when the parent misses the box or is the excluded entity.
	 */
	public void getEntitiesExcludingInAABB(@Nullable Entity exclude, AxisAlignedBB aabb, List<Entity> list, Predicate<? super Entity> filter) {
		int i = MathHelper.floor((aabb.minY - 2.0D) / 16.0D);
		int j = MathHelper.floor((aabb.maxY + 2.0D) / 16.0D);
		i = MathHelper.clamp(i, 0, this.entityLists.length - 1);
		j = MathHelper.clamp(j, 0, this.entityLists.length - 1);

		for (int k = i; k <= j; ++k) {
			if (!this.entityLists[k].isEmpty()) {
				for (Entity entity : this.entityLists[k]) {
					if (!entity.getBoundingBox().intersects(aabb) || entity == exclude) {
						continue;
					}
					if (filter == null || filter.apply(entity)) {
						list.add(entity);
					}
					Entity[] parts = entity.getParts();
					if (parts != null) {
						for (Entity part : parts) {
							if (part != exclude && part.getBoundingBox().intersects(aabb) && (filter == null || filter.apply(part))) {
								list.add(part);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Uses the same vertical section range as getEntitiesExcludingInAABB but iterates each set's
	 * view for entityType. Parts are not examined here.
	 */
	public <T extends Entity> void getEntitiesOfTypeInAABB(Class<? extends T> entityType, AxisAlignedBB aabb, List<T> list, Predicate<? super T> filter) {
		int i = MathHelper.floor((aabb.minY - 2.0D) / 16.0D);
		int j = MathHelper.floor((aabb.maxY + 2.0D) / 16.0D);
		i = MathHelper.clamp(i, 0, this.entityLists.length - 1);
		j = MathHelper.clamp(j, 0, this.entityLists.length - 1);

		for (int k = i; k <= j; ++k) {
			for (Entity entity : this.entityLists[k].ofType(entityType)) {
				if (entity.getBoundingBox().intersects(aabb) && (filter == null || filter.apply((T) entity))) {
					list.add((T) entity);
				}
			}
		}
	}

	/**
	 * With checkLastSaveTime, a chunk with entities needs saving whenever the world time differs
	 * from the last save. Without it, the world time must be at least 600 past the last save. In
	 * both cases dirty alone returns true.
	 */
	public boolean needsSaving(boolean checkLastSaveTime) {
		if (checkLastSaveTime) {
			if ((this.hasEntities && this.world.getWorldTime() != this.lastSaveTime) || this.dirty) {
				return true;
			}
		} else if (this.hasEntities && this.world.getWorldTime() >= this.lastSaveTime + 600L) {
			return true;
		}
		return this.dirty;
	}

	public Random getRandomWithSeed(long seed) {
		// The same world seed, chunk coordinates and seed argument always give the same sequence.
		// The seed argument is XORed into the whole sum, since + binds tighter than ^.
		return new Random(this.world.getSeed() + (long) (this.chunkX * this.chunkX * 4987142) + (long) (this.chunkX * 5947611) + (long) (this.chunkZ * this.chunkZ) * 4392871L + (long) (this.chunkZ * 389711) ^ seed);
	}

	/**
	 * Always false for this class.
	 */
	public boolean isEmpty() {
		return false;
	}

	/**
	 * Each check populates the north-west corner of a 2 by 2 block of chunks containing this one,
	 * and only when the other three chunks of that block are loaded. The four blocks are: this
	 * chunk with east, south and south-east; west with this, south and south-west; north with
	 * north-east, this and east; and north-west with north, west and this.
	 */
	public void populate(IChunkProvider chunkProvider, ChunkGenerator chunkGenerator) {
		LevelChunk chunk = chunkProvider.getLoadedChunk(this.chunkX, this.chunkZ - 1); // north
		LevelChunk chunk1 = chunkProvider.getLoadedChunk(this.chunkX + 1, this.chunkZ); // east
		LevelChunk chunk2 = chunkProvider.getLoadedChunk(this.chunkX, this.chunkZ + 1); // south
		LevelChunk chunk3 = chunkProvider.getLoadedChunk(this.chunkX - 1, this.chunkZ); // west

		if (chunk1 != null && chunk2 != null && chunkProvider.getLoadedChunk(this.chunkX + 1, this.chunkZ + 1) != null) {
			this.populateWith(chunkGenerator);
		}
		if (chunk3 != null && chunk2 != null && chunkProvider.getLoadedChunk(this.chunkX - 1, this.chunkZ + 1) != null) {
			chunk3.populateWith(chunkGenerator);
		}
		if (chunk != null && chunk1 != null && chunkProvider.getLoadedChunk(this.chunkX + 1, this.chunkZ - 1) != null) {
			chunk.populateWith(chunkGenerator);
		}

		if (chunk != null && chunk3 != null) {
			LevelChunk chunk4 = chunkProvider.getLoadedChunk(this.chunkX - 1, this.chunkZ - 1);

			if (chunk4 != null) {
				chunk4.populateWith(chunkGenerator);
			}
		}
	}

	/**
	 * With light already populated, the generator only checks structures, and the chunk is marked
	 * dirty if that reports a change. Otherwise checkLight runs, structures are recreated and the
	 * chunk is marked dirty unconditionally.
	 */
	protected void populateWith(ChunkGenerator generator) {
		if (this.isLightPopulated()) {
			if (generator.checkStructures(this, this.chunkX, this.chunkZ)) {
				this.markDirty();
			}
		} else {
			this.checkLight();
			generator.recreateStructures(this.chunkX, this.chunkZ);
			this.markDirty();
		}
	}

	/**
	 * Returns a {@link BlockPos} relative to the specified chunk where rain
	 * occurs.
	 */
	public BlockPos getPrecipitationHeight(BlockPos pos) {
		// The column slot x | z << 4 matches the z << 4 | x layout of the other column arrays.
		int x = pos.getX() & 15 | (pos.getZ() & 15) << 4;
		BlockPos maxY = new BlockPos(pos.getX(), this.precipitationHeights[x], pos.getZ());

		// -999 means uncached. The scan starts 15 above the top section base and moves down
		// through blocks that neither block movement nor are liquid, then caches one above the
		// first block that does. If it reaches y 0 without one, -1 is cached, which is not -999,
		// so it is not recomputed until setBlockState or a height rebuild resets it.
		if (maxY.getY() == -999) {
			int totalY = this.getTopFilledHeight() + 15;
			maxY = new BlockPos(pos.getX(), totalY, pos.getZ());
			int prev = -1;

			while (maxY.getY() > 0 && prev == -1) {
				Block2 material = this.getBlockState(maxY).getMaterial();

				if (!material.blocksMovement() && !material.isLiquid()) {
					maxY = maxY.down();
				} else {
					prev = maxY.getY() + 1;
				}
			}
			this.precipitationHeights[x] = prev;
		}
		return new BlockPos(pos.getX(), this.precipitationHeights[x], pos.getZ());
	}

	/**
	 * Gap rechecks run only in sky worlds when skip is false; a client (isRemote) handles one
	 * column per tick and the server handles all flagged columns. checkLight is retried while
	 * terrainPopulated is false but lightPopulated is true. Queued positions get a tile entity
	 * only if none is stored and the block still reports one.
	 */
	public void tick(boolean skip) {
		if (this.needsGapRecheck && this.world.provider.hasSkyLight() && !skip) {
			this.recheckGaps(this.world.isRemote);
		}
		this.ticked = true;

		if (!this.terrainPopulated && this.lightPopulated) {
			this.checkLight();
		}
		// poll drains the concurrent queue until it is empty, including positions added during the
		// drain.
		while (!this.queuedTileEntityPositions.isEmpty()) {
			BlockPos pos = this.queuedTileEntityPositions.poll();
			
			if (this.getTileEntity(pos, LevelChunk.CreateMode.CHECK) == null && this.getBlockState(pos).getBlock().hasTileEntity()) {
				TileEntity tile = this.createTileEntity(pos);
				this.world.setTileEntity(pos, tile);
				this.world.markBlockRangeForRenderUpdate(pos, pos);
			}
		}
	}

	public boolean isFullyPopulated() {
		return this.ticked && this.lightPopulated && this.terrainPopulated;
	}

	public boolean hasTicked() {
		return this.ticked;
	}

	public ChunkPos2 getChunkPos() {
		return new ChunkPos2(this.chunkX, this.chunkZ);
	}

	/**
	 * Clamps the range to 0 to 255, then samples one y every 16 starting at startY and tests the
	 * section that holds it. A range of 0 to 255 tests y 0, 16, ... 240, one per section.
	 */
	public boolean isEmptyBetween(int startY, int endY) {
		if (startY < 0) {
			startY = 0;
		}
		if (endY >= 256) {
			endY = 255;
		}
		for (int i = startY; i <= endY; i += 16) {
			ExtendedBlockStorage storage = this.sections[i >> 4];
			if (storage != LevelChunk.EMPTY_SECTION && !storage.isEmpty()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Copies references into the existing array only when the lengths match; otherwise it logs and
	 * leaves the sections unchanged.
	 */
	public void setSections(ExtendedBlockStorage[] newSections) {
		if (this.sections.length != newSections.length) {
			LevelChunk.LOGGER.warn("Could not set level chunk sections, array length is {} instead of {}", new Object[] { Integer.valueOf(newSections.length), Integer.valueOf(this.sections.length) });
		} else {
			System.arraycopy(newSections, 0, this.sections, 0, this.sections.length);
		}
	}

	/**
	 * Bit i of sections says whether section i is in the buffer; a mask of 0b101 means sections 0
	 * and 2. Each present section is created if null, then reads block data, block light and, in
	 * sky worlds, sky light, in that order to match the buffer layout. With all true, absent
	 * sections are cleared and 256 biome bytes follow.
	 */
	public void readFromPacket(PacketBuffer buf, int sections, boolean all) {
		boolean sky = this.world.provider.hasSkyLight();

		for (int i = 0; i < this.sections.length; ++i) {
			ExtendedBlockStorage storage = this.sections[i];

			if ((sections & 1 << i) == 0) {
				if (all && storage != LevelChunk.EMPTY_SECTION) {
					this.sections[i] = LevelChunk.EMPTY_SECTION;
				}
				continue;
			}

			if (storage == LevelChunk.EMPTY_SECTION) {
				storage = new ExtendedBlockStorage(i << 4, sky);
				this.sections[i] = storage;
			}
			storage.getBlockData().read(buf);
			buf.readBytes(storage.getBlockLight().getRawData());

			if (sky) {
				buf.readBytes(storage.getSkyLight().getRawData());
			}
		}
		if (all) {
			buf.readBytes(this.biomes);
		}

		// Counts are refreshed only for received sections. Both populated flags are then set, the
		// height map is rebuilt from the new blocks, and every stored tile entity is told to
		// update.
		for (int i = 0; i < this.sections.length; ++i) {
			if (this.sections[i] != LevelChunk.EMPTY_SECTION && (sections & 1 << i) != 0) {
				this.sections[i].updateCounts();
			}
		}
		this.terrainPopulated = true;
		this.lightPopulated = true;
		this.generateHeightMap();

		for (TileEntity tile : this.tileEntities.values()) {
			tile.updateContainer();
		}
	}

	/**
	 * A masked value of 255 means unknown: the first access asks the biome source, with DEFAULT as
	 * fallback, and caches the id. An id with no biome resolves to DEFAULT.
	 */
	public Biome getBiome(BlockPos pos, IBiomeAccess biomeAccess) {
		int x = pos.getX() & 15;
		int z = pos.getZ() & 15;
		int arr = this.biomes[z << 4 | x] & 255;

		if (arr == 255) {
			arr = Biome.getIdForBiome(biomeAccess.getBiome(pos, Biomes.DEFAULT));
			this.biomes[z << 4 | x] = (byte) (arr & 255);
		}
		Biome biome = Biome.getBiomeForId(arr);
		return biome == null ? Biomes.DEFAULT : biome;
	}

	public byte[] getBiomeArray() {
		return this.biomes;
	}

	public void setBiomeArray(byte[] biomes) {
		if (this.biomes.length != biomes.length) {
			LevelChunk.LOGGER.warn("Could not set level chunk biomes, array length is {} instead of {}", new Object[] { Integer.valueOf(biomes.length), Integer.valueOf(this.biomes.length) });
		} else {
			System.arraycopy(biomes, 0, this.biomes, 0, this.biomes.length);
		}
	}

	/**
	 * Resetting to 0 starts a new sweep, which enqueueRelightChecks walks in 4096 steps; 4096
	 * means idle.
	 */
	public void resetRelightChecks() {
		this.relightCheckIndex = 0;
	}

	/**
	 * Each call advances up to 8 steps, so a full sweep takes 512 calls. The low 4 bits of the
	 * index pick the section (sectionX, used as section index and y base), the next 4 pick local x
	 * (sectionY), and the top 4 pick local z (sectionZ). For example, index 300 gives section 12,
	 * x 2, z 1, and each step covers the 16 y values of that section column.
	 */
	public void enqueueRelightChecks() {
		if (this.relightCheckIndex < 4096) {
			BlockPos pos = new BlockPos(this.chunkX << 4, 0, this.chunkZ << 4);

			for (int i = 0; i < 8; ++i) {
				if (this.relightCheckIndex >= 4096) {
					return;
				}

				int sectionX = this.relightCheckIndex % 16;
				int sectionY = this.relightCheckIndex / 16 % 16;
				int sectionZ = this.relightCheckIndex / 256;
				++this.relightCheckIndex;

				for (int j = 0; j < 16; ++j) {
					BlockPos pos2 = pos.add(sectionY, (sectionX << 4) + j, sectionZ);
					// In a null section only positions on the section cube's outer faces are
					// rechecked; in an allocated section only air blocks are. Light-emitting
					// neighbours in all six directions are rechecked before the position itself.
					boolean sky = j == 0 || j == 15 || sectionY == 0 || sectionY == 15 || sectionZ == 0 || sectionZ == 15;
					if (this.sections[sectionX] == LevelChunk.EMPTY_SECTION && sky || this.sections[sectionX] != LevelChunk.EMPTY_SECTION && this.sections[sectionX].get(sectionY, j, sectionZ).getMaterial() == Block2.AIR) {
						for (EnumFacing facing : EnumFacing.values()) {
							BlockPos pos3 = pos2.offset(facing);

							if (this.world.getBlockState(pos3).getLightValue() > 0) {
								this.world.recheckLightAt(pos3);
							}
						}
						this.world.recheckLightAt(pos2);
					}
				}
			}
		}
	}

	/**
	 * Checks the light of every column once the surrounding area is loaded and
	 * then updates the neighbouring chunks' border columns.
	 */
	public void checkLight() {
		// Both flags are set up front. terrainPopulated is cleared again when the area is not
		// loaded or a column fails, and tick then retries. Worlds without sky light keep both
		// flags true.
		this.terrainPopulated = true;
		this.lightPopulated = true;
		BlockPos pos = new BlockPos(this.chunkX << 4, 0, this.chunkZ << 4);

		if (this.world.provider.hasSkyLight()) {
			// The loaded box reaches one block outside the chunk corner and up to sea level.
			if (this.world.isAreaLoaded(pos.add(-1, 0, -1), pos.add(16, this.world.getSeaLevel(), 16))) {
				int i = 0;

				// The labelled loops walk columns x by z, and the first column that fails ends the
				// whole scan.
				columns: while (i < 16) {
					int j = 0;
					while (true) {
						if (j >= 16) {
							++i;
							continue columns;
						}
						if (!this.updateColumnLight(i, j)) {
							this.terrainPopulated = false;
							break;
						}
						++j;
					}
					break;
				}

				if (this.terrainPopulated) {
					for (EnumFacing facing : EnumFacing.Plane.HORIZONTAL) {
						// The offset lands in the neighbour: 16 blocks east or south of the chunk
						// corner, or 1 block west or north. The neighbour is passed the opposite
						// facing, so it updates its edge column that touches this chunk.
						int k = facing.getAxisDirection() == EnumFacing.AxisDirection.POSITIVE ? 16 : 1;
						this.world.getChunk(pos.offset(facing, k)).updateNeighborLight(facing.getOpposite());
					}

					// After success every column is flagged and rechecked in one full pass.
					this.markAllGapsForRecheck();
				}
			} else {
				this.terrainPopulated = false;
			}
		}
	}

	private void markAllGapsForRecheck() {
		for (int i = 0; i < this.gapRecheckFlags.length; ++i) {
			this.gapRecheckFlags[i] = true;
		}
		this.recheckGaps(false);
	}

	/**
	 * Acts only once this chunk's own light is populated, and updates the 16 border columns on the
	 * given side.
	 */
	private void updateNeighborLight(EnumFacing facing) {
		if (this.lightPopulated) {
			if (facing == EnumFacing.EAST) {
				for (int i = 0; i < 16; ++i) {
					this.updateColumnLight(15, i);
				}
			} else if (facing == EnumFacing.WEST) {
				for (int i = 0; i < 16; ++i) {
					this.updateColumnLight(0, i);
				}
			} else if (facing == EnumFacing.SOUTH) {
				for (int i = 0; i < 16; ++i) {
					this.updateColumnLight(i, 15);
				}
			} else if (facing == EnumFacing.NORTH) {
				for (int i = 0; i < 16; ++i) {
					this.updateColumnLight(i, 0);
				}
			}
		}
	}

	/**
	 * Scans down from the top of the highest section. After the first non-transparent block, every
	 * transparent block below must recheck successfully or the column fails with false.
	 * Light-emitting blocks from where the scan stopped down to y 1 are then rechecked.
	 */
	private boolean updateColumnLight(int x, int z) {
		int y = this.getTopFilledHeight();
		boolean top = false;
		boolean factor = false;
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos((this.chunkX << 4) + x, 0, (this.chunkZ << 4) + z);

		// The scan continues while above sea level, or below it while above 0 until a block of
		// opacity 255 has been seen under sea level.
		for (int i = y + 16 - 1; i > this.world.getSeaLevel() || i > 0 && !factor; --i) {
			pos.setPos(pos.getX(), i, pos.getZ());
			int j = this.getBlockLightOpacity(pos);

			if (j == 255 && pos.getY() < this.world.getSeaLevel()) {
				factor = true;
			}
			if (!top && j > 0) {
				top = true;
			} else if (top && j == 0 && !this.world.recheckLightAt(pos)) {
				return false;
			}
		}

		// Starts from the y where the first scan stopped, so blocks above it are not rechecked
		// here.
		for (int i = pos.getY(); i > 0; --i) {
			pos.setPos(pos.getX(), i, pos.getZ());

			if (this.getBlockState(pos).getLightValue() > 0) {
				this.world.recheckLightAt(pos);
			}
		}
		return true;
	}

	/**
	 * Getter for loaded.
	 *
	 * @return true if loaded
	 */
	public boolean isLoaded() {
		return this.loaded;
	}

	/**
	 * Setter for loaded.
	 *
	 * @param loaded
	 */
	public void setLoaded(boolean loaded) {
		// Changes only the flag; nothing is registered with or removed from the world.
		this.loaded = loaded;
	}

	/**
	 * Getter for world.
	 *
	 * @return the world this level chunk is found in.
	 */
	public World getWorld() {
		return this.world;
	}

	/**
	 * Getter for the heightmap
	 *
	 * @return the array of heightmap values for the chunk.
	 */
	public int[] getHeightMapArray() {
		// Returns the live array, so writes through it change heights directly; it is indexed z <<
		// 4 | x.
		return this.heightMap;
	}

	/**
	 * Setter for the heightmap
	 *
	 * @param heightMap
	 */
	public void setHeightMapArray(int[] heightMap) {
		// Copies values only when the length is 256; otherwise it logs and keeps the current
		// heights.
		if (this.heightMap.length != heightMap.length) {
			LevelChunk.LOGGER.warn("Could not set level chunk heightmap, array length is {} instead of {}", new Object[] { Integer.valueOf(heightMap.length), Integer.valueOf(this.heightMap.length) });
		} else {
			System.arraycopy(heightMap, 0, this.heightMap, 0, this.heightMap.length);
		}
	}

	/**
	 * Returns the tile entity map array for this chunk.
	 *
	 * @return The chunk's TE map array.
	 */
	public Map<BlockPos, TileEntity> getTileEntityMap() {
		// Returns the live map, so changes made through it bypass setTileEntity's container check.
		return this.tileEntities;
	}

	/**
	 * Returns an array of entity lists array for the level chunk, one for each (vertical) 16 blocks.
	 *
	 * @return The entity lists for the chunk.
	 */
	public ClassIndexedSet<Entity>[] getEntityLists() {
		// Returns the live array of 16 sets, indexed by the entities' chunkCoordY.
		return this.entityLists;
	}

	/**
	 * Getter for the status of light population in the chunk.
	 *
	 * @return True if the light array is populated
	 */
	public boolean isLightPopulated() {
		return this.lightPopulated;
	}

	/**
	 * Setter to determine light population in the chunk.
	 *
	 * @param lightPopulated
	 */
	public void setLightPopulated(boolean lightPopulated) {
		// This flag decides whether populateWith only checks structures and whether
		// updateNeighborLight does anything.
		this.lightPopulated = lightPopulated;
	}

	/**
	 * Getter for the status of terrain population in the chunk.
	 *
	 * @return True if terrain is populated.
	 */
	public boolean isTerrainPopulated() {
		return this.terrainPopulated;
	}

	/**
	 * Setter to determine terrain population in the chunk.
	 *
	 * @param terrainPopulated
	 */
	public void setTerrainPopulated(boolean terrainPopulated) {
		// Clearing it while lightPopulated is true makes the next tick call checkLight.
		this.terrainPopulated = terrainPopulated;
	}

	/**
	 * Setter for dirty/dynamic state for chunk.
	 *
	 * @param isModified
	 */
	public void setModified(boolean isModified) {
		// With false, needsSaving then depends only on hasEntities and the last save time.
		this.dirty = isModified;
	}

	/**
	 * Setter for if this chunk contains any entities.
	 *
	 * @param containsEntities
	 */
	public void setHasEntities(boolean containsEntities) {
		// hasEntities enables the time-based branches of needsSaving.
		this.hasEntities = containsEntities;
	}

	/**
	 * Sets the in-world time of the last save.
	 */
	public void setLastSaveTime(long saveTime) {
		this.lastSaveTime = saveTime;
	}

	/**
	 * Get the lowest found point on the heightmap
	 *
	 * @return the lowest point.
	 */
	public int getLowestHeight() {
		// Reads Integer.MAX_VALUE after a height scan that found no opaque block in any column.
		return this.lowestHeight;
	}

	/**
	 * Return the time this chunk has been inhabited for.
	 *
	 * @return the inhabited time of the level chunk in ticks.
	 */
	public long getInhabitedTime() {
		return this.inhabitedTime;
	}

	/**
	 * Set the time that the level chunk has been inhabited for.
	 *
	 * @param newTime the new value.
	 */
	public void setInhabitedTime(long newTime) {
		this.inhabitedTime = newTime;
	}

	/**
	 * Selects what getTileEntity does when no tile entity is stored at the position.
	 */
	public static enum CreateMode {
		/** create the tile entity right away */
		IMMEDIATE,
		/** queue the position for creation on the next tick */
		QUEUED,
		/** only look up an existing one */
		CHECK;
	}
}
