/*
 * Runs the recipe book side panel of a container screen. setupGui lays out the 147x166 panel,
 * search field, craftable toggle and category tabs, then builds the list of recipe groups to show.
 * render, drawTooltips, mouseClicked and handleKeyTyped serve the host screen each frame and on
 * input. The open state and the craftable-only filter are read and written through the object
 * returned by player.getWorld() (getCanPlace and getCanDestroy), and setOpen and the toggle button
 * send every change over the connection through sendRecipeBookState. The RecipeItemHelper snapshot
 * of the inventory is refilled whenever a low slot or the inventory version changes, and
 * setupRecipeSlots fills the IngredientPanel for a chosen recipe.
 */
package app.render;

import com.google.common.collect.Lists;

import it.unimi.dsi.fastutil.objects.ObjectLinkedOpenHashSet;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import org.lwjgl.input.Keyboard;

public class RecipeBookGui extends Widget implements RecipeListener {

    /**
     * Shared with RecipeTabButton, which draws its tab backgrounds from the same sheet.
     */
    protected static final ResourceLocation TEXTURE = new ResourceLocation("textures/gui/recipe_book.png");
    private final IngredientPanel ingredientPanel = new IngredientPanel();
    /**
     * Five tabs with search first; initialize selects index 0 and updateTabs always keeps the
     * search tab visible.
     */
    private final List<RecipeTabButton> tabs = Lists.newArrayList(new RecipeTabButton(0, CreativeTabs.SEARCH), new RecipeTabButton(0, CreativeTabs.TOOLS), new RecipeTabButton(0, CreativeTabs.BUILDING_BLOCKS), new RecipeTabButton(0, CreativeTabs.MISC), new RecipeTabButton(0, CreativeTabs.REDSTONE));
    private final RecipeList recipeWidget = new RecipeList();
    private int offsetX;
    private int screenWidth;
    private int screenHeight;
    private RecipeTabButton selectedTab;
    private ToggleImageButton toggleButton;
    private RecipeBookHost container;
    private Minecraft2 minecraft;
    private TextField2 searchField;
    private String lastSearch = "";
    private BlockStateMask recipeBook;
    private RecipeItemHelper inventory = new RecipeItemHelper();
    /**
     * The inventory version seen at the last rebuild; checkInventoryChange compares it to the
     * current one.
     */
    private int lastInventoryState;

    /**
     * setupGui runs here only when the book is already open; it creates the search field and the
     * toggle button, and render, drawTooltips, mouseClicked and handleKeyTyped return early while
     * the book is closed.
     */
    public void initialize(int screenWidth, int screenHeight, Minecraft2 minecraft, boolean widthTooNarrow, RecipeBookHost container1) {
        this.minecraft = minecraft;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.container = container1;
        this.recipeBook = minecraft.player.getWorld();
        this.lastInventoryState = minecraft.player.inventory.getInventoryVersion();
        this.selectedTab = this.tabs.get(0);
        this.selectedTab.setToggled(true);

        if (this.isRecipeBookOpen()) {
            this.setupGui(widthTooNarrow, container1);
        }
        Keyboard.enableRepeatEvents(true);
    }

    public void setupGui(boolean widthTooNarrow, RecipeBookHost container1) {
        // offsetX is 86 when the screen is wide enough, moving the panel left; for example,
        // screenWidth 427 gives (427-147)/2 - 86 = 54 as the panel's left edge.
        this.offsetX = widthTooNarrow ? 0 : 86;
        int i = (this.screenWidth - 147) / 2 - this.offsetX;
        int j = (this.screenHeight - 166) / 2;
        this.inventory.clear();
        // The snapshot must be refilled before initRecipeBook and updateRecipes, because
        // RecipeGroup.calculate reads it.
        this.minecraft.player.inventory.fillStackedContents(this.inventory, false);
        container1.initRecipeBook(this.inventory);
        this.searchField = new TextField2(0, this.minecraft.fontRenderer, i + 25, j + 14, 80, this.minecraft.fontRenderer.FONT_HEIGHT + 5);
        this.searchField.setMaxStringLength(50);
        this.searchField.setEnableBackgroundDrawing(false);
        this.searchField.setCanLoseFocus(true);
        this.searchField.setEnabledColor(16777215);
        this.recipeWidget.init(this.minecraft, i, j);
        this.recipeWidget.setListener(this);
        this.toggleButton = new ToggleImageButton(0, i + 110, j + 12, 26, 16, this.recipeBook.getCanDestroy());
        this.toggleButton.setTexture(152, 41, 28, 18, TEXTURE);
        // Must come after the search field is created, since updateRecipes reads its text.
        this.updateRecipes(false);
        this.updateTabs();
    }

