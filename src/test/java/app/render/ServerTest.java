package app.render;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;


import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

/** What a server sends, fed to the start as its input lines. */
class ServerTest {
    private Minecraft2 mc;

    @BeforeEach
    void startGame() {
        Client.instance = null;
        this.mc = Minecraft2.startGame();
    }

    @AfterEach
    void leave() {
        this.mc.displayGuiScreen(null);
        this.mc.currentServerData = null;
        IgnoreCommand.ignored.clear();
        StaffCommand.staff.clear();
        StaffTracker.onlineStaff.clear();
        MapDataSource.entries.clear();
        StashScreen.balanceCheckCount = 0;
        ModUtils.lastTime = 0L;
        AutoBuyer.targetName = null;
        WayPointState.merchant = null;
    }

    /** Runs the input lines as the start does; returns what they printed. */
    private String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            StartInput.type(lines);
        } finally {
            System.setOut(stdout);
        }
        return out.toString("UTF-8");
    }

    /** A config with the settings no input line sets; loaded with `.cfg load`, then removed. */
    private static File writeConfig(String name, String json) throws Exception {
        File file = new File("client/configs/" + name + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        file.deleteOnExit();
        return file;
    }

    @Test
    void chatLinesSayIgnoreAndDraw() throws Exception {
        String chat = this.run("recv chat <Bob> hi", ".ignore add Bob", "recv chat <Bob> hi again", "recv chat [G] Alice: Bob left", ".say hello world", "recv chat Баланс: $");
        assertTrue(chat.contains("<Bob> hi") && !chat.contains("hi again") && chat.contains("Баланс: $"), chat);
        assertTrue(chat.contains("[G] Alice: Bob left") && chat.contains("<Player> hello world"), chat);

        chat = this.run(".draw trader", "recv chat Появился тайный торговец: 1234 -567", ".draw trader");
        assertTrue(chat.contains("Координаты пока неизвестны!"), chat);
        assertEquals(1234, WayPointState.current.x);
        assertEquals(-567, WayPointState.current.z);
    }

    @Test
    void tabListStaffParseAndNameProtect() throws Exception {
        this.run("recv tab ModerBob §c[Модер]", "recv tab Alice", "recv tab Carol", "recv untab Carol", ".staff add Alice", ".t StaffTracker", "tick 1");
        assertTrue(StaffTracker.onlineStaff.stream().anyMatch(e -> e.getName().equals("[Модер] ModerBob") && e.getPrefix().equals("§c")));
        assertTrue(StaffTracker.onlineStaff.stream().anyMatch(e -> e.getName().equals("Alice")));
        assertEquals(2, StaffTracker.onlineStaff.size());

        this.run(".parse");
        List<String> names = Files.readAllLines(Client.instance.fileManager.getFile("parse.txt").toPath());
        assertEquals(List.of("Player", "ModerBob", "Alice"), names);

        ModuleSettings nameProtect = Client.instance.moduleManager.moduleSettings;
        nameProtect.hideOthers.setValue(true);
        String chat = this.run(".t NameProtect", "recv chat <Alice> hi ModerBob");
        nameProtect.hideOthers.setValue(false);
        assertTrue(chat.contains("<Protected> hi Protected") && !chat.contains("Alice"), chat);
        assertEquals("Protected", this.mc.player.getName());
        assertEquals("Protected", this.mc.player.getDisplayName().getUnformattedText());
        // On a team, the protected player keeps the team's prefix: the team is found by the real name.
        this.run("recv tab Player §c[X]");
        assertEquals("§c[X] Protected", this.mc.player.getDisplayName().getUnformattedText());
    }

    @Test
    void velocityExplosionAndTeleport() throws Exception {
        this.run("recv velocity 1 0.5 -1");
        assertEquals(1.0, this.mc.player.motionX, 1e-3);
        assertEquals(-1.0, this.mc.player.motionZ, 1e-3);

        this.mc.player.setVelocity(0, 0, 0);
        this.run("spawn zombie 3 65 0", ".t Velocity", "recv velocity 1 0.5 -1", "recv explosion 2 1 2");
        assertEquals(0.0, this.mc.player.motionX);
        assertEquals(0.0, this.mc.player.motionY);
        Entity zombie = this.mc.world.getEntities().stream().filter(e -> e instanceof ZombieEntity).findFirst().get();
        this.run("recv velocity 0.5 0 0 " + zombie.getEntityId());
        assertEquals(0.5, zombie.motionX, 1e-3);

        this.mc.player.yaw = 30.0F;
        this.run(".t NoRotate", "recv teleport 10 70 -5 90 45");
        assertEquals(10.0, this.mc.player.posX);
        assertEquals(90.0F, this.mc.player.yaw);
        this.run("tick 1");
        assertEquals(30.0F, this.mc.player.yaw);
        assertEquals(0.0F, this.mc.player.pitch);
        assertEquals(70.0, this.mc.player.posY, 1.0);

        this.run(".t Flight", ".t LongJump", "recv teleport 10 70 -5", ".t Flight");
        assertTrue(Client.instance.notifications.getNotifications().stream().anyMatch(n -> n.getMessage().contains("LongJump зафлагался")));
        assertFalse(Client.instance.notifications.getNotifications().stream().anyMatch(n -> n.getMessage().contains("Flight зафлагался")));
        assertFalse(Client.instance.moduleManager.getModuleByName("LongJump").isEnabled());
    }

    @Test
    void autoExplosionLeavesTheSpotOnceItsCrystalIsDestroyed() throws Exception {
        this.run("give 0 obsidian 64", "give 1 end_crystal 64", ".t AutoExplosion", "look 0 35", "tick 1", "key -99", "tick 3", "health 20 20");
        assertTrue(this.mc.world.loadedEntityList.stream().noneMatch(e -> e instanceof CrystalEntity));
        this.run("recv destroy 999", "spawn crystal 0.5 66 2.5", "tick 3", ".t AutoExplosion");
        assertTrue(this.mc.world.loadedEntityList.stream().anyMatch(e -> e instanceof CrystalEntity));
        assertEquals(20.0F, this.mc.player.getHealth());
    }

    @Test
    void healthAndHits() throws Exception {
        this.run("tick 15", ".t LongJump", "tick 2");
        assertTrue(this.mc.player.onGround && this.mc.player.motionY <= 0.0);
        this.run("recv hurt", "tick 1", ".t LongJump");
        assertEquals(0.42, this.mc.player.motionY, 1e-3);

        this.run("health 20 20", "health 6 8", "recv hurt", "effect jump_boost 10 2", "effect nosuch 10");
        assertEquals(1, this.mc.player.getEffect(PotionEffect2.JUMP_BOOST).getAmplifier());
        assertEquals(200, this.mc.player.getEffect(PotionEffect2.JUMP_BOOST).getDuration());
        assertEquals(6.0F, this.mc.player.getHealth());
        assertEquals(8, this.mc.player.getFoodStats().getFoodLevel());
        assertEquals(10, this.mc.player.hurtTime);
        this.run("health 0");
        assertTrue(this.mc.currentScreen instanceof DeathScreen);
    }

    @Test
    void chestWindowsAreTakenFrom() throws Exception {
        this.run(".t AutoSteal", "recv window Сундук iron_ingot:10 - apple:3");
        StashScreen screen = (StashScreen) this.mc.currentScreen;
        assertEquals("Сундук", screen.getChestInventory().getDisplayName().getUnformattedText());
        assertEquals(10, screen.container.getSlot(0).getStack().getCount());
        this.run("tick 1", ".t AutoSteal");
        assertTrue(screen.container.getSlot(0).getStack().isEmpty() && screen.container.getSlot(2).getStack().isEmpty());
        assertTrue(java.util.stream.IntStream.range(0, 36).anyMatch(i -> this.mc.player.inventory.getStackInSlot(i).getItem() == Items.APPLE));

        this.run(".t ChestStealer", "recv window Сундук iron_ingot:10 apple:3");
        Thread.sleep(150);
        this.run("tick 1", "tick 1");
        screen = (StashScreen) this.mc.currentScreen;
        assertTrue(screen.container.getSlot(0).getStack().isEmpty());
        assertFalse(screen.container.getSlot(1).getStack().isEmpty());
        Thread.sleep(150);
        this.run("tick 1", ".t ChestStealer");
        assertTrue(screen.container.getSlot(1).getStack().isEmpty());
    }

    @Test
    void auctionAsksForTheBalanceOnce() throws Exception {
        this.run(".t Auction", "recv window Аукцион apple");
        assertEquals(0, StashScreen.balanceCheckCount);
        MapDataSource.entries.add(new MapDataSource.MapData(Items.APPLE, 1, 100, false, null));
        this.run("recv window Сундук apple", "recv window Аукцион apple", "recv window Аукцион apple");
        assertEquals(2, StashScreen.balanceCheckCount);
        this.run("recv window Аукцион iron_ingot apple:3", "tick 1");
        assertEquals(Items.APPLE, this.mc.player.inventory.getItemStack().getItem());
    }

    @Test
    void auctionBuysTheOfferWithinTheEntrysPriceAndTheBalance() throws Exception {
        MapDataSource.entries.add(new MapDataSource.MapData(Items.APPLE, 1, 1000, false, null));
        this.run(".t Auction", "recv chat Баланс: $5000", "recv window Аукцион apple:3::1500 apple:3::800", "tick 1");
        assertEquals(800L, this.mc.player.inventory.getItemStack().getTimestamp());
        this.run("key 1", "recv chat Баланс: $500", "recv window Аукцион apple:3::800", "tick 1");
        assertFalse(((StashScreen) this.mc.currentScreen).container.getSlot(0).getStack().isEmpty());
    }

    @Test
    void bossBarsPointAutoWay() throws Exception {
        this.run(".t AutoWay", "recv bossbar Аирдроп x: 120 z: -340");
        assertTrue(AutoWay.active);
        assertEquals(120, AutoWay.targetX);
        assertEquals(-340, AutoWay.targetZ);
        this.run("recv bossbar");
        assertFalse(AutoWay.active);
        this.run("recv bossbar Аирдроп скоро", ".t AutoWay");
        assertFalse(AutoWay.active);
    }

    @Test
    void reallyWorldMenuIsClosed() throws Exception {
        writeConfig("rwtest", "{\"RWHelper\":{\"enabled\":true,\"settings\":{\"Писать о торговце\":false}}}");
        this.run("server mc.reallyworld.ru", ".cfg load rwtest", "tick 1", "recv window Меню book");
        assertNull(this.mc.currentScreen);
        this.run("recv window Сундук book", ".t RWHelper");
        assertTrue(this.mc.currentScreen instanceof StashScreen);
    }

    @Test
    void griefJoinerPicksTheGriefAndReconnects() throws Exception {
        writeConfig("grieftest", "{\"GriefJoiner\":{\"settings\":{\"Укажите ваш гриф\":\"grief-3\"}}}");
        String chat = this.run("server mc.reallyworld.ru", ".cfg load grieftest", "tick 1", ".t GriefJoiner", "tick 1");
        assertTrue(chat.contains("Вы не стоите в хабе!"), chat);

        this.mc.player.inventory.currentItem = 4;
        this.run("recv join cKG", ".t GriefJoiner", "tick 1", "recv window Меню book:1:GRIEF-1 book:1:GRIEF-3", "tick 1");
        assertEquals("grief-3", AutoBuyer.targetName);
        assertEquals(0, this.mc.player.inventory.currentItem);
        assertEquals("GRIEF-3", this.mc.player.inventory.getItemStack().getDisplayName());

        this.run("recv chat Подождите 20 секунд!");
        NetworkManager network = this.mc.player.connection.getNetworkManager();
        Thread.sleep(300);
        assertFalse(network.isChannelOpen());
        Thread.sleep(1000);
        assertTrue(network.isChannelOpen());
        assertEquals("mc.reallyworld.ru", this.mc.getCurrentServerData().ip);
        this.run(".t GriefJoiner");
    }

    @Test
    void withTheWindowRwHelperHearsChatAndGriefJoinerPicksFromTheMenuAndEndsOnTheLobby() throws Exception {
        assumeTrue(StartInput.windowMade(), "needs the window: RWHelper and GriefJoiner ask LWJGL's Display whether it is active");
        writeConfig("grieftest", "{\"GriefJoiner\":{\"settings\":{\"Укажите ваш гриф\":\"grief-3\"}}}");
        String chat = this.run(".t RWHelper", "recv chat Появился тайный торговец: 5 6", ".t RWHelper");
        assertTrue(chat.contains("Появился тайный торговец: 5 6") && chat.contains("RWHelper выключен"), chat);
        // The desktop notice, given while the window is not the active one.
        assertEquals(!org.lwjgl.opengl.Display.isActive(), chat.contains("Notice ReallyWorldHelper: Появился тайный торговец!"), chat);

        chat = this.run("server mc.reallyworld.ru", ".cfg load grieftest", "recv join cKG", ".t GriefJoiner", "tick 1", "recv header ReallyWorld Lobby", "recv respawn");
        assertTrue(chat.contains("Вы успешно зашли на"), chat);
        assertFalse(Client.instance.moduleManager.getModuleByName("GriefJoiner").isEnabled());

        // On SunMC the grief is picked from the menu as the chest's title is drawn, half a second apart.
        this.run("server play.sunmc.ru", ".cfg load grieftest", ".t GriefJoiner");
        Thread.sleep(500);
        this.run("recv window Меню book:1:GRIEF-1 book:1:GRIEF-3", "tick 1", ".t GriefJoiner");
        assertEquals("GRIEF-3", this.mc.player.inventory.getItemStack().getDisplayName());
    }
}
