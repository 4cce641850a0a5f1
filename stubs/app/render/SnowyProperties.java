// Stand-in for the game's SnowyProperties, the grass block with its snowy property (host class missing from the first commit).
package app.render;

public class SnowyProperties extends Block {
    public static final EnumProperty<Snowy> SNOWY = EnumProperty.create("snowy", Snowy.class);

    protected SnowyProperties() {
        super(Block2.STONE);
    }

    public enum Snowy {
        NONE;

        public boolean allowsReplacement() {
            return true;
        }
    }
}
