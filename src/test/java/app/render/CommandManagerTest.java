package app.render;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CommandManagerTest {
    @BeforeAll
    static void startGame() {
        Client.instance = null;
        Minecraft2.startGame();
    }

    /** Types the line into the chat as the player would; returns what the chat printed. */
    private static String type(String line) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            Drawable.mc.player.sendChatMessage(line);
        } finally {
            System.setOut(stdout);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    void helpListsTheCommands() {
        String chat = type(".help");
        assertTrue(chat.contains("friend : ") && chat.contains("cfg : "), chat);
    }

    @Test
    void friendCommandAddsTheFriend() {
        type(".friend add Steve");
        assertTrue(Client.instance.friends.isFriend("steve"));
    }

    @Test
    void friendCommandWithoutNameShowsUsage() {
        int before = Client.instance.friends.getFriends().size();
        String chat = type(".friend add");
        assertTrue(chat.contains("Неверная команда!"), chat);
        assertEquals(before, Client.instance.friends.getFriends().size());
    }

    @Test
    void toggleFindsTheModuleWhateverTheCaseAndPanicSwitchesAllOff() {
        Module sprint = Client.instance.moduleManager.autoSprint;
        boolean before = sprint.isEnabled();
        String chat = type(".T autosprint");
        assertEquals(!before, sprint.isEnabled());
        assertTrue(chat.contains("AutoSprint"), chat);

        type(".panic");
        assertTrue(Client.instance.moduleManager.getEnabledModules(true).isEmpty());
    }

    @Test
    void toggleOfAnUnknownModuleChangesNothing() {
        int enabled = Client.instance.moduleManager.getEnabledModules(true).size();
        String chat = type(".t NoSuchModule");
        assertTrue(chat.contains("'NoSuchModule'") && chat.contains("не найден"), chat);
        assertEquals(enabled, Client.instance.moduleManager.getEnabledModules(true).size());
    }

    @Test
    void ignoredNamesAreWhatTheClientChecks() {
        type(".ignore add Griefer");
        assertTrue(ModUtils.isIgnored("griefer"));
        type(".ignore remove Griefer");
        assertFalse(ModUtils.isIgnored("Griefer"));
    }

    @Test
    void unknownCommandSaysItIsNotFound() {
        String chat = type(".NoSuch");
        assertTrue(chat.contains("\"nosuch\" не найдена"), chat);
    }
}
