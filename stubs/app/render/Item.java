// Stand-in for the game's Item, the base of every item type (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import javax.annotation.Nullable;

public class Item {
    public static final Registry REGISTRY = new Registry();
    private static final Map<Block, Item> BLOCK_ITEMS = new IdentityHashMap<>();
    protected static final Random random = new Random();
    protected int maxStackSize = 64;
    private int maxDamage;
    protected boolean hasSubtypes;
    private CreativeTabs tab;
    private String translationKey = "item";
    private final Map<ResourceLocation, ItemPropertyFunction> properties = new HashMap<>();

    public static Item getItemFromBlock(Block block) {
        return BLOCK_ITEMS.computeIfAbsent(block, BlockItemTooltip::new);
    }

    public static int getIdFromItem(Item item) {
        return item == null ? 0 : REGISTRY.getId(item);
    }

    public static Item getItemById(int id) {
        return REGISTRY.getById(id);
    }

    public Item setCreativeTab(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public CreativeTabs getCreativeTab() {
        return this.tab;
    }

    protected boolean isInCreativeTab(CreativeTabs targetTab) {
        return targetTab == CreativeTabs.SEARCH || targetTab == this.tab;
    }

    public Item setMaxStackSize(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }

    public int getItemStackLimit() {
        return this.maxStackSize;
    }

    public Item setMaxDamage(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    public int getMaxDamage() {
        return this.maxDamage;
    }

    public boolean isDamageable() {
        return this.maxDamage > 0 && !this.hasSubtypes;
    }

    public boolean getHasSubtypes() {
        return this.hasSubtypes;
    }

    public Item setName(String key) {
        this.translationKey = "item." + key;
        return this;
    }

    @Nullable
    protected RayTraceResult rayTrace(World world, AbstractPlayerEntity player, boolean useLiquids) {
        Vec3d start = player.getPositionEyes(1.0F);
        Vec3d end = start.add(player.getLook(1.0F).scale(5.0D));
        return world.rayTraceBlocks(start, end, useLiquids, !useLiquids, false);
    }

    public String getDescriptionId() {
        return this.translationKey;
    }

    public String getTranslationKey(ItemStack stack) {
        return this.getDescriptionId();
    }

    /** The lang file's name for the item; where it has none, the name the item is registered under. */
    public String getName(ItemStack stack) {
        String key = this.getTranslationKey(stack) + ".name";
        String name = LanguageSetup.translate(key).trim();
        return name.equals(key) && REGISTRY.getName(this) != null ? REGISTRY.getName(this).getPath() : name;
    }

    public void addPropertyOverride(ResourceLocation key, ItemPropertyFunction function) {
        this.properties.put(key, function);
    }

    public ItemStack getDefaultStack() {
        return new ItemStack(this);
    }

    public Pair<ItemStack> onItemRightClick(World world, AbstractPlayerEntity player, Hand2 hand) {
        return new Pair<>(ActionResult.PASS, player.getHeldItem(hand));
    }

    public ActionResult onItemUse(AbstractPlayerEntity player, World world, BlockPos pos, Hand2 hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return ActionResult.PASS;
    }

    public boolean interactWithEntity(ItemStack stack, AbstractPlayerEntity player, LivingEntity target, Hand2 hand) {
        return false;
    }

    public float getDestroySpeed(ItemStack stack, BlockState state) {
        return 1.0F;
    }

    public UseAction getUseAction(ItemStack stack) {
        return UseAction.NONE;
    }

    /** Ticks the item takes to use (eat, drink, draw); 0 for an item used at once. */
    public int getMaxItemUseDuration(ItemStack stack) {
        return 0;
    }

    /** The item has been used for its whole use time; returns what is left in the hand. */
    public ItemStack onItemUseFinish(ItemStack stack, World world, LivingEntity entity) {
        return stack;
    }

    public void fillItemGroup(CreativeTabs group, NonNullList<ItemStack> items) {
        if (this.isInCreativeTab(group)) {
            items.add(new ItemStack(this));
        }
    }

    public void addInformation(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
    }

    public boolean hasEffect(ItemStack stack) {
        return stack.isItemEnchanted();
    }

    public EnumRarity getRarity(ItemStack stack) {
        return stack.isItemEnchanted() ? EnumRarity.RARE : EnumRarity.COMMON;
    }

    public boolean isEnchantable(ItemStack stack) {
        return this.getItemStackLimit() == 1 && this.isDamageable();
    }

    public int getItemEnchantability() {
        return 0;
    }

    public boolean canRepair(ItemStack toRepair, ItemStack repair) {
        return false;
    }

    public boolean isFull3D() {
        return false;
    }

    public boolean shouldBob() {
        return true;
    }

    public boolean isHandheld() {
        return this.isFull3D();
    }

    public boolean isFlipped() {
        return false;
    }

    public boolean isEnabled() {
        return true;
    }

    /** Items by numeric id and by name. */
    public static class Registry {
        private final List<Item> byId = new ArrayList<>();
        private final Map<ResourceLocation, Item> byName = new HashMap<>();

        public void register(int id, ResourceLocation name, Item item) {
            while (this.byId.size() <= id) {
                this.byId.add(null);
            }
            this.byId.set(id, item);
            this.byName.put(name, item);
        }

        public Item get(ResourceLocation name) {
            return this.byName.get(name);
        }

        public Item getById(int id) {
            return id >= 0 && id < this.byId.size() ? this.byId.get(id) : null;
        }

        public int getId(Item item) {
            return this.byId.indexOf(item);
        }

        public ResourceLocation getName(Item item) {
            for (Map.Entry<ResourceLocation, Item> entry : this.byName.entrySet()) {
                if (entry.getValue() == item) {
                    return entry.getKey();
                }
            }
            return null;
        }
    }
}
