// Stand-in for the game's DispenserBlock, the dispenser block (host class missing from the first commit).
package app.render;

import java.util.HashMap;
import java.util.Map;

public class DispenserBlock extends AbstractTileBlock {
    public static final DirectionProperty FACING = DirectionProperty.create("facing");
    public static final BehaviorRegistry DISPENSE_BEHAVIOR_REGISTRY = new BehaviorRegistry();

    protected DispenserBlock() {
        super(Block2.STONE);
    }

    @Override
    public TileEntity createNewTileEntity(World world, int meta) {
        return new DropperTile();
    }

    protected DispenserBehavior getBehavior(ItemStack stack) {
        return DISPENSE_BEHAVIOR_REGISTRY.getObject(stack.getItem());
    }

    protected void dispense(World world, BlockPos pos) {
    }

    public static class BehaviorRegistry {
        private final Map<Item, DispenserBehavior> behaviors = new HashMap<>();

        public void putObject(Item item, DispenserBehavior behavior) {
            this.behaviors.put(item, behavior);
        }

        public DispenserBehavior getObject(Item item) {
            return this.behaviors.get(item);
        }
    }
}
