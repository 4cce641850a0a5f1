/*
 * Contract for mapping every state of a block to its baked model.
 */
package app.render;

import java.util.Map;

public interface BlockModelMapper {

	Map<BlockState, IBakedModel> mapStates(Block block);

}
