package app.render;

import com.google.common.collect.Maps;

import java.util.Map;

public class ItemFish extends FoodItem {

    private final boolean cooked;

    public ItemFish(boolean cooked) {
        // The base values are zero; the real food values per stack come from getNutrition and
        // getSaturation.
        super(0, 0.0F, false);
        this.cooked = cooked;
    }

    /**
     * Gets the nutritional value of {@code item}
     * @param item is asked for {@link FishType#getHealing} or
     *  {@link FishType#getCookedHealing} if {@code item} is
     *  {@link #cooked}.
     * @return the item's healing property
     */
    @Override
    public int getNutrition(ItemStack item) {
        FishType fishType = FishType.byItemStack(item);
        // Cooked values apply only to cookable types. Cooked salmon gives 6 and raw gives 2; a
        // cooked item with clownfish metadata still gives the raw 1.
        return cooked && fishType.isCookable() ? fishType.getCookedHealing() : fishType.getHealing();
    }

    /**
     * Gets the saturation of {@code item}, which is either
     * {@link FishType#getSaturation} or {@link FishType#getCookedSaturation}
     * @param item is asked for its saturation
     * @return the item's saturation property
     */
    @Override
    public float getSaturation(ItemStack item) {
        FishType fishType = FishType.byItemStack(item);
        return cooked && fishType.isCookable() ? fishType.getCookedSaturation() : fishType.getSaturation();
    }

    /**
     * Applies effects to the player based on the {@code item}.
     * If the {@code item} is of the {@link FishType#PUFFERFISH}
     * it will apply the {@link PotionEffect2#NAUSEA}, {@link PotionEffect2#POISON},
     * and {@link PotionEffect2#HUNGER} effects
     * @param item is the {@link ItemStack} causing the effects
     * @param world is not used
     * @param player is given the effects
     */
    @Override
    protected void applyEffects(ItemStack item, World world, AbstractPlayerEntity player) {
        if (FishType.byItemStack(item) == FishType.PUFFERFISH) {
            // Pufferfish effects are added before the parent's effects: nausea for 1200 at
            // amplifier 3, poison for 300 at amplifier 2, hunger for 300 at amplifier 1.
            player.addPotionEffect(new PotionEffect(PotionEffect2.NAUSEA, 1200, 3));
            player.addPotionEffect(new PotionEffect(PotionEffect2.POISON, 300, 2));
            player.addPotionEffect(new PotionEffect(PotionEffect2.HUNGER, 300, 1));
        }

        super.applyEffects(item, world, player);
    }

    @Override
    public void fillItemGroup(CreativeTabs group, NonNullList<ItemStack> items) {
        if (isInCreativeTab(group)) {
            for (FishType fishType : FishType.values()) {
                // The cooked item lists only cookable types (cod, salmon). The raw item lists all
                // four.
                if (!cooked || fishType.isCookable()) {
                    items.add(new ItemStack(this, 1, fishType.getIndex()));
                }
            }
        }
    }

    /**
     * Gets the translation key of {@code item}. The translation key is {@link #getName}
     * plus the {@link FishType} name plus either "raw" or "cooked" based on {@link #cooked}
     * and whether the fish type can be cooked.
     * @param item has its {@link ItemStack#getMetadata} read and compared to {@link FishType}
     * @return the translation key of {@code item}
     */
    @Override
    public String getTranslationKey(ItemStack item) {
        FishType fishType = FishType.byItemStack(item);
        // Gives getName() + ".salmon.cooked" for cooked salmon. An uncookable type always ends in
        // ".raw", even on the cooked item.
        return getDescriptionId() + "." + fishType.getName() + "." + (cooked && fishType.isCookable() ? "cooked" : "raw");
    }

    public enum FishType {
        COD(0, "cod", 2, 0.1F, 5, 0.6F),
        SALMON(1, "salmon", 2, 0.1F, 6, 0.8F),
        CLOWNFISH(2, "clownfish", 1, 0.1F),
        PUFFERFISH(3, "pufferfish", 1, 0.1F);

        /**
         * Enum constants are built before this map, so constructors must not use it. It is filled
         * in the static block below.
         */
        private static final Map<Integer, FishType> BY_ID = Maps.newHashMap();
        private final int index;
        private final String name;
        private final int healing;
        private final float saturation;
        private final int cookedHealing;
        private final float cookedSaturation;
        private final boolean cookable;

        FishType(int index, String name, int healing, float saturation, int cookedHealing, float cookedSaturation) {
            this.index = index;
            this.name = name;
            this.healing = healing;
            this.saturation = saturation;
            this.cookedHealing = cookedHealing;
            this.cookedSaturation = cookedSaturation;
            this.cookable = true;
        }

        /**
         * Types built this way are not cookable and have zero cooked values.
         */
        FishType(int index, String name, int healing, float saturation) {
            this.index = index;
            this.name = name;
            this.healing = healing;
            this.saturation = saturation;
            this.cookedHealing = 0;
            this.cookedSaturation = 0.0F;
            this.cookable = false;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public int getHealing() {
            return healing;
        }

        public float getSaturation() {
            return saturation;
        }

        public int getCookedHealing() {
            return cookedHealing;
        }

        public float getCookedSaturation() {
            return cookedSaturation;
        }

        public boolean isCookable() {
            return cookable;
        }

        public static FishType byIndex(int index) {
            FishType fishType = BY_ID.get(index);
            // Unknown indexes, such as out-of-range metadata, fall back to COD.
            return fishType == null ? COD : fishType;
        }

        public static FishType byItemStack(ItemStack item) {
            // Stacks of any other item are also read as COD.
            return item.getItem() instanceof ItemFish ? byIndex(item.getMetadata()) : COD;
        }

        static {
            for (FishType fishType : values()) {
                // Indexes must be unique; a duplicate would overwrite an earlier type in the map.
                BY_ID.put(fishType.getIndex(), fishType);
            }
        }
    }
}
