// Stand-in for the game's CommandBlockTile, the command block's block entity (host class missing from the first commit).
package app.render;

public class CommandBlockTile extends TileEntity {
}
