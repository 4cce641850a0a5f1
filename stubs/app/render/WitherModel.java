// Stand-in for the game's WitherModel (host class missing from the first commit): the wither model.
package app.render;

public class WitherModel extends ModelBase {
}