    public void onGuiClosed() {
        Keyboard.enableRepeatEvents(false);
    }

    /**
     * Example: book open, showNamePanel false, guiWidth 427 and xSize 176 give 177 +
     * (427-176-200)/2 = 202; otherwise the container is centred at (427-176)/2 = 125.
     */
    public int getPanelX(boolean showNamePanel, int guiWidth, int xSize) {
        int i;

        if (this.isRecipeBookOpen() && !showNamePanel) {
            i = 177 + (guiWidth - xSize - 200) / 2;
        } else {
            i = (guiWidth - xSize) / 2;
        }

        return i;
    }

    public void toggleRecipeBook() {
        this.setOpen(!this.isRecipeBookOpen());
    }

    public boolean isRecipeBookOpen() {
        return this.recipeBook.getCanPlace();
    }

    /**
     * Closing also clears the list selection; the new state is sent in both directions.
     */
    private void setOpen(boolean opened) {
        this.recipeBook.setCanPlace(opened);

        if (!opened) {
            this.recipeWidget.clearSelection();
        }

        this.sendRecipeBookState();
    }

    public void onSlotUpdate(@Nullable LivingEntity3 slotIn) {
        // Only a non-null slot numbered 9 or lower clears the ghost ingredients, and the list is
        // rebuilt only while the book is open.
        if (slotIn != null && slotIn.slotNumber <= 9) {
            this.ingredientPanel.clear();

            if (this.isRecipeBookOpen()) {
                this.refreshRecipes();
            }
        }
    }

    /**
     * Filters in order: calculate every group of the selected tab against the inventory and
     * container size, keep the searchable and unlocked ones, keep the search matches, then, with
     * the craftable filter on, keep the craftable ones; canCraft is passed on to the widget.
     */
    private void updateRecipes(boolean canCraft) {
        List<RecipeGroup> recipeGroups = RecipeRegistry.recipesByTab.get(this.selectedTab.getCategory());

        recipeGroups.forEach((recipeGroup) -> {
            recipeGroup.calculate(this.inventory, this.container.getWidth(), this.container.getHeight(), this.recipeBook);
        });
        // The filters work on a copy, so removeIf never drops groups from the registry's own list.
        List<RecipeGroup> recipeGroups1 = Lists.newArrayList(recipeGroups);
        recipeGroups1.removeIf((recipeGroup) -> {
            return !recipeGroup.isSearchable();
        });
        recipeGroups1.removeIf((recipeGroup) -> {
            return !recipeGroup.isUnlocked();
        });
        String text = this.searchField.getText();

        if (!text.isEmpty()) {
            // Search results go into a linked hash set so each contains check is a hash lookup,
            // while recipeGroups1 keeps its own order.
            ObjectLinkedOpenHashSet<RecipeGroup> found = new ObjectLinkedOpenHashSet(this.minecraft.getSearchTree(SearchTreeTypes.RECIPES).search(text.toLowerCase(Locale.ROOT)));
            recipeGroups1.removeIf((recipeGroup) -> {
                return !found.contains(recipeGroup);
            });
        }

        if (this.recipeBook.getCanDestroy()) {
            recipeGroups1.removeIf((recipeGroup) -> {
                return !recipeGroup.isCraftableFilter();
            });
        }

        this.recipeWidget.setRecipes(recipeGroups1, canCraft);
    }

