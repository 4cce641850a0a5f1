// Stand-in for the game's ElytraModel (host class missing from the first commit): the elytra model.
package app.render;

public class ElytraModel extends ModelBase {
}
