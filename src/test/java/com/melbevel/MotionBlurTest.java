package com.melbevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The blur level, the post processor switched around it, the HUD that shows it, and the stop.
 */
class MotionBlurTest extends ClientTest {
    /**
     * Joins, lets the first tick take its sample, runs the commands and one measured tick, and
     * returns the level the HUD shows.
     */
    private static int levelAfter(String... commands) {
        run("leave", "tick", "join", "tick");
        run(commands);
        run("tick");
        return hudPercent();
    }

    @Test
    void motionRaisesTheBlurAndStillnessLetsItFadeAndRelease() {
        // 0.3 blocks and 10 degrees aim past the maximum; the rise is spread over 4 frames.
        assertEquals(25, levelAfter("move 0.3 0 0", "turn 10 0"));
        assertEquals(BLUR_ON, processor());
        run("tick 5");
        assertEquals(9, hudPercent());
        assertEquals(BLUR_ON, processor());
        run("tick");
        assertEquals(7, hudPercent());
        assertEquals(NONE, processor());
    }

    @Test
    void hudShowsTheLevelOnlyWithAPlayerWhileEnabledWithStatusText() {
        assertEquals(-1, hudPercent());
        run("join");
        assertEquals(0, hudPercent());
        config().setShowStatusText(false);
        assertEquals(-1, hudPercent());
        config().setShowStatusText(true);
        config().setEnabled(false);
        assertEquals(-1, hudPercent());
    }

    @Test
    void stoppingReleasesTheBlurTheModSet() {
        levelAfter("move 0.3 0 0");
        assertEquals(BLUR_ON, processor());
        assertEquals(NONE, run("quit").strip());
    }

    @Test
    void minimumMotionCutsSmallMotionBeforeTheMultipliers() {
        config().setMinimumMotion(100);
        assertEquals(0, levelAfter("set sprint on", "move 0.1 0 0"));
        assertTrue(levelAfter("move 0.2 0 0") > 0);
    }

    @Test
    void multipliersStackAndZeroPercentCancels() {
        config().setSmoothingFrames(1);
        assertEquals(45, levelAfter("move 0.1 0 0"));
        // 0.45 times 1.4 for sprinting and 1.25 in the air.
        assertEquals(79, levelAfter("set sprint on", "set ground off", "move 0.1 0 0"));
        config().setWaterMultiplier(0);
        assertEquals(0, levelAfter("set water on", "hurt 5", "move 0.1 0 0"));
    }

    @Test
    void maxBlurCapsTheLevelAndIdleTicksDecayTwice() {
        config().setSmoothingFrames(1);
        assertEquals(100, levelAfter("move 0.3 0 0"));
        // Decay 80% gives a factor of 0.898 a tick, applied twice with nothing to aim at.
        run("tick");
        assertEquals(81, hudPercent());
        config().setMaxBlur(30);
        assertEquals(30, levelAfter("move 0.3 0 0"));
    }

    @Test
    void anotherPostProcessorIsKeptAndTheClaimIsRetriedOnceItIsGone() {
        run("processor minecraft:creeper");
        levelAfter("move 0.3 0 0");
        assertEquals("post processor: minecraft:creeper on", processor());
        run("processor none", "move 0.3 0 0", "tick");
        assertEquals(BLUR_ON, processor());
    }

    @Test
    void disablingLeavingAndThirdPersonWithFirstPersonOnlyResetAndRelease() {
        levelAfter("move 0.3 0 0");
        config().setEnabled(false);
        run("tick");
        assertEquals(NONE, processor());
        config().setEnabled(true);
        assertEquals(0, hudPercent());

        levelAfter("move 0.3 0 0");
        run("leave", "tick");
        assertEquals(NONE, processor());

        levelAfter("move 0.3 0 0");
        config().setFirstPersonOnly(true);
        run("view third", "tick");
        assertEquals(NONE, processor());
        assertEquals(0, hudPercent());
    }
}
