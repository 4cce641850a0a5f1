// Stand-in for the game's NBT data fixer: runs the walkers registered for a type (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class DataFixer implements IDataFixer {
    private final Map<DataFixTypes, List<IDataWalker>> walkers = new EnumMap<>(DataFixTypes.class);

    public void registerWalker(DataFixTypes type, IDataWalker walker) {
        walkers.computeIfAbsent(type, t -> new ArrayList<>()).add(walker);
    }

    public CompoundTag process(DataFixTypes type, CompoundTag compound) {
        return process(type, compound, compound.getInteger("DataVersion"));
    }

    @Override
    public CompoundTag process(DataFixTypes type, CompoundTag compound, int version) {
        for (IDataWalker walker : walkers.getOrDefault(type, new ArrayList<>())) {
            compound = walker.process(this, compound, version);
        }
        return compound;
    }
}
