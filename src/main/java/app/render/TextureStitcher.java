/*
 * Packs sprites into one atlas. addSprite wraps each sprite in a holder whose fitted size is
 * rounded up to a multiple of 2 to the mipmap level and is optionally scaled down. stitch sorts
 * the holders largest first and tries each in the existing slot trees, turning non-square ones if
 * needed. Otherwise it grows the atlas by a new column or row, and finally rounds both atlas sides
 * up to powers of two. getStitchedSprites must follow stitch, since it writes UVs from those final
 * sizes.
 */
package app.render;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public
class TextureStitcher
{
	private final int mipmapLevel;

	/**
	 * SpriteHolder does not override equals, so the set keeps every holder added, even for the
	 * same sprite.
	 */
	private final Set<SpriteHolder> sprites = Sets.newHashSetWithExpectedSize(256);

	private final List<StitchSlot> slots = Lists.newArrayListWithCapacity(256);

	private int atlasWidth;

	private int atlasHeight;

	private final int maxWidth;

	private final int maxHeight;

	private final int maxSpriteSize;

	public TextureStitcher(int maxWidthIn, int maxHeightIn, int maxSpriteSizeIn, int mipmapLevelIn)
	{
		this.mipmapLevel = mipmapLevelIn;
		this.maxWidth = maxWidthIn;
		this.maxHeight = maxHeightIn;
		this.maxSpriteSize = maxSpriteSizeIn;
	}

	public int getAtlasWidth() {
		return this.atlasWidth;
	}

	public int getAtlasHeight() {
		return this.atlasHeight;
	}

	public void addSprite(TextureAtlasSprite holder) {
		SpriteHolder extendedholder = new SpriteHolder(holder, this.mipmapLevel);

		// A limit of zero or less disables scaling.
		if (this.maxSpriteSize > 0) {
			extendedholder.scaleToLimit(this.maxSpriteSize);
		}

		this.sprites.add(extendedholder);
	}

	public void stitch() {
		SpriteHolder[] aspriteholder = this.sprites.toArray(new SpriteHolder[this.sprites.size()]);
		// compareSizes orders the holders: tallest fitted height first, then widest, then by name.
		Arrays.sort(aspriteholder);

		for (SpriteHolder spriteholder : aspriteholder) {
			if (!this.placeInSlots(spriteholder))
			{
				String s = String.format("Unable to fit: %s, size: %dx%d, atlas: %dx%d, atlasMax: %dx%d - Maybe try a lower resolution resourcepack?", spriteholder.getSprite().getName(), Integer.valueOf(spriteholder.getSprite().getWidth()), Integer.valueOf(spriteholder.getSprite().getHeight()), Integer.valueOf(this.atlasWidth), Integer.valueOf(this.atlasHeight), Integer.valueOf(this.maxWidth), Integer.valueOf(this.maxHeight));
				throw new TypedException(spriteholder, s);
			}
		}

		// Final sides are rounded up to powers of two, so a 48-wide layout becomes 64.
		this.atlasWidth = MathHelper.roundUpToPowerOfTwo(this.atlasWidth);
		this.atlasHeight = MathHelper.roundUpToPowerOfTwo(this.atlasHeight);
	}

	public List<TextureAtlasSprite> getStitchedSprites()
	{
		List<StitchSlot> list = Lists.newArrayList();

		for (StitchSlot stitcher$slot : this.slots) {
			stitcher$slot.collectFilled(list);
		}

		List<TextureAtlasSprite> list1 = Lists.newArrayList();

		for (StitchSlot stitcher$slot1 : list)
		{
			SpriteHolder stitcher$holder = stitcher$slot1.getHolder();
			TextureAtlasSprite textureatlassprite = stitcher$holder.getSprite();
			// Uses the rounded atlas size set by stitch and the slot's origin and rotation.
			textureatlassprite.initUv(this.atlasWidth, this.atlasHeight, stitcher$slot1.getOriginX(), stitcher$slot1.getOriginY(), stitcher$holder.isRotated());
			list1.add(textureatlassprite);
		}

		return list1;
	}

	static int alignToPowerOf2(int value, int shift)
	{
		// Rounds value up to a multiple of 2 to the power shift. Addition binds before the shift,
		// so 17 with shift 2 gives (4 + 1) << 2 = 20, while 16 stays 16.
		return (value >> shift) + ((value & (1 << shift) - 1) == 0 ? 0 : 1) << shift;
	}

