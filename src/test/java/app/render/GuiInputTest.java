package app.render;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

/** The pointer and typed text from the start's input lines, in the click GUI and the client's screens. */
class GuiInputTest {
    private static final Path AUTOCFG = Paths.get("client", "configs", "autocfg.json");
    private byte[] savedAutocfg;
    private Minecraft2 mc;

    @BeforeEach
    void start() throws IOException {
        this.savedAutocfg = Files.exists(AUTOCFG) ? Files.readAllBytes(AUTOCFG) : null;
        Client.instance = null;
        this.mc = Minecraft2.startGame();
        // Buttons and keys other tests left held on the window's display are let go.
        this.run("release -100", "release -99", "release -98", "release 17", "release 42", "release 203", "release 205");
    }

    @AfterEach
    void reset() throws IOException {
        this.mc.displayGuiScreen(null);
        Files.deleteIfExists(Paths.get("client", "configs", "guitest.json"));
        if (this.savedAutocfg != null) {
            Files.write(AUTOCFG, this.savedAutocfg);
        } else {
            Files.deleteIfExists(AUTOCFG);
        }
        Client.instance = null;
    }

    /** Runs input lines, with X Y given in the scaled coordinates the screens use (the window's pixels are twice them). */
    private void run(String... lines) throws IOException {
        for (String line : lines) {
            assertTrue(this.mc.runInputLine(line), line);
        }
    }

    private void click(double x, double y, int button) throws IOException {
        int px = (int) (x * 2) + 1;
        int py = (int) (y * 2) + 1;
        this.run("click " + px + " " + py + " " + button, "release " + px + " " + py + " " + button);
    }

    private void drag(double x, double y, double toX, double toY) throws IOException {
        this.run("click " + (int) (x * 2 + 1) + " " + (int) (y * 2 + 1) + " 0", "move " + (int) ((x + toX) + 1) + " " + (int) ((y + toY) + 1),
                "move " + (int) (toX * 2 + 1) + " " + (int) (toY * 2 + 1), "release " + (int) (toX * 2 + 1) + " " + (int) (toY * 2 + 1) + " 0");
    }

    private static Panel child(Panel parent, String name) {
        return parent.getChildren().stream().filter(child -> child.getName().equals(name)).findFirst().orElseThrow();
    }

    private static Panel button(String module) {
        return Client.instance.clickGuiScreen.getPanels().stream().flatMap(panel -> panel.getChildren().stream())
                .filter(child -> child.getName().equals(module)).findFirst().orElseThrow();
    }

    @Test
    void clickGuiSwitchesModulesAndBindsKeysAndSavesOnEscape() throws IOException {
        this.run("key 54");
        assertInstanceOf(ClickGuiScreen.class, this.mc.currentScreen);
        Module aura = Client.instance.moduleManager.attackAura;
        Panel button = button("AttackAura");
        boolean enabled = aura.isEnabled();
        this.click(button.getX() + 10, button.getY() + 5, 0);
        assertNotEquals(enabled, aura.isEnabled());
        this.click(button.getX() + 10, button.getY() + 5, 1);
        assertTrue(((ExpandablePanel) button).isExpanded());
        // A middle click waits for a key; J (36) binds the module, and so does the middle button, whose bind stays.
        this.click(button.getX() + 10, button.getY() + 5, 2);
        this.run("key 36");
        assertEquals(36, aura.getKey());
        this.click(button.getX() + 10, button.getY() + 5, 2);
        this.click(button.getX() + 10, button.getY() + 5, 2);
        // A setting's key button waits for a key after a left click, a right click before it or not.
        Panel swap = button("ElytraSwap");
        ((Panel) swap.getParent()).setX(200.0F);
        ((Panel) swap.getParent()).setY((float) (swap.getParent().getY() - swap.getY() + 100));
        this.click(swap.getX() + 10, swap.getY() + 5, 1);
        this.run("tick 5");
        Panel bind = swap.getChildren().stream().filter(child -> child instanceof KeyBindButton).findFirst().orElseThrow();
        this.click(bind.getX() + 10, bind.getY() + 5, 1);
        this.click(bind.getX() + 10, bind.getY() + 5, 0);
        this.run("key 36");
        assertEquals(36, ((IntProperty) ((SettingProvider) bind).getSetting()).getValue());
        this.run("key 1");
        assertEquals(-98, aura.getKey());
        assertEquals(null, this.mc.currentScreen);
        String saved = new String(Files.readAllBytes(AUTOCFG), StandardCharsets.UTF_8);
        assertTrue(saved.matches("(?s).*\"AttackAura\": \\{\\s*\"enabled\": " + !enabled + ",\\s*\"key\": -98.*"), saved);
    }

