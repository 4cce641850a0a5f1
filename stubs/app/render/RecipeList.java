// Stand-in for the game's recipe book page of recipe buttons (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.List;

public class RecipeList {
    private final List<RecipeGroup> recipeGroups = new ArrayList<>();
    private RecipeBookGui listener;
    private Recipe selectedRecipe;
    private RecipeGroup selectedGroup;

    public void init(Minecraft2 minecraft, int x, int y) {
    }

    public void setListener(RecipeBookGui listener) {
        this.listener = listener;
    }

    public void setRecipes(List<RecipeGroup> groups, boolean resetPage) {
        this.recipeGroups.clear();
        this.recipeGroups.addAll(groups);
    }

    /** Tells the listener which recipes were just shown. */
    public void recipesShown(List<Recipe> recipes) {
        if (this.listener != null) {
            this.listener.fillRecipes(recipes);
        }
    }

    public boolean handleClick(int mouseX, int mouseY, int button, int left, int top, int width, int height) {
        this.selectedRecipe = null;
        this.selectedGroup = null;
        return false;
    }

    public Recipe getSelectedRecipe() {
        return this.selectedRecipe;
    }

    public RecipeGroup getSelectedRecipeGroup() {
        return this.selectedGroup;
    }

    public void clearSelection() {
    }

    public void drawExtra(int x, int y, int mouseX, int mouseY, float partialTicks) {
    }

    public void renderTooltip(int mouseX, int mouseY) {
    }
}
