// Stand-in for the game's ItemEditorScreen, the written book screen (host class missing from the first commit).
package app.render;

public class ItemEditorScreen extends BaseScreen {
    public ItemEditorScreen(AbstractPlayerEntity player, ItemStack book, boolean signed) {
    }
}
