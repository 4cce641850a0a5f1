/*
 * Holds one atlas sprite: its pixel frames for each mipmap level, its place and UV range in the
 * atlas, and optional animation state. Loading runs loadSpriteInfo to fix the size, then
 * loadSpriteFrames to read and split the image, then generateMipmaps to pass each frame through
 * TextureUtil.generateMipmapData. A stitcher later calls initUv with the final atlas size. Each
 * updateAnimation call advances the animation one step and uploads either the next frame or a
 * blend of two frames at the sprite's origin. When multi-texturing is available, the sprite owns a
 * copy that mirrors its size, frame and mipmap changes, with origin zero and UVs over its own
 * texture.
 */
package app.render;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

public
class TextureAtlasSprite
{

	private final String name;
	/**
	 * One entry per frame. Each entry is an array indexed by mipmap level that holds that level's
	 * pixels as packed ARGB ints. An entry may be null when an explicit frame list skips an index.
	 */
	protected List<int[][]> frames;
	/**
	 * Scratch buffer reused by interpolateFrames; it is reallocated only when it is null or its
	 * level count changes.
	 */
	protected int[][] interpolatedFrame;
	private AnimationMetadata animation;
	protected boolean rotated;
	protected int originX;
	protected int originY;
	protected int width;
	protected int height;
	private float minU;
	private float maxU;
	private float minV;
	private float maxV;
	/**
	 * Position within the animation's frame list, not an index into frames; getFrameIndexAt maps
	 * it to a stored frame.
	 */
	protected int frameIndex;
	/**
	 * Number of updateAnimation calls spent on the current list position; it is reset to zero on
	 * each advance.
	 */
	protected int frameCounter;
	private int index;
	public float minXPixels;
	public float minYPixels;
	public int scaledWidth;
	public int scaledHeight;
	/**
	 * Texture name for this sprite's own texture. The value -1 means none is allocated, and
	 * bindGlId and release depend on that.
	 */
	public int glId;
	/**
	 * Mirror sprite kept in step by the size, frame and mipmap methods. Only the name-taking
	 * constructor creates it, and only when multi-texturing is available.
	 */
	public TextureAtlasSprite copy;
	public boolean isCopy;
	public int glMipmapLevel;
	public TextureAtlasSprite normalSprite;
	public TextureAtlasSprite specularSprite;

	/**
	 * Set on normal and specular sprites so that loading them skips the supplemental search, the
	 * transparent fill and the loading of a copy.
	 */
	public boolean isSupplemental;
	public boolean isDirty;

	/**
	 * Builds the mirror for the given parent. It takes the parent's name and never builds a copy
	 * of its own, so mirroring stops after one level.
	 */
	private TextureAtlasSprite(TextureAtlasSprite parent) {
		this.frames = Lists.newArrayList();
		this.index = -1;
		this.glId = -1;
		this.copy = null;
		this.isCopy = false;
		this.glMipmapLevel = 0;
		this.normalSprite = null;
		this.specularSprite = null;
		this.isSupplemental = false;
		this.isDirty = false;
		this.name = parent.name;
		this.isCopy = true;
	}

	protected
	TextureAtlasSprite(String spriteName)
	{
		this.frames = Lists.newArrayList();
		this.index = -1;
		this.glId = -1;
		this.copy = null;
		this.isCopy = false;
		this.glMipmapLevel = 0;
		this.normalSprite = null;
		this.specularSprite = null;
		this.isSupplemental = false;
		this.isDirty = false;
		this.name = spriteName;
		// Creating the mirror here means later size, frame and mipmap calls on this sprite also
		// reach the copy.
		if (GlCapabilities.isMultiTexture()) this.copy = new TextureAtlasSprite(this);
	}

	protected
	static
	TextureAtlasSprite fromLocation(ResourceLocation spriteLocation)
	{
		return new TextureAtlasSprite(spriteLocation.toString());
	}