    @Test
    void settingsChangeOnInputInTheWindow() throws IOException {
        assumeTrue(StartInput.windowMade(), "needs the window: the slider, the colour picker and dragging poll LWJGL's Mouse");
        ModuleManager modules = Client.instance.moduleManager;
        this.run("key 54", "tick 5");
        Panel aura = button("AttackAura");
        this.click(aura.getX() + 10, aura.getY() + 5, 1);
        this.run("tick 10");
        // The slider dragged to its right end; the boolean switched.
        Panel slider = child(aura, "Дистанция");
        this.drag(slider.getX() + 2, slider.getY(), slider.getX() + slider.getWidth() + 5, slider.getY());
        SliderProperty range = ((NumberSlider) slider).setting;
        assertEquals(range.getMax(), range.getValue());
        Panel targetHud = child(aura, "TargetHUD");
        boolean shown = modules.attackAura.targetHelmetOnly.getValue();
        this.click(targetHud.getX() + targetHud.getWidth() - 10, targetHud.getY() + 8, 0);
        assertNotEquals(shown, modules.attackAura.targetHelmetOnly.getValue());

        // A mode stepped on, a group's first choice switched, a text typed; each module's settings opened in turn.
        this.click(aura.getX() + 10, aura.getY() + 5, 1);
        Panel levitation = button("AntiLevitation");
        this.click(levitation.getX() + 10, levitation.getY() + 5, 1);
        this.run("tick 10");
        ModeProperty mode = (ModeProperty) ((SettingProvider) child(levitation, "Режим")).getSetting();
        String modeBefore = mode.getValue();
        this.click(child(levitation, "Режим").getX() + 10, child(levitation, "Режим").getY(), 0);
        assertNotEquals(modeBefore, mode.getValue());
        this.click(levitation.getX() + 10, levitation.getY() + 5, 1);
        Panel respawn = button("AutoRespawn");
        this.run("tick 10");
        this.click(respawn.getX() + 10, respawn.getY() + 5, 1);
        this.run("tick 10");
        this.click(child(respawn, "Сообщение").getX() + 10, child(respawn, "Сообщение").getY() + 5, 0);
        this.run("type gg", "tick 2");
        assertEquals("gg", ((SettingTextField) child(respawn, "Сообщение")).setting.getText());
        Panel pot = button("AutoPot");
        this.click(pot.getX() + 10, pot.getY() + 5, 1);
        this.run("tick 10");
        Panel group = child(pot, "Выбор зелий");
        this.click(group.getX() + 10, group.getY() + 5, 1);
        this.run("tick 10");
        BooleanProperty first = ((GroupProperty) ((SettingProvider) group).getSetting()).getChildren().get(0);
        boolean firstBefore = first.getValue();
        this.click(group.getX() + 10, group.getY() - 5 + group.getHeight() + 3, 0);
        assertNotEquals(firstBefore, first.getValue());

        // A colour picked in Tracers' picker, its panel brought on screen first.
        Panel render = Client.instance.clickGuiScreen.getPanels().stream().filter(panel -> panel.getName().equals("RENDER")).findFirst().orElseThrow();
        render.setX(150.0F);
        Panel tracers = button("Tracers");
        this.click(tracers.getX() + 10, tracers.getY() + 5, 1);
        this.run("tick 5");
        Panel colour = child(tracers, "Цвет");
        this.click(colour.getX() + 10, colour.getY() + 5, 1);
        this.run("tick 10");
        NumberProperty picked = (NumberProperty) ((ColorPickerPanel) colour).getSetting();
        int before = picked.getValue();
        this.drag(colour.getX() + 20, colour.getY() + 25, colour.getX() + 60, colour.getY() + 40);
        assertNotEquals(before, picked.getValue());

        // A panel dragged by its header.
        Panel combat = Client.instance.clickGuiScreen.getPanels().stream().filter(panel -> panel.getName().equals("COMBAT")).findFirst().orElseThrow();
        double x = combat.getX();
        double y = combat.getY();
        this.drag(x + 30, y + 5, x + 80, y + 45);
        assertEquals(x + 50, combat.getX(), 1.0);
        assertEquals(y + 40, combat.getY(), 1.0);
    }

