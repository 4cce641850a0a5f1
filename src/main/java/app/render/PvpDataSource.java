package app.render;

import java.util.ArrayList;
import java.util.List;

public class PvpDataSource {
    public static final List<String> pvpNames = new ArrayList<>();
}
