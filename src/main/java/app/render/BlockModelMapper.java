package app.render;

import java.util.Map;

/**
 * Builds a state-to-model map for one block.
 */
public interface BlockModelMapper {

	Map<IBlockState, IBakedModel> mapStates(Block block);

}
