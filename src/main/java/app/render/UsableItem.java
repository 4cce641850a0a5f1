/*
 * Item that reports itself enabled and always returns null for its menu provider.
 */
package app.render;

import javax.annotation.Nullable;

public class UsableItem extends Item {
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Nullable
    public Packet<?> getMenuProvider(ItemStack stack, World world, AbstractPlayerEntity player) {
        return null;
    }
}
