// Stand-in for the game's recipe Ingredient, the stacks one grid cell accepts (host class missing from the first commit).
package app.render;

public class Ingredient {
    public static final Ingredient EMPTY = new Ingredient(new ItemStack[0]);
    private final ItemStack[] matchingStacks;

    private Ingredient(ItemStack[] stacks) {
        this.matchingStacks = stacks;
    }

    public static Ingredient of(ItemStack... stacks) {
        return stacks.length == 0 ? EMPTY : new Ingredient(stacks);
    }

    public ItemStack[] getMatchingStacks() {
        return this.matchingStacks;
    }

    public boolean apply(ItemStack stack) {
        if (this.matchingStacks.length == 0) {
            return stack.isEmpty();
        }
        for (ItemStack match : this.matchingStacks) {
            if (match.getItem() == stack.getItem() && (match.getMetadata() == 32767 || match.getMetadata() == stack.getMetadata())) {
                return true;
            }
        }
        return false;
    }
}
