/*
 * Gives static player helpers built on the shared mc instance: a collision test on a slightly
 * grown bounding box, sending a packet for a hand while resetting that hand's equip animation, and
 * distance measures. The distance helpers work in float from the player's position and truncate
 * the result to an int.
 */
package app.render;

public class PlayerHelper implements Drawable {
   public static boolean isColliding(AbstractPlayerEntity player) {
      // The box is grown by 0.0625 on each side, so blocks that are nearly touching count as
      // colliding.
      return !mc.world.getCollisionBoxes(player, player.getBoundingBox().grow(0.0625)).isEmpty();
   }

   public static void sendItem(Hand2 hand) {
      mc.player.connection.sendPacket(new ChatPacket(hand));
      // Resets the equip progress for the same hand the packet was sent for.
      mc.gameRenderer.itemRenderer.resetEquippedProgress(hand);
   }

   public static int distance2D(long x, long z) {
      float diff = (float)(mc.player.posX - x);
      float diff2 = (float)(mc.player.posZ - z);
      // Subtracts in double, narrows to float and truncates. Example: the player at x 3.5, z 4
      // against (0, 0) gives sqrt(12.25 + 16) ≈ 5.32, which returns 5.
      return (int)MathHelper.sqrt(diff * diff + diff2 * diff2);
   }

   /**
    * Works like distance2D but adds the vertical difference, and the result is also truncated
    * toward zero.
    */
   public static int distance3D(long x, long y, long z) {
      float diff = (float)(mc.player.posX - x);
      float diff2 = (float)(mc.player.posY - y);
      float diff3 = (float)(mc.player.posZ - z);
      return (int)MathHelper.sqrt(diff * diff + diff2 * diff2 + diff3 * diff3);
   }

   /**
    * Works only on the given coordinates and does not read the player's position.
    */
   public static double distanceBetween(double x1, double y1, double z1, double x2, double y2, double z2) {
      double diff = x1 - x2;
      double diff2 = y1 - y2;
      double diff3 = z1 - z2;
      return MathHelper.sqrt(diff * diff + diff2 * diff2 + diff3 * diff3);
   }
}
