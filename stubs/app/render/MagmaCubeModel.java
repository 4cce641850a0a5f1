// Stand-in for the game's MagmaCubeModel (host class missing from the first commit): the magma cube model.
package app.render;

public class MagmaCubeModel extends ModelBase {
}
