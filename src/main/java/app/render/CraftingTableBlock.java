package app.render;

public class CraftingTableBlock extends Block {

    protected CraftingTableBlock() {
        super(Block2.WOOD_PLANKS);
        setCreativeTab(CreativeTabs.DECORATIONS);
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos blockpos, BlockState blockstate1, AbstractPlayerEntity entityplayer, Hand2 enumhand, EnumFacing enumfacing, float f, float f1, float f2) {
        // On the remote (client) side this only reports success. The GUI is opened and the stat is
        // counted on the other side.
        if (world.isRemote) {
            return true;
        } else {
            entityplayer.openWorkbenchGui(new CraftingTableBlock.CraftingTableProvider(world, blockpos));
            entityplayer.addStat(GameState.CRAFTING_TABLE_INTERACTION);
            return true;
        }
    }

    /**
     * Supplies the name and the container for the crafting GUI. It keeps the world and position so
     * the container is bound to this table.
     */
    public static class CraftingTableProvider implements Nameable {

        private final World world;
        private final BlockPos pos;

        public CraftingTableProvider(World world, BlockPos pos) {
            this.world = world;
            this.pos = pos;
        }

        @Override
        public String getName() {
            return "crafting_table";
        }

        @Override
        public boolean hasCustomName() {
            return false;
        }

        @Override
        public TextComponent getDisplayName() {
            // The display name is built from the block's translation key, not from getName().
            return new TextComponentTranslation(Blocks.CRAFTING_TABLE.getTranslationKey() + ".name");
        }

        @Override
        public ComparatorLogic createContainer(Inventory playerInventory, AbstractPlayerEntity player) {
            return new WorkbenchContainer(playerInventory, world, pos);
        }

        @Override
        public String getGuiId() {
            return "minecraft:crafting_table";
        }
    }
}
