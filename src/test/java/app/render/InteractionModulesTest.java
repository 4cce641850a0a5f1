package app.render;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The modules that change attacking, digging, placing and using, switched on from the start. */
class InteractionModulesTest {
    @Test
    void shieldBreakerKnocksDownARaisedShieldWithAnAxe() throws Exception {
        // A pickaxe is no axe: with only one in the hotbar the shield stays up.
        assertTrue(this.shieldBreakerAgainstBob("give 4 iron_pickaxe").isActiveItemInUse());
        // The server shows Bob, facing the player, with his shield raised.
        RemotePlayer bob = this.shieldBreakerAgainstBob("give 4 iron_axe");
        assertFalse(bob.isActiveItemInUse());
        assertTrue(bob.getCooldownTracker().hasCooldown(Items.SHIELD));
        assertEquals(0, StartInput.mc().player.inventory.currentItem);
    }

    private RemotePlayer shieldBreakerAgainstBob(String give) throws Exception {
        StartInput.run("spawn player 0.5 65 -1.5 Bob", give);
        RemotePlayer bob = (RemotePlayer) StartInput.spawned();
        StartInput.mc().runInputLine("recv equip " + bob.getEntityId() + " mainhand shield");
        StartInput.mc().runInputLine("recv hand " + bob.getEntityId() + " main");
        StartInput.mc().player.sendChatMessage(".t AttackAura");
        StartInput.mc().player.sendChatMessage(".t ShieldBreaker");
        StartInput.mc().runInputLine("tick 12");
        return bob;
    }

    @Test
    void fastPlaceUsesWithoutTheDelay() throws Exception {
        StartInput.run("give 0 snowball 16", "look 0 -30", "hold -99", "tick 8");
        int slow = 16 - StartInput.mc().player.getMainHandItem().getCount();
        StartInput.run("give 0 snowball 16", "look 0 -30", ".t FastPlace", "hold -99", "tick 8");
        int fast = 16 - StartInput.mc().player.getMainHandItem().getCount();
        assertTrue(slow >= 1 && fast > slow + 2, slow + " " + fast);
    }

    @Test
    void fastMineDigsTheNextBlockAtOnce() throws Exception {
        StartInput.run("block 0 66 2 stone", "block 0 66 3 stone", "give 0 diamond_pickaxe", "look 0 0", "tick 1", "hold -100", "tick 14");
        assertSame(Blocks.STONE, StartInput.mc().world.getBlockState(new BlockPos(0, 66, 3)).getBlock());
        StartInput.run("block 0 66 2 stone", "block 0 66 3 stone", "give 0 diamond_pickaxe", "look 0 0", ".t FastMine", "tick 1", "hold -100", "tick 14");
        assertSame(Blocks.AIR, StartInput.mc().world.getBlockState(new BlockPos(0, 66, 3)).getBlock());
    }

    @Test
    void breakSpeedDigsFaster() throws Exception {
        StartInput.run("block 0 66 2 stone", "give 0 diamond_pickaxe", "look 0 0", "tick 1", "hold -100", "tick 6");
        assertSame(Blocks.STONE, StartInput.mc().world.getBlockState(new BlockPos(0, 66, 2)).getBlock());
        StartInput.run("block 0 66 2 stone", "give 0 diamond_pickaxe", "look 0 0", ".t BreakSpeed", "tick 1", "hold -100", "tick 6");
        assertSame(Blocks.AIR, StartInput.mc().world.getBlockState(new BlockPos(0, 66, 2)).getBlock());
    }

    @Test
    void speedMineGivesHasteWhileOn() throws Exception {
        StartInput.run(".t SpeedMine", "tick 1");
        assertTrue(StartInput.mc().player.hasEffect(PotionEffect2.HASTE));
        StartInput.mc().player.sendChatMessage(".t SpeedMine");
        assertFalse(StartInput.mc().player.hasEffect(PotionEffect2.HASTE));
    }

