// Stand-in for the game's LargeChestModel (host class missing from the first commit): the double-chest model.
package app.render;

public class LargeChestModel extends ChestModel {
}
