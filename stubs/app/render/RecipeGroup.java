// Stand-in for the game's recipe list of the recipe book: recipes with one result, and which of them can be made (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecipeGroup {
    private final List<Recipe> recipes = new ArrayList<>();
    private final Set<Recipe> craftable = new HashSet<>();
    private final Set<Recipe> fitting = new HashSet<>();
    private final Set<Recipe> unlocked = new HashSet<>();

    public void add(Recipe recipe) {
        this.recipes.add(recipe);
    }

    public boolean contains(Recipe recipe) {
        return this.recipes.contains(recipe);
    }

    /** Recomputes which recipes are unlocked, fit a grid of the given size and can be made from the counted items. */
    public void calculate(RecipeItemHelper helper, int gridWidth, int gridHeight, BlockStateMask book) {
        this.craftable.clear();
        this.fitting.clear();
        this.unlocked.clear();
        for (Recipe recipe : this.recipes) {
            boolean fits = !(recipe instanceof ShapedRecipe) || ((ShapedRecipe) recipe).getRecipeWidth() <= gridWidth && ((ShapedRecipe) recipe).getRecipeHeight() <= gridHeight;
            if (fits) {
                this.fitting.add(recipe);
            }
            if (book.isAllowed(recipe)) {
                this.unlocked.add(recipe);
                if (fits && helper.canCraft(recipe, null)) {
                    this.craftable.add(recipe);
                }
            }
        }
    }

    public boolean isSearchable() {
        return !this.fitting.isEmpty();
    }

    public boolean isUnlocked() {
        return !this.unlocked.isEmpty();
    }

    public boolean isCraftableFilter() {
        return !this.craftable.isEmpty();
    }

    public boolean isHighlighted() {
        return this.recipes.size() > 1;
    }

    /** The unlocked, fitting recipes: only the craftable ones, or all of them. */
    public List<Recipe> getRecipes(boolean onlyCraftable) {
        List<Recipe> list = new ArrayList<>();
        for (Recipe recipe : this.recipes) {
            if (this.fitting.contains(recipe) && this.unlocked.contains(recipe) && (!onlyCraftable || this.craftable.contains(recipe))) {
                list.add(recipe);
            }
        }
        return list;
    }

    /** The unlocked, fitting recipes that can be made (true) or cannot (false). */
    public List<Recipe> getRecipeList(boolean craftable) {
        List<Recipe> list = new ArrayList<>();
        for (Recipe recipe : this.recipes) {
            if (this.fitting.contains(recipe) && this.unlocked.contains(recipe) && this.craftable.contains(recipe) == craftable) {
                list.add(recipe);
            }
        }
        return list;
    }
}