    @Test
    void hitBoxGrowsOtherPlayersForTheCrosshair() throws Exception {
        StartInput.run("spawn player 0.5 65 3 Bob", "look -14 10", "tick 1");
        assertEquals(RayTraceResult.Type.MISS, StartInput.mc().objectMouseOver.typeOfHit);
        StartInput.run("spawn player 0.5 65 3 Bob", "look -14 10", ".t HitBox", "tick 1");
        assertSame(StartInput.spawned(), StartInput.mc().objectMouseOver.entityHit);
    }

    @Test
    void reachLengthensTheAttack() throws Exception {
        StartInput.run("spawn zombie 0.5 65 4", "look 0 10", "tick 1", "key -100", "tick 1");
        assertEquals(20.0F, StartInput.spawned().getHealth());
        StartInput.run("spawn zombie 0.5 65 4", "look 0 10", ".t Reach", "tick 1", "key -100", "tick 1");
        assertTrue(StartInput.spawned().getHealth() < 20.0F);
    }

    @Test
    void backTrackLetsThePastPositionOfAMovedPlayerBeHit() throws Exception {
        StartInput.run("spawn player 0.5 70 2 Bob", "look 0 10", "tick 25");
        assertEquals(65.0D, StartInput.spawned().posY, 1.0E-6D);
        StartInput.type("recv move " + StartInput.spawned().getEntityId() + " 5 65 2", "tick 3");
        assertEquals(5.0D, StartInput.spawned().posX, 1.0E-6D);
        assertEquals(RayTraceResult.Type.MISS, StartInput.mc().objectMouseOver.typeOfHit);
        StartInput.run("spawn player 0.5 65 2 Bob", "look 0 10", ".t BackTrack", "tick 2");
        StartInput.type("recv move " + StartInput.spawned().getEntityId() + " 5 65 2", "tick 3");
        assertSame(StartInput.spawned(), StartInput.mc().objectMouseOver.entityHit);
    }

    @Test
    void superBowLoosesStrongerArrows() throws Exception {
        StartInput.run("give 0 bow", "spawn skeleton 0.5 65 2.5", "look 0 0", "hold -99", "tick 21", "release -99", "tick 3");
        float plain = StartInput.spawned().getHealth();
        StartInput.run("give 0 bow", "spawn skeleton 0.5 65 2.5", "look 0 0", ".t SuperBow", "hold -99", "tick 21", "release -99", "tick 3");
        assertTrue(StartInput.spawned().getHealth() < plain && plain < 20.0F, plain + " " + StartInput.spawned().getHealth());
    }

    @Test
    void noInteractKeepsChestsShut() throws Exception {
        StartInput.run("block 0 65 2 chest", "look 0 30", "tick 1", "key -99", "tick 1");
        assertTrue(StartInput.mc().currentScreen instanceof StashScreen);
        StartInput.run("block 0 65 2 chest", "look 0 30", ".t NoInteract", "tick 1", "key -99", "tick 1");
        assertNull(StartInput.mc().currentScreen);
    }

    @Test
    void guiFixWalksWithTheInventoryOpen() throws Exception {
        StartInput.run("key 18", "hold 17", "tick 5");
        assertEquals(0.5D, StartInput.mc().player.posZ, 1.0E-6D);
        StartInput.run(".t GuiFix", "key 18", "hold 17", "tick 5");
        assertTrue(StartInput.mc().player.posZ > 1.0D);
    }

    @Test
    void autoFishReelsInABiteAndCastsAgain() throws Exception {
        StartInput.run("block 0 64 3 water", "block 0 64 4 water", "block 0 64 5 water", "give 0 fishing_rod", ".t AutoFish", "look 0 10", "tick 1", "key -99", "tick 110");
        // The rod is cast again half a second (wall-clock) after the catch.
        Thread.sleep(600L);
        StartInput.mc().runInputLine("tick 1");
        LocalPlayer player = StartInput.mc().player;
        assertSame(Items.FISH, player.inventory.getStackInSlot(1).getItem());
        // Cast again: the new hook floats, or has already brought a second fish.
        assertTrue(player.fishingBobber != null && !player.fishingBobber.removed || player.inventory.getStackInSlot(1).getCount() > 1);
    }
}
