package app.render;

import java.util.List;

import javax.annotation.Nullable;

public class EnchantedBookItem extends Item {

    /**
     * Check if the enchantment effect is active {@code ItemStack}
     * @param stack is checked
     * @return true if the enchantment effect is active
     */
    @Override
    public boolean hasEffect(ItemStack stack) {
        return true;
    }

    /**
     * @return false
     */
    @Override
    public boolean isEnchantable(ItemStack stack) {
        return false;
    }

    /**
     * Return {@link EnumRarity#UNCOMMON} if the item has enchantments, otherwise the parent's
     * @param stack is checked for rarity
     * @return the rarity of the enchantments
     */
    @Override
    public EnumRarity getRarity(ItemStack stack) {
        // UNCOMMON only when at least one stored enchantment exists. An empty list falls back to
        // the parent rarity.
        return getEnchantments(stack).isEmpty() ? super.getRarity(stack) : EnumRarity.UNCOMMON;
    }

    /**
     * Gets the enchantments for the {@code stack}
     * @param stack get enchantments from
     * @return a {@link NBTTagList} containing the enchantments
     */
    public static NBTTagList getEnchantments(ItemStack stack) {
        CompoundTag nbtTagCompound = stack.getTagCompound();
        // Without a tag this returns a fresh list that is not attached to the stack, so edits to
        // it are lost unless written back.
        return nbtTagCompound != null ? nbtTagCompound.getTagList("StoredEnchantments", 10) : new NBTTagList();
    }

    /**
     * Add the enchantments to the item stack's tooltip.
     * Adds any entry in the stored enchantments tag.
     */
    @Override
    public void addInformation(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag advanced) {
        super.addInformation(stack, world, tooltip, advanced);

        NBTTagList enchantments = getEnchantments(stack);

        for (int i = 0; i < enchantments.tagCount(); ++i) {
            CompoundTag compoundTag = enchantments.getCompoundTagAt(i);
            // Ids with no matching enchantment come back null and are skipped, so such entries add
            // no tooltip line.
            EnchantmentHelper enchantmentHelper = EnchantmentHelper.getEnchantmentByID(compoundTag.getShort("id"));

            if (enchantmentHelper != null) {
                tooltip.add(enchantmentHelper.getFullName(compoundTag.getShort("lvl"), true));
            }
        }
    }

    /**
     * Add an enchantment to the {@code stack}.
     * @param stack is the item stack
     * @param enchantmentData the enchantent being added
     */
    public static void addEnchantment(ItemStack stack, EnchantmentInstance enchantmentData) {
        // The list may be detached from the stack (see getEnchantments), which is why it is always
        // written back at the end.
        NBTTagList stackEnchantments = getEnchantments(stack);
        boolean flag = true;

        for(int i = 0; i < stackEnchantments.tagCount(); ++i) {
            CompoundTag enchantmentTag = stackEnchantments.getCompoundTagAt(i);

            // An enchantment already stored keeps the higher of the two levels and is never
            // lowered. Only the first matching entry is checked.
            if (EnchantmentHelper.getEnchantmentByID(enchantmentTag.getShort("id")) == enchantmentData.enchantment) {
                if (enchantmentTag.getShort("lvl") < enchantmentData.level) {
                    // The cast keeps only the low 16 bits, so a level above 32767 wraps to a
                    // negative value.
                    enchantmentTag.setShort("lvl", (short) enchantmentData.level);
                }

                flag = false;
                break;
            }
        }

        if (flag) {
            CompoundTag enchantmentTag = new CompoundTag();
            enchantmentTag.setShort("id", (short)EnchantmentHelper.getId(enchantmentData.enchantment));
            enchantmentTag.setShort("lvl", (short)enchantmentData.level);
            stackEnchantments.add(enchantmentTag);
        }

        // Makes sure a compound exists for the put below, which replaces any earlier
        // "StoredEnchantments" list.
        if (!stack.hasTagCompound()) {
            stack.setTagCompound(new CompoundTag());
        }

        stack.getTagCompound().setTag("StoredEnchantments", stackEnchantments);
    }

    /**
     * @param enchantmentData the enchantment being added to the new enchanted book 
     * @return a enhanted book
     */
    public static ItemStack createEnchantedBook(EnchantmentInstance enchantmentData) {
        ItemStack enchantedBook = new ItemStack(Items.ENCHANTED_BOOK);
        addEnchantment(enchantedBook, enchantmentData);
        return enchantedBook;
    }

    /**
     * Get all sub-items that can be in {@code group}
     * @param group is the item group
     * @param items is the {@link NonNullList} of items in {@code group}
     */
    @Override
    public void fillItemGroup(CreativeTabs group, NonNullList<ItemStack> items) {
        // The enchantments tab gets one book per level, min to max, for every typed enchantment.
        // Other tabs with relevant types get only max-level books of matching types.
        if (group == CreativeTabs.ENCHANTMENTS) {
            for (EnchantmentHelper enchantment : EnchantmentHelper.REGISTRY) {
                // Enchantments without a type are left out of the enchantments tab.
                if (enchantment.category != null) {
                    for (int level = enchantment.getMinLevel(); level <= enchantment.getMaxLevel(); ++level) {
                        items.add(createEnchantedBook(new EnchantmentInstance(enchantment, level)));
                    }
                }
            }
        } else if (group.getRelevantEnchantmentTypes().length != 0) {
            for (EnchantmentHelper enchantment : EnchantmentHelper.REGISTRY) {
                if (group.hasRelevantEnchantmentType(enchantment.category)) {
                    items.add(createEnchantedBook(new EnchantmentInstance(enchantment, enchantment.getMaxLevel())));
                }
            }
        }
    }
}
