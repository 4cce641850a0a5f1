// Stand-in for the game's GUI interaction object: a named provider of a container screen (host class missing from the first commit).
package app.render;

public interface Nameable {
    String getName();

    boolean hasCustomName();

    TextComponent getDisplayName();

    ComparatorLogic createContainer(Inventory playerInventory, AbstractPlayerEntity player);

    String getGuiId();
}