	public
	void initUv(int atlasWidth, int atlasHeight, int originXIn, int originYIn, boolean rotatedIn)
	{
		this.originX = originXIn;
		this.originY = originYIn;
		this.rotated = rotatedIn;
		// Moves each edge inward by a hundredth of a texel, expressed in UV units. For a sprite at
		// x 16, 16 wide, in a 256-wide atlas: minU = 0.0625 + 0.000039 and maxU = 0.125 -
		// 0.000039. Width and height must already be set.
		float f = (float)(0.009999999776482582D / (double)atlasWidth);
		float f1 = (float)(0.009999999776482582D / (double)atlasHeight);
		this.minU = (float)originXIn / (float)atlasWidth + f;
		this.maxU = (float)(originXIn + this.width) / (float)atlasWidth - f;
		this.minV = (float)originYIn / (float)atlasHeight + f1;
		this.maxV = (float)(originYIn + this.height) / (float)atlasHeight - f1;

		// Smaller of the two UV bounds, used as the base by toScaledX and toScaledY.
		this.minXPixels = Math.min(this.minU, this.maxU);
		this.minYPixels = Math.min(this.minV, this.maxV);

		// The copy is laid out as the whole of its own texture: atlas size equal to the sprite
		// size and origin zero, which gives UVs from just above 0 to just below 1.
		if (copy != null) {
			copy.initUv(width, height, 0, 0, false);
		}
	}

	/**
	 * Takes the other sprite's place, size and UVs without touching frames or animation; the
	 * copy's UVs are then rebuilt from the new size.
	 */
	public
	void copyFrom(TextureAtlasSprite atlasSpirit)
	{
		this.originX = atlasSpirit.originX;
		this.originY = atlasSpirit.originY;
		this.width = atlasSpirit.width;
		this.height = atlasSpirit.height;
		this.rotated = atlasSpirit.rotated;
		this.minU = atlasSpirit.minU;
		this.maxU = atlasSpirit.maxU;
		this.minV = atlasSpirit.minV;
		this.maxV = atlasSpirit.maxV;

		if (copy != null) copy.initUv(width, height, 0, 0, false);
	}

	public
	int getOriginX()
	{
		return this.originX;
	}

	public
	int getOriginY()
	{
		return this.originY;
	}

	public
	int getWidth()
	{
		return this.width;
	}

	public
	int getHeight()
	{
		return this.height;
	}

	public
	float getMinU()
	{
		return this.minU;
	}

	public
	float getMaxU()
	{
		return this.maxU;
	}

	public
	float getInterpolatedU(double u)
	{
		// Maps a coordinate in the 0 to 16 range onto this sprite's U range; for example, 8 gives
		// the midpoint between minU and maxU.
		float f = this.maxU - this.minU;
		return this.minU + f * (float)u / 16.0F;
	}

	public float getUnInterpolatedU(float u)
	{
		// Inverse of getInterpolatedU: turns an atlas U back into the 0 to 16 range.
		float f = this.maxU - this.minU;
		return (u - this.minU) / f * 16.0F;
	}

	public
	float getMinV()
	{
		return this.minV;
	}

	public
	float getMaxV()
	{
		return this.maxV;
	}

	public
	float getInterpolatedV(double v)
	{
		float f = this.maxV - this.minV;
		return this.minV + f * (float)v / 16.0F;
	}

	public float getUnInterpolatedV(float f)
	{
		float f1 = this.maxV - this.minV;
		return (f - this.minV) / f1 * 16.0F;
	}

	public
	String getName()
	{
		return this.name;
	}

	public
	void updateAnimation()
	{
		if (this.animation != null)
		{
			++this.frameCounter;
			// The frame time of the current list position decides when to advance. Until then, an
			// interpolating animation blends toward the next frame.
			if (this.frameCounter >= this.animation.getFrameTimeAt(this.frameIndex))
			{
				int i = this.animation.getFrameIndexAt(this.frameIndex);
				// When the animation has an empty frame list, the cycle length falls back to the
				// number of loaded frames. With 4 frames and frameIndex 3, (3 + 1) % 4 wraps to 0.
				int j = this.animation.getFrameListSize() == 0 ? this.frames.size() : this.animation.getFrameListSize();
				this.frameIndex = (this.frameIndex + 1) % j;
				this.frameCounter = 0;
				int k = this.animation.getFrameIndexAt(this.frameIndex);
				boolean flag = false;
				boolean isCopy = this.isCopy;
				// Uploads only when the stored frame actually changes and exists, so consecutive
				// list positions that name the same frame cause no upload.
				if (i != k && k >= 0 && k < this.frames.size())
				{
					TextureUtil.uploadTextureMipmap(this.frames.get(k), this.width, this.height, this.originX, this.originY, flag, isCopy);
				}
			}
			else if (this.animation.isInterpolate())
			{
				this.interpolateFrames();
			}
		}
	}

