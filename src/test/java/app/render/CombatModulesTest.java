package app.render;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The combat modules, each switched on from the start and fed the input it acts on. */
class CombatModulesTest {
    @Test
    void attackAuraHitsTheZombieInRange() throws Exception {
        String printed = StartInput.run("spawn zombie 2 65 0", ".t Attack Aura", ".t RotationSettings", ".t AttackAura", "tick 12", "status");
        assertTrue(printed.contains("Модуль 'Attack' не найден!"), printed);
        LivingEntity zombie = StartInput.spawned();
        assertTrue(zombie.getHealth() < 20.0F, printed);
        // The rotation sent to the server faces the zombie (yaw 0 faces +Z).
        LocalPlayer player = StartInput.mc().player;
        float yaw = (float) Math.toDegrees(Math.atan2(zombie.posZ - player.posZ, zombie.posX - player.posX)) - 90.0F;
        assertEquals(yaw, Client.instance.moduleManager.rotationHelper.yaw, 10.0F, printed);
    }

    @Test
    void auraHitsTakeAPlayersHealthAndHisDeathReachesTheKillFeed() throws Exception {
        KillFeedComponent.killFeed.clear();
        StartInput.run("spawn player 2 65 0.5 Bob", "give 0 diamond_sword", ".t AttackAura", "tick 12");
        LivingEntity bob = StartInput.spawned();
        assertTrue(bob.getHealth() < 20.0F);
        // HUD's Отладчик убийств shows the kill feed.
        if (!Client.instance.moduleManager.hudModule.isEnabled()) {
            StartInput.type(".t HUD");
        }
        Client.instance.moduleManager.hudModule.killDebugger.setValue(true);
        // Bob hits back: the kill feed counts a kill made while the player is being hit.
        for (int i = 0; i < 100 && bob.getHealth() > 0.0F; i++) {
            StartInput.type("recv hurt", "tick 1");
        }
        assertTrue(KillFeedComponent.killFeed.stream().anyMatch(kill -> kill.getVictimName().equals("Bob")));
        StartInput.type("tick 20");
        assertFalse(StartInput.mc().world.loadedEntityList.contains(bob));
    }

    @Test
    void aSwordHitsHarderThanAHand() throws Exception {
        StartInput.run("spawn skeleton 0.5 65 2", "look 0 10", "tick 20", "key -100", "tick 1");
        float hand = 20.0F - StartInput.spawned().getHealth();
        StartInput.run("give 0 diamond_sword", "spawn skeleton 0.5 65 2", "look 0 10", "tick 20", "key -100", "tick 1");
        assertTrue(20.0F - StartInput.spawned().getHealth() > hand && hand > 0.0F, String.valueOf(hand));
        assertEquals(7.0F, 20.0F - StartInput.spawned().getHealth());
    }

    @Test
    void autoClickerHitsOnlyWhileAttackIsHeld() throws Exception {
        StartInput.run("spawn skeleton 0.5 65 2", "look 0 10", ".t AutoClicker", "tick 4");
        assertEquals(20.0F, StartInput.spawned().getHealth());
        StartInput.run("spawn skeleton 0.5 65 2", "look 0 10", ".t AutoClicker", "tick 1", "hold -100", "tick 3");
        assertTrue(StartInput.spawned().getHealth() < 20.0F);
        // Turned away just before the tick, the crosshair is off the skeleton when the held key acts.
        StartInput.run("spawn skeleton 0.5 65 2", ".t AutoClicker", "tick 3", "look 180 0", "hold -100", "tick 1");
        assertEquals(20.0F, StartInput.spawned().getHealth());
    }

    @Test
    void triggerBotHitsWhatTheCrosshairIsOn() throws Exception {
        StartInput.run("spawn skeleton 0.5 65 2", "look 180 10", ".t TriggerBot", "tick 12");
        assertEquals(20.0F, StartInput.spawned().getHealth());
        StartInput.run("spawn skeleton 0.5 65 2", "look 0 10", ".t TriggerBot", "tick 12");
        assertTrue(StartInput.spawned().getHealth() < 20.0F);
    }

    @Test
    void autoExplosionSetsACrystalOnPlacedObsidianAndBlowsItUp() throws Exception {
        String printed = StartInput.run("give 2 obsidian 5", "give 3 end_crystal 5", ".t AutoExplosion", "key 4", "look 0 50", "tick 1", "key -99", "tick 4", "status");
        Minecraft2 mc = StartInput.mc();
        assertSame(Blocks.OBSIDIAN, mc.world.getBlockState(new BlockPos(0, 65, 1)).getBlock(), printed);
        assertEquals(4, mc.player.inventory.getStackInSlot(3).getCount(), printed);
        assertTrue(mc.player.getHealth() < 20.0F, printed);
        assertTrue(mc.world.loadedEntityList.stream().noneMatch(entity -> entity instanceof CrystalEntity), printed);
    }

