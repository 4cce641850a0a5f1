// Stand-in for the game's BannerBlockEntityRenderer (host class missing from the first commit): the banner renderer. It draws nothing.
package app.render;

public class BannerBlockEntityRenderer extends TileEntityRenderer {
}