	private
	void interpolateFrames()
	{
		// Weight of the current frame, falling from 1 toward 0 as the counter rises; with counter
		// 1 on a 4-call frame it is 0.75.
		double d0 = 1.0D - (double)this.frameCounter / (double)this.animation.getFrameTimeAt(this.frameIndex);
		int i = this.animation.getFrameIndexAt(this.frameIndex);
		int j = this.animation.getFrameListSize() == 0 ? this.frames.size() : this.animation.getFrameListSize();
		// The next frame comes from the following list position, wrapping the same way
		// updateAnimation does.
		int k = this.animation.getFrameIndexAt((this.frameIndex + 1) % j);
		if (i != k && k >= 0 && k < this.frames.size())
		{
			int[][] aint = this.frames.get(i);
			int[][] aint1 = this.frames.get(k);

			if (this.interpolatedFrame == null || this.interpolatedFrame.length != aint.length)
			{
				this.interpolatedFrame = new int[aint.length][];
			}

			for (int l = 0; l < aint.length; ++l)
			{
				if (this.interpolatedFrame[l] == null)
				{
					this.interpolatedFrame[l] = new int[aint[l].length];
				}

				// Levels that are missing or sized differently in the next frame keep whatever the
				// buffer already held.
				if (l < aint1.length && aint1[l].length == aint[l].length)
				{
					for (int i1 = 0; i1 < aint[l].length; ++i1)
					{
						int j1 = aint[l][i1];
						int k1 = aint1[l][i1];
						// Each colour channel is blended separately; red 200 blending toward 100
						// at weight 0.75 gives 175.
						int l1 = this.interpolateColor(d0, j1 >> 16 & 255, k1 >> 16 & 255);
						int i2 = this.interpolateColor(d0, j1 >> 8 & 255, k1 >> 8 & 255);
						int j2 = this.interpolateColor(d0, j1 & 255, k1 & 255);
						// The top byte, the alpha, is copied unblended from the current frame.
						this.interpolatedFrame[l][i1] = j1 & -16777216 | l1 << 16 | i2 << 8 | j2;
					}
				}
			}

			boolean flag = false;
			TextureUtil.uploadTextureMipmap(this.interpolatedFrame, this.width, this.height, this.originX, this.originY, flag, false);
		}
	}

	private
	int interpolateColor(double factor, int from, int to)
	{
		// The factor weights the from value and the remainder weights the to value; the result is
		// truncated toward zero.
		return (int)(factor * (double)from + (1.0D - factor) * (double)to);
	}

	public
	int[][] getFrameData(int index)
	{
		return this.frames.get(index);
	}

	public
	int getFrameCount()
	{
		return this.frames.size();
	}

	public
	void setWidth(int width)
	{
		this.width = width;
		if (copy != null) copy.setWidth(this.width);
	}

	public
	void setHeight(int height)
	{
		this.height = height;
		if (copy != null) copy.setHeight(this.height);
	}

	public
	void loadSpriteInfo(ImageSizeInfo spriteInfo, boolean animated) throws IOException
	{
		// Clears frames, animation and counters first, so a reload starts from an empty sprite.
		this.resetAnimation();
		this.width = spriteInfo.imageWidth;
		this.height = spriteInfo.imageHeight;

		// An animated strip has its height set to the width, which makes each frame square; for
		// example, 16x64 becomes 16x16. A still image must already be square or loading fails.
		if (animated)
		{
			this.height = this.width;
		}
		else if (spriteInfo.imageHeight != spriteInfo.imageWidth)
		{
			throw new RuntimeException("broken aspect ratio and not an animation");
		}
		if (copy != null) {
			copy.width = width;
			copy.height = height;
		}
	}

