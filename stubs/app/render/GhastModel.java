// Stand-in for the game's GhastModel (host class missing from the first commit): the ghast model.
package app.render;

public class GhastModel extends ModelBase {
}
