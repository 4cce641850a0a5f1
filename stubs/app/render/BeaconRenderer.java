// Stand-in for the game's BeaconRenderer (host class missing from the first commit): the beacon renderer. It draws nothing.
package app.render;

public class BeaconRenderer extends TileEntityRenderer {
}