	public
	void loadSpriteFrames(Resource resource, int mipmapLevels) throws IOException
	{
		BufferedImage bufferedimage = TextureUtil.readBufferedImage(resource.getInputStream());

		// An image whose width differs from the width set by loadSpriteInfo is rescaled to that
		// width before its pixels are read.
		if (this.width != bufferedimage.getWidth())
		{
			bufferedimage = TextureTools.scaleImage(bufferedimage, this.width);
		}

		AnimationMetadata animationmetadata = (AnimationMetadata)resource.getMetadata("animation");
		// Only level 0 is filled here; the other levels stay null until generateMipmaps.
		int[][] aint = new int[mipmapLevels][];
		aint[0] = new int[bufferedimage.getWidth() * bufferedimage.getHeight()];
		bufferedimage.getRGB(0, 0, bufferedimage.getWidth(), bufferedimage.getHeight(), aint[0], 0, bufferedimage.getWidth());

		if (animationmetadata == null)
		{
			this.frames.add(aint);
		}
		else
		{
			// Frames are stacked vertically, so a 16-wide image 64 high holds 4 frames.
			int i = bufferedimage.getHeight() / this.width;

			// With an explicit frame list, each referenced index is checked against the frame
			// count, and the list is padded with nulls so that set(j) works. Only referenced
			// frames are extracted.
			if (animationmetadata.getFrameListSize() > 0)
			{
				for (int j : animationmetadata.getFrameIndexSet())
				{
					if (j >= i)
					{
						throw new RuntimeException("invalid frameindex " + j);
					}

					this.ensureFrameCapacity(j);
					this.frames.set(j, extractFrame(aint, this.width, this.width, j));
				}

				this.animation = animationmetadata;
			}
			else
			{
				// Without a frame list, every frame in the strip is extracted in order, and new
				// metadata is built that lists them all with the original frame time and
				// interpolate flag.
				List<AnimationFrame> list = Lists.newArrayList();

				for (int l = 0; l < i; ++l)
				{
					this.frames.add(extractFrame(aint, this.width, this.width, l));
					list.add(new AnimationFrame(l, -1));
				}

				this.animation = new AnimationMetadata(list, this.width, this.height, animationmetadata.getFrameTime(), animationmetadata.isInterpolate());
			}
		}

		// Supplemental sprites stop here. Only a primary sprite searches for normal and specular
		// maps, fills transparent pixels and loads its copy.
		if (!this.isSupplemental) {
			if (GlCapabilities.isShaders()) {
				this.loadSupplementalSprites();
			}

			for (int i1 = 0; i1 < this.frames.size(); ++i1) {
				int[][] aint1 = (int[][]) this.frames.get(i1);
				// Sprites whose names start with the excluded prefix keep their transparent pixels
				// as loaded.
				if ((aint1 != null) && (!this.name
						.startsWith("minecraft:blocks/leaves_"))) {
					for (int k1 = 0; k1 < aint1.length; ++k1) {
						int[] aint2 = aint1[k1];
						this.fillTransparentWithAverage(aint2);
					}
				}
			}
			// The copy reads the same resource again through the resource manager and runs the
			// same load.
			if (copy != null) {
				Resource aresource = GlCapabilities.getResourceManager()
						.getResource(resource.getResourceLocation());

				copy.loadSpriteFrames(aresource, mipmapLevels);
			}
		}
	}

