package app.render;

import javax.annotation.Nullable;

public interface ContainerProvider {

    /**
     * May return null when no tile entity should be created.
     */
    @Nullable
    TileEntity createNewTileEntity(World world, int id);
}
