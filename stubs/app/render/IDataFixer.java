// Stand-in for the game's data fixer as a walker sees it (host class missing from the first commit).
package app.render;

public interface IDataFixer {
    CompoundTag process(DataFixTypes type, CompoundTag compound, int version);
}
