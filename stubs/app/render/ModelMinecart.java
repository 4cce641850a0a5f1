// Stand-in for the game's ModelMinecart (host class missing from the first commit): the minecart model.
package app.render;

public class ModelMinecart extends ModelBase {
}