    @Test
    void autoTotemTakesATotemIntoTheOffHandAtLowHealth() throws Exception {
        StartInput.run("give 12 totemofundying", ".t AutoTotem", "health 10", "tick 2");
        assertTrue(StartInput.mc().player.getOffHandItem().isEmpty());
        StartInput.run("give 12 totemofundying", ".t AutoTotem", "health 5", "tick 2");
        assertSame(Items.totemOfUndying, StartInput.mc().player.getOffHandItem().getItem());
    }

    @Test
    void autoPotThrowsSplashPotionsDownForTheirEffects() throws Exception {
        StartInput.run("give 2 splash_potion:strength", "give 15 splash_potion:speed", "give 4 splash_potion:jump_boost", ".t AutoPot", "tick 30");
        LocalPlayer player = StartInput.mc().player;
        assertTrue(player.hasEffect(PotionEffect2.STRENGTH) && player.hasEffect(PotionEffect2.SPEED));
        assertFalse(player.hasEffect(PotionEffect2.JUMP_BOOST));
        assertSame(Items.SPLASH_POTION, player.inventory.getStackInSlot(4).getItem());
    }

    @Test
    void autoGAppleEatsAGoldenAppleWhenHurt() throws Exception {
        StartInput.run("give 0 golden_apple 3", ".t AutoGApple", "health 10", "tick 40");
        LocalPlayer player = StartInput.mc().player;
        assertEquals(2, player.getMainHandItem().getCount());
        assertTrue(player.hasEffect(PotionEffect2.ABSORPTION));
    }

    @Test
    void bowSpamLoosesTheBowAfterItsDraw() throws Exception {
        StartInput.run("give 2 bow", "key 4", ".t BowSpam", "spawn skeleton 0.5 65 2.5", "look 0 0", "hold -99", "tick 12");
        assertTrue(StartInput.spawned().getHealth() < 20.0F);
        // The held key draws the bow again: arrow after arrow.
        StartInput.run("give 2 bow", "key 4", ".t BowSpam", "look 0 -30", "hold -99", "tick 12");
        assertTrue(StartInput.mc().world.loadedEntityList.stream().filter(entity -> entity instanceof TippedArrow).count() > 1);
    }

    @Test
    void noFriendsLetsTheAuraTargetFriends() throws Exception {
        try {
            StartInput.run("spawn player 2 65 0.5 Bob", ".friend add Bob", ".t AttackAura", "tick 2");
            assertNull(AttackAura.target);
            StartInput.run("spawn player 2 65 0.5 Bob", ".t AttackAura", ".t NoFriends", "tick 2");
            assertEquals("Bob", AttackAura.target.getName());
        } finally {
            Client.instance.friends.remove("Bob");
        }
    }

    @Test
    void hitSoundsPlaysItsSoundOnAHit() throws Exception {
        String printed = StartInput.run("spawn zombie 0.5 65 2", "look 0 10", "tick 1", "key -100", "tick 1");
        assertFalse(printed.contains("player.attack.knockback"), printed);
        printed = StartInput.run("spawn zombie 0.5 65 2", "look 0 10", ".t HitSounds", "tick 1", "key -100", "tick 1");
        assertTrue(printed.contains("Sound minecraft:player.attack.knockback volume 1.0"), printed);
    }

    @Test
    void autoSwapTakesASwordForTheAurasTarget() throws Exception {
        StartInput.run("give 3 iron_sword", ".t AutoSwap", "tick 2");
        assertEquals(0, StartInput.mc().player.inventory.currentItem);
        StartInput.run("spawn zombie 2 65 0.5", "give 3 iron_sword", ".t AttackAura", ".t AutoSwap", "tick 2");
        assertEquals(3, StartInput.mc().player.inventory.currentItem);
    }

    @Test
    void targetStrafeCirclesTheTargetWhileMoving() throws Exception {
        StartInput.run("spawn skeleton 2 65 0.5", ".t AttackAura", ".t TargetStrafe", "tick 10");
        assertEquals(0.5D, StartInput.mc().player.posZ, 1.0E-6D);
        StartInput.run("spawn skeleton 2 65 0.5", ".t AttackAura", ".t TargetStrafe", "hold 17", "tick 10");
        assertTrue(StartInput.mc().player.posZ < 0.0D);
    }
}