    private void updateTabs() {
        // The tab column sits 30 px left of the panel and 3 px below its top; each visible tab
        // takes the next 27 px row, so hidden tabs leave no gaps, and the second visible tab lands
        // at j + 27.
        int i = (this.screenWidth - 147) / 2 - this.offsetX - 30;
        int j = (this.screenHeight - 166) / 2 + 3;
        int k = 27;
        int l = 0;

        for (RecipeTabButton tab : this.tabs) {

            if (tab.getCategory() == CreativeTabs.SEARCH) {
                tab.visible = true;
                tab.setPosition(i, j + 27 * l++);
            } else if (tab.updateVisibility()) {
                tab.setPosition(i, j + 27 * l++);
                tab.checkCraftable(this.minecraft);
            }
        }
    }

    public void checkInventoryChange() {

        // Comparing versions keeps the rebuild from running every frame; the stored version is
        // updated only after the rebuild.
        if (this.isRecipeBookOpen() && this.lastInventoryState != this.minecraft.player.inventory.getInventoryVersion()) {
            this.refreshRecipes();
            this.lastInventoryState = this.minecraft.player.inventory.getInventoryVersion();
        }
    }

    private void refreshRecipes() {
        this.inventory.clear();
        this.minecraft.player.inventory.fillStackedContents(this.inventory, false);
        this.container.initRecipeBook(this.inventory);
        this.updateRecipes(false);
    }

    public void render(int mouseX, int mouseY, float partialTicks) {
        if (!this.isRecipeBookOpen()) {
            return;
        }

        Lighting.enableGuiLighting();
        GlState.enableAlpha();
        GlState.pushMatrix();
        // Lifts the panel 100 units in z so it draws above the host screen's contents.
        GlState.translate(0.0F, 0.0F, 100.F);
        this.minecraft.getTextureManager().bindTexture(TEXTURE);
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        // Same panel origin as setupGui and mouseClicked use.
        int x = (this.screenWidth - 147) / 2 - this.offsetX;
        int y = (this.screenHeight - 166) / 2;
        this.drawTexturedModalRect(x, y, 1, 1, 147, 166);
        this.searchField.drawTextBoxWithCommands();
        Lighting.disableLighting();

        for (RecipeTabButton tab : this.tabs) {
            tab.render(this.minecraft, mouseX, mouseY, partialTicks);
        }

        this.toggleButton.drawButton(this.minecraft, mouseX, mouseY, partialTicks);
        this.recipeWidget.drawExtra(x, y, mouseX, mouseY, partialTicks);
        GlState.popMatrix();
    }

    public void drawTooltips(int posX, int posY, int mouseX, int mouseY) {
        if (!this.isRecipeBookOpen()) {
            return;
        }

        this.recipeWidget.renderTooltip(mouseX, mouseY);

        if (this.toggleButton.isHovered()) {
            String s = LanguageSetup.translate(this.toggleButton.isToggled() ? "gui.recipebook.toggleRecipes.craftable" : "gui.recipebook.toggleRecipes.all");

            if (this.minecraft.currentScreen != null) {
                this.minecraft.currentScreen.drawCreativeTabHoveringText(s, mouseX, mouseY);
            }
        }
        this.drawIngredientTooltip(posX, posY, mouseX, mouseY);
    }

    /**
     * If slots overlap, the last hovered one wins; the 16x16 hit box matches the squares drawn by
     * IngredientPanel.
     */
    private void drawIngredientTooltip(int posX, int posY, int mouseX, int mouseY) {
        ItemStack stack = null;

        for (int i = 0; i < this.ingredientPanel.getSlotCount(); ++i) {
            IngredientPanel.IngredientSlot slot = this.ingredientPanel.getSlot(i);
            int x = slot.getX() + posX;
            int y = slot.getY() + posY;

            if (mouseX >= x && mouseY >= y && mouseX < x + 16 && mouseY < y + 16) {
                stack = slot.getIcon();
            }
        }

        if (stack != null && this.minecraft.currentScreen != null) {
            this.minecraft.currentScreen.drawHoveringText(this.minecraft.currentScreen.func_191927_a(stack), mouseX, mouseY);
        }
    }

