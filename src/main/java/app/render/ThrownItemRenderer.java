/*
 * Renders thrown potions through ProjectileItemRenderer set up with Items.POTION, drawing the
 * potion stack that each ThrownPotion carries.
 */
package app.render;

public class ThrownItemRenderer extends ProjectileItemRenderer {
    public ThrownItemRenderer(EntityRenderDispatcher renderManager, ItemModelRenderer itemRenderer) {
        super(renderManager, Items.POTION, itemRenderer);
    }

    public ItemStack getStack(ThrownPotion entity) {
        return entity.getPotion();
    }

    @Override
    public ItemStack getStack(Entity entityIn) {
        // Throws ClassCastException for entities that are not ThrownPotion.
        return this.getStack((ThrownPotion)entityIn);
    }
}
