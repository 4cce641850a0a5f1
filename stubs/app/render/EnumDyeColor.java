// Stand-in for the game's sixteen dye colours (host class missing from the first commit).
package app.render;

public enum EnumDyeColor {
    WHITE(0xF9FFFE), ORANGE(0xF9801D), MAGENTA(0xC74EBD), LIGHT_BLUE(0x3AB3DA), YELLOW(0xFED83D), LIME(0x80C71F),
    PINK(0xF38BAA), GRAY(0x474F52), SILVER(0x9D9D97), CYAN(0x169C9C), PURPLE(0x8932B8), BLUE(0x3C44AA),
    BROWN(0x835432), GREEN(0x5E7C16), RED(0xB02E26), BLACK(0x1D1D21);

    private final float[] colorComponents;

    EnumDyeColor(int rgb) {
        this.colorComponents = new float[] {(rgb >> 16 & 255) / 255.0F, (rgb >> 8 & 255) / 255.0F, (rgb & 255) / 255.0F};
    }

    public int getMetadata() {
        return ordinal();
    }

    public int getDyeIndex() {
        return 15 - ordinal();
    }

    public float[] getColorComponents() {
        return colorComponents;
    }

    public static EnumDyeColor byId(int metadata) {
        EnumDyeColor[] values = values();
        return metadata < 0 || metadata >= values.length ? WHITE : values[metadata];
    }
}
