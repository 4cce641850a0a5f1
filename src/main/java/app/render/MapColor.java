package app.render;

/**
 * Map palette entry: an id in 0..63 and a packed 0xRRGGBB color. Each constructor call registers
 * the instance in BY_ID.
 */
public class MapColor {

    /**
     * Must be declared before the constants. Static initializers run in textual order, and each
     * constructor writes into this array. Slots 52..63 stay null because only ids 0..51 are
     * defined.
     */
    public static final MapColor[] BY_ID = new MapColor[64];
    /**
     * Filled by the static block below and indexed by dye index. It assumes every dye index lies
     * in 0..15.
     */
    public static final MapColor[] BY_DYE_COLOR = new MapColor[16];
    public static final MapColor NONE = new MapColor(0, 0);
    public static final MapColor GRASS = new MapColor(1, 8368696);
    public static final MapColor SAND = new MapColor(2, 16247203);
    public static final MapColor WOOL = new MapColor(3, 13092807);
    public static final MapColor FIRE = new MapColor(4, 16711680);
    public static final MapColor ICE = new MapColor(5, 10526975);
    public static final MapColor METAL = new MapColor(6, 10987431);
    public static final MapColor PLANT = new MapColor(7, 31744);
    public static final MapColor SNOW = new MapColor(8, 16777215);
    public static final MapColor CLAY = new MapColor(9, 10791096);
    public static final MapColor DIRT = new MapColor(10, 9923917);
    public static final MapColor STONE = new MapColor(11, 7368816);
    public static final MapColor WATER = new MapColor(12, 4210943);
    public static final MapColor WOOD = new MapColor(13, 9402184);
    public static final MapColor QUARTZ = new MapColor(14, 16776437);
    public static final MapColor ORANGE = new MapColor(15, 14188339);
    public static final MapColor MAGENTA = new MapColor(16, 11685080);
    public static final MapColor LIGHT_BLUE = new MapColor(17, 6724056);
    public static final MapColor YELLOW = new MapColor(18, 15066419);
    public static final MapColor LIME = new MapColor(19, 8375321);
    public static final MapColor PINK = new MapColor(20, 15892389);
    public static final MapColor GRAY = new MapColor(21, 5000268);
    public static final MapColor LIGHT_GRAY = new MapColor(22, 10066329);
    public static final MapColor CYAN = new MapColor(23, 5013401);
    public static final MapColor PURPLE = new MapColor(24, 8339378);
    public static final MapColor BLUE = new MapColor(25, 3361970);
    public static final MapColor BROWN = new MapColor(26, 6704179);
    public static final MapColor GREEN = new MapColor(27, 6717235);
    public static final MapColor RED = new MapColor(28, 10040115);
    public static final MapColor BLACK = new MapColor(29, 1644825);
    public static final MapColor GOLD = new MapColor(30, 16445005);
    public static final MapColor DIAMOND = new MapColor(31, 6085589);
    public static final MapColor LAPIS = new MapColor(32, 4882687);
    public static final MapColor EMERALD = new MapColor(33, 55610);
    public static final MapColor PODZOL = new MapColor(34, 8476209);
    public static final MapColor NETHER = new MapColor(35, 7340544);
    public static final MapColor TERRACOTTA = new MapColor(36, 13742497);
    public static final MapColor WHITE_TERRACOTTA = new MapColor(37, 10441252);
    public static final MapColor ORANGE_TERRACOTTA = new MapColor(38, 9787244);
    public static final MapColor MAGENTA_TERRACOTTA = new MapColor(39, 7367818);
    public static final MapColor LIGHT_BLUE_TERRACOTTA = new MapColor(40, 12223780);
    public static final MapColor YELLOW_TERRACOTTA = new MapColor(41, 6780213);
    public static final MapColor LIME_TERRACOTTA = new MapColor(42, 10505550);
    public static final MapColor PINK_TERRACOTTA = new MapColor(43, 3746083);
    public static final MapColor GRAY_TERRACOTTA = new MapColor(44, 8874850);
    public static final MapColor LIGHT_GRAY_TERRACOTTA = new MapColor(45, 5725276);
    public static final MapColor CYAN_TERRACOTTA = new MapColor(46, 8014168);
    public static final MapColor PURPLE_TERRACOTTA = new MapColor(47, 4996700);
    public static final MapColor BLUE_TERRACOTTA = new MapColor(48, 4993571);
    public static final MapColor BROWN_TERRACOTTA = new MapColor(49, 5001770);
    public static final MapColor GREEN_TERRACOTTA = new MapColor(50, 9321518);
    public static final MapColor RED_TERRACOTTA = new MapColor(51, 2430480);

