// Stand-in for the game's data-fix helper for item lists (host class missing from the first commit).
package app.render;

public class ItemListFixer {
    /** Items have no fixes of their own here, so the list is left as it is. */
    public static void processItemList(IDataFixer fixer, CompoundTag compound, int version, String key) {
    }
}
