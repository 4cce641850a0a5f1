package app.render;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.jupiter.api.Assertions.assertEquals;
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

    @Test
    void aZombieWalksToThePlayerAndHurtsIt() throws Exception {
        String before = StartInput.run("spawn zombie 0.5 65 4.5", "status");
        assertEquals(20.0F, health(before), before);
        Minecraft2 mc = StartInput.mc();
        Entity zombie = StartInput.spawned();
        try {
            // Its target goal finds the player on a roll (one in ten, every third tick), then it walks up and strikes.
            for (int i = 0; i < 60 && mc.player.getHealth() >= 20.0F; i++) {
                mc.runInputLine("tick 10");
            }
            String after = status(mc);
            Matcher at = Pattern.compile("zombie - pos (\\S+) (\\S+) (\\S+)").matcher(after);
            assertTrue(at.find() && Math.hypot(Double.parseDouble(at.group(1)) - 0.5D, Double.parseDouble(at.group(3)) - 0.5D) < 2.0D, after);
            assertTrue(health(after) < 20.0F, after);
        } finally {
            mc.world.removeEntity(zombie);
        }
    }

    @Test
    void aNewWorldStartsWithoutTheOldServersPendingWork() throws Exception {
        // The rod's cast is answered by the server at the next tick, which this start never runs.
        StartInput.run("give 0 fishing_rod", "tick 1", "key -99", "tick 1");
        StartInput.run("tick 1");
        assertTrue(StartInput.mc().world.loadedEntityList.stream().noneMatch(entity -> entity instanceof FishHook));
    }

    /** The player's health as `status` prints it. */
    private static float health(String status) {
        Matcher health = Pattern.compile("^player .* health (\\S+) food", Pattern.MULTILINE).matcher(status);
        assertTrue(health.find(), status);
        return Float.parseFloat(health.group(1));
    }

    private static String status(Minecraft2 mc) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            mc.runInputLine("status");
        } finally {
            System.setOut(stdout);
        }
        return out.toString("UTF-8");
    }
}
