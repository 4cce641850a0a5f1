package app.render;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.IOException;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Movement modules driven from the start's input lines: held keys, blocks, effects and ticks. */
class MovementModulesTest {
    private Minecraft2 mc;

    @BeforeEach
    void start() {
        Client.instance = null;
        this.mc = Minecraft2.startGame();
        this.releaseKeys();
    }

    @AfterEach
    void stop() {
        this.releaseKeys();
        this.mc.timer.speed = 1.0F;
    }

    private void releaseKeys() {
        for (KeyBinding binding : Minecraft2.getInstance().gameSettings.keyBindings) {
            binding.setPressed(false);
        }
    }

    /** Each line as the start takes it: a host action, else typed into the chat. */
    private void type(String... lines) throws IOException {
        for (String line : lines) {
            if (!this.mc.runInputLine(line)) {
                this.mc.player.sendChatMessage(line);
            }
        }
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
}
