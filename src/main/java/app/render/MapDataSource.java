package app.render;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The auto-buy list. Enchantments are kept as enchantment id to level.
 */
public class MapDataSource {
    public static final List<MapData> entries = new CopyOnWriteArrayList<>();

    public static class MapData {
        private final Item item;
        private int quantity;
        private long price;
        private boolean enchanted;
        private Map<Integer, Integer> enchantments;
        private ItemCard card;

        public MapData(Item item, int quantity, long price, boolean enchanted, Map<Integer, Integer> enchantments) {
            this.item = item;
            this.quantity = quantity;
            this.price = price;
            this.enchanted = enchanted;
            this.enchantments = enchantments;
        }

        public Item getItem() {
            return this.item;
        }

        public String getName() {
            return this.item.getName(this.item.getDefaultStack());
        }

        public int getQuantity() {
            return this.quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        /**
         * The highest price to pay.
         */
        public long getPrice() {
            return this.price;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public boolean isEnchanted() {
            return this.enchanted;
        }

        public void setEnchanted(boolean enchanted) {
            this.enchanted = enchanted;
        }

        public Map<Integer, Integer> getLevels() {
            return this.enchantments;
        }

        public void setLevels(Map<Integer, Integer> enchantments) {
            this.enchantments = enchantments;
        }

        public ItemCard getCard() {
            if (this.card == null) {
                this.card = new ItemCard(this);
            }
            return this.card;
        }
    }
}
