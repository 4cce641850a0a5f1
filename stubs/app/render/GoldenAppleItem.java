// Stand-in for the game's GoldenAppleItem (host class missing from the first commit).
package app.render;

public class GoldenAppleItem extends FoodItem {
    public GoldenAppleItem() {
        super(4, 1.2F, false);
        this.hasSubtypes = true;
    }

    @Override
    public boolean hasEffect(ItemStack stack) {
        return super.hasEffect(stack) || stack.getMetadata() > 0;
    }
}
