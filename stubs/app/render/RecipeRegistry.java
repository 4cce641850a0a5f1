// Stand-in for the game's registry of recipe groups per recipe book tab (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecipeRegistry {
    public static final Map<CreativeTabs, List<RecipeGroup>> recipesByTab = new HashMap<>();

    static {
        for (CreativeTabs tab : CreativeTabs.TABS) {
            recipesByTab.put(tab, new ArrayList<>());
        }
    }
}
