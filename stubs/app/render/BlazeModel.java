// Stand-in for the game's BlazeModel (host class missing from the first commit): the blaze model.
package app.render;

public class BlazeModel extends ModelBase {
}
