// Stand-in for the game's file writer (host class missing from the first commit).
package app.render;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

public class DataWriter {
    /** Writes the bytes to the file at path; the properties are not stored. */
    public static void write(String path, Map properties, byte[] data) throws IOException {
        Files.write(Paths.get(path), data);
    }
}
