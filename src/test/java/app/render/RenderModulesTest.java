package app.render;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The render modules, each switched on from the start on the input it acts on. */
class RenderModulesTest {
    @AfterEach
    void firstPerson() {
        StartInput.mc().gameSettings.thirdPersonView = 0;
        if (StartInput.windowMade()) {
            // Every push of the frames is popped again.
            assertEquals(1, GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH));
        }
    }

    @Test
    void toggleAndHitSoundsArePlayedThroughTheWorld() throws Exception {
        String printed = StartInput.run(".t ToggleSounds", "spawn zombie 0.5 65 2", "look 0 10", "tick 1", ".t HitSounds", "key -100", "tick 1");
        assertTrue(printed.contains("Sound minecraft:player.levelup volume 0.5 pitch 1.5"), printed);
        assertTrue(printed.contains("Sound minecraft:player.attack.knockback volume 1.0 pitch 1.0"), printed);
        // The spawned kind's name, as the target HUD and the name tags show it.
        assertEquals("Zombie", StartInput.spawned().getName());
        // The hit mob is tinted red over its own colour, not darkened to it.
        if (StartInput.windowMade()) {
            BufferedImage hurt = shot("hurt", "spawn zombie 0.5 65 2.5", "tick 5", "look 0 20", "tick 1", "key -100");
            assertTrue((hurt.getRGB(427, 80) >> 16 & 255) > 80);
        }
    }

    @Test
    void swingAnimationsDrawOutTheSwingAndJumpCirclesMarkJumps() throws Exception {
        StartInput.run("key -100", "tick 6");
        assertEquals(5.0F / 6.0F, StartInput.mc().player.swingProgress, 1.0E-4F);
        StartInput.run(".t SwingAnimations", "key -100", "tick 6");
        assertEquals(5.0F / 11.0F, StartInput.mc().player.swingProgress, 1.0E-4F);

        StartInput.run("hold 57", "tick 3");
        assertTrue(Client.instance.moduleManager.trail.getCircles().isEmpty());
        StartInput.run(".t JumpCircles", "hold 57", "tick 3", "release 57");
        assertFalse(Client.instance.moduleManager.trail.getCircles().isEmpty());
        // With Другие игроки, a ring where another player leaves the ground, none where one stands.
        StartInput.run("spawn player 0.5 65 4 Bob", ".t JumpCircles");
        Client.instance.moduleManager.trail.otherPlayers.setValue(true);
        StartInput.type("tick 3");
        assertTrue(Client.instance.moduleManager.trail.getCircles().isEmpty());
        StartInput.type("recv move " + StartInput.spawned().getEntityId() + " 0.5 66.2 4", "tick 3");
        assertEquals(4.0F, Client.instance.moduleManager.trail.getCircles().get(0).z);
    }

    @Test
    void worldLightFollowsTimeNightModeAndFullBright() throws Exception {
        assumeWindow();
        int dawn = brightness(shot("light-dawn", "look 0 20"), 100, 380);
        int noon = brightness(shot("light-noon", "look 0 20", ".t TimeChanger"), 100, 380);
        int full = brightness(shot("light-full", "look 0 20", ".t FullBright"), 100, 380);
        assertTrue(noon > dawn && full > dawn, dawn + " " + noon + " " + full);
        StartInput.run("look 0 20");
        Client.instance.moduleManager.customWorld.nightMode.setValue(true);
        Client.instance.moduleManager.customWorld.brightness.setValue(0.2F);
        Client.instance.moduleManager.customWorld.toggle();
        StartInput.mc().runInputLine("tick 1");
        StartInput.mc().runInputLine("shot render-light-night");
        int night = brightness(ImageIO.read(new File("screenshots/render-light-night.png")), 100, 380);
        assertTrue(night < dawn, night + " " + dawn);
        Client.instance.moduleManager.customWorld.snow.setValue(true);
        StartInput.mc().runInputLine("tick 1");
        StartInput.mc().runInputLine("shot render-light-snow");
        int flakes = StartInput.differing(ImageIO.read(new File("screenshots/render-light-night.png")), ImageIO.read(new File("screenshots/render-light-snow.png")), 0, 0, 854, 180, 8);
        assertTrue(flakes > 20, "snow " + flakes);
    }

    @Test
    void xRayShowsOnlyTheChosenBlocksAndChunksRiseWithChunkAnimator() throws Exception {
        assumeWindow();
        new XrayScreen();
        try {
            for (XrayScreen.XrayBlockEntry entry : XrayScreen.blockEntries) {
                entry.setSelected(entry.getBlock() == Blocks.bzx);
            }
            BufferedImage plain = shot("xray-off", "block 0 65 3 bzx", "look 0 20");
            // A block set after a frame is drawn as well: its chunk is built again.
            assertTrue(differing(plain, shot("block-later", "look 0 20", "tick 1", "block 0 65 3 bzx"), 380, 200, 100, 80) < 100);
            BufferedImage xray = shot("xray-on", "block 0 65 3 bzx", "look 0 20", ".t XRay");
            // The floor is gone, the chosen block stays.
            assertTrue(differing(plain, xray, 0, 300, 200, 100) > 10000);
            assertTrue(differing(plain, xray, 380, 200, 100, 80) < 100);
        } finally {
            XrayScreen.blockEntries.forEach(entry -> entry.setSelected(false));
        }

        BufferedImage rising = shot("chunks-rising", "look 0 20", ".t ChunkAnimator", "recv teleport 80 65 80");
        BufferedImage risen = shot("chunks-risen", "look 0 20", ".t ChunkAnimator", "recv teleport 80 65 80", "tick 15");
        assertTrue(differing(rising, risen, 0, 300, 200, 100) > 10000);
    }

    @Test
    void playersAreShownThroughWallsAndTagged() throws Exception {
        assumeWindow();
        String[] scene = {"spawn player 0.5 65 8 Bob", "block -1 65 4 obsidian", "block 0 65 4 obsidian", "block 1 65 4 obsidian",
                "block -1 66 4 obsidian", "block 0 66 4 obsidian", "block 1 66 4 obsidian", "block -1 67 4 obsidian", "block 0 67 4 obsidian",
                "block 1 67 4 obsidian", "look 0 0"};
        BufferedImage hidden = shot("players-hidden", scene);
        for (String module : new String[]{"ESP", "Chams", "NameTags"}) {
            BufferedImage shown = shot("players-" + module, concat(scene, ".t " + module));
            int changed = differing(hidden, shown, 377, 120, 100, 160);
            assertTrue(changed > 50, module + " " + changed);
        }
        String[] open = {"spawn player 0.5 65 5 Bob", "look 0 0", "tick 1"};
        BufferedImage plain = shot("players-open", open);
        BufferedImage glow = shot("players-ShaderESP", concat(concat(open, ".t ShaderESP"), "tick 1"));
        assertTrue(differing(plain, glow, 377, 120, 100, 160) > 50);
        // The glow goes above the head too, not only beside the body: the rows just over its top, as wide as the head.
        int top = 205;
        while ((plain.getRGB(427, top) >> 16 & 255) != (plain.getRGB(427, top) & 255)) {
            top++;
        }
        assertTrue(differing(plain, glow, 412, top - 6, 30, 6) > 50, "head at " + top);
        // JumpCircles' ring at the player's feet, drawn after Bob and his name tag.
        String[] jump = {"look 0 80", "hold 57", "tick 12", "release 57", "tick 3"};
        BufferedImage jumped = shot("players-jump", concat(new String[]{"spawn player 0.5 65 5 Bob"}, jump));
        BufferedImage ring = shot("players-JumpCircles", concat(new String[]{"spawn player 0.5 65 5 Bob", ".t JumpCircles"}, jump));
        assertTrue(differing(jumped, ring, 0, 0, 854, 360) > 1000);
    }

    @Test
    void playersOwnModelTrailsTracersAndSentRotation() throws Exception {
        assumeWindow();
        String[] behind = {"spawn player 4 65 30 Bob", "key 63", "look 0 0", "hold 30", "tick 10"};
        StartInput.mc().gameSettings.thirdPersonView = 0;
        BufferedImage plain = shot("self-plain", concat(behind, "tick 4"));
        for (String module : new String[]{"CustomModel", "Trails"}) {
            StartInput.mc().gameSettings.thirdPersonView = 0;
            int changed = StartInput.differing(plain, shot("self-" + module, concat(concat(behind, ".t " + module), "tick 4")), 0, 0, 854, 480, 8);
            assertTrue(changed > 30, module + " " + changed);
        }
        // CustomModel's Mini: the player at half size, where its head was left empty.
        StartInput.mc().gameSettings.thirdPersonView = 0;
        StartInput.run(concat(behind, ".t CustomModel"));
        CustomModel.mode.setValue("Mini", false);
        StartInput.type("tick 5", "shot render-self-Mini");
        assertTrue(differing(plain, ImageIO.read(new File("screenshots/render-self-Mini.png")), 386, 217, 82, 70) > 2000);
        // ChinaHat's cone over the head.
        StartInput.mc().gameSettings.thirdPersonView = 0;
        assertTrue(StartInput.differing(plain, shot("self-ChinaHat", concat(concat(behind, ".t ChinaHat"), "tick 4")), 360, 170, 134, 50, 8) > 300);
        // Tracers' line from the crosshair to Bob, in first person.
        String[] ahead = {"spawn player 3 65 10 Bob", "look 0 5"};
        StartInput.mc().gameSettings.thirdPersonView = 0;
        BufferedImage untraced = shot("tracer-plain", ahead);
        BufferedImage traced = shot("tracer", concat(ahead, ".t Tracers"));
        assertTrue(StartInput.differing(untraced, traced, 350, 238, 60, 22, 8) > 20);
        // The hand after it is drawn as without it.
        assertEquals(0, differing(untraced, traced, 620, 420, 234, 60));
        // AutoPot turns the sent rotation down to throw (in the air, once its half second is up: within two jumps); for that frame
        // RotationView draws the model turned so, tinted.
        String[] lines = {"give 3 splash_potion:strength", "key 63", "key 63", ".t RotationView", ".t AutoPot", "hold 57"};
        for (int tick = 0; tick < 30; tick++) {
            lines = concat(concat(lines, "tick 1"), "shot render-rotation-" + tick);
        }
        StartInput.mc().gameSettings.thirdPersonView = 0;
        // The shots' chat lines would cover the player.
        StartInput.mc().gameSettings.chatVisibility = AbstractPlayerEntity.ChatVisibility.HIDDEN;
        try {
            StartInput.run(lines);
        } finally {
            StartInput.mc().gameSettings.chatVisibility = AbstractPlayerEntity.ChatVisibility.FULL;
        }
        int tinted = 0;
        for (int tick = 0; tick < 30; tick++) {
            BufferedImage frame = ImageIO.read(new File("screenshots/render-rotation-" + tick + ".png"));
            for (int x = 377; x < 477; x++) {
                for (int y = 200; y < 400; y++) {
                    int rgb = frame.getRGB(x, y);
                    tinted += (rgb & 255) - (rgb >> 8 & 255) > 20 && (rgb & 255) > 150 ? 1 : 0;
                }
            }
        }
        assertTrue(tinted > 100, "tinted " + tinted);
        // Trails switched off by its key at the menu, once the world is left, and on again.
        String out = StartInput.run(".t Trails", ".bind Trails J", "key 1", "click 427 349 0", "release 427 349 0", "key 1", "key 36", "key 36");
        assertTrue(out.contains("Trails выключен") && out.contains("Trails включен"), out);
    }

    @Test
    void heldItemsOverlayAndThrowsAreDrawn() throws Exception {
        assumeWindow();
        BufferedImage plain = shot("held-plain", "give 0 bow", "give 1 ender_pearl 4", "effect speed 30", "look 0 -10", "key -100", "tick 2");
        // The swing, the crosshair, the hotbar's blur, the potion icon and the bow's path.
        assertTrue(differing(plain, shot("held-swing", "give 0 bow", "look 0 -10", ".t SwingAnimations", "key -100", "tick 2"), 427, 240, 427, 240) > 200);
        assertTrue(differing(plain, shot("held-crosshair", "give 0 bow", "give 1 ender_pearl 4", "effect speed 30", "look 0 -10", ".t Crosshair", "key -100", "tick 2"), 417, 230, 20, 20) > 10);
        String[] floor = {"block 0 64 3 obsidian", "block 1 64 3 obsidian", "look 0 -10"};
        int blurred = StartInput.differing(shot("held-unblurred", floor), shot("held-blur", concat(floor, ".t BlurVisuals")), 244, 436, 364, 44, 8);
        assertTrue(blurred > 100, "blur " + blurred);
        BufferedImage hud = shot("held-hud", "give 0 bow", "look 0 -10", ".t HUD", "effect speed 30");
        assertTrue(StartInput.count(hud, 12, 100, 40, 250, 251) > 300, "potion icon");
        // HUD's Ватермарк switched off takes the logo from the top left.
        Client.instance.moduleManager.hudModule.watermark.setValue(false);
        StartInput.type("tick 1", "shot render-held-hud-nologo");
        assertTrue(differing(hud, ImageIO.read(new File("screenshots/render-held-hud-nologo.png")), 0, 0, 130, 60) > 300);
        assertTrue(differing(plain, shot("held-trajectory", "give 0 bow", "give 1 ender_pearl 4", "effect speed 30", "look 0 -10", ".t Trajectories", "key -100", "tick 2"), 417, 0, 20, 480) > 20);
        // A thrown pearl's path seen from the side.
        BufferedImage pearl = shot("held-pearl", "give 1 ender_pearl 4", "key 3", "look 0 -10", "key -99", "tick 1", "look 40 0");
        assertTrue(StartInput.differing(pearl, shot("held-prediction", "give 1 ender_pearl 4", "key 3", "look 0 -10", ".t Prediction", "key -99", "tick 1", "look 40 0"), 0, 0, 854, 480, 8) > 15);
    }

    @Test
    void itemPhysicsLaysItemsFlat() throws Exception {
        assumeWindow();
        BufferedImage upright = shot("item-upright", "look 0 10", "spawn item 0.5 65 3 diamond_sword", "tick 5");
        BufferedImage flat = shot("item-flat", "look 0 10", ".t ItemPhysics", "spawn item 0.5 65 3 diamond_sword", "tick 5");
        assertTrue(differing(upright, flat, 327, 250, 200, 200) > 100);
    }

    private static void assumeWindow() throws Exception {
        StartInput.run();
        Assumptions.assumeTrue(StartInput.windowMade(), "no window: no X display here, or LWJGL's natives (x86 Linux only) can't load");
    }

    /** Runs the lines from the start, then one tick, and reads the frame saved after it. */
    private static BufferedImage shot(String name, String... lines) throws Exception {
        StartInput.run(concat(concat(lines, "tick 1"), "shot render-" + name));
        return ImageIO.read(new File("screenshots/render-" + name + ".png"));
    }

    private static String[] concat(String[] lines, String... more) {
        String[] all = java.util.Arrays.copyOf(lines, lines.length + more.length);
        System.arraycopy(more, 0, all, lines.length, more.length);
        return all;
    }

    private static int brightness(BufferedImage image, int x, int y) {
        int rgb = image.getRGB(x, y);
        return Math.max(rgb >> 16 & 255, Math.max(rgb >> 8 & 255, rgb & 255));
    }

    /** Pixels in the rectangle that differ by more than 24 in some channel. */
    private static int differing(BufferedImage a, BufferedImage b, int x, int y, int width, int height) {
        return StartInput.differing(a, b, x, y, width, height, 24);
    }
}
