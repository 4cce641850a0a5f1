/*
 * Callback that returns a tint colour for an item stack and index.
 */
package app.render;

public interface ItemColor {

    int getColor(ItemStack stack, int id);
}
