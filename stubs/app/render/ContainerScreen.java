// Stand-in for the game's container screen with potion effects beside it (host class missing from the first commit).
package app.render;

public abstract class ContainerScreen extends BaseContainerScreen {
    protected final ResourceLocation texture = inventoryTexture;
    protected boolean hasActivePotionEffects;

    public ContainerScreen(Inventory playerInventory) {
        super(playerInventory.player.normalMovement);
    }
}
