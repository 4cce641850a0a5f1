package app.render;

import org.apache.logging.log4j.LogManager;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.assertTrue;

class LoggingTest {
    @Test
    void theFilesLoggerWritesThroughLogRealizer() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            LogManager.getLogger().warn("Skipped task due to interrupt");
        } finally {
            System.setOut(stdout);
        }
        assertTrue(out.toString().contains("Skipped task due to interrupt"), out.toString());
    }
}
