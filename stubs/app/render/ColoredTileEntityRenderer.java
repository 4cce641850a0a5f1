// Stand-in for the game's ColoredTileEntityRenderer (host class missing from the first commit): the bed renderer. It draws nothing.
package app.render;

public class ColoredTileEntityRenderer extends TileEntityRenderer {
}
