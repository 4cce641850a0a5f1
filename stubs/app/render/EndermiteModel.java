// Stand-in for the game's EndermiteModel (host class missing from the first commit): the endermite model.
package app.render;

public class EndermiteModel extends ModelBase {
}
