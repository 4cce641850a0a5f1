/*
 * A birch-only forest whose tree picks split evenly between the tall and the normal birch
 * generators shared from BiomeForest.
 */
package app.render;

import java.util.Random;

public class BiomeBirchForest extends BiomeForest {
    public BiomeBirchForest(final BiomeType biomeType) {
        super(ForestType.BIRCH, biomeType);
    }

    @Override
    public AbstractTreeFeature getRandomTreeFeature(final Random rand) {
        return rand.nextBoolean() ? BiomeForest.tallBirchGen : BiomeForest.birchGen;
    }
}
