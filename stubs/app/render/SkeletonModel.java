// Stand-in for the game's SkeletonModel (host class missing from the first commit): the skeleton model.
package app.render;

public class SkeletonModel extends ModelBase {
}
