// Stand-in for the game's RecipeItemHelper, which counts available items to tell which recipes can be made (host class missing from the first commit).
package app.render;

import it.unimi.dsi.fastutil.ints.Int2IntMap;
import it.unimi.dsi.fastutil.ints.Int2IntOpenHashMap;
import it.unimi.dsi.fastutil.ints.IntList;

public class RecipeItemHelper {
    private final Int2IntMap itemToCount = new Int2IntOpenHashMap();

    /** Packs an item and its damage into one int. */
    public static int pack(ItemStack stack) {
        return Item.getIdFromItem(stack.getItem()) << 16 | stack.getMetadata() & 65535;
    }

    public static ItemStack unpack(int packed) {
        return packed == 0 ? ItemStack.EMPTY : new ItemStack(Item.getItemById(packed >> 16 & 65535), 1, packed & 65535);
    }

    public void accountStack(ItemStack stack) {
        if (!stack.isEmpty() && !stack.isItemDamaged() && !stack.isItemEnchanted() && !stack.hasDisplayName()) {
            int packed = pack(stack);
            this.itemToCount.put(packed, this.itemToCount.get(packed) + stack.getCount());
        }
    }

    public void clear() {
        this.itemToCount.clear();
    }

    public boolean canCraft(Recipe recipe, IntList packedItems) {
        return this.canCraftAmount(recipe, packedItems, 1);
    }

    /** Whether the counted items cover every ingredient the given number of times; the items taken go to packedItems. */
    public boolean canCraftAmount(Recipe recipe, IntList packedItems, int amount) {
        Int2IntMap left = new Int2IntOpenHashMap(this.itemToCount);
        for (Ingredient ingredient : recipe.getIngredients()) {
            if (ingredient == Ingredient.EMPTY) {
                continue;
            }
            int found = 0;
            for (Int2IntMap.Entry entry : left.int2IntEntrySet()) {
                if (entry.getIntValue() >= amount && ingredient.apply(unpack(entry.getIntKey()))) {
                    found = entry.getIntKey();
                    break;
                }
            }
            if (found == 0) {
                return false;
            }
            left.put(found, left.get(found) - amount);
            if (packedItems != null) {
                packedItems.add(found);
            }
        }
        return true;
    }

    public int getBiggestCraftableStack(Recipe recipe, IntList packedItems) {
        int amount = 0;
        while (amount < 64 && this.canCraftAmount(recipe, null, amount + 1)) {
            ++amount;
        }
        if (amount > 0 && packedItems != null) {
            this.canCraftAmount(recipe, packedItems, amount);
        }
        return amount;
    }
}