    @Test
    void configPanelSavesAndLoadsATypedName() throws IOException {
        assumeTrue(StartInput.windowMade(), "needs the window: the config list is laid out as it is drawn");
        Module sprint = Client.instance.moduleManager.getModuleByName("AutoSprint");
        boolean enabled = sprint.isEnabled();
        ConfigPanel util = (ConfigPanel) Client.instance.clickGuiScreen.getPanels().get(0);
        this.run("key 54", "tick 3");
        util.setX(200.0F);
        // The wheel brings the list, below the screen, up.
        this.run("scroll -10", "tick 3");
        this.click(util.nameField.posX + 5, util.nameField.posY + 5, 0);
        this.run("type guitest", "key 28", "tick 3");
        assertTrue(Files.exists(Paths.get("client", "configs", "guitest.json")));
        sprint.toggle();
        ClientConfig config = Client.instance.configManager.getConfigs().stream().filter(c -> c.getName().equals("guitest")).findFirst().orElseThrow();
        int row = Client.instance.configManager.getConfigs().stream().filter(c -> !c.getName().equals("autocfg")).toList().indexOf(config);
        double rowY = util.nameField.posY - 2 + 20 + 12 * row + 5;
        this.click(util.getX() + 10, rowY, 0);
        this.click(util.getX() + 10, rowY, 0);
        assertEquals(enabled, sprint.isEnabled());
    }