	public
	void generateMipmaps(int level)
	{
		// Results go into a new list that replaces frames only after every non-null frame
		// succeeds; null frames are skipped.
		final List<int[][]> aint = Lists.newArrayList();

		for (int i = 0; i < this.frames.size(); ++i)
		{
			final int[][] aint1 = this.frames.get(i);

			if (aint1 != null)
			{
				try
				{
					aint.add(TextureUtil.generateMipmapData(level, this.width, aint1));
				}
				catch (Throwable throwable)
				{
					// On failure, the crash report records the frame index and, lazily, the length
					// of each level array (or null), then it is thrown.
					CrashReport crashreport = CrashReport.makeCrashReport(throwable, "Generating mipmaps for frame");
					CrashReportCategory crashreportcategory = crashreport.makeCategory("Frame being iterated");
					crashreportcategory.addDetail("Frame index", Integer.valueOf(i));
					crashreportcategory.addDetail("Frame sizes", new ICrashCallable()
					{
						public String describeFrameSizes() throws Exception
						{
							StringBuilder stringbuilder = new StringBuilder();

							for (int[] k : aint1)
							{
								if (stringbuilder.length() > 0)
								{
									stringbuilder.append(", ");
								}

								stringbuilder.append(k == null ? "null" : (Object) Integer.valueOf(k.length));
							}

							return stringbuilder.toString();
						}
						@Override
						public Object call() throws Exception
						{
							return this.describeFrameSizes();
						}
					});
					throw new ReportedException(crashreport);
				}
			}
		}

		this.setFrames(aint);
		if (copy != null) copy.generateMipmaps(level);
	}

	private
	void ensureFrameCapacity(int index)
	{
		// Pads with nulls up to and including index; a list of size 2 with index 4 gains three
		// nulls.
		if (this.frames.size() <= index)
		{
			for (int i = this.frames.size(); i <= index; ++i)
			{
				this.frames.add(null);
			}
		}
		if (copy != null) copy.ensureFrameCapacity(index);
	}

	private static
	int[][] extractFrame(int[][] data, int frameWidth, int frameHeight, int frameIndex)
	{
		int[][] aint = new int[data.length][];

		for (int i = 0; i < data.length; ++i)
		{
			int[] aint1 = data[i];

			if (aint1 != null)
			{
				// Level i of a frame holds (width >> i) * (height >> i) pixels, and frames lie
				// back to back in each level array, so frame n starts at n times that length. For
				// a 16x16 frame, frame 2 of level 0 starts at 512. Null levels stay null.
				aint[i] = new int[(frameWidth >> i) * (frameHeight >> i)];
				System.arraycopy(aint1, frameIndex * aint[i].length, aint[i], 0, aint[i].length);
			}
		}

		return aint;
	}

	public
	void clearFrames()
	{
		this.frames.clear();
		if (copy != null) copy.clearFrames();
	}

	public
	boolean hasAnimation()
	{
		return this.animation != null;
	}

	public
	void setFrames(List<int[][]> frames)
	{
		// The copy receives the same list object, not a duplicate.
		this.frames = frames;
		if (copy != null) copy.setFrames(frames);
	}

	private
	void resetAnimation()
	{
		this.animation = null;
		this.setFrames(Lists.newArrayList());
		this.frameIndex = 0;
		this.frameCounter = 0;
		if (copy != null) copy.resetAnimation();
	}

	public
	String toString()
	{
		return "TextureAtlasSprite{name='" + this.name + '\'' + ", frameCount=" + this.frames.size() + ", rotated=" + this.rotated + ", x=" + this.originX + ", y=" + this.originY + ", height=" + this.height + ", width=" + this.width + ", u0=" + this.minU + ", u1=" + this.maxU + ", v0=" + this.minV + ", v1=" + this.maxV + '}';
	}

	public
	boolean isCustomLoadable(ResourceManager manager, ResourceLocation location)
	{
		return false;
	}

	public
	boolean hasCustomLoader(ResourceManager manager, ResourceLocation location, Function<ResourceLocation, TextureAtlasSprite> textureGetter)
	{
		return true;
	}

	public
	Collection<ResourceLocation> getDependencies()
	{
		return ImmutableList.of();
	}


	public
	int getIndex()
	{
		return this.index;
	}


	public
	void setIndex(int index)
	{
		this.index = index;
	}


