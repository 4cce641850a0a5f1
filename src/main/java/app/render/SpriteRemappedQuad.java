/*
 * Builds a copy of a quad with its UVs moved from the source quad's sprite to a new sprite at the
 * same relative position. The format and shade are copied before the UVs are remapped, because the
 * remap finds each vertex's UV through the format.
 */
package app.render;

import java.util.Arrays;

// A copy of a quad whose texture coordinates are moved onto another sprite
public class SpriteRemappedQuad extends BakedQuad
{
   private final TextureAtlasSprite newSprite;
   private final TextureAtlasSprite oldSprite;

   public SpriteRemappedQuad(BakedQuad bakedQuadIn, TextureAtlasSprite newSprite)
   {
      // The vertex data is copied, so remapping never changes the source quad.
      super(Arrays.copyOf(bakedQuadIn.getVertexData(), bakedQuadIn.getVertexData().length), bakedQuadIn.tintIndex, FaceUtil.getFacingFromVertexData(bakedQuadIn.getVertexData()), newSprite);

      this.newSprite = newSprite;

      format = bakedQuadIn.format;
      shade = bakedQuadIn.shade;
      oldSprite = bakedQuadIn.getSprite();

      remapSpriteUv();
      normalizeVertexFormat();
   }

   private void remapSpriteUv()
   {
      for(int i = 0; i < 4; ++i)
      {
         int vertexStart = this.format.getIntegerSize() * i;
         // The UV offset is in bytes, and dividing by 4 turns it into an index into the int array.
         int uvStart = this.format.getUvOffsetById(0) / 4;

         // Each U is turned into the old sprite's relative coordinate and then placed at the same
         // relative point in the new sprite; V is handled the same way below.
         this.vertexData[vertexStart + uvStart] = Float.floatToRawIntBits(newSprite.getInterpolatedU(oldSprite.getUnInterpolatedU(Float.intBitsToFloat(this.vertexData[vertexStart + uvStart]))));
         this.vertexData[vertexStart + uvStart + 1] = Float.floatToRawIntBits(newSprite.getInterpolatedV(oldSprite.getUnInterpolatedV(Float.intBitsToFloat(this.vertexData[vertexStart + uvStart + 1]))));
      }
   }
}
