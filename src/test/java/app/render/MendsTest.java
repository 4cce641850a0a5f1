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
        for (String line : lines) {
            if (!Minecraft2.getInstance().runInputLine(line)) {
                Drawable.mc.player.sendChatMessage(line);
            }
        }
    }

    private static ZombieEntity zombieNextToPlayer() {
        ZombieEntity zombie = new ZombieEntity(Drawable.mc.world);
        zombie.setPosition(Drawable.mc.player.posX + 2.0D, Drawable.mc.player.posY, Drawable.mc.player.posZ);
        Drawable.mc.world.spawnEntity(zombie);
        return zombie;
    }

    private static boolean noticeShown(String title, String message) {
        return Client.instance.notifications.getNotifications().stream()
                .anyMatch(notice -> notice.getTitle().equals(title) && notice.getMessage().contains(message));
    }

    @Test
    void notificationsModuleAnnouncesTogglesAndTheTargetsBrokenShield() throws Exception {
        ZombieEntity zombie = zombieNextToPlayer();
        try {
            run(".t Notifications", ".t AutoSprint", ".t AutoSprint");
            assertTrue(noticeShown("Module Debug", "AutoSprint включен") && noticeShown("Module Debug", "AutoSprint выключен"));

            // The server tells that the aura's target had its shield broken (status 30).
            AttackAura.target = zombie;
            EventDispatcher.post(new PacketEvent(PacketEvent.PacketDirection.RECEIVE, new EquipmentSlotPacket(zombie, (byte) 30)));
            assertTrue(noticeShown("Shield Debug", "shield destroyed"));
        } finally {
            AttackAura.target = null;
            Drawable.mc.world.removeEntity(zombie);
            run(".t Notifications");
        }
    }

    @Test
    void attackAuraDropsItsTargetWhenAConfigLoadSwitchesItOff() throws Exception {
        ZombieEntity zombie = zombieNextToPlayer();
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
    void waterSpeedLiftsThePlayerOutOfWaterWithJumpHeld() {
        WaterSpeed waterSpeed = Client.instance.moduleManager.waterSpeed;
        BooleanProperty onlyWithPotion = (BooleanProperty) waterSpeed.getProperties().get(0);
        LocalPlayer player = Drawable.mc.player;
        waterSpeed.toggle();
        onlyWithPotion.setValue(false);
        player.inWater = true;
        player.onGround = false;
        player.motionY = 0.0D;
        Drawable.mc.gameSettings.jumpKey.pressed = true;
        try {
            // The player's update posts this every tick (LocalPlayer.livingUpdate).
            EventDispatcher.post(new WorldJoinEvent());
            assertEquals(0.1107D, player.motionY, 1.0E-9D);
        } finally {
            Drawable.mc.gameSettings.jumpKey.pressed = false;
            player.inWater = false;
            player.motionY = 0.0D;
            onlyWithPotion.setValue(true);
            waterSpeed.toggle();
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