	// Replaces nearly transparent pixels with the average colour of the visible ones
	private
	void fillTransparentWithAverage(int[] rgba)
	{
		if (rgba == null) return;
		long l = 0L;
		long l1 = 0L;
		long l2 = 0L;
		long l3 = 0L;
		int k1;


		// The first pass sums the RGB of pixels whose alpha is 16 or more; the sums are kept in
		// long.
		for (int i = 0; i < rgba.length; i++) {
			int j = rgba[i];
			int k = j >> 24 & 0xFF;

			if (k >= 16) {
				int i1 = j >> 16 & 0xFF;
				int j1 = j >> 8 & 0xFF;
				k1 = j & 0xFF;
				l += i1;
				l1 += j1;
				l2 += k1;
				l3 += 1L;
			}
		}


		// With no counted pixel, the array is left untouched. Otherwise, each pixel with alpha 16
		// or less becomes the average colour with alpha zero.
		if (l3 > 0L) {
			int average = (int) (l / l3) << 16 | (int) (l1 / l3) << 8 | (int) (l2 / l3);

			for (int i = 0; i < rgba.length; i++) {
				k1 = rgba[i];
				int k = k1 >> 24 & 0xFF;
				if (k <= 16) {
					rgba[i] = average;
				}
			}
		}
	}


	public
	double toLocalUExact(float u) {
		float f = this.maxU - this.minU;
		return (u - this.minU) / f * 16.0F;
	}

	public
	double toLocalVExact(float v) {
		float f1 = this.maxV - this.minV;
		return (v - this.minV) / f1 * 16.0F;
	}


	public void bindGlId() {
		// The texture is generated and sized only on the first bind, using the sprite's mipmap
		// level and size; later calls only bind it.
		if (this.glId < 0) {
			this.glId = TextureUtil.glGenTextures();
			TextureUtil.allocateTexture(this.glId, this.glMipmapLevel, this.width, this.height);
			TextureTools.applyFilterSettings();
		}

		GlState.bindTexture(this.glId);
	}



	public void release() {
		if (this.glId >= 0) {
			TextureUtil.deleteTexture(this.glId);
			// Resetting to -1 lets a later bindGlId allocate a texture again.
			this.glId = -1;
		}
	}


	public float toScaledX(float x) {
		// Offsets x from minXPixels and scales it by scaledWidth over width; with scaledWidth 32
		// and width 16, each unit becomes 2.
		return (x - this.minXPixels) * ((float) this.scaledWidth / this.width);
	}

	public float toScaledY(float y) {
		return (y - this.minYPixels) * ((float) this.scaledHeight / this.height);
	}

	public List<int[][]> copyFrames() {
		// A new list holding the same frame arrays, so changing the list leaves the sprite alone
		// but changing an array does not.
		List<int[][]> framesCopy = new ArrayList<int[][]>();
		framesCopy.addAll(this.frames);
		return framesCopy;
	}

	public AnimationMetadata getAnimation() {
		return this.animation;
	}

	public void setAnimation(AnimationMetadata animation) {
		this.animation = animation;
	}


	private void loadSupplementalSprites() {
		// For each enabled map type, a sprite named with the suffix _n or _s is built only if its
		// resource exists. It takes this sprite's place through copyFrom, is flagged supplemental,
		// and is handed to the texture map to load.
		if (Lang.configNormalMap) {
			String it = this.name + "_n";
			ResourceLocation backItem = new ResourceLocation(it);
			if (GlCapabilities.hasResource(GlCapabilities.getTextureMap().getSpriteLocation(backItem))) {
				this.normalSprite = new TextureAtlasSprite(it);
				this.normalSprite.isSupplemental = true;
				this.normalSprite.copyFrom(this);
				GlCapabilities.getTextureMap().loadSprite(GlCapabilities.getResourceManager(), this.normalSprite);
			}
		}
		if(Lang.configSpecularMap) {
			String it = this.name + "_s";
			ResourceLocation backItem = new ResourceLocation(it);
			if (GlCapabilities.hasResource(GlCapabilities.getTextureMap().getSpriteLocation(backItem))) {
				this.specularSprite = new TextureAtlasSprite(it);
				this.specularSprite.isSupplemental = true;
				this.specularSprite.copyFrom(this);
				GlCapabilities.getTextureMap().loadSprite(GlCapabilities.getResourceManager(), this.specularSprite);
			}
		}
	}
}
