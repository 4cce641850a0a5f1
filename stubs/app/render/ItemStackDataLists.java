// Stand-in for the game's data-fix walker of item-list tags (host class missing from the first commit).
package app.render;

public class ItemStackDataLists extends ItemStackData {
    public ItemStackDataLists(Class<?> owner, String[] keys) {
        super(owner, keys);
    }
}
