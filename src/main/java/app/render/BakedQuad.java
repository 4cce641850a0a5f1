/*
 * Stores one quad as packed int vertex data for four vertices of equal stride, along with a tint
 * index, a facing and an atlas sprite. Face, sprite, remapped UVs and bounds are each derived from
 * the vertex data on first request and then cached. Every read of the vertex data first converts
 * its width to match the shader state: 28 ints (stride 7) without shaders, 56 ints (stride 14)
 * with them. The full-face checks combine the cached bounds with the stored face.
 */
package app.render;

// A model quad with its vertex data, tint, face and sprite
public class BakedQuad implements HandlerSink
{
   /**
    * Four vertices of length/4 ints each; normalizeVertexFormat may swap in a new array, so a
    * reference held by the caller can go stale.
    */
   protected int[] vertexData;
   protected final int tintIndex;
   protected EnumFacing face;
   protected TextureAtlasSprite sprite;
   private int[] cachedUvData = null;
   /**
    * Used by the four-argument constructor, which also keeps the ITEM format default.
    */
   protected boolean shade = RenderDispatch.shadeHook.exists();
   protected VertexFormat format = DefaultVertexFormats.ITEM;
   private QuadBounds bounds;

   public BakedQuad(int[] vertexDataIn, int tintIndexIn, EnumFacing faceIn, TextureAtlasSprite spriteIn, boolean shade, VertexFormat format)
   {
      this.vertexData = vertexDataIn;
      this.tintIndex = tintIndexIn;
      this.face = faceIn;
      this.sprite = spriteIn;
      this.shade = shade;
      this.format = format;

      // Runs last so the stored array already has the right width; the caller's array is only kept
      // when no conversion is needed.
      normalizeVertexFormat();
   }

   public BakedQuad(int[] vertexDataIn, int tintIndexIn, EnumFacing faceIn, TextureAtlasSprite spriteIn)
   {
      this.vertexData = vertexDataIn;
      this.tintIndex = tintIndexIn;
      this.face = faceIn;
      this.sprite = spriteIn;

      normalizeVertexFormat();
   }

   public TextureAtlasSprite getSprite()
   {
      if(this.sprite == null)
      {
         // A null sprite is found once from the UV centre of the quad and then reused.
         this.sprite = getSpriteFromQuad(getVertexData());
      }

      return this.sprite;
   }

   public int[] getVertexData()
   {
      // Normalizing on each read keeps the width in step with GlCapabilities.isShaders(), which
      // may differ from its value at construction.
      normalizeVertexFormat();

      return this.vertexData;
   }

   public boolean hasTintIndex()
   {
      // A tint index of -1 means the quad has no tint.
      return this.tintIndex != -1;
   }

   public int getTintIndex()
   {
      return this.tintIndex;
   }

   public EnumFacing getFace()
   {
      if(this.face == null)
      {
         // A null face is derived once from the vertex positions and cached.
         this.face = FaceUtil.getFacingFromVertexData(getVertexData());
      }

      return this.face;
   }

   public int[] getSpriteUv()
   {
      if (this.cachedUvData == null) {
         // Built once and reused, so later changes to the sprite or vertex data are not reflected.
         this.cachedUvData = remapUv(getVertexData(), getSprite());
      }

      return this.cachedUvData;
   }

   private static int[] remapUv(int[] quadData, TextureAtlasSprite sprite)
   {
      // Works on a clone so vertexData keeps its original UVs; U and V sit at ints 4 and 5 of each
      // vertex.
      int[] resultData = quadData.clone();

      int scaleU = sprite.scaledWidth / sprite.getWidth();
      int scaleV = sprite.scaledHeight / sprite.getHeight();

      int dataStride = resultData.length / 4;

      for (int i = 0; i < 4; i++)
      {
         int vertexStart = i * dataStride;

         float origU = Float.intBitsToFloat(resultData[vertexStart + 4]);
         float origV = Float.intBitsToFloat(resultData[vertexStart + 4 + 1]);

         float newU = sprite.toScaledX(origU);
         float newV = sprite.toScaledY(origV);

         resultData[vertexStart + 4] = Float.floatToRawIntBits(newU);
         resultData[vertexStart + 4 + 1] = Float.floatToRawIntBits(newV);
      }

      return resultData;
   }

