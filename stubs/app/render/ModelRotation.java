// Stand-in for the game's ModelRotation (host enum missing from the first commit): a block model rotation.
package app.render;

public enum ModelRotation implements ITransformation {
    X0_Y0
}
