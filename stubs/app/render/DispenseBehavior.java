// Stand-in for the game's default dispenser behaviour, which drops the item (host class missing from the first commit; also written DefaultDispenserBehavior).
package app.render;

public class DispenseBehavior implements DispenserBehavior {
    @Override
    public final ItemStack dispense(BlockSource source, ItemStack stack) {
        ItemStack rest = this.dispenseStack(source, stack);
        this.playSound(source);
        return rest;
    }

    protected ItemStack dispenseStack(BlockSource source, ItemStack stack) {
        stack.splitStack(1);
        return stack;
    }

    protected void playSound(BlockSource source) {
    }
}