	private boolean placeInSlots(SpriteHolder holder) {
		TextureAtlasSprite textureatlassprite = holder.getSprite();
		// Non-square holders get a second try turned in each slot.
		boolean flag = textureatlassprite.getWidth() != textureatlassprite.getHeight();

		for (int i = 0; i < this.slots.size(); ++i) {
			if (((StitchSlot)this.slots.get(i)).tryInsert(holder)) {
				return true;
			}

			if (flag) {
				holder.rotate();

				if (((StitchSlot)this.slots.get(i)).tryInsert(holder)) {
					return true;
				}

				// Turning back restores the original orientation before the next slot is tried.
				holder.rotate();
			}
		}

		return this.expandAtlas(holder);
	}

	private boolean expandAtlas(SpriteHolder holder)
	{
		// The shorter fitted side is the amount the atlas would grow by in the fit checks below.
		int i = Math.min(holder.getFittedWidth(), holder.getFittedHeight());
		int j = Math.max(holder.getFittedWidth(), holder.getFittedHeight());
		int k = MathHelper.roundUpToPowerOfTwo(this.atlasWidth);
		int l = MathHelper.roundUpToPowerOfTwo(this.atlasHeight);
		int i1 = MathHelper.roundUpToPowerOfTwo(this.atlasWidth + i);
		int j1 = MathHelper.roundUpToPowerOfTwo(this.atlasHeight + i);
		// Each flag says whether growing that side by the shorter sprite side still fits the
		// maximum after power-of-two rounding.
		boolean flag = i1 <= this.maxWidth;
		boolean flag1 = j1 <= this.maxHeight;

		if (flag || flag1) {
			int width = SizeMath.widthBoundFor(atlasHeight) ;
			// Width grows only while it fits and its rounded value stays within twice the
			// SizeMath.widthBoundFor bound for the current height; an empty atlas always starts by
			// growing width.
			boolean flag2 = flag && i1 <= 2 * width;
			if (this.atlasWidth == 0 && this.atlasHeight == 0) flag2 = true;
			StitchSlot stitcher$slot;


			if (flag2) {

				// A new column gets the sprite turned so its narrower side is the column width,
				// and the first sprite also sets the atlas height. For an empty atlas and a 16x32
				// sprite: height 32, slot (0, 0, 16, 32), width 16.
				if (holder.getFittedWidth() > holder.getFittedHeight()) {
					holder.rotate();
				}

				if (this.atlasHeight == 0) {
					this.atlasHeight = holder.getFittedHeight();
				}

				stitcher$slot = new StitchSlot(this.atlasWidth, 0, holder.getFittedWidth(), this.atlasHeight);
				this.atlasWidth += holder.getFittedWidth();
			} else {
				// Otherwise, a new row spans the full current width below the existing content.
				stitcher$slot = new StitchSlot(0, this.atlasHeight, this.atlasWidth, holder.getFittedHeight());
				this.atlasHeight += holder.getFittedHeight();
			}

			stitcher$slot.tryInsert(holder);
			this.slots.add(stitcher$slot);
			return true;
		}

		return false;
	}

	public
	static
	class SpriteHolder implements Comparable
	{
		private final TextureAtlasSprite sprite;
		private final int width;
		private final int height;
		private final int mipmapLevel;
		private boolean rotated;
		private float scale = 1.0F;

		public SpriteHolder(TextureAtlasSprite spriteIn, int mipmapLevelIn)
		{
			this.sprite = spriteIn;
			this.width = spriteIn.getWidth();
			this.height = spriteIn.getHeight();
			this.mipmapLevel = mipmapLevelIn;
			// Starts turned when its aligned height exceeds its aligned width, so the fitted width
			// is the longer side.
			this.rotated = TextureStitcher.alignToPowerOf2(this.height, mipmapLevelIn) > TextureStitcher.alignToPowerOf2(this.width, mipmapLevelIn);
		}

		public TextureAtlasSprite getSprite()
		{
			return this.sprite;
		}

		public int getFittedWidth()
		{
			// Swaps the sides when turned, applies the scale, truncates, then aligns; with mipmap
			// level 2, a width of 18 gives 20.
			return alignToPowerOf2((int)((this.rotated ? this.height : this.width) * this.scale), this.mipmapLevel);
		}

		public int getFittedHeight()
		{
			return alignToPowerOf2((int)((this.rotated ? this.width : this.height) * this.scale), this.mipmapLevel);
		}

		public void rotate()
		{
			this.rotated = !this.rotated;
		}

		public boolean isRotated()
		{
			return this.rotated;
		}

		public void scaleToLimit(int maxSize)
		{
			// Applies only when both sides exceed the limit, and scales the shorter side to the
			// limit: 64x32 with a limit of 16 gets scale 0.5 and becomes 32x16.
			if (this.width > maxSize && this.height > maxSize)
			{
				this.scale = (float)maxSize / (float)Math.min(this.width, this.height);
			}
		}

