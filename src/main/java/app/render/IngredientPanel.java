/*
 * Shows the ghost ingredients of one selected recipe at fixed slot offsets and draws them over the
 * crafting grid. Slots are added one by one with addSlot, and clear empties them before a new
 * recipe is laid out. Each render call advances a shared clock that every slot's getIcon reads, so
 * slots with several matching stacks cycle through them together.
 */
package app.render;

import org.lwjgl.opengl.GL11;

import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

public class IngredientPanel {

    private final List<IngredientSlot> slots = Lists.newArrayList();
    private Recipe selectedRecipe;

    /**
     * Package-private so the inner IngredientSlot can read it through IngredientPanel.this; it
     * grows by partialTicks on each render call, except while Ctrl is held, which freezes the
     * cycling.
     */
    float animationTime;

    /**
     * Resets the recipe, the slots and the clock together, so the next recipe's icons start
     * cycling from the first matching stack.
     */
    public void clear() {
        this.selectedRecipe = null;
        this.slots.clear();
        this.animationTime = 0;
    }

    /**
     * The two ints are stored as the slot's x and y offsets, not as a size; render and
     * RecipeBookGui add the panel position to them.
     */
    public void addSlot(Ingredient ingredient, int width, int height) {
        this.slots.add(new IngredientSlot(ingredient, width, height));
    }

    public IngredientSlot getSlot(int index) {
        return this.slots.get(index);
    }

    public int getSlotCount() {
        return this.slots.size();
    }

    @Nullable
    public Recipe getSelectedRecipe() {
        return selectedRecipe;
    }

    public void setSelectedRecipe(Recipe selectedRecipe) {
        this.selectedRecipe = selectedRecipe;
    }

    /**
     * posX and posY are added to every slot's own offset; highlightFirst only changes how slot 0's
     * backing square is drawn.
     */
    public void render(Minecraft2 mc, int posX, int posY, boolean highlightFirst, float partialTicks) {
        if (!BaseScreen.isCtrlKeyDown()) {
            this.animationTime += partialTicks;
        }
        Lighting.enableGuiLighting();
        GlState.enableAlpha();

        for (int i = 0; i < this.slots.size(); i++) {
            IngredientSlot slot = this.slots.get(i);
            int x = slot.getX() + posX;
            int y = slot.getY() + posY;

            // The highlighted first slot gets a 24x24 backing square, 4 px wider on each side than
            // the 16x16 square used for the other slots.
            if (i == 0 && highlightFirst) {
                Widget.drawRect(x - 4, y - 4, x + 20, y + 20, 822018048);
            } else {
                Widget.drawRect(x, y, x + 16, y + 16, 822018048);
            }

            GlState.enableAlpha();
            ItemStack stack = slot.getIcon();
            ItemModelRenderer itemRenderer = mc.getItemRenderer();
            itemRenderer.renderItem(mc.player, stack, x, y);
            // The depth test is set to greater-than only for the tint overlay, so it lies over the
            // item's own pixels, and is then set back to the default less-or-equal.
            GlState.depthFunc(GL11.GL_GREATER);
            Widget.drawRect(x, y, x + 16, y + 16, 822083583);
            GlState.depthFunc(GL11.GL_LEQUAL);

            // Only slot 0 gets the count and durability overlay; RecipeBookGui.setupRecipeSlots
            // always puts the recipe output there.
            if (i == 0) {
                itemRenderer.renderItemOverlays(mc.fontRenderer, stack, x, y);
            }
            GlState.disableAlpha();
        }
        Lighting.disableLighting();
    }

    public class IngredientSlot {

        private final Ingredient ingredient;
        private final int posX;
        private final int posY;

        public IngredientSlot(Ingredient ingredient, int posX, int posY) {
            this.ingredient = ingredient;
            this.posX = posX;
            this.posY = posY;
        }

        public int getX() {
            return this.posX;
        }

        public int getY() {
            return this.posY;
        }

        public ItemStack getIcon() {
            ItemStack[] stacks = this.ingredient.getMatchingStacks();
            // Each matching stack is shown for 30 units of animationTime; for example, with
            // animationTime 95 and two stacks, floor(95/30) = 3 and 3 % 2 = 1, so the second stack
            // is shown.
            return stacks[MathHelper.floor(IngredientPanel.this.animationTime / 30.0F) % stacks.length];
        }
    }
}
