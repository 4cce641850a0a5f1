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
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Movement modules driven from the start's input lines: held keys, blocks, effects and ticks. */
class MovementModulesTest {
    private Minecraft2 mc;

    @BeforeEach
    void start() {
        Client.instance = null;
        JesusModule.onSurface = false;
        JesusModule.jesusActive = false;
        FluidBlock.collisionBounds = Block.FULL_BLOCK_AABB;
        this.mc = Minecraft2.startGame();
        this.releaseKeys();
    }

    private static final Path CONFIG = Paths.get("client", "configs", "movement-test.json");

    @AfterEach
    void stop() throws IOException {
        this.releaseKeys();
        this.mc.timer.speed = 1.0F;
        Files.deleteIfExists(CONFIG);
    }

    /** Module settings as the start takes them: a config file, then `.cfg load`. */
    private void config(String json) throws IOException {
        Files.createDirectories(CONFIG.getParent());
        Files.write(CONFIG, json.getBytes(StandardCharsets.UTF_8));
        this.type(".cfg load movement-test");
    }

    /** A pool of still water three deep, from z -2 to 12, in place of the floor. */
    private void pool() throws IOException {
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 12; z++) {
                for (int y = 62; y <= 64; y++) {
                    this.type("block " + x + " " + y + " " + z + " water");
                }
            }
        }
    }

    private void releaseKeys() {
        for (KeyBinding binding : Minecraft2.getInstance().gameSettings.keyBindings) {
            binding.setPressed(false);
            binding.pressTime = 0;
        }
    }

    /** Each line as the start takes it: a host action, else typed into the chat. */
    private void type(String... lines) throws IOException {
        StartInput.type(lines);
    }

    @Test
    void playerStandsOnTheFloorAndWalksForward() throws IOException {
        this.type("tick 2");
        assertTrue(this.mc.player.onGround);
        assertEquals(65.0D, this.mc.player.posY, 1.0E-9);
        this.type("hold 17", "tick 20");
        assertTrue(this.mc.player.posZ > 4.0D, "walked to z " + this.mc.player.posZ);
    }

    @Test
    void blocksPushThePlayerOutNotIn() throws IOException {
        this.type("block 1 65 0 stone", "block 1 66 0 stone", "tick 5");
        assertEquals(0.5D, this.mc.player.posX, 1.0E-9);
        this.type("block 0 65 0 stone", "block 0 66 0 stone", "tick 10");
        assertTrue(this.mc.player.posX < -0.3D, "at x " + this.mc.player.posX);
    }

    @Test
    void sprintKeyHeldSoonAfterWalkingForwardSprints() throws IOException {
        this.type("hold 17", "tick 4", "hold 29", "tick 5");
        assertTrue(this.mc.player.isSprinting());
    }

    @Test
    void autoSprintSprintsWhileWalking() throws IOException {
        this.type("hold 17", "tick 3");
        assertTrue(!this.mc.player.isSprinting());
        this.type(".t AutoSprint", "tick 3");
        assertTrue(this.mc.player.isSprinting());
    }

    /** Where the player is after walking into a ladder, with FastClimb on or off. */
    private double climb(boolean fastClimb) throws IOException {
        this.type("block 0 65 1 ladder", "block 0 66 1 ladder", "block 0 67 1 ladder", "block 0 68 1 ladder", "hold 17", "tick 8");
        if (fastClimb) {
            this.type(".t FastClimb");
        }
        this.type("tick 5");
        return this.mc.player.posY;
    }

    @Test
    void fastClimbClimbsLaddersFaster() throws IOException {
        double slow = this.climb(false);
        this.start();
        double fast = this.climb(true);
        assertTrue(fast > slow + 0.4D, "climbed to " + fast + ", without FastClimb " + slow);
    }

    @Test
    void spiderClimbsWalls() throws IOException {
        this.type("block 0 65 2 stone", "block 0 66 2 stone", "block 0 67 2 stone", "hold 17", "tick 10");
        assertEquals(65.0D, this.mc.player.posY, 1.0E-9);
        this.type(".t Spider", "tick 5");
        assertEquals(66.0D, this.mc.player.posY, 0.01D);
    }

    @Test
    void airJumpJumpsAgainInTheAir() throws IOException {
        this.type(".t AirJump", "hold 57", "tick 12");
        assertTrue(this.mc.player.posY > 67.0D, "at y " + this.mc.player.posY);
    }

    @Test
    void antiWebWalksThroughWebs() throws IOException {
        this.type("block 0 65 0 web", "block 0 65 1 web", "block 0 65 2 web", "hold 17", "tick 3");
        double z = this.mc.player.posZ;
        this.type("tick 2");
        double crawl = this.mc.player.posZ - z;
        this.type(".t AntiWeb", "tick 2");
        assertTrue(this.mc.player.posZ - z - crawl > 2.0D * crawl + 0.05D, "moved " + (this.mc.player.posZ - z - crawl) + ", crawled " + crawl);
    }

    @Test
    void webLeaveLiftsOutOfWebs() throws IOException {
        this.type("block 0 65 0 web", "tick 2");
        this.type(".t WebLeave", "tick 1");
        assertTrue(this.mc.player.posY > 65.05D, "at y " + this.mc.player.posY);
    }

    @Test
    void timerRunsTicksFaster() throws IOException {
        this.type(".t Timer", "tick 1");
        long start = System.nanoTime();
        this.type("tick 20");
        long took = (System.nanoTime() - start) / 1_000_000L;
        assertTrue(took < 850L, "20 ticks took " + took + " ms");
    }

    @Test
    void damageSpeedSpeedsUpOnAHit() throws IOException {
        this.type(".t DamageSpeed", "hold 17", "tick 10", "health 15", "tick 2");
        assertTrue(this.mc.player.motionZ > 0.14D, "motion " + this.mc.player.motionZ);
    }

    @Test
    void jumpBoostJumpsHigher() throws IOException {
        this.type(".t JumpBoost", "hold 57", "tick 6");
        assertTrue(this.mc.player.posY > 66.5D, "at y " + this.mc.player.posY);
    }

    @Test
    void noFallSavesFromFallDamage() throws IOException {
        this.type(".clip 10", "tick 30");
        assertEquals(13.0F, this.mc.player.getHealth());
        this.type(".t NoFall", ".clip 10", "tick 30");
        assertEquals(13.0F, this.mc.player.getHealth());
    }

    @Test
    void flightFliesInEachMode() throws IOException {
        this.config("{\"Flight\":{\"settings\":{\"Режим\":\"Glide\"}}}");
        this.type(".t Flight", "tick 5", "hold 17", "tick 5");
        double z = this.mc.player.posZ;
        double y = this.mc.player.posY;
        this.type("tick 5");
        assertTrue(this.mc.player.posZ - z > 3.5D && y - this.mc.player.posY < 0.2D && this.mc.player.posY > 65.1D, "glided to " + this.mc.player.posY + " " + this.mc.player.posZ);

        this.start();
        this.config("{\"Flight\":{\"settings\":{\"Режим\":\"Vanilla\"}}}");
        this.type(".t Flight", "hold 57", "tick 4", "release 57", "tick 10");
        assertEquals(67.0D, this.mc.player.posY, 0.01D);

        this.start();
        this.type("give 12 elytra", "give 13 stone 10");
        this.config("{\"Flight\":{\"settings\":{\"Режим\":\"Sunrise Elytra\"}}}");
        this.type(".t Flight", "tick 5", "hold 17", "tick 5");
        assertTrue(this.mc.player.isFallFlying() && this.mc.player.posY > 65.5D, "at y " + this.mc.player.posY);

        this.start();
        this.type("give 12 elytra", "give 13 stone 10");
        this.config("{\"Flight\":{\"settings\":{\"Режим\":\"Really World Elytra\"}}}");
        this.type(".t Flight", "tick 5", "hold 17", "tick 5");
        assertTrue(this.mc.player.posZ > 3.0D && this.mc.player.posY > 65.0D, "at " + this.mc.player.posY + " " + this.mc.player.posZ);
    }

    @Test
    void jesusWalksOnWater() throws IOException {
        // Switched on and off, Jesus leaves the water as it was.
        this.pool();
        this.type(".t Jesus", ".t Jesus", "tick 20");
        assertTrue(this.mc.player.posY < 63.0D, "sank to " + this.mc.player.posY);

        this.start();
        this.pool();
        this.type(".t Jesus", "tick 20", "hold 17", "tick 10");
        assertTrue(this.mc.player.posY > 64.9D && this.mc.player.posZ > 10.0D, "at " + this.mc.player.posY + " " + this.mc.player.posZ);
    }

    @Test
    void speedSpeedsUpInEachMode() throws IOException {
        for (String mode : new String[]{"Matrix Jump Boost", "Sunrise Damage", "Really World", "Really World 2", "Vulcan", "NCP"}) {
            this.start();
            this.config("{\"Speed\":{\"disabler\":true,\"settings\":{\"Режим\":\"" + mode + "\"}}}");
            this.type(".t Speed", "hold 17", "tick 20");
            // Walking, the player would be at z 4.06 on the ground.
            assertTrue(this.mc.player.posY > 65.2D || this.mc.player.posZ > 5.0D, mode + ": at " + this.mc.player.posY + " " + this.mc.player.posZ);
            // Standing again, the game runs at its own rate.
            this.type("release 17", "tick 2");
            assertEquals(1.0F, this.mc.timer.speed, mode);
            this.type(".t Speed");
        }
    }

    @Test
    void waterSpeedSwimsFaster() throws IOException {
        this.pool();
        this.type("tick 20", "hold 17", "tick 10");
        double swum = this.mc.player.posZ;
        assertTrue(swum < 1.5D, "swum to " + swum);

        this.start();
        this.pool();
        this.config("{\"WaterSpeed\":{\"settings\":{\"Только с зельем\":false}}}");
        this.type(".t WaterSpeed", "tick 20", "hold 17", "tick 10");
        assertTrue(this.mc.player.posZ > swum + 1.0D, "swum to " + this.mc.player.posZ);
    }

    @Test
    void longJumpKeepsJumping() throws IOException {
        this.config("{\"LongJump\":{\"settings\":{\"Только при дамаге\":false}}}");
        this.type(".t LongJump", "hold 17", "tick 20");
        assertTrue(this.mc.player.posY > 65.5D, "at y " + this.mc.player.posY);
        assertTrue(((LongJumpModule) Client.instance.moduleManager.getModuleByName("LongJump")).jumpTicks == 20);
    }

    @Test
    void longJumpLeapsFartherAfterAHitTheMoreItsSpeed() throws IOException {
        double[] leaps = new double[2];
        for (int i = 0; i < 2; i++) {
            this.start();
            this.config("{\"LongJump\":{\"settings\":{\"Скорость\":" + (i == 0 ? "0.1" : "0.42") + "}}}");
            this.type(".t LongJump", "hold 17", "tick 10", "recv hurt");
            double z = this.mc.player.posZ;
            this.type("tick 12");
            leaps[i] = this.mc.player.posZ - z;
        }
        // Walking, 12 ticks cover about 2.6 blocks.
        assertTrue(leaps[0] > 4.0D && leaps[1] > 2.0D * leaps[0], "leapt " + leaps[0] + " and " + leaps[1]);
    }

    @Test
    void longJumpLeavesTheHurtOfAFall() throws IOException {
        // The landing tells the damage's cause (DamageTypeEvent), so the server's hurt that follows starts no jump.
        this.type(".t LongJump", ".clip 10", "tick 30", "recv hurt", "tick 1");
        assertTrue(this.mc.player.getHealth() < 20.0F && this.mc.player.onGround, "health " + this.mc.player.getHealth());
        assertEquals(0, ((LongJumpModule) Client.instance.moduleManager.getModuleByName("LongJump")).jumpTicks);
    }

    /** Whether Speed (Really World) leaves the jump key held beside water, with JumpControl on or off. */
    private boolean jumpKeyHeldOverLiquid(boolean jumpControl) throws IOException {
        // Beside a cell of water, over its edge but held up by the grass next to it.
        this.type("hold 30", "tick 3", "release 30", "tick 10", "block 0 64 0 water");
        this.config("{\"Speed\":{\"disabler\":true,\"settings\":{\"Режим\":\"Really World\"}}}");
        if (jumpControl) {
            this.type(".t JumpControl");
        }
        this.type(".t Speed", "hold 57", "tick 1");
        return this.mc.gameSettings.jumpKey.isKeyDown();
    }

    @Test
    void jumpControlKeepsTheJumpKeyOverLiquid() throws IOException {
        assertFalse(this.jumpKeyHeldOverLiquid(false));
        this.start();
        assertTrue(this.jumpKeyHeldOverLiquid(true));
    }

    @Test
    void elytraFlightFliesWhileGliding() throws IOException {
        // The elytra worn (slot 38, the chest).
        this.type("give 38 elytra", ".clip 10", "tick 3", "hold 57", "tick 1", "release 57", "tick 2");
        assertTrue(this.mc.player.isFallFlying());
        this.type(".t ElytraFlight", "hold 17", "tick 3");
        assertTrue(this.mc.player.motionZ > 0.9D && Math.abs(this.mc.player.motionY) < 0.05D, "motion " + this.mc.player.motionY + " " + this.mc.player.motionZ);
    }

    @Test
    void noSlowWalksFullSpeedWhileUsingAnItem() throws IOException {
        // A bow drawn in hand.
        this.type("give 0 bow", "hold -99", "tick 1", "hold 17", "tick 10");
        assertTrue(this.mc.player.posZ < 1.0D, "walked to " + this.mc.player.posZ);
        this.type(".t NoSlow", "tick 10");
        assertTrue(this.mc.player.posZ > 2.0D, "walked to " + this.mc.player.posZ);
    }

    @Test
    void antiLevitationHoldsThePlayer() throws IOException {
        this.type("effect levitation 10 1", "tick 10");
        double y = this.mc.player.posY;
        assertTrue(y > 65.2D, "rose to " + y);
        this.type(".t AntiLevitation", "tick 10");
        assertEquals(y, this.mc.player.posY, 1.0E-6);
    }

    @Test
    void noClipWalksThroughWalls() throws IOException {
        this.type("block 0 65 2 stone", "block 0 66 2 stone", "hold 17", "tick 20");
        assertEquals(1.7D, this.mc.player.posZ, 1.0E-6);
        this.type(".t NoClip", "tick 20");
        assertTrue(this.mc.player.posZ > 3.3D, "walked to " + this.mc.player.posZ);
    }

    /** Where the player is after walking at a hole in the floor, with SafeWalk on or off. */
    private double walkAtHole(boolean safeWalk) throws IOException {
        this.type("block 0 64 2 air", "block -1 64 2 air", "block 1 64 2 air", "block 0 64 3 air");
        if (safeWalk) {
            this.type(".t SafeWalk");
        }
        this.type("hold 17", "tick 30");
        return this.mc.player.posY;
    }

    @Test
    void safeWalkStopsAtTheEdge() throws IOException {
        assertEquals(64.0D, this.walkAtHole(false), 1.0E-6);
        this.start();
        assertEquals(65.0D, this.walkAtHole(true), 1.0E-6);
        assertTrue(this.mc.player.posZ > 2.2D);
    }

    @Test
    void strafeKeepsSpeedAndStartsGlidingWithTheElytraBoost() throws IOException {
        this.type(".t Strafe", "hold 17", "tick 20");
        assertTrue(this.mc.player.posZ > 5.0D, "walked to " + this.mc.player.posZ);

        this.start();
        this.type("give 38 elytra");
        this.config("{\"Strafe\":{\"settings\":{\"Буст на элитрах\":true}}}");
        this.type(".t Strafe", "hold 17", "tick 5", "hold 57", "tick 10");
        assertTrue(this.mc.player.isFallFlying());
    }
}
