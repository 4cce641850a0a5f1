// Stand-in for the game's data-fix walker of an item tag (host class missing from the first commit).
package app.render;

public class ItemStackData implements IDataWalker {
    protected final Class<?> owner;
    protected final String[] keys;

    public ItemStackData(Class<?> owner, String... keys) {
        this.owner = owner;
        this.keys = keys;
    }

    /** Items have no fixes of their own here, so the tag is left as it is. */
    @Override
    public CompoundTag process(IDataFixer fixer, CompoundTag compound, int version) {
        return compound;
    }
}
