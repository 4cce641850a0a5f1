// Stand-in for the game's ItemFrameEntity (host class missing from the first commit).
package app.render;

public abstract class ItemFrameEntity extends HangingEntity {
    public ItemFrameEntity(World world) {
        super(world);
    }
}