		public String toString()
		{
			return "Holder{width=" + this.width + ", height=" + this.height + ", name=" + this.sprite.getName() + "}";
		}

		public int compareSizes(SpriteHolder holder)
		{
			int i;

			// Returns -1 for the larger holder so an ascending sort puts it first. Equal sizes
			// fall back to name order, with a null name first.
			if (this.getFittedHeight() == holder.getFittedHeight())
			{
				if (this.getFittedWidth() == holder.getFittedWidth())
				{
					if (this.sprite.getName() == null)
					{
						return holder.sprite.getName() == null ? 0 : -1;
					} else
					{
						return this.sprite.getName().compareTo(holder.sprite.getName());
					}
				} else
				{
					i = this.getFittedWidth() < holder.getFittedWidth() ? 1 : -1;
				}
			} else
			{
				i = this.getFittedHeight() < holder.getFittedHeight() ? 1 : -1;
			}

			return i;
		}

		public int compareTo(Object other)
		{
			return this.compareSizes((SpriteHolder)other);
		}
	}

	public
	static
	class StitchSlot
	{
		private final int originX;
		private final int originY;
		private final int slotWidth;
		private final int slotHeight;
		private List<StitchSlot> subSlots;
		private SpriteHolder holder;

		public StitchSlot(int originXIn, int originYIn, int slotWidthIn, int slotHeightIn)
		{
			this.originX = originXIn;
			this.originY = originYIn;
			this.slotWidth = slotWidthIn;
			this.slotHeight = slotHeightIn;
		}

		public SpriteHolder getHolder()
		{
			return this.holder;
		}

		public int getOriginX()
		{
			return this.originX;
		}

		public int getOriginY()
		{
			return this.originY;
		}

		public boolean tryInsert(SpriteHolder holder)
		{
			if (this.holder != null) return false;

			int i = holder.getFittedWidth();
			int j = holder.getFittedHeight();
			if (i <= this.slotWidth && j <= this.slotHeight)
			{
				// An exact fit claims the slot itself.
				if (i == this.slotWidth && j == this.slotHeight) {
					this.holder = holder;
					return true;
				} else {
					// The first smaller insertion splits the slot once: a sub-slot of exactly the
					// holder's size at the origin, plus the leftover space. Later insertions reuse
					// these sub-slots.
					if (this.subSlots == null) {
						this.subSlots = Lists.newArrayListWithCapacity(1);
						this.subSlots.add(new StitchSlot(this.originX, this.originY, i, j));
						int k = this.slotWidth - i;
						int l = this.slotHeight - j;

						// When one leftover side is zero, only a single strip remains beside or
						// below the new sub-slot.
						if ((l <= 0) || (k <= 0)) {
							if (k == 0)
							{
								this.subSlots.add(new StitchSlot(this.originX, this.originY + j, i, l));
							}
							else if (l == 0)
							{
								this.subSlots.add(new StitchSlot(this.originX + i, this.originY, k, j));
							}
						} else if (Math.max(this.slotHeight, k) >= Math.max(this.slotWidth, l)) {
							// When max(height, leftover width) is at least max(width, leftover
							// height), the right piece takes the full height; otherwise the bottom
							// piece takes the full width. For 16x8 in 32x32: k is 16, l is 24, and
							// 32 >= 32, so the bottom piece is 16x24 and the right piece is 16x32.
							this.subSlots.add(new StitchSlot(this.originX, this.originY + j, i, l));
							this.subSlots.add(new StitchSlot(this.originX + i, this.originY, k, this.slotHeight));
						} else {
							this.subSlots.add(new StitchSlot(this.originX + i, this.originY, k, j));
							this.subSlots.add(new StitchSlot(this.originX, this.originY + j, this.slotWidth, l));
						}
					}

					// Sub-slots are tried in order, and a fresh split's first sub-slot matches the
					// holder exactly, so it takes the holder at once.
					for (StitchSlot stitcher$slot : this.subSlots)
					{
						if (stitcher$slot.tryInsert(holder))
						{
							return true;
						}
					}

					return false;
				}
			} else {
				return false;
			}
		}

		public void collectFilled(List<StitchSlot> list)
		{
			// Walks the tree depth first; a filled slot is added without visiting its children.
			if (this.holder != null) {
				list.add(this);
			} else if (this.subSlots != null)
			{
				for (StitchSlot stitcher$slot : this.subSlots)
				{
					stitcher$slot.collectFilled(list);
				}
			}
		}

		public String toString()
		{
			return "Slot{originX=" + this.originX + ", originY=" + this.originY + ", width=" + this.slotWidth + ", height=" + this.slotHeight + ", texture=" + this.holder + ", subSlots=" + this.subSlots + "}";
		}
	}
}
