// Stand-in for the game's LootTable (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LootTable {
    public List<ItemStack> generate(Random random, LootContext context) {
        return new ArrayList<>();
    }
}