    /**
     * The two ints are handed to IngredientPanel.render as the offset added to every slot, and the
     * boolean as its highlightFirst flag.
     */
    public void renderIngredients(int mouseX, int mouseY, boolean searchField, float partialTick) {
        this.ingredientPanel.render(this.minecraft, mouseX, mouseY, searchField, partialTick);
    }

    public boolean mouseClicked(int mouseX, int mouseY, int button) {
        if (this.isRecipeBookOpen() && !this.minecraft.player.isSpectator()) {
            // The widget gets the panel's origin and 147x166 size to test the click against.
            if (this.recipeWidget.handleClick(mouseX, mouseY, button, (this.screenWidth - 147) / 2 - this.offsetX, (this.screenHeight - 166) / 2, 147, 166)) {
                Recipe recipe = this.recipeWidget.getSelectedRecipe();
                RecipeGroup group = this.recipeWidget.getSelectedRecipeGroup();

                if (recipe != null && group != null) {
                    // When the clicked recipe is not in its group but is already the one shown as
                    // ghosts, the click is not handled and nothing is sent.
                    if (!group.contains(recipe) && this.ingredientPanel.getSelectedRecipe() == recipe) {
                        return false;
                    }

                    this.ingredientPanel.clear();
                    // The click is sent with the open window id, and holding Shift is passed along
                    // with it.
                    this.minecraft.playerController.clickRecipe(this.minecraft.player.normalMovement.windowId, recipe, BaseScreen.isShiftKeyDown());

                    // In the narrow, unshifted layout, a left click closes the book after the
                    // recipe is sent.
                    if (!this.isRecipeBookShifted() && button == 0) {
                        this.setOpen(false);
                    }
                }

                return true;
            } else if (button != 0) {
                return false;
            } else if (this.searchField.mouseClicked(mouseX, mouseY, button)) {
                return true;
            } else if (this.toggleButton.mousePressed(this.minecraft, mouseX, mouseY)) {
                // Flips the craftable filter, mirrors it on the button, sends the new state and
                // rebuilds the list.
                boolean nextState = !this.recipeBook.getCanDestroy();
                this.recipeBook.setCanDestroy(nextState);
                this.toggleButton.setToggled(nextState);
                this.toggleButton.playPressSound(this.minecraft.getSoundHandler());
                this.sendRecipeBookState();
                this.updateRecipes(false);
                return true;
            } else {

                for (RecipeTabButton tab : this.tabs) {

                    if (tab.mousePressed(this.minecraft, mouseX, mouseY)) {

                        // Clicking the tab that is already selected is consumed without a sound or
                        // a rebuild.
                        if (this.selectedTab != tab) {
                            tab.playPressSound(this.minecraft.getSoundHandler());
                            this.selectedTab.setToggled(false);
                            this.selectedTab = tab;
                            this.selectedTab.setToggled(true);
                            this.updateRecipes(true);
                        }

                        return true;
                    }
                }

                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Example: with x 200 and the point at (100, y+10), outside is true but inside is true too,
     * since 53 < 100 < 200, so the point is not reported as outside; a click on the selected tab
     * also counts as inside.
     */
    public boolean isOutsideArea(int mouseX, int mouseY, int x, int y, int width, int height) {
        if (!this.isRecipeBookOpen()) {
            return true;
        } else {
            boolean outside = mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height;
            boolean inside = x - 147 < mouseX && mouseX < x && y < mouseY && mouseY < y + height;
            return outside && !inside && !this.selectedTab.mousePressed(this.minecraft, mouseX, mouseY);
        }
    }

    public boolean handleKeyTyped(char typedChar, int keyCode) {
        if (this.isRecipeBookOpen() && !this.minecraft.player.isSpectator()) {

            // Key code 1 is Escape in LWJGL's Keyboard; it closes the book only in the narrow
            // layout, otherwise the key falls through to the checks below.
            if (keyCode == 1 && !this.isRecipeBookShifted()) {
                this.setOpen(false);
                return true;
            } else if (Options.isKeyDown(this.minecraft.gameSettings.searchKey) && !this.searchField.isFocused()) {
                this.searchField.setFocused(true);
                return false;
            } else if (this.searchField.textboxKeyTyped(typedChar, keyCode)) {
                String inputText = this.searchField.getText().toLowerCase(Locale.ROOT);
                this.handleSearchInput(inputText);

                // lastSearch keeps keys that leave the text unchanged, such as cursor moves, from
                // triggering a rebuild.
                if (!inputText.equals(this.lastSearch)) {
                    this.updateRecipes(false);
                    this.lastSearch = inputText;
                }

                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    // Switches the game language to "en_pt" when the special search text is entered.
    private void handleSearchInput(String input) {

        // Returns early when that language is already active, so repeating the text does not
        // reload; after a switch, the font's unicode and bidi flags and the saved options are
        // updated to match.
        if ("excitedze".equals(input)) {
            LanguageManager manager = this.minecraft.getLanguageManager();
            Language punk = manager.getLanguage("en_pt");
            if (manager.getCurrentLanguage().compareTo(punk) == 0) {
                return;
            }
            manager.setCurrentLanguage(punk);
            this.minecraft.gameSettings.language = punk.getCode();
            this.minecraft.reloadLanguage();
            this.minecraft.fontRenderer.setUnicodeFlag(this.minecraft.getLanguageManager().isUnicode() || this.minecraft.gameSettings.forceUnicodeFont);
            this.minecraft.fontRenderer.setBidiFlag(manager.isBidirectional());
            this.minecraft.gameSettings.saveOptions();
        }
    }

    private boolean isRecipeBookShifted() {
        return this.offsetX == 86;
    }

    /**
     * Tabs are always laid out again, but the list is rebuilt only while the book is open.
     */
    public void reloadRecipes() {
        this.updateTabs();

        if (this.isRecipeBookOpen()) {
            this.updateRecipes(false);
        }
    }

    /**
     * Called back by the recipe widget; each recipe in the list is unlocked on the player.
     */
    @Override
    public void fillRecipes(List<Recipe> recipes) {
        for (Recipe recipe : recipes) {
            this.minecraft.player.unlockRecipe(recipe);
        }
    }

    /**
     * Output goes to inventorySlots[0], and ingredients fill slots row by row from index 1; for a
     * 2-wide shaped recipe in a 3-wide grid, row 0 uses slots 1 and 2, and i then skips to 4.
     * Empty ingredients still advance i, and the loop stops when the ingredients run out.
     */
    public void setupRecipeSlots(Recipe recipe, List<LivingEntity3> inventorySlots) {
        ItemStack stack = recipe.getRecipeOutput();
        this.ingredientPanel.setSelectedRecipe(recipe);
        this.ingredientPanel.addSlot(Ingredient.of(stack), inventorySlots.get(0).xPos, inventorySlots.get(0).yPos);
        int width = this.container.getWidth();
        int height = this.container.getHeight();
        int recipeWith = recipe instanceof ShapedRecipe ? ((ShapedRecipe) recipe).getRecipeWidth() : width;
        int i = 1;
        Iterator<Ingredient> iterator = recipe.getIngredients().iterator();

        for (int l = 0; l < height; ++l) {

            for (int i1 = 0; i1 < recipeWith; ++i1) {

                if (!iterator.hasNext()) {
                    return;
                }

                Ingredient ingredient = iterator.next();

                if (ingredient != Ingredient.EMPTY) {
                    LivingEntity3 inventorySlot = inventorySlots.get(i);
                    this.ingredientPanel.addSlot(ingredient, inventorySlot.xPos, inventorySlot.yPos);
                }

                ++i;
            }

            if (recipeWith < width) {
                i += width - recipeWith;
            }
        }
    }

    /**
     * Without a connection, the state changes only locally.
     */
    private void sendRecipeBookState() {
        if (this.minecraft.getConnection() != null)
            this.minecraft.getConnection().sendPacket(new ShowDialogPacket(this.isRecipeBookOpen(), this.recipeBook.getCanDestroy()));
    }
}
