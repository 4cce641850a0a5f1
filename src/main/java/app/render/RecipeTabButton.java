/*
 * Draws a category tab in the recipe book's tab column. When toggled it takes the toggled texture
 * offset and moves 2 px left; when hovered it takes the hover offset. checkCraftable starts a
 * 15-tick vertical stretch, and updateVisibility decides whether RecipeBookGui places the tab at
 * all.
 */
package app.render;

import java.util.List;

public class RecipeTabButton extends ToggleImageButton {
    private final CreativeTabs category;
    private float flashTimer;

    public RecipeTabButton(int buttonIdIn, CreativeTabs category) {
        super(buttonIdIn, 0, 0, 35, 27, false);
        this.category = category;
        this.setTexture(153, 2, 35, 0, RecipeBookGui.TEXTURE);
    }

    /**
     * Stops at the first recipe in the category that isDestroyable accepts; if none is accepted,
     * the flash is not started.
     */
    public void checkCraftable(Minecraft2 mc) {
        BlockStateMask recipeBook = mc.player.getWorld();

        for (RecipeGroup recipeGroup : RecipeRegistry.recipesByTab.get(this.category)) {

            for (Recipe recipe : recipeGroup.getRecipes(recipeBook.getCanDestroy())) {
                if (recipeBook.isDestroyable(recipe)) {
                    this.flashTimer = 15.0F;
                    return;
                }
            }
        }
    }

    public void render(Minecraft2 mc, int mouseX, int mouseY, float partialTicks) {
        if (!this.visible) {
            return;
        }

        if (this.flashTimer > 0.0F) {
            // Same 1 + 0.1·sin curve as RecipeBookButton, but only the height is scaled.
            float particleAge = 1.0F + 0.1F * (float) Math.sin(this.flashTimer / 15.0F * (float) Math.PI);
            GlState.pushMatrix();
            GlState.translate(this.x + 8, this.y + 12, 0.0F);
            GlState.scale(1.0F, particleAge, 1.0F);
            GlState.translate(-(this.x + 8), -(this.y + 12), 0.0F);
        }

        this.hovered = mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
        mc.getTextureManager().bindTexture(this.texture);
        GlState.enableAlphaBlend();
        int offsetX = this.u;
        int offsetY = this.v;

        if (this.toggled) {
            offsetX += this.toggledOffset;
        }

        if (this.hovered) {
            offsetY += this.hoverOffset;
        }

        int posX = this.x;

        // A selected tab is drawn 2 px further left than unselected ones.
        if (this.toggled) {
            posX -= 2;
        }

        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        this.drawTexturedModalRect(posX, this.y, offsetX, offsetY, this.width, this.height);
        GlState.disableAlphaBlend();
        Lighting.enableGuiLighting();
        GlState.enableAlpha();
        this.drawIcons(mc.getItemRenderer());
        GlState.disableAlpha();
        Lighting.disableLighting();

        // The timer is not changed between the two checks, so this popMatrix always pairs with the
        // push above; the timer is decremented only after drawing.
        if (this.flashTimer > 0.0F) {
            GlState.popMatrix();
            this.flashTimer -= partialTicks;
        }
    }

    private void drawIcons(ItemModelRenderer itemRenderer) {
        ItemStack stack = this.category.getIcon();

        // TOOLS and MISC show two icons side by side, paired with COMBAT and FOOD; every other
        // category shows one icon centred at x+9.
        if (this.category == CreativeTabs.TOOLS) {
            itemRenderer.renderItemIntoGui(stack, this.x + 3, this.y + 5);
            itemRenderer.renderItemIntoGui(CreativeTabs.COMBAT.getIcon(), this.x + 14, this.y + 5);
        } else if (this.category == CreativeTabs.MISC) {
            itemRenderer.renderItemIntoGui(stack, this.x + 3, this.y + 5);
            itemRenderer.renderItemIntoGui(CreativeTabs.FOOD.getIcon(), this.x + 14, this.y + 5);
        } else {
            itemRenderer.renderItemIntoGui(stack, this.x + 9, this.y + 5);
        }
    }

    public CreativeTabs getCategory() {
        return this.category;
    }

    /**
     * As a side effect, sets visible: true when any group is both searchable and unlocked, and
     * false for an empty category.
     */
    public boolean updateVisibility() {
        List<RecipeGroup> recipeGroups = RecipeRegistry.recipesByTab.get(this.category);
        this.visible = false;

        for (RecipeGroup recipeGroup : recipeGroups) {
            if (recipeGroup.isSearchable() && recipeGroup.isUnlocked()) {
                this.visible = true;
                break;
            }
        }

        return this.visible;
    }
}
