package com.melbevel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in client once in this JVM, through the loader stand-in as the start command
 * does, and drives it with the start command's own commands. Each test begins with no world, no
 * screen, no post processor and the default settings.
 */
abstract class ClientTest {
    static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("melbevel.json");
    static final String BLUR_ON = "post processor: minecraft:blur on";
    static final String NONE = "post processor: none";
    private static boolean launched;

    @BeforeAll
    static void launch() throws Exception {
        if (!launched) {
            FabricLoader.getInstance().launch();
            launched = true;
        }
    }

    @BeforeEach
    void startClean() throws Exception {
        MotionBlurConfig defaults = new MotionBlurConfig();
        for (Field field : MotionBlurConfig.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                field.set(config(), field.get(defaults));
            }
        }
        class_310.method_1551().method_1507(null);
        run("leave", "processor none", "view first", "tick");
    }

    static MotionBlurConfig config() {
        return MelbeVelClient.getConfig();
    }

    static String run(String... commands) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String command : commands) {
            Main.run(command, new PrintStream(out, true));
        }
        return out.toString();
    }

    /**
     * The percentage the HUD shows, or -1 when it shows none.
     */
    static int hudPercent() {
        Matcher matcher = Pattern.compile("text 8,8 \"Motion Blur: (\\d+)%\"").matcher(run("frame"));
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : -1;
    }

    static String processor() {
        String frame = run("frame").strip();
        return frame.substring(frame.lastIndexOf('\n') + 1);
    }

    static String configFile() throws Exception {
        return Files.readString(CONFIG_FILE);
    }
}
