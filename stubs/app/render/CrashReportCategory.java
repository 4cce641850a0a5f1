// Stand-in for the game's crash report section (host class missing from the first commit).
package app.render;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashReportCategory {
    private final String name;
    private final Map<String, Object> details = new LinkedHashMap<>();

    public CrashReportCategory(String name) {
        this.name = name;
    }

    public void addDetail(String key, Object value) {
        details.put(key, value);
    }

    public void addDetail(String key, ICrashCallable value) {
        try {
            details.put(key, value.call());
        } catch (Throwable t) {
            details.put(key, "~~ERROR~~ " + t);
        }
    }

    public static String getCoordinateInfo(double x, double y, double z) {
        return String.format("%.2f,%.2f,%.2f", x, y, z);
    }

    public static String getCoordinateInfo(int x, int y, int z) {
        return "World: (" + x + "," + y + "," + z + ")";
    }

    public static void addBlockInfo(CrashReportCategory category, BlockPos pos, BlockState state) {
        category.addDetail("Block", state);
        category.addDetail("Block location", getCoordinateInfo(pos.getX(), pos.getY(), pos.getZ()));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("-- ").append(name).append(" --");
        for (Map.Entry<String, Object> e : details.entrySet()) {
            sb.append("\n\t").append(e.getKey()).append(": ").append(e.getValue());
        }
        return sb.toString();
    }
}
