// Stand-in for the game's recipe book listener interface (host class missing from the first commit).
package app.render;

import java.util.List;

public interface RecipeListener {
    default void recipesUpdated() {
    }

    default void fillRecipes(List<Recipe> recipes) {
    }

    default RecipeBookGui getRecipeBookGui() {
        return null;
    }
}