   @Override
   public void attach(Handler handler)
   {
      RenderDispatch.call(RenderDispatch.putQuadHook, handler, this);
   }

   public VertexFormat getFormat()
   {
      return this.format;
   }

   public boolean isShaded()
   {
      return this.shade;
   }

   private static TextureAtlasSprite getSpriteFromQuad(int[] faceData)
   {
      // The min values start at 1 and the max values at 0, so UVs are taken to lie in [0,1]. For
      // example, U values 0.25 to 0.5 and V values 0 to 0.125 give a lookup at (0.375, 0.0625).
      float f = 1.0F;
      float f1 = 1.0F;
      float f2 = 0.0F;
      float f3 = 0.0F;
      int dataStride = faceData.length / 4;

      for(int i = 0; i < 4; ++i)
      {
         int dataStart = i * dataStride;
         float f4 = Float.intBitsToFloat(faceData[dataStart + 4]);
         float f5 = Float.intBitsToFloat(faceData[dataStart + 4 + 1]);
         f = Math.min(f, f4);
         f1 = Math.min(f1, f5);
         f2 = Math.max(f2, f4);
         f3 = Math.max(f3, f5);
      }

      return Minecraft2.getInstance().getTextureMapBlocks().getSpriteAt((f + f2) / 2.0F, (f1 + f3) / 2.0F);
   }

   protected void normalizeVertexFormat()
   {
      // A 28-int quad is widened to 56 ints when shaders are on, and a 56-int quad is narrowed to
      // 28 when they are off; any other length is left unchanged.
      if(GlCapabilities.isShaders())
      {
         if(this.vertexData.length == 28)
         {
            this.vertexData = widenFormat(this.vertexData);
         }
         return;
      }

      if(this.vertexData.length == 56)
      {
         this.vertexData = narrowFormat(this.vertexData);
      }
   }

   private static int[] widenFormat(int[] vertexData)
   {
      int oldDataStride = vertexData.length / 4;
      int newDataStride = oldDataStride * 2;
      int[] res = new int[newDataStride * 4];

      for(int i = 0; i < 4; ++i)
      {
         // Each 7-int vertex goes into the first half of its 14-int slot, and the other 7 ints
         // stay zero.
         System.arraycopy(vertexData, i * oldDataStride, res, i * newDataStride, oldDataStride);
      }

      return res;
   }

   private static int[] narrowFormat(int[] vertexData)
   {
      int oldDataStride = vertexData.length / 4;
      int newDataStride = oldDataStride / 2;
      int[] res = new int[newDataStride * 4];

      for(int i = 0; i < 4; ++i)
      {
         // Only the first half of each 14-int vertex is kept, so anything in the extra ints is
         // dropped.
         System.arraycopy(vertexData, i * oldDataStride, res, i * newDataStride, newDataStride);
      }

      return res;
   }

   public QuadBounds getBounds()
   {
      if(this.bounds == null)
      {
         // Built from the normalized data on first use and kept for every later centre and face
         // check.
         this.bounds = new QuadBounds(getVertexData());
      }

      return this.bounds;
   }

   public float getCenterX()
   {
      QuadBounds bounds = getBounds();

      return (bounds.getMaxX() + bounds.getMinX()) / 2.0F;
   }

   public double getCenterY()
   {
      QuadBounds bounds = getBounds();

      return (bounds.getMaxY() + bounds.getMinY()) / 2.0F;
   }

   public double getCenterZ()
   {
      QuadBounds bounds = getBounds();

      return (bounds.getMaxZ() + bounds.getMinZ()) / 2.0F;
   }

   public boolean coversFace()
   {
      return this.getBounds().coversFace(this.face);
   }

   public boolean isAlignedToFace()
   {
      return this.getBounds().isAlignedTo(this.face);
   }

   public boolean isFullFace()
   {
      // A quad is a full face only if it lies on the face plane and also spans the whole face.
      return isAlignedToFace() && coversFace();
   }

   @Override
   public String toString()
   {
      return "vertex: " + this.vertexData.length / 7 + ", tint: " + this.tintIndex + ", facing: " + this.face + ", sprite: " + this.sprite;
   }
}
