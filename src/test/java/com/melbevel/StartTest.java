/*
 * Runs the client as a separate Java process with this test's class path and a temporary game dir.
 * It feeds a command script through standard input, then checks the printed output and the
 * settings file written on this first start.
 */
package com.melbevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.GsonBuilder;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the README's start command in a fresh game dir, as a new user would.
 */
class StartTest {
    @Test
    void startWritesDefaultsAndRunsTheTickHudKeyAndStopHandlers(@TempDir Path gameDir) throws Exception {
        // game.dir points the loader at the temporary dir, so the config lands under config/
        // there. Errors are merged into the same output.
        Process client = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dgame.dir=" + gameDir, "-cp", System.getProperty("java.class.path"), Main.class.getName())
                .redirectErrorStream(true).start();
        try (OutputStream in = client.getOutputStream()) {
            in.write("join\ntick\nmove 0.3 0 0\ntick\nframe\nkey .\ntick\nframe\n".getBytes());
        }
        // readAllBytes returns only once the process closes its output, after the whole script has
        // run.
        String output = new String(client.getInputStream().readAllBytes());

        // The file must equal the defaults exactly as Gson pretty-prints them, so a first start
        // writes every field.
        assertEquals(new GsonBuilder().setPrettyPrinting().create().toJson(new MotionBlurConfig()),
                Files.readString(gameDir.resolve("config/melbevel.json")));
        assertTrue(output.contains("text 8,8 \"Motion Blur: 25%\"\n" + ClientTest.BLUR_ON), output);
        assertTrue(output.contains("text 213,28 \"15 settings | Page 1 / 3\""), output);
        // The end of input stops the client, which releases the blur.
        assertTrue(output.endsWith(ClientTest.NONE + "\n"), output);
    }
}
