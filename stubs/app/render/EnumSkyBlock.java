// Stand-in for the game's EnumSkyBlock, the two kinds of light (host class missing from the first commit).
package app.render;

public enum EnumSkyBlock {
    SKY(15),
    BLOCK(0);

    public final int defaultLightValue;

    EnumSkyBlock(int defaultLightValue) {
        this.defaultLightValue = defaultLightValue;
    }
}
