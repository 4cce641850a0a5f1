// Stand-in for the game's ItemModelRenderer (host class missing from the first commit): the item renderer. It draws nothing.
package app.render;

public class ItemModelRenderer {
    private final ItemModelMesher itemModelMesher = new ItemModelMesher();
    public float zLevel;
    private boolean guiRendering;
    private boolean glint = true;

    public ItemModelMesher getItemModelMesher() {
        return this.itemModelMesher;
    }

    public IBakedModelWrapper getOverriddenModel(ItemStack stack, IBakedModelWrapper model) {
        return model;
    }

    public void setGuiRendering(boolean guiRendering) {
        this.guiRendering = guiRendering;
    }

    public void setGlint(boolean glint) {
        this.glint = glint;
    }

    public void renderItem(ItemStack stack, IBakedModelWrapper model) {
    }

    public void renderItem(ItemStack stack, int color, int offset) {
    }

    public void renderItem(Entity entity, ItemStack stack, int x, int y) {
    }

    public void renderItem(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transform) {
    }

    public void renderItem(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transform, boolean leftHanded) {
    }

    public void renderItemIntoGui(ItemStack stack, int x, int y) {
    }

    public void renderItemIntoGui(ItemStack stack, int x, int y, int color) {
    }

    public void renderItemOverlays(ColorFontRenderer font, ItemStack stack, int x, int y) {
    }

    public void renderItemOverlays(ColorFontRenderer font, ItemStack stack, boolean leftSide, int x, int y, int color) {
    }

    public void renderItemOverlayIntoGUI(ColorFontRenderer font, ItemStack stack, int x, int y, String text) {
    }

    public void renderItemOverlay(Entity entity, ItemStack stack, int x, int y, String text) {
    }

    public void renderItemOverlayText(String text, ColorFontRenderer font, ItemStack stack, int x, int y, boolean shadow, int color) {
    }
}
