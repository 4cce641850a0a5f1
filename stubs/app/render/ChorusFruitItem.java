// Stand-in for the game's ChorusFruitItem (host class missing from the first commit).
package app.render;

public class ChorusFruitItem extends FoodItem {
    public ChorusFruitItem() {
        super(4, 0.3F, false);
    }
}
