package app.render;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/** Runs input lines through Minecraft2.main from a fresh start and gives back what it printed. */
final class StartInput {
    private StartInput() {
    }

    static String run(String... lines) throws Exception {
        Minecraft2 mc = Minecraft2.getInstance();
        mc.currentScreen = null;
        mc.objectMouseOver = null;
        mc.playerController = new PlayerController(mc);
        for (KeyBinding binding : mc.gameSettings.keyBindings) {
            binding.setPressed(false);
            binding.pressTime = 0;
        }
        AttackAura.target = null;
        ElytraSwap.elytraEquipped = false;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream stdin = System.in;
        PrintStream stdout = System.out;
        System.setIn(new ByteArrayInputStream((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            Client.instance = null;
            Minecraft2.main(new String[0]);
        } finally {
            System.setIn(stdin);
            System.setOut(stdout);
        }
        return out.toString("UTF-8");
    }

    /** Each line as the start takes it, in the game as it is (no new start). */
    static void type(String... lines) throws java.io.IOException {
        for (String line : lines) {
            mc().takeLine(line);
        }
    }

    /** Whether the start made its window (an X display and LWJGL's natives were there). */
    static boolean windowMade() {
        try {
            return org.lwjgl.opengl.Display.isCreated();
        } catch (LinkageError e) {
            return false;
        }
    }

    static Minecraft2 mc() {
        return Minecraft2.getInstance();
    }

    /** The other entity the start spawned first, as a living one. */
    static LivingEntity spawned() {
        for (Entity entity : mc().world.loadedEntityList) {
            if (entity != mc().player && entity instanceof LivingEntity) {
                return (LivingEntity) entity;
            }
        }
        return null;
    }
}
