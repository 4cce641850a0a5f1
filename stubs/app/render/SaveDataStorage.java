// Stand-in for the game's SaveDataStorage, the store of a world's saved data by name (host class missing from the first commit).
package app.render;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;

public class SaveDataStorage {
    private final SaveFolder saveHandler;
    private final Map<String, Object> loadedData = new HashMap<>();

    public SaveDataStorage(SaveFolder saveHandler) {
        this.saveHandler = saveHandler;
    }

    @Nullable
    public Object getOrLoadData(Class<?> type, String name) {
        Object data = this.loadedData.get(name);
        return type.isInstance(data) ? data : null;
    }

    public void setData(String name, Object data) {
        this.loadedData.put(name, data);
    }

    public void saveAllData() {
    }
}