    @Test
    void clientScreensOpenAndTheirButtonsWork() throws IOException {
        assumeTrue(StartInput.windowMade(), "needs the window: the screens lay out their entries as they draw");
        // XRay's screen opens from its button in the click GUI and selects blocks.
        this.run("key 54", "tick 3");
        Panel xray = button("XRay");
        ((Panel) xray.getParent()).setY((float) (xray.getParent().getY() - xray.getY() + 100));
        this.click(xray.getX() + 10, xray.getY() + 5, 1);
        this.run("tick 2");
        assertInstanceOf(XrayScreen.class, this.mc.currentScreen);
        XrayScreen.XrayBlockEntry entry = XrayScreen.blockEntries.get(0);
        boolean selected = entry.isSelected();
        this.click(entry.getX() + 5, entry.getY() + 5, 0);
        assertNotEquals(selected, entry.isSelected());
        entry.setSelected(selected);

        // Auction's auto-buy screen opens the same way; an item added by its id and price.
        this.click(286, 21, 0);
        assertInstanceOf(ClickGuiScreen.class, this.mc.currentScreen);
        Panel auction = button("Auction");
        ((Panel) auction.getParent()).setX(200.0F);
        ((Panel) auction.getParent()).setY((float) (auction.getParent().getY() - auction.getY() + 100));
        this.click(auction.getX() + 10, auction.getY() + 5, 1);
        assertInstanceOf(AutoBuyScreen.class, this.mc.currentScreen);
        int entries = MapDataSource.entries.size();
        this.click(this.mc.displayWidth / 4 - 90 + 10, this.mc.displayHeight / 4 - 85 + 113 + 8, 0);
        this.run("tick 10");
        Panel2 add = AutoBuyScreen.elements.getWidgets().stream().filter(widget -> widget instanceof ItemAddPanel).findFirst().orElseThrow();
        java.util.List<Widget2> fields = add.getComponents().stream().filter(widget -> widget instanceof TextInputWidget).toList();
        this.click(fields.get(0).getBounds().getX() + 5, fields.get(0).getBounds().getY() + 5, 0);
        // Shift, pressed as before a capital, types nothing into the field.
        this.run("key 42", "type 86");
        this.click(fields.get(1).getBounds().getX() + 5, fields.get(1).getBounds().getY() + 5, 0);
        this.run("type 100");
        this.click(add.getX() + 20, add.getY() + add.getPanelHeight() - 5, 0);
        assertEquals(entries + 1, MapDataSource.entries.size());
        assertEquals(Items.APPLE, MapDataSource.entries.get(entries).getItem());
        // The card names the item as give does; its delete icon, at the foot of the icon box, takes it off the list.
        assertEquals("apple", MapDataSource.entries.get(entries).getName());
        this.run("tick 1");
        this.click(this.mc.displayWidth / 4 - 90 + 5, this.mc.displayHeight / 4 - 85 + 30 + 55 * entries + 5, 0);
        assertEquals(entries, MapDataSource.entries.size());

        // Store all in an ender chest from the server; the inventory's drop button.
        this.run("key 1", "give 0 apple 5", "recv window Эндер -");
        StashScreen stash = assertInstanceOf(StashScreen.class, this.mc.currentScreen);
        this.click(stash.width / 2 - 30, stash.height / 2 - 100, 0);
        assertTrue(this.mc.player.inventory.getStackInSlot(0).isEmpty());
        this.run("key 1", "give 0 apple 5", "give 3 bread 2", "give 38 diamond_chestplate", "key 18");
        InventoryDropScreen inventory = assertInstanceOf(InventoryDropScreen.class, this.mc.currentScreen);
        this.click(inventory.width / 2 - 30, inventory.height / 2 - 100, 0);
        for (int slot : new int[]{0, 3, 38}) {
            assertTrue(this.mc.player.inventory.getStackInSlot(slot).isEmpty(), "slot " + slot);
        }
        assertTrue(this.mc.world.loadedEntityList.stream().anyMatch(entity -> entity instanceof ItemEntity));
    }

    @Test
    void chatScreenRecallsSentLinesActsOnClickedTextAndScrolls() throws IOException {
        StartInput.type("recv chat welcome", ".help", "hello", "tick 1", "key 20", "key 200", "key 200", "key 208");
        ChatInputScreen chat = assertInstanceOf(ChatInputScreen.class, this.mc.currentScreen);
        assertEquals("hello", chat.inputField.getText());
        // The server's echo names the player by their display name; a click on it suggests a message to them.
        this.click(15, 195, 0);
        assertEquals("/msg Player ", chat.inputField.getText());

        assumeTrue(StartInput.windowMade(), "needs the window: the wheel reaches the screen through LWJGL's Mouse");
        this.run("key 1");
        for (int i = 1; i <= 30; i++) {
            this.run("recv chat line " + i);
        }
        this.run("key 20", "scroll 5");
        assertEquals("line 25", this.mc.ingameGUI.getChatGUI().getChatComponentAt(20, 90).getText());
    }

    @Test
    void hudElementsDragInTheChatScreen() throws IOException {
        assumeTrue(StartInput.windowMade(), "needs the window: dragging polls LWJGL's Mouse");
        if (!Client.instance.moduleManager.getModuleByName("HUD").isEnabled()) {
            Client.instance.moduleManager.getModuleByName("HUD").toggle();
        }
        DragElement logo = Client.instance.dragManager.getElements().get(0);
        int x = logo.getX();
        this.run("key 20", "tick 2");
        assertInstanceOf(ChatInputScreen.class, this.mc.currentScreen);
        this.drag(x + 5, logo.getY() + 5, x + 105, logo.getY() + 45);
        assertEquals(x + 100, logo.getX());
        logo.setPosition(x, logo.getY() - 40);
    }
}
