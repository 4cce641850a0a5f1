// Stand-in for the game's dispenser behaviour interface (host class missing from the first commit).
package app.render;

public interface DispenserBehavior {
    ItemStack dispense(BlockSource source, ItemStack stack);
}
