// Stand-in for the game's ShapedRecipe, a recipe with a fixed grid shape (host class missing from the first commit).
package app.render;

public class ShapedRecipe implements Recipe {
    private final int width;
    private final int height;
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack output;

    public ShapedRecipe(int width, int height, NonNullList<Ingredient> ingredients, ItemStack output) {
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
        this.output = output;
    }

    public int getRecipeWidth() {
        return this.width;
    }

    public int getRecipeHeight() {
        return this.height;
    }

    @Override
    public ItemStack getRecipeOutput() {
        return this.output;
    }

    @Override
    public NonNullList<Ingredient> getIngredients() {
        return this.ingredients;
    }

    /** The grid matches when the shape, placed at the grid's top left corner, fits every cell. */
    @Override
    public boolean matches(RecipeBookHost grid, World world) {
        for (int x = 0; x < grid.getWidth(); ++x) {
            for (int y = 0; y < grid.getHeight(); ++y) {
                Ingredient expected = x < this.width && y < this.height ? this.ingredients.get(x + y * this.width) : Ingredient.EMPTY;
                if (!expected.apply(grid.getStackInSlot(x + y * grid.getWidth()))) {
                    return false;
                }
            }
        }
        return true;
    }
}
