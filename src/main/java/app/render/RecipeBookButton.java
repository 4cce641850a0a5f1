/*
 * Draws one 25x25 entry in the recipe list for a recipe group. setup binds the group and the book
 * state and may start a short flash. render picks a background variant, cycles the displayed
 * output through the group's recipes and swells the button while the flash runs. The index chosen
 * in render is reused by getCurrentRecipe and getTooltip, so both follow the frame drawn last.
 */
package app.render;

import java.util.List;

public class RecipeBookButton extends Button2 {

    private static final ResourceLocation RECIPE_BOOK_TEXTURE = new ResourceLocation("textures/gui/recipe_book.png");

    private BlockStateMask recipeBook;
    private RecipeGroup recipeGroup;
    /**
     * Advanced by partialTicks in render unless Ctrl is held; it drives which recipe output is
     * shown.
     */
    private float animTime;
    /**
     * Set to 15 by setup and counted down by partialTicks in render; the button is scaled only
     * while it is above zero.
     */
    private float flashTimer;
    private int currentIndex;

    public RecipeBookButton() {
        super(0, 0, 0, 25, 25, "");
    }

    /**
     * Stops at the first recipe that recipeBook.isDestroyable accepts, hands the whole recipe list
     * to the widget and starts a 15-tick flash; if none is accepted, neither happens.
     */
    public void setup(RecipeGroup recipeGroup, RecipeList widget, BlockStateMask recipeBook) {
        this.recipeGroup = recipeGroup;
        this.recipeBook = recipeBook;
        List<Recipe> recipes = recipeGroup.getRecipes(recipeBook.getCanDestroy());

        for (Recipe recipe : recipes) {
            if (recipeBook.isDestroyable(recipe)) {
                widget.recipesShown(recipes);
                this.flashTimer = 15.0F;
                break;
            }
        }
    }

    public RecipeGroup getRecipeGroup() {
        return recipeGroup;
    }

    public void setPosition(int posX, int posY) {
        this.x = posX;
        this.y = posY;
    }

    public void render(Minecraft2 mc, int mouseX, int mouseY, float partialTicks) {
        if (!this.visible) {
            return;
        }

        if (!BaseScreen.isCtrlKeyDown()) {
            this.animTime += partialTicks;
        }

        this.hovered = mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
        Lighting.enableGuiLighting();
        mc.getTextureManager().bindTexture(RECIPE_BOOK_TEXTURE);
        GlState.enableAlpha();

        // The first offset, passed as the texture's u, is 29, or 54 when isCraftableFilter is
        // false; the second, passed as v, is 206, or 231 when the group lists more than one
        // recipe.
        int textureOffsetY = 29;

        if (!this.recipeGroup.isCraftableFilter()) {
            textureOffsetY += 25;
        }

        int textureOffsetX = 206;

        if (this.recipeGroup.getRecipes(this.recipeBook.getCanDestroy()).size() > 1) {
            textureOffsetX += 25;
        }

        boolean isOpay = this.flashTimer > 0.0F;

        if (isOpay) {
            // Scale is 1 + 0.1·sin(flashTimer/15·π); at 15 and 0 it is 1 and at 7.5 it is 1.1, so
            // the button swells and shrinks back once over 15 ticks, centred on (x+8, y+12) by the
            // translate pair.
            float particleAge = 1.0F + 0.1F * (float) Math.sin(this.flashTimer / 15.0F * (float) Math.PI);
            GlState.pushMatrix();
            GlState.translate(this.x + 8, this.y + 12, 0.0F);
            GlState.scale(particleAge, particleAge, 1.0F);
            GlState.translate(-(this.x + 8), -(this.y + 12), 0.0F);
            // The timer may end slightly below zero; the next frame then skips the scaling and the
            // matching popMatrix.
            this.flashTimer -= partialTicks;
        }

        this.drawTexturedModalRect(this.x, this.y, textureOffsetY, textureOffsetX, this.width, this.height);
        List<Recipe> recipes = this.getRecipes();
        // Same 30-tick cycle as the ingredient panel; for example, animTime 61 with three recipes
        // gives floor(2.03) = 2, the third recipe.
        this.currentIndex = MathHelper.floor(this.animTime / 30.0F) % recipes.size();
        ItemStack stack = recipes.get(this.currentIndex).getRecipeOutput();
        int offset = 4;

        // A highlighted group with several recipes gets an extra copy 1 px down and to the right,
        // and the main icon moves 1 px up and to the left (offset 3), giving a stacked look.
        if (this.recipeGroup.isHighlighted() && this.getRecipes().size() > 1) {
            mc.getItemRenderer().renderItemIntoGui(stack, this.x + offset + 1, this.y + offset + 1);
            --offset;
        }

        mc.getItemRenderer().renderItemIntoGui(stack, this.x + offset, this.y + offset);

        if (isOpay) {
            GlState.popMatrix();
        }
        GlState.disableAlpha();
        Lighting.disableLighting();
    }

    /**
     * Starts from getRecipeList(true) and, unless the craftable-only filter is on, appends
     * getRecipeList(false).
     */
    private List<Recipe> getRecipes() {
        List<Recipe> recipes = this.recipeGroup.getRecipeList(true);
        if (!this.recipeBook.getCanDestroy()) {
            recipes.addAll(this.recipeGroup.getRecipeList(false));
        }

        return recipes;
    }

    public boolean hasSingleRecipe() {
        return this.getRecipes().size() == 1;
    }

    public Recipe getCurrentRecipe() {
        return this.getRecipes().get(this.currentIndex);
    }

    /**
     * The tooltip describes the recipe at currentIndex, the one chosen by the most recent render;
     * a line is added when the group lists more than one recipe.
     */
    public List<String> getTooltip(BaseScreen screen) {
        List<String> list = screen.func_191927_a(this.getRecipes().get(this.currentIndex).getRecipeOutput());

        if (this.recipeGroup.getRecipes(this.recipeBook.getCanDestroy()).size() > 1) {
            list.add(LanguageSetup.translate("gui.recipebook.moreRecipes"));
        }

        return list;
    }

    @Override
    public int getWidth() {
        return 25;
    }
}
