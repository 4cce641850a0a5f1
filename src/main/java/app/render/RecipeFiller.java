/*
 * Moves the ingredients of a recipe from a player's inventory into the crafting grid of the
 * player's open crafting container. fillRecipe first stores the player, recipe, fill mode, slots,
 * grid and result inventory in fields that every later private method reads, so it must run before
 * any of them. It then loads the inventory and current grid contents into a shared stack counter
 * and either fills the grid or, when the recipe cannot be made, empties the grid and sends a ghost
 * recipe to the client. Filling empties the grid back into the inventory and then moves single
 * items into the grid slots, row by row.
 */
package app.render;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RecipeFiller {
    private final Logger LOGGER = LogManager.getLogger();
    /**
     * Counts available items for the recipe; it is cleared and refilled on each fillRecipe call,
     * so counts from an earlier call never carry over.
     */
    private final RecipeItemHelper stackHelper = new RecipeItemHelper();
    private ServerPlayerEntity player;
    private Recipe recipe;
    private boolean maxFill;
    private CraftResultInventory output;
    private RecipeBookHost input;
    /**
     * The open container's slot list, indexed by placeItems from index 1 onward.
     */
    private List<LivingEntity3> slots;

    public void fillRecipe(ServerPlayerEntity entityPlayer, @Nullable Recipe recipe, boolean placeAll) {
        // Nothing happens for a null recipe or one the player's recipe book does not allow.
        if (recipe != null && entityPlayer.getRecipeBook().isAllowed(recipe)) {
            player = entityPlayer;
            this.recipe = recipe;
            maxFill = placeAll;
            slots = entityPlayer.activeMovement.inventorySlots;
            ComparatorLogic container = entityPlayer.activeMovement;
            output = null;
            input = null;

            if (container instanceof WorkbenchContainer) {
                WorkbenchContainer workbench = (WorkbenchContainer)container;
                output = workbench.craftResult;
                input = workbench.craftMatrix;
            } else if (container instanceof PlayerContainer) {
                PlayerContainer playerContainer = (PlayerContainer)container;
                output = playerContainer.craftResult;
                input = playerContainer.craftMatrix;
            }

            // Only a workbench or player container sets both grid and result, so any other
            // container is ignored; outside creative mode the grid must also be able to return its
            // items to the inventory.
            if (output != null && input != null && (canFill() || entityPlayer.isCreative())) {
                stackHelper.clear();
                entityPlayer.inventory.fillStackedContents(stackHelper, false);
                // The grid contents are counted along with the inventory, because filling first
                // empties the grid back into the inventory.
                input.initRecipeBook(stackHelper);

                if (stackHelper.canCraft(recipe, (IntList)null)) {
                    tryFill();
                } else {
                    returnIngredients();
                    entityPlayer.connection.sendPacket(new GhostRecipePacket(entityPlayer.activeMovement.windowId, recipe));
                }

                entityPlayer.inventory.markDirty();
            }
        }
    }

    /**
     * Moves the grid's items back one at a time, each into a slot already holding a matching stack
     * or else the first empty slot, then clears the grid and the result.
     */
    private void returnIngredients() {
        Inventory playerinventory = player.inventory;

        for (int i = 0; i < input.getSize(); ++i) {
            ItemStack itemstack = input.getStackInSlot(i);

            if (!itemstack.isEmpty()) {
                while (itemstack.getCount() > 0) {
                    int j = playerinventory.getSlotFor(itemstack);

                    if (j == -1) {
                        j = playerinventory.getFirstEmptyStack();
                    }

                    ItemStack single = itemstack.copy();
                    single.setCount(1);
                    playerinventory.add(j, single);
                    input.decrStackSize(i, 1);
                }
            }
        }

        input.clear();
        output.clear();
    }

    private void tryFill() {
        // matches is true when the grid already holds this recipe; it decides both the early
        // return and the amount chosen by computeCraftAmount.
        boolean matches = recipe.matches(input, player.world);
        int i = stackHelper.getBiggestCraftableStack(recipe, (IntList)null);

        if (matches) {
            boolean alreadyFull = true;

            for (int j = 0; j < input.getSize(); ++j) {
                ItemStack itemstack = input.getStackInSlot(j);

                // A slot is below full when its count is under the craftable maximum capped by its
                // own stack limit; for example, with 10 craftable and a count of 10, the slot is
                // already full.
                if (!itemstack.isEmpty() && Math.min(i, itemstack.getMaxStackSize()) > itemstack.getCount()) {
                    alreadyFull = false;
                }
            }

            if (alreadyFull) {
                return;
            }
        }

        // canCraftAmount below also fills intlist with one packed item per recipe ingredient,
        // which placeItems later consumes in order.
        int amount = computeCraftAmount(i, matches);
        IntList intlist = new IntArrayList();

        if (stackHelper.canCraftAmount(recipe, intlist, amount)) {
            int k = amount;

            // Limit the amount to the smallest max stack size among the ingredients
            for (int l : intlist) {
                // For example, a requested 64 drops to 16 when one ingredient stacks only to 16.
                int maxStackSize = RecipeItemHelper.unpack(l).getMaxStackSize();

                if (maxStackSize < k) {
                    k = maxStackSize;
                }
            }

            // Checked again because k may now be lower than the amount checked above.
            if (stackHelper.canCraftAmount(recipe, intlist, k)) {
                returnIngredients();
                placeItems(k, intlist);
            }
        }
    }

    /**
     * Without maxFill and with no matching grid, one set is placed; with a matching grid, one more
     * than the smallest non-empty slot count, so counts 3 and 5 give 4, capped at 64.
     */
    private int computeCraftAmount(int maxStack, boolean recipeInCraftingTable) {
        int i = 1;

        if (maxFill) {
            i = maxStack;
        } else if (recipeInCraftingTable) {
            i = 64;

            for (int j = 0; j < input.getSize(); ++j) {
                ItemStack itemstack = input.getStackInSlot(j);

                if (!itemstack.isEmpty() && i > itemstack.getCount()) {
                    i = itemstack.getCount();
                }
            }

            if (i < 64) {
                ++i;
            }
        }

        return i;
    }

    /**
     * Uses the recipe's own width and height for shaped recipes and the full grid size otherwise,
     * so a shaped recipe lands in the grid's top-left corner.
     */
    private void placeItems(int count, IntList recipeItems) {
        int i = input.getWidth();
        int j = input.getHeight();

        if (recipe instanceof ShapedRecipe) {
            ShapedRecipe shapedrecipes = (ShapedRecipe)recipe;
            i = shapedrecipes.getRecipeWidth();
            j = shapedrecipes.getRecipeHeight();
        }

        // Index 0 of the slot list is not filled; grid slots start at 1.
        int slotIndex = 1;
        Iterator<Integer> iterator = recipeItems.iterator();

        for (int k = 0; k < input.getWidth(); ++k) {
            if (j == k) {
                break;
            }

            for (int l = 0; l < input.getHeight(); ++l) {
                if (i == l || !iterator.hasNext()) {
                    // Skips the rest of the row; in a 3-wide grid with a 2-wide recipe, after
                    // slots 1 and 2 the index is 3 and grows by 3 - 2 to 4, the next row's first
                    // slot.
                    slotIndex += input.getWidth() - l;
                    break;
                }

                LivingEntity3 slot = slots.get(slotIndex);
                ItemStack itemstack = RecipeItemHelper.unpack(iterator.next());

                // An empty ingredient still consumes a grid slot, which keeps gaps in shaped
                // recipes where they belong.
                if (itemstack.isEmpty()) {
                    ++slotIndex;
                    continue;
                }

                for (int n = 0; n < count; ++n) {
                    moveOneItem(slot, itemstack);
                }

                ++slotIndex;
            }

            if (!iterator.hasNext()) {
                return;
            }
        }
    }

    /**
     * Takes one matching item out of the inventory and adds it to the slot; when the inventory
     * holds no match, the slot is left unchanged.
     */
    private void moveOneItem(LivingEntity3 slotIn, ItemStack stack) {
        Inventory playerinventory = player.inventory;
        int i = playerinventory.findMatchingSlot(stack);

        if (i != -1) {
            ItemStack itemstack = playerinventory.getStackInSlot(i).copy();

            if (!itemstack.isEmpty()) {
                if (itemstack.getCount() > 1) {
                    playerinventory.decrStackSize(i, 1);
                } else {
                    playerinventory.removeStackFromSlot(i);
                }

                itemstack.setCount(1);

                if (slotIn.getStack().isEmpty()) {
                    slotIn.putStack(itemstack);
                } else {
                    slotIn.getStack().grow(1);
                }
            }
        }
    }

    /**
     * Each non-empty grid stack needs either a slot with a matching stack or an empty slot; each
     * stack is checked on its own, so free space is not shared out across stacks.
     */
    private boolean canFill() {
        Inventory playerinventory = player.inventory;

        for (int i = 0; i < input.getSize(); ++i) {
            ItemStack itemstack = input.getStackInSlot(i);

            if (!itemstack.isEmpty()) {
                int j = playerinventory.getSlotFor(itemstack);

                if (j == -1) {
                    j = playerinventory.getFirstEmptyStack();
                }

                if (j == -1) {
                    return false;
                }
            }
        }

        return true;
    }
}
