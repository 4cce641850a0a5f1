package app.render;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WindowTest {
    @Test
    void hudAndNotificationsAreDrawnAfterTicks() throws Exception {
        Client.instance = null;
        Minecraft2 mc = Minecraft2.startGame();
        Assumptions.assumeTrue(StartInput.windowMade(), "no window: no X display here, or LWJGL's natives (x86 Linux only) can't load");

        // Switched on (a saved autocfg may have them on already); AutoSprint's switch is notified.
        for (String name : new String[]{"HUD", "Notifications"}) {
            if (!Client.instance.moduleManager.getModuleByName(name).isEnabled()) {
                mc.player.sendChatMessage(".t " + name);
            }
        }
        mc.player.sendChatMessage(".t AutoSprint");
        mc.runInputLine("tick 10");
        mc.runInputLine("shot window-test");
        // Every push of the frame is popped again.
        assertEquals(1, GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH));
        assertEquals(0, GL11.glGetInteger(GL11.GL_ATTRIB_STACK_DEPTH));

        BufferedImage shot = ImageIO.read(new File("screenshots/window-test.png"));
        // The HUD's white "BPS" at the bottom left.
        assertTrue(StartInput.count(shot, 0, 436, 40, 40, 0xE0) > 20, "HUD text");

        // The notifications (3 s) are gone 3 s of ticks later, and their box at the bottom right with them.
        assertTrue(!Client.instance.notifications.getNotifications().isEmpty());
        mc.runInputLine("tick 60");
        assertTrue(Client.instance.notifications.getNotifications().isEmpty());
        mc.runInputLine("shot window-test-later");
        BufferedImage later = ImageIO.read(new File("screenshots/window-test-later.png"));
        assertTrue(StartInput.differing(shot, later, 620, 380, 200, 50, 48) > 1000, "notification box");
    }

    @Test
    void chatLinesAndBossBarsAreDrawn() throws Exception {
        StartInput.run("tick 1", "shot frame-plain");
        Assumptions.assumeTrue(StartInput.windowMade(), "no window: no X display here, or LWJGL's natives (x86 Linux only) can't load");
        BufferedImage plain = ImageIO.read(new File("screenshots/frame-plain.png"));
        // The command list at the bottom left, and the server's bar with its name at the top centre until it is removed.
        StartInput.type(".help", "recv bossbar Ивент", "tick 1", "shot frame-chat-boss", "recv bossbar", "tick 1", "shot frame-boss-removed");
        BufferedImage shown = ImageIO.read(new File("screenshots/frame-chat-boss.png"));
        assertTrue(StartInput.differing(plain, shown, 0, 220, 400, 180, 48) > 2000, "chat");
        assertTrue(StartInput.differing(plain, shown, 244, 0, 366, 36, 48) > 1000, "boss bar");
        assertEquals(0, StartInput.differing(plain, ImageIO.read(new File("screenshots/frame-boss-removed.png")), 244, 0, 366, 36, 48));
    }
}
