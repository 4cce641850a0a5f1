// Stand-in for the game's search tree keys and trees (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.List;

public class SearchTreeTypes {
    public static final Key<RecipeGroup> RECIPES = new Key<>();

    public static class Key<T> {
    }

    /** The game fills its search trees while loading; this one finds nothing. */
    public static class Tree<T> {
        public List<T> search(String query) {
            return new ArrayList<>();
        }
    }
}
