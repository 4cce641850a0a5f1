package app.render;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MendsTest {
    @BeforeAll
    static void startGame() {
        Client.instance = null;
        Minecraft2.startGame();
    }

    private static void run(String... lines) throws Exception {
        StartInput.type(lines);
    }

    /** A zombie two blocks from the player, spawned as the start's line does. */
    private static Entity zombieNextToPlayer() throws Exception {
        run("spawn zombie 2.5 65 0.5");
        return Drawable.mc.world.loadedEntityList.get(Drawable.mc.world.loadedEntityList.size() - 1);
    }

    private static boolean noticeShown(String title, String message) {
        return Client.instance.notifications.getNotifications().stream()
                .anyMatch(notice -> notice.getTitle().equals(title) && notice.getMessage().contains(message));
    }

    @Test
    void notificationsModuleAnnouncesTogglesAndTheTargetsBrokenShield() throws Exception {
        Entity zombie = zombieNextToPlayer();
        try {
            run(".t Notifications", ".t AutoSprint", ".t AutoSprint");
            assertTrue(noticeShown("Module Debug", "AutoSprint включен") && noticeShown("Module Debug", "AutoSprint выключен"));

            // The server tells that the aura's target had its shield broken (status 30).
            run(".t AttackAura", "tick 1", "recv status 30 " + zombie.getEntityId());
            assertTrue(noticeShown("Shield Debug", "shield destroyed"));
        } finally {
            run(".t AttackAura", ".t Notifications");
            Drawable.mc.world.removeEntity(zombie);
        }
    }

    @Test
    void notificationsModuleTellsWhenStaffLeaveWhileItsSettingIsOn() throws Exception {
        // Carol, taken off the staff list while still in the tab, has not left; the notice for Mod1 is printed within a long tick line.
        String out = StartInput.run(".t Notifications", ".t StaffTracker", "recv tab Mod1 §c[Модер]", "recv tab Carol", ".staff add Carol", "tick 2",
                ".staff remove Carol", "tick 2", "recv untab Mod1", "tick 100");
        NotificationsModule notifications = Client.instance.moduleManager.debugModule;
        try {
            assertTrue(out.contains("Staff Debug: [Модер] Mod1 left"), out);
            assertFalse(out.contains("Carol left"), out);
            notifications.staffLeave.setValue(false);
            run("recv tab Mod2 §c[Модер]", "tick 2", "recv untab Mod2", "tick 2");
            assertFalse(noticeShown("Staff Debug", "Mod2"));
        } finally {
            notifications.staffLeave.setValue(true);
            StaffTracker.onlineStaff.clear();
            run(".t StaffTracker", ".t Notifications");
        }
    }

    @Test
    void attackAuraDropsItsTargetWhenAConfigLoadSwitchesItOff() throws Exception {
        Entity zombie = zombieNextToPlayer();
        try {
            run(".cfg save mendsAuraOff", ".t AttackAura", "tick 1");
            assertSame(zombie, AttackAura.target);
            run(".cfg load mendsAuraOff");
            assertFalse(Client.instance.moduleManager.attackAura.isEnabled());
            assertNull(AttackAura.target);
        } finally {
            run(".cfg delete mendsAuraOff");
            Drawable.mc.world.removeEntity(zombie);
            AttackAura.target = null;
        }
    }

    @Test
    void waterSpeedLiftsThePlayerOutOfWaterWithJumpHeld() throws Exception {
        WaterSpeed waterSpeed = Client.instance.moduleManager.waterSpeed;
        BooleanProperty onlyWithPotion = (BooleanProperty) waterSpeed.getProperties().get(0);
        LocalPlayer player = Drawable.mc.player;
        onlyWithPotion.setValue(false);
        try {
            // Two blocks of water over stone: the player sinks to the bottom, then swims up and out.
            run(".t WaterSpeed", "block 0 65 0 water", "block 0 64 0 water", "block 0 63 0 stone", "tick 10", "hold 57", "tick 7");
            assertTrue(player.posY > 65.0D, "y " + player.posY);
        } finally {
            run("release 57", ".t WaterSpeed", "block 0 65 0 air", "block 0 64 0 grass");
            onlyWithPotion.setValue(true);
            player.setPosition(0.5D, 65.0D, 0.5D);
            player.motionY = 0.0D;
        }
    }

    @Test
    void webLeaveBoostsTheTickAfterThePlayerLeavesAWeb() throws Exception {
        LocalPlayer player = Drawable.mc.player;
        try {
            run(".t WebLeave", "block 0 65 0 web", "tick 2", "block 0 65 0 air", "tick 2");
            assertTrue(player.posY > 70.0D, "y " + player.posY);
            assertFalse(WebState.pending);
        } finally {
            run(".t WebLeave");
            player.setPosition(0.5D, 65.0D, 0.5D);
            player.motionY = 0.0D;
        }
    }

    @Test
    void airDropScheduleCountsToOneOClockAfterMidnight() throws Exception {
        // 00:30:00 in Moscow: the next air drop is at 01:00, half an hour away.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Moscow"));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 30);
        calendar.set(Calendar.SECOND, 0);
        Method formatNextTime = SchedulesComponent.class.getDeclaredMethod("formatNextTime", DropGroup.class, Calendar.class);
        formatNextTime.setAccessible(true);
        assertEquals("0h 29m 59s", formatNextTime.invoke(new SchedulesComponent(), new AirDropGroup(), calendar));
    }
}
