// Minecraft stand-in, not the game's code: the client's start, driven by commands instead of a
// window, a keyboard and a mouse.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_5498;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9779;

/**
 * Starts the loader stand-in as the game would, then runs one command a line from standard input
 * until quit. The end of input acts like quit. The README lists the commands.
 */
public final class Main {
    private Main() {
    }

    /**
     * The arguments are ignored, unlike the game's Main, which parses its launch options from
     * them.
     */
    public static void main(String[] args) throws Exception {
        FabricLoader.getInstance().launch();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        do {
            line = in.readLine();
        } while (run(line == null ? "quit" : line, System.out));
    }

    /**
     * Returns false once the client has stopped. A command that fails says so and changes nothing
     * more.
     */
    public static boolean run(String line, PrintStream out) {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "join" -> {
                    client.field_1687 = new class_638();
                    client.field_1724 = new class_746();
                    client.field_1724.y = 64.0D;
                    client.field_1724.onGround = true;
                }
                case "leave" -> {
                    client.field_1724 = null;
                    client.field_1687 = null;
                }
                case "move" -> {
                    player.x += Double.parseDouble(words[1]);
                    player.y += Double.parseDouble(words[2]);
                    player.z += Double.parseDouble(words[3]);
                }
                case "turn" -> {
                    player.yaw += Float.parseFloat(words[1]);
                    player.pitch += Float.parseFloat(words[2]);
                }
                case "set" -> {
                    boolean on = words[2].equals("on");
                    switch (words[1]) {
                        case "sprint" -> player.sprinting = on;
                        case "ground" -> player.onGround = on;
                        case "water" -> player.inWater = on;
                        default -> throw new IllegalArgumentException(words[1]);
                    }
                }
                case "hurt" -> player.field_6235 = Integer.parseInt(words[1]);
                case "view" -> client.field_1690.perspective = words[1].equals("first") ? class_5498.FIRST_PERSON : class_5498.THIRD_PERSON;
                case "tick" -> {
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                        // The player's hurt time counts down here, before the end-of-tick event,
                        // as the game counts it down in the player's own tick before that event
                        // fires.
                        if (client.field_1724 != null && client.field_1724.field_6235 > 0) {
                            client.field_1724.field_6235--;
                        }
                        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                    }
                }
                case "key" -> {
                    // With a screen open, every key goes to the screen; otherwise only
                    // single-character keys reach the key bindings, so a longer key name does
                    // nothing.
                    if (client.field_1755 != null) {
                        client.field_1755.pressKey(words[1]);
                    } else if (words[1].length() == 1) {
                        // Printable keys have their upper-case character as key code; '.' is 46.
                        class_304.press(Character.toUpperCase(words[1].charAt(0)));
                    }
                }
                case "type" -> line.trim().substring(4).trim().chars().forEach(c -> client.field_1755.pressKey(Character.toString(c)));
                case "click" -> client.field_1755.click(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                case "frame" -> {
                    class_332 context = new class_332(out);
                    HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779());
                    if (client.field_1755 != null) {
                        // The client draws the screen's background itself, before the screen.
                        client.field_1755.method_25420(context, 0, 0, 0.0F);
                        client.field_1755.method_25394(context, 0, 0, 0.0F);
                    }
                    out.println(client.field_1773.describePostProcessor());
                }
                case "processor" -> {
                    String[] id = words[1].split(":", 2);
                    client.field_1773.switchPostProcessor(id[0].equals("none") ? null : class_2960.method_60655(id[0], id[1]));
                }
                case "quit" -> {
                    ClientLifecycleEvents.CLIENT_STOPPING.invoker().onClientStopping(client);
                    out.println(client.field_1773.describePostProcessor());
                    return false;
                }
                default -> out.println("unknown command: " + line);
            }
        } catch (RuntimeException exception) {
            out.println("failed: " + line + " (" + exception + ")");
        }
        // A failed command is caught and the loop goes on; only quit, or the end of input, stops
        // it.
        return true;
    }
}
