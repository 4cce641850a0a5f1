// Stand-in for the game's CatModel (host class missing from the first commit): the cat model.
package app.render;

public class CatModel extends ModelBase {
}
