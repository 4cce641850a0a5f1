/*
 * Sets the light value of still and flowing water from the lighting setting, then marks water
 * columns for relighting in the loaded chunks around the view entity. Each column is scanned from
 * y = 0 up to its precipitation height and marked from its first water block to that height. The
 * marked columns are counted, and the total is logged along with the side the code ran on.
 */
package app.render;

public class WaterRelighter
{
   public static void relightWaterChunks(Options gameSettings, World world)
   {
      if (gameSettings != null)
      {
         // 3 normally, or 1 when fastLighting is on; this step is skipped when no settings are
         // given.
         int lightValue = 3;

         if (gameSettings.fastLighting)
         {
            lightValue = 1;
         }

         InvisibleBlock.setLightValue(Blocks.FLOWING_WATER, lightValue);
         InvisibleBlock.setLightValue(Blocks.WATER, lightValue);
      }

      if (world != null)
      {
         IChunkProvider chunkProvider = world.getChunkProvider();

         if (chunkProvider != null)
         {
            Minecraft2 mc = GlCapabilities.getMinecraft();
            Entity entity = mc.getRenderViewEntity();

            if (entity != null)
            {
               // The int cast truncates toward zero before the division, so posX 40.7 gives chunk
               // 2, and posX -20.5 gives -20 / 16 = -1.
               int chunkX = (int)entity.posX / 16;
               int chunkZ = (int)entity.posZ / 16;
               // Covers chunk offsets -512 through 511 on each axis, 1024 by 1024 chunk positions;
               // only loaded chunks that are not empty are scanned.
               int startX = chunkX - 512;
               int endX = chunkX + 512;
               int startZ = chunkZ - 512;
               int endZ = chunkZ + 512;
               int countRelighted = 0;

               for (int cx = startX; cx < endX; ++cx)
               {
                  for (int cz = startZ; cz < endZ; ++cz)
                  {
                     LevelChunk chunk = chunkProvider.getLoadedChunk(cx, cz);

                     if (chunk != null && !(chunk instanceof EmptyChunk))
                     {
                        // Shifting by 4 gives the block coordinate of the chunk's lower corner;
                        // chunk -3 starts at block -48.
                        int x1 = cx << 4;
                        int z1 = cz << 4;
                        int x2 = x1 + 16;
                        int z2 = z1 + 16;
                        // Two mutable positions are reused for every column of the chunk instead
                        // of allocating one per block.
                        CachedBlockPos pos = new CachedBlockPos(0, 0, 0);
                        CachedBlockPos posDown = new CachedBlockPos(0, 0, 0);

                        for (int x = x1; x < x2; ++x)
                        {
                           for (int z = z1; z < z2; ++z)
                           {
                              pos.setPosition(x, 0, z);
                              BlockPos topPos = world.getPrecipitationHeight(pos);

                              // Scans upward from y = 0 to the precipitation height. At the first
                              // block whose material is Block2.WATER, it marks the column
                              // from there to the top and stops.
                              for (int y = 0; y < topPos.getY(); ++y)
                              {
                                 posDown.setPosition(x, y, z);
                                 BlockState state = world.getBlockState(posDown);

                                 if (state.getMaterial() == Block2.WATER)
                                 {
                                    world.markBlocksDirtyVertical(x, z, posDown.getY(), topPos.getY());
                                    // Incremented once for each column that gets marked.
                                    ++countRelighted;
                                    break;
                                 }
                              }
                           }
                        }
                     }
                  }
               }

               if (countRelighted > 0)
               {
                  String side = "server";

                  if (GlCapabilities.isClient())
                  {
                     side = "client";
                  }

                  GlCapabilities.log("ClearWater (" + side + ") relighted " + countRelighted + " chunks");
               }
            }
         }
      }
   }
}
