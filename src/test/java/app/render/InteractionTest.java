package app.render;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The game's keys and what the held use key does, from the start. */
class InteractionTest {
    @Test
    void keysPickSlotsOpenScreensAndTypeIntoThem() throws Exception {
        String printed = StartInput.run("key 0", "key 4", "key 18");
        assertFalse(printed.contains("включен"), printed);
        assertEquals(2, StartInput.mc().player.inventory.currentItem);
        assertTrue(StartInput.mc().currentScreen instanceof InventoryDropScreen);
        printed = StartInput.run("key 1", "status", "key 1", "key 20", "key 52", "key 35", "key 18", "key 38", "key 25", "key 28");
        assertTrue(printed.contains("screen IngameMenuScreen") && printed.contains("help : "), printed);
    }

    @Test
    void autoGAppleKeepsEatingWhenTheUseKeyIsLetGo() throws Exception {
        StartInput.run("give 0 golden_apple 3", "health 10", "hold -99", "tick 20", "release -99", "tick 14");
        assertEquals(3, StartInput.mc().player.getMainHandItem().getCount());
        StartInput.run("give 0 golden_apple 3", "health 10", ".t AutoGApple", "tick 20", "release -99", "tick 14");
        assertEquals(2, StartInput.mc().player.getMainHandItem().getCount());
    }
}
