// Stand-in for the game's SilverfishModel (host class missing from the first commit): the silverfish model.
package app.render;

public class SilverfishModel extends ModelBase {
}
