// Stand-in for the game's data-fix walker (host class missing from the first commit).
package app.render;

public interface IDataWalker {
    CompoundTag process(IDataFixer fixer, CompoundTag compound, int version);
}
