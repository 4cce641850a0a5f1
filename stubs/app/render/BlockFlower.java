// Stand-in for the game's BlockFlower, the base of flower blocks (host class missing from the first commit).
package app.render;

public abstract class BlockFlower extends BlockBush {
    protected BlockFlower() {
        super(Block2.TALL_GRASS);
    }

    public abstract FlowerColor getFlowerColor();

    public enum FlowerColor {
        YELLOW,
        RED
    }

    public enum FlowerType {
        DANDELION,
        POPPY,
        BLUE_ORCHID,
        ALLIUM,
        HOUSTONIA,
        RED_TULIP,
        ORANGE_TULIP,
        WHITE_TULIP,
        PINK_TULIP,
        OXEYE_DAISY
    }
}
