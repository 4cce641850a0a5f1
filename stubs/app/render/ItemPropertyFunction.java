// Stand-in for the game's ItemPropertyFunction, a model property of an item stack (host class missing from the first commit).
package app.render;

import javax.annotation.Nullable;

public interface ItemPropertyFunction {
    float apply(ItemStack stack, @Nullable World world, @Nullable LivingEntity entity);
}
