package app.render;

/**
 * Material descriptor: a map color plus flags for flammability, tool requirement, collision, drops
 * and push reaction. The setters return this so the constants can chain them during static
 * initialization.
 */
public class Block2 {

    public static final Block2 AIR = new ColorlessBlock(MapColor.NONE);
    public static final Block2 STONE = new Block2(MapColor.GRASS);
    public static final Block2 GRASS_BLOCK = new Block2(MapColor.DIRT);
    public static final Block2 WOOD_PLANKS = new Block2(MapColor.WOOD).setFlammable();
    public static final Block2 DIRT = new Block2(MapColor.STONE).setNoDrops();
    public static final Block2 COBBLESTONE = new Block2(MapColor.METAL).setNoDrops();
    public static final Block2 STONE_BRICKS = new Block2(MapColor.METAL).setNoDrops().setBlockOnPush();
    public static final Block2 WATER = new FragileBlock(MapColor.WATER).setDestroyOnPush();
    public static final Block2 LAVA = new FragileBlock(MapColor.FIRE).setDestroyOnPush();
    public static final Block2 TALL_GRASS = new Block2(MapColor.PLANT).setFlammable().setNoCollision().setDestroyOnPush();
    public static final Block2 FERN = new SpecialBlock(MapColor.PLANT).setDestroyOnPush();
    public static final Block2 DEAD_BUSH = new SpecialBlock(MapColor.PLANT).setFlammable().setDestroyOnPush().setRequiresTool();
    public static final Block2 SAND = new Block2(MapColor.YELLOW);
    public static final Block2 WOOL_BLOCK = new Block2(MapColor.WOOL).setFlammable();
    public static final Block2 GLASS = new ColorlessBlock(MapColor.NONE).setDestroyOnPush();
    public static final Block2 GLASS_PANE = new Block2(MapColor.SAND);
    public static final Block2 LADDER = new SpecialBlock(MapColor.NONE).setDestroyOnPush();
    public static final Block2 COBWEB = new SpecialBlock(MapColor.WOOL).setFlammable();
    public static final Block2 TORCH = new Block2(MapColor.NONE).setNoCollision().setIgnoresHeat();
    public static final Block2 RAIL = new Block2(MapColor.NONE).setIgnoresHeat();
    public static final Block2 WATER_BLOCK = new Block2(MapColor.FIRE).setFlammable().setNoCollision();
    public static final Block2 VINE = new Block2(MapColor.PLANT).setDestroyOnPush();
    public static final Block2 LEAVES_PLANT = new Block2(MapColor.ICE).setNoCollision().setIgnoresHeat();
    public static final Block2 FLOWER = new Block2(MapColor.ICE).setIgnoresHeat();
    public static final Block2 ICE_BLOCK = new SpecialBlock(MapColor.SNOW).setRequiresTool().setNoCollision().setNoDrops().setDestroyOnPush();
    public static final Block2 SNOW_BLOCK = new Block2(MapColor.SNOW).setNoDrops();
    public static final Block2 CACTUS = new Block2(MapColor.PLANT).setNoCollision().setDestroyOnPush();
    public static final Block2 CLAY_BLOCK = new Block2(MapColor.CLAY);
    public static final Block2 PUMPKIN = new Block2(MapColor.PLANT).setDestroyOnPush();
    public static final Block2 MELON = new Block2(MapColor.PLANT).setDestroyOnPush();
    public static final Block2 FIRE_BLOCK = new PushBlock(MapColor.NONE).setBlockOnPush();
    public static final Block2 NETHER_WART = new Block2(MapColor.NONE).setDestroyOnPush();
    /**
     * This anonymous subclass overrides blocksMovement, so CAKE is never opaque even though
     * setNoCollision is not called.
     */
    public static final Block2 CAKE = new Block2(MapColor.WOOL) {
        @Override
        public boolean blocksMovement() {
            return false;
        }
    }.setNoDrops().setDestroyOnPush();
    public static final Block2 ANVIL_BLOCK = new Block2(MapColor.STONE).setBlockOnPush();
    public static final Block2 BED = new Block2(MapColor.NONE).setNoDrops().setBlockOnPush();
    public static final Block2 BOOKSHELF = new ColorlessBlock(MapColor.NONE);
    /**
     * Boolean flags start false. Only dropsItems and pushReaction get non-default starting values,
     * in the constructor.
     */
    private boolean flammable;
    private boolean requiresTool;
    private boolean noCollision;
    private final MapColor material;
    private boolean dropsItems;
    private PushReaction pushReaction;
    private boolean ignoresHeat;

    public Block2(MapColor color) {
        this.dropsItems = true;
        this.pushReaction = PushReaction.NORMAL;
        this.material = color;
    }

    public boolean isLiquid() {
        return false;
    }

    public boolean isSolid() {
        return true;
    }

    public boolean blocksLight() {
        return true;
    }

    public boolean blocksMovement() {
        return true;
    }

    /**
     * Private, so only code inside this class can mark a block as non-colliding.
     */
    private Block2 setNoCollision() {
        this.noCollision = true;
        return this;
    }

    protected Block2 setNoDrops() {
        this.dropsItems = false;
        return this;
    }

    protected Block2 setFlammable() {
        this.flammable = true;
        return this;
    }

    public boolean isFlammable() {
        return this.flammable;
    }

    /**
     * Public, unlike the other setters, so code outside this class can also require a tool.
     */
    public Block2 setRequiresTool() {
        this.requiresTool = true;
        return this;
    }

    public boolean requiresTool() {
        return this.requiresTool;
    }

    /**
     * False when setNoCollision was called or when blocksMovement is overridden to false, as in
     * FragileBlock and CAKE.
     */
    public boolean isOpaque() {
        return !this.noCollision && this.blocksMovement();
    }

    public boolean dropsItem() {
        return this.dropsItems;
    }

    public PushReaction getPushReaction() {
        return this.pushReaction;
    }

    /**
     * Push reaction setters overwrite each other; the last call in a chain wins.
     */
    protected Block2 setDestroyOnPush() {
        this.pushReaction = PushReaction.DESTROY;
        return this;
    }

    protected Block2 setBlockOnPush() {
        this.pushReaction = PushReaction.BLOCK;
        return this;
    }

    protected Block2 setIgnoresHeat() {
        this.ignoresHeat = true;
        return this;
    }

    public MapColor getMaterial() {
        return this.material;
    }
}
