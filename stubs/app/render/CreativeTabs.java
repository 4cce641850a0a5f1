// Stand-in for the game's CreativeTabs, the item groups of the creative inventory and the recipe book (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class CreativeTabs {
    public static final List<CreativeTabs> TABS = new ArrayList<>();
    public static final CreativeTabs BUILDING_BLOCKS = new CreativeTabs("buildingBlocks", () -> new ItemStack(Items.BREAD));
    public static final CreativeTabs DECORATIONS = new CreativeTabs("decorations", () -> new ItemStack(Items.BANNER));
    public static final CreativeTabs REDSTONE = new CreativeTabs("redstone", () -> new ItemStack(Items.REDSTONE));
    public static final CreativeTabs TRANSPORTATION = new CreativeTabs("transportation", () -> new ItemStack(Items.OAK_BOAT));
    public static final CreativeTabs MISC = new CreativeTabs("misc", () -> new ItemStack(Items.LEAD));
    public static final CreativeTabs SEARCH = new CreativeTabs("search", () -> new ItemStack(Items.BOOK));
    public static final CreativeTabs FOOD = new CreativeTabs("food", () -> new ItemStack(Items.APPLE));
    public static final CreativeTabs TOOLS = new CreativeTabs("tools", () -> new ItemStack(Items.IRON_SHOVEL),
            EnchantmentCategory.ALL, EnchantmentCategory.DIGGER, EnchantmentCategory.FISHING_ROD, EnchantmentCategory.BREAKABLE);
    public static final CreativeTabs COMBAT = new CreativeTabs("combat", () -> new ItemStack(Items.GOLDEN_SWORD),
            EnchantmentCategory.ALL, EnchantmentCategory.ARMOR, EnchantmentCategory.ARMOR_FEET, EnchantmentCategory.ARMOR_HEAD,
            EnchantmentCategory.ARMOR_CHEST, EnchantmentCategory.WEAPON);
    public static final CreativeTabs ENCHANTMENTS = new CreativeTabs("enchantments", () -> new ItemStack(Items.ENCHANTED_BOOK));
    public static final CreativeTabs TAB_1 = new CreativeTabs("tab1", () -> new ItemStack(Items.STICK));
    public static final CreativeTabs TAB_2 = new CreativeTabs("tab2", () -> new ItemStack(Items.STICK));
    private final String label;
    private final Supplier<ItemStack> icon;
    private final EnchantmentCategory[] enchantmentTypes;

    public CreativeTabs(String label, Supplier<ItemStack> icon, EnchantmentCategory... enchantmentTypes) {
        this.label = label;
        this.icon = icon;
        this.enchantmentTypes = enchantmentTypes;
        TABS.add(this);
    }


    public ItemStack getIcon() {
        return this.icon.get();
    }

    public EnchantmentCategory[] getRelevantEnchantmentTypes() {
        return this.enchantmentTypes;
    }

    public boolean hasRelevantEnchantmentType(EnchantmentCategory category) {
        for (EnchantmentCategory type : this.enchantmentTypes) {
            if (type == category) {
                return true;
            }
        }
        return false;
    }
}
