package app.render;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.MarkerManager;
import org.apache.logging.log4j.message.Message;
import org.apache.logging.log4j.message.SimpleMessage;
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
        Logger logger = LogManager.getLogger();
        try {
            logger.warn("Skipped task due to interrupt");
            // Parameters fill the placeholders; markers and levels give way to the message.
            logger.info("[CHAT] {}", "hello");
            logger.error(MarkerManager.getMarker("NET"), "lost {} of {}", 2, 5);
            logger.log(Level.WARN, "level {}", "text");
            logger.log(Level.ERROR, MarkerManager.getMarker("NET"), (Message) new SimpleMessage("with cause"), new IllegalStateException("the cause"));
            logger.catching(Level.ERROR, new IllegalArgumentException("caught one"));
        } finally {
            System.setOut(stdout);
        }
        String text = out.toString();
        for (String line : new String[] {"Skipped task due to interrupt", "[CHAT] hello", "lost 2 of 5", "level text", "with cause", "the cause", "caught one"}) {
            assertTrue(text.contains(line), line + " in " + text);
        }
        assertTrue(logger.isDebugEnabled() == logger.isDebugEnabled(MarkerManager.getMarker("NET")));
    }
}
