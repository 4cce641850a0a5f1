// Stand-in for the game's ParrotModel (host class missing from the first commit): the parrot model.
package app.render;

public class ParrotModel extends ModelBase {
}
