// Stand-in for the game's PatternBuilder, the builder of block patterns (host class missing from the first commit).
package app.render;

import com.google.common.base.Predicate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatternBuilder {
    private final List<String[]> depth = new ArrayList<>();
    private final Map<Character, Predicate<CachedBlockInfo>> symbolMap = new HashMap<>();

    private PatternBuilder() {
        this.symbolMap.put(' ', info -> true);
    }

    public static PatternBuilder start() {
        return new PatternBuilder();
    }

    public PatternBuilder aisle(String... aisle) {
        this.depth.add(aisle);
        return this;
    }

    public PatternBuilder where(char symbol, Predicate<CachedBlockInfo> matcher) {
        this.symbolMap.put(symbol, matcher);
        return this;
    }

    @SuppressWarnings("unchecked")
    public BlockPattern build() {
        Predicate<CachedBlockInfo>[][][] matches = new Predicate[this.depth.size()][][];
        for (int i = 0; i < this.depth.size(); ++i) {
            String[] aisle = this.depth.get(i);
            matches[i] = new Predicate[aisle.length][];
            for (int j = 0; j < aisle.length; ++j) {
                matches[i][j] = new Predicate[aisle[j].length()];
                for (int k = 0; k < aisle[j].length(); ++k) {
                    matches[i][j][k] = this.symbolMap.get(aisle[j].charAt(k));
                }
            }
        }
        return new BlockPattern(matches);
    }
}
