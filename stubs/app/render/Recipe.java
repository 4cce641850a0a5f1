// Stand-in for the game's crafting recipe interface (host class missing from the first commit).
package app.render;

public interface Recipe {
    ItemStack getRecipeOutput();

    NonNullList<Ingredient> getIngredients();

    boolean matches(RecipeBookHost grid, World world);

    default boolean isHidden() {
        return false;
    }
}
