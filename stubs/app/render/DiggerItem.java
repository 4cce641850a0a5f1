// Stand-in for the game's axe, which the first commit reads as DiggerItem (host class missing from the first
// commit): an axe takes the damage enchantments and knocks down a raised shield. Pickaxes and shovels are ToolItem.
package app.render;

public class DiggerItem extends ToolItem {
    public static final Block2[] AXE_MATERIALS = {Block2.WOOD_PLANKS, Block2.BOOKSHELF, Block2.PUMPKIN, Block2.MELON};

    public DiggerItem(float efficiency, Block2... effectiveOn) {
        super(efficiency, effectiveOn);
    }
}
