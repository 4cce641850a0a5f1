package app.render;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The player and utility modules, each switched on from the start and fed the input it acts on. */
class PlayerModulesTest {
    @Test
    void clickFriendAddsAndRemovesThePlayerUnderTheCrosshair() throws Exception {
        try {
            String printed = StartInput.run("spawn zombie 0.5 65 3", "spawn player 0.5 65 2 Bob", ".t ClickFriend", "look 0 10", "tick 1", "key -98", "key -99");
            assertTrue(printed.contains("Игрок Bob был добавлен в список друзей!"), printed);
            assertTrue(Client.instance.friends.isFriend("Bob"));
            printed = StartInput.run("spawn player 0.5 65 2 Bob", ".t ClickFriend", ".t ClickPearl", "look 0 10", "tick 1", "key -98");
            assertFalse(printed.contains("удален"), printed);
        } finally {
            Client.instance.friends.remove("Bob");
        }
    }

    @Test
    void clickPearlThrowsAPearlFromTheInventory() throws Exception {
        StartInput.run("give 3 ender_pearl 4", ".t ClickPearl", "look 0 -10", "tick 1", "key -98", "tick 40");
        LocalPlayer player = StartInput.mc().player;
        assertEquals(3, player.inventory.getStackInSlot(3).getCount());
        assertTrue(player.posZ > 10.0D);
        assertEquals(15.0F, player.getHealth());
    }

    @Test
    void elytraSwapPutsOnTheElytraAndBack() throws Exception {
        StartInput.run("give 38 chestplate", "give 10 elytra", ".t ElytraSwap", "key 36", "tick 1");
        assertSame(Items.CHESTPLATE, StartInput.mc().player.inventory.getArmorStack(2).getItem());
        StartInput.mc().runInputLine("key 35");
        assertSame(Items.ELYTRA, StartInput.mc().player.inventory.getArmorStack(2).getItem());
        StartInput.mc().runInputLine("key 35");
        assertSame(Items.CHESTPLATE, StartInput.mc().player.inventory.getArmorStack(2).getItem());
    }

    @Test
    void elytraFixPutsTheChestplateBackOn() throws Exception {
        StartInput.run("give 38 elytra", "give 10 iron_chestplate", ".t ElytraFix", "tick 2");
        assertSame(Items.IRON_CHESTPLATE, StartInput.mc().player.inventory.getArmorStack(2).getItem());
        assertSame(Items.ELYTRA, StartInput.mc().player.inventory.getStackInSlot(10).getItem());
    }

    @Test
    void autoMineDigsTheBlockUnderTheCrosshair() throws Exception {
        StartInput.run("block 0 65 2 stone", "look 0 30", ".t AutoMine", "tick 40");
        assertSame(Blocks.STONE, StartInput.mc().world.getBlockState(new BlockPos(0, 65, 2)).getBlock());
        StartInput.run("block 0 65 2 stone", "look 0 30", "give 0 iron_pickaxe", ".t AutoMine", "tick 12");
        assertSame(Blocks.AIR, StartInput.mc().world.getBlockState(new BlockPos(0, 65, 2)).getBlock());
    }

    @Test
    void autoEatEatsTheFoodInHandWhenHungry() throws Exception {
        StartInput.run("give 0 bread 5", ".t AutoEat", "health 20 16", "tick 3");
        assertEquals(5, StartInput.mc().player.getMainHandItem().getCount());
        StartInput.run("give 0 bread 5", ".t AutoEat", "health 20 10", "tick 36");
        assertEquals(4, StartInput.mc().player.getMainHandItem().getCount());
        assertEquals(14, StartInput.mc().player.getFoodStats().getFoodLevel());
    }

    @Test
    void autoArmorWearsTheBestArmour() throws Exception {
        StartInput.run("give 38 leather_chestplate", "give 10 iron_chestplate", "give 2 iron_helmet", ".t AutoArmor", "tick 6");
        Inventory inventory = StartInput.mc().player.inventory;
        assertSame(Items.IRON_CHESTPLATE, inventory.getArmorStack(2).getItem());
        assertSame(Items.IRON_HELMET, inventory.getArmorStack(3).getItem());
        assertTrue(inventory.mainInventory.stream().anyMatch(stack -> stack.getItem() == Items.LEATHER_CHESTPLATE));
        ComparatorLogic container = StartInput.mc().player.normalMovement;
        assertFalse(container.getSlot(0).isItemValid(new ItemStack(Items.IRON_INGOT)) || container.getSlot(6).isItemValid(new ItemStack(Items.IRON_HELMET)));
    }

    @Test
    void autoToolTakesTheToolThatDigsTheBlock() throws Exception {
        StartInput.run("block 0 65 2 stone", "look 0 30", "give 0 iron_sword", "give 4 iron_pickaxe", "give 5 iron_shovel", ".t AutoTool", "tick 2");
        assertEquals(0, StartInput.mc().player.inventory.currentItem);
        StartInput.run("block 0 65 2 stone", "look 0 30", "give 0 iron_sword", "give 4 iron_pickaxe", "give 5 iron_shovel", ".t AutoTool", "tick 1", "hold -100", "tick 2");
        assertEquals(4, StartInput.mc().player.inventory.currentItem);
    }

    @Test
    void autoRespawnRespawnsAtDeath() throws Exception {
        StartInput.run("health 0", "tick 2");
        assertTrue(StartInput.mc().currentScreen instanceof DeathScreen);
        StartInput.run(".t AutoRespawn", "health 0", "tick 2");
        assertNull(StartInput.mc().currentScreen);
        assertEquals(20.0F, StartInput.mc().player.getHealth());
    }

    @Test
    void itemSwapTradesTheHeldItemWithTheOffHand() throws Exception {
        StartInput.run("give 0 golden_apple 3", "give 40 totemofundying", ".t ItemSwap");
        LocalPlayer player = StartInput.mc().player;
        assertSame(Items.GOLDEN_APPLE, player.getOffHandItem().getItem());
        assertSame(Items.totemOfUndying, player.getMainHandItem().getItem());
        assertFalse(Client.instance.moduleManager.getModuleByName("ItemSwap").isEnabled());
    }

    @Test
    void antiAfkJumpsAfterItsDelay() throws Exception {
        StartInput.run(".t AntiAFK", "tick 2");
        LocalPlayer player = StartInput.mc().player;
        assertTrue(player.onGround);
        AntiAFK antiAfk = (AntiAFK) Client.instance.moduleManager.getModuleByName("AntiAFK");
        ((SliderProperty) antiAfk.getProperties().get(0)).setValue(5.0F);
        Thread.sleep(5000L);
        StartInput.mc().runTick();
        assertTrue(player.motionY > 0.0D && !player.onGround);
    }
}
