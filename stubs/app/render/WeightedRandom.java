// Stand-in for the game's weighted random choice (host class missing from the first commit).
package app.render;

import java.util.List;
import java.util.Random;

public class WeightedRandom {
    public static <T extends WeightedEntry> T getRandomItem(Random random, List<T> items) {
        int total = 0;
        for (T item : items) {
            total += item.itemWeight;
        }
        if (total <= 0) {
            throw new IllegalArgumentException();
        }
        int n = random.nextInt(total);
        for (T item : items) {
            n -= item.itemWeight;
            if (n < 0) {
                return item;
            }
        }
        return null;
    }

    public static class WeightedEntry {
        protected int itemWeight;

        public WeightedEntry(int itemWeight) {
            this.itemWeight = itemWeight;
        }
    }
}
