// Stand-in for the game's BakedItemModel (host class missing from the first commit): the baked model an item hook returns.
package app.render;

public class BakedItemModel {
}