    static {
        // Runs after all constants above exist, so every slot assigned here is non-null.
        BY_DYE_COLOR[EnumDyeColor.WHITE.getDyeIndex()] = MapColor.SNOW;
        BY_DYE_COLOR[EnumDyeColor.ORANGE.getDyeIndex()] = MapColor.ORANGE;
        BY_DYE_COLOR[EnumDyeColor.MAGENTA.getDyeIndex()] = MapColor.MAGENTA;
        BY_DYE_COLOR[EnumDyeColor.LIGHT_BLUE.getDyeIndex()] = MapColor.LIGHT_BLUE;
        BY_DYE_COLOR[EnumDyeColor.YELLOW.getDyeIndex()] = MapColor.YELLOW;
        BY_DYE_COLOR[EnumDyeColor.LIME.getDyeIndex()] = MapColor.LIME;
        BY_DYE_COLOR[EnumDyeColor.PINK.getDyeIndex()] = MapColor.PINK;
        BY_DYE_COLOR[EnumDyeColor.GRAY.getDyeIndex()] = MapColor.GRAY;
        BY_DYE_COLOR[EnumDyeColor.SILVER.getDyeIndex()] = MapColor.LIGHT_GRAY;
        BY_DYE_COLOR[EnumDyeColor.CYAN.getDyeIndex()] = MapColor.CYAN;
        BY_DYE_COLOR[EnumDyeColor.PURPLE.getDyeIndex()] = MapColor.PURPLE;
        BY_DYE_COLOR[EnumDyeColor.BLUE.getDyeIndex()] = MapColor.BLUE;
        BY_DYE_COLOR[EnumDyeColor.BROWN.getDyeIndex()] = MapColor.BROWN;
        BY_DYE_COLOR[EnumDyeColor.GREEN.getDyeIndex()] = MapColor.GREEN;
        BY_DYE_COLOR[EnumDyeColor.RED.getDyeIndex()] = MapColor.RED;
        BY_DYE_COLOR[EnumDyeColor.BLACK.getDyeIndex()] = MapColor.BLACK;
    }

    public final int id;
    public int rgb;

    private MapColor(int index, int color) {
        // Ids outside 0..63 throw because BY_ID has 64 slots. A duplicate id silently replaces the
        // earlier entry in BY_ID.
        if (index >= 0 && index <= 63) {
            this.id = index;
            this.rgb = color;
            MapColor.BY_ID[index] = this;
        } else {
            throw new IndexOutOfBoundsException("Map colour ID must be between 0 and 63 (inclusive)");
        }
    }

    /**
     * Brightness factor by shade: 0 gives 180, 1 gives 220, 2 gives 255, 3 gives 135, and any
     * other value gives 220. Each channel is scaled by factor/255 with integer division, and full
     * alpha is set. For example, SNOW (0xFFFFFF) at shade 0 gives 0xFFB4B4B4.
     */
    public int getShade(int shade) {
        int j = 220;

        if (shade == 3) {
            j = 135;
        }

        if (shade == 2) {
            j = 255;
        }

        if (shade == 1) {
            j = 220;
        }

        if (shade == 0) {
            j = 180;
        }

        int k = (this.rgb >> 16 & 255) * j / 255;
        int l = (this.rgb >> 8 & 255) * j / 255;
        int i1 = (this.rgb & 255) * j / 255;
        return -16777216 | k << 16 | l << 8 | i1;
    }

    /**
     * Throws when the dye index is outside 0..15. It returns null for an index the static block
     * never filled.
     */
    public static MapColor fromDyeColor(EnumDyeColor color) {
        return MapColor.BY_DYE_COLOR[color.getDyeIndex()];
    }
}
