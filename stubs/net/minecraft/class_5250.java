// Minecraft stand-in, not the game's code: a text that can be formatted.
package net.minecraft;

/**
 * Literal text. Formatting is accepted and not kept, since the stand-in prints no colours.
 */
public final class class_5250 implements class_2561 {
    private final String text;

    class_5250(String text) {
        this.text = text;
    }

    public class_5250 method_27692(class_124 formatting) {
        return this;
    }

    @Override
    public String getString() {
        return text;
    }
}
