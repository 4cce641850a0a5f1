package app.render;

/**
 * Flower block that always reports the yellow flower color.
 */
public class YellowTintedBlock extends BlockFlower {

    @Override
    public BlockFlower.FlowerColor getFlowerColor() {
        return BlockFlower.FlowerColor.YELLOW;
    }
}
