// Stand-in for the game's SpitModel (host class missing from the first commit): the llama spit model.
package app.render;

public class SpitModel extends ModelBase {
}
