/*
 * Checks whether an item's enchantment tag list holds an entry whose integer "id" equals the given
 * value, scanning entries in order; a null list counts as no match.
 */
package app.render;

public class InventoryUtil implements Drawable {
   /**
    * Stops at the first matching entry; an empty list and a null list both return false.
    */
   public static boolean hasItemId(int id, NBTTagList list) {
      if (list != null) {
         for (int i = 0; i < list.tagCount(); i++) {
            if (list.getCompoundTagAt(i).getInteger("id") == id) {
               return true;
            }
         }
      }

      return false;
   }

   public static boolean hasItemIdInContainer(int id, ItemStack itemStack) {
      return hasItemId(id, itemStack.getEnchantmentTagList());
   }
}
