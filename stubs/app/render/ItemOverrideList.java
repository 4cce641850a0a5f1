// Stand-in for the game's ItemOverrideList (host class missing from the first commit): the item overrides of a baked model.
package app.render;

import java.util.List;

public class ItemOverrideList {
    private final List overrides;

    public ItemOverrideList(List overrides) {
        this.overrides = overrides;
    }
}
