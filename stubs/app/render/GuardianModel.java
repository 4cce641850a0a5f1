// Stand-in for the game's GuardianModel (host class missing from the first commit): the guardian model.
package app.render;

public class GuardianModel extends ModelBase {
}
