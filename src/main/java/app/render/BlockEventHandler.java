/*
 * Callbacks a block state receives for a numbered client event and for a neighbour change.
 */
package app.render;

public interface BlockEventHandler {
	
	boolean receiveClientEvent(World world, BlockPos pos, int id, int param);

	void neighborChanged(World world, BlockPos pos, Block block, BlockPos otherPos);
}
