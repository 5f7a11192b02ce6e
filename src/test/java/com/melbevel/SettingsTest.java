/*
 * Checks that loading the settings file falls back to the defaults or repairs bad values, and that
 * the menu opened by the period key pages through, edits and saves them. Each test runs on the
 * client that ClientTest started. A key press opens the menu only at the next tick. The frame
 * command prints the screen's texts and widgets as lines, which the assertions match.
 */
package com.melbevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/**
 * The settings file and the three-page menu that edits it.
 */
class SettingsTest extends ClientTest {
    @Test
    void loadRepairsMissingBrokenEmptyPartialAndOutOfRangeFiles() throws Exception {
        // A missing file gives the defaults, and the file is then written out with them.
        Files.deleteIfExists(CONFIG_FILE);
        assertEquals(60, MotionBlurConfig.load().getIntensity());
        assertTrue(configFile().contains("\"intensity\": 60"));
        // Unparsable JSON is handled like a missing file and is overwritten with the defaults.
        Files.writeString(CONFIG_FILE, "{bad");
        assertEquals(60, MotionBlurConfig.load().getIntensity());
        assertTrue(configFile().contains("\"intensity\": 60"));
        // An empty file also gives the defaults, yet the test expects it to stay empty on disk.
        Files.writeString(CONFIG_FILE, "");
        assertEquals(60, MotionBlurConfig.load().getIntensity());
        assertEquals("", configFile());
        // Keys that are absent take their defaults, and values out of range are clamped: decay 1
        // rises to 40 and hurtBoost 999 falls to 300.
        Files.writeString(CONFIG_FILE, "{\"intensity\": 30, \"decay\": 1, \"hurtBoost\": 999}");
        MotionBlurConfig loaded = MotionBlurConfig.load();
        assertEquals(30, loaded.getIntensity());
        assertEquals(100, loaded.getMaxBlur());
        assertEquals(40, loaded.getDecay());
        assertEquals(300, loaded.getHurtBoost());
    }

    @Test
    void periodOpensTheMenuOnPageOneOverTheCurrentScreen() {
        // The press is only counted when a tick consumes it, so the menu opens at that tick.
        String frame = run("key .", "tick", "frame");
        // The client has blurred the background already; a second blur would throw.
        assertTrue(!frame.contains("failed") && frame.contains("text 213,15 \"Better Motion Blur\"\ntext 213,28 \"15 settings | Page 1 / 3\""), frame);
        assertTrue(frame.contains("field 178,96 70x18 \"60\" focused"), frame);
        assertTrue(frame.contains("button 58,212 70x20 \"Prev\" inactive"), frame);
        // Two presses before a tick open two menus, the second over the first.
        run("key esc", "key .", "key .", "tick", "key esc");
        assertTrue(run("frame").contains("Page 1 / 3"));
        // Closing the lower menu leaves no screen, so the frame prints only the post processor
        // line.
        run("key esc");
        assertEquals(NONE, run("frame").strip());
    }

    @Test
    void eachEditIsSavedAtOnceAndUsedOnTheNextTick() throws Exception {
        // With the blur claimed, a click at x 213 on the decay slider sets it to 69 and writes the
        // file at once.
        run("join", "tick", "move 0.3 0 0", "tick", "key .", "tick", "click 213 180");
        assertTrue(run("frame").contains("\"Decay / persistence: 69%\""));
        assertTrue(configFile().contains("\"decay\": 69"));
        // Two backspaces clear "60", and typing 35 moves the intensity slider along with the
        // field.
        run("key backspace", "key backspace", "type 35");
        assertTrue(run("frame").contains("slider 113,72 200x20 \"Intensity: 35\""));
        assertTrue(configFile().contains("\"intensity\": 35"));
        // A click near the slider's left edge sets the intensity to 0 and rewrites the field. The
        // blur stays claimed because settings only act on the next tick.
        run("click 117 80");
        assertTrue(run("frame").contains("field 178,96 70x18 \"0\" focused"));
        assertTrue(configFile().contains("\"intensity\": 0"));
        assertEquals(BLUR_ON, processor());
        // Turning Enabled off is saved at once, and the next tick releases the blur.
        run("click 150 50", "tick");
        assertTrue(configFile().contains("\"enabled\": false"));
        assertEquals(NONE, processor());
    }

    @Test
    void nextAndPrevWalkThePagesAndDoneOrEscSaveAndReturn() throws Exception {
        // The point 300,220 is Next. Two clicks from page one reach the last page, where Next
        // turns inactive.
        String frame = run("key .", "tick", "click 300 220", "click 300 220", "frame");
        assertTrue(frame.contains("Page 3 / 3") && frame.contains("\"Next\" inactive"), frame);
        // The third click lands on the inactive Next and is ignored, so Prev steps back from page
        // 3 to page 2.
        run("click 300 220", "click 60 220");
        assertTrue(run("frame").contains("Page 2 / 3"));
        // This value is set directly with no save, so only Done can have written it to the file.
        config().setHurtBoost(0);
        run("click 180 220");
        assertEquals(NONE, run("frame").strip());
        assertTrue(configFile().contains("\"hurtBoost\": 0"));
        run("key .", "tick");
        config().setHurtBoost(1);
        // Esc saves in the same way Done does.
        run("key esc");
        assertEquals(NONE, run("frame").strip());
        assertTrue(configFile().contains("\"hurtBoost\": 1"));
    }

    @Test
    void toggleAlternatesAndTheIntensityFieldIgnoresBlankAndTextClampsAndKeepsThreeCharacters() {
        // Two clicks on the toggle turn Enabled off and then back on.
        run("key .", "tick", "click 150 50", "click 150 50");
        assertTrue(run("frame").contains("\"Enabled: ON\""));
        assertTrue(config().isEnabled());
        run("key backspace", "key backspace", "type x");
        // "6" on the way was a number; the blank and "x" that follow are not.
        assertEquals(6, config().getIntensity());
        // Backspace removes the "x". The field keeps three characters, so the fourth 9 is dropped,
        // and the intensity 999 is clamped to 100.
        run("key backspace", "type 9999");
        String frame = run("frame");
        assertTrue(frame.contains("field 178,96 70x18 \"999\" focused") && frame.contains("\"Intensity: 100\""), frame);
        assertEquals(100, config().getIntensity());
    }
}
