package app.render;

import java.io.File;

/**
 * The client's folder; configs and other saved files live under it.
 */
public class FileManager {
    private final File root;

    public FileManager(File root) {
        this.root = root;
    }

    public File getFile(String name) {
        return new File(this.root, name);
    }
}
