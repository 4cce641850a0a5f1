package app.render;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/** Runs input lines through Minecraft2.main (from a fresh start, or in the game as it is) and reads the frames it saved. */
final class StartInput {
    private StartInput() {
    }

    static String run(String... lines) throws Exception {
        Minecraft2 mc = Minecraft2.getInstance();
        mc.currentScreen = null;
        mc.objectMouseOver = null;
        mc.playerController = new PlayerController(mc);
        mc.ingameGUI.getChatGUI().clearMessages(true);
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

    /** Pixels in the rectangle (clipped to the frame) where a channel of the two frames differs by more than threshold. */
    static int differing(BufferedImage a, BufferedImage b, int x, int y, int width, int height, int threshold) {
        int n = 0;
        for (int i = x; i < Math.min(x + width, a.getWidth()); i++) {
            for (int j = y; j < Math.min(y + height, a.getHeight()); j++) {
                int p = a.getRGB(i, j), q = b.getRGB(i, j);
                for (int shift = 0; shift <= 16; shift += 8) {
                    if (Math.abs((p >> shift & 255) - (q >> shift & 255)) > threshold) {
                        n++;
                        break;
                    }
                }
            }
        }
        return n;
    }

    /** Pixels in the rectangle with every channel at least min (min > 0) or at most -min. */
    static int count(BufferedImage image, int x, int y, int width, int height, int min) {
        int n = 0;
        for (int i = x; i < x + width; i++) {
            for (int j = y; j < y + height; j++) {
                int rgb = image.getRGB(i, j);
                int low = Math.min(rgb >> 16 & 255, Math.min(rgb >> 8 & 255, rgb & 255));
                int high = Math.max(rgb >> 16 & 255, Math.max(rgb >> 8 & 255, rgb & 255));
                if (min > 0 ? low >= min : high <= -min) {
                    n++;
                }
            }
        }
        return n;
    }
}
