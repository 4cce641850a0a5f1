package app.render;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.assertTrue;

class StartTest {
    @Test
    void typedLinesReachTheClient() throws Exception {
        // J is key 36; pressed twice, the module is switched on once and off once.
        String typed = ".help\n.bind AutoSprint J\nkey 36\ntick 20\nkey 36\n";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream stdin = System.in;
        PrintStream stdout = System.out;
        System.setIn(new ByteArrayInputStream(typed.getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            Client.instance = null;
            Minecraft2.main(new String[0]);
        } finally {
            System.setIn(stdin);
            System.setOut(stdout);
        }

        String printed = out.toString("UTF-8");
        assertTrue(printed.contains("Help Manager") && printed.contains("friend : "), printed);
        assertTrue(printed.contains("AutoSprint включен") && printed.contains("AutoSprint выключен"), printed);
        assertTrue(Minecraft2.getInstance().tickCount >= 20);
    }
}
