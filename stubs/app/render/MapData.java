// Stand-in for the game's MapData, the contents of a map item (host class missing from the first commit).
package app.render;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapData {
    public final String mapId;
    public byte scale;
    public boolean trackingPosition;
    public byte[] colors = new byte[16384];
    public final Map<String, MapDecoration> icons = new LinkedHashMap<>();

    public MapData(String mapId) {
        this.mapId = mapId;
    }
}
