/*
 * Supplies the baked model to use for an item stack.
 */
package app.render;

public interface ModelLocationProvider {

	IBakedModel getModelLocation(ItemStack stack);

}
