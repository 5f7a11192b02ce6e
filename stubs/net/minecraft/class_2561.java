// Minecraft stand-in, not the game's code: a text.
package net.minecraft;

/**
 * A piece of text for the screen.
 */
public interface class_2561 {
    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }

    static class_2561 method_43473() {
        return method_43470("");
    }

    String getString();
}
