// Stand-in for the game's ItemTile, the flower pot's block entity holding an item (host class missing from the first commit).
package app.render;

public class ItemTile extends TileEntity {
    private Item item;

    public Item getItem() {
        return this.item;
    }
}
