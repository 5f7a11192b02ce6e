// Minecraft stand-in, not the game's code: the draw context.
package net.minecraft;

import java.io.PrintStream;

/**
 * Prints each text and widget drawn as one line, instead of drawing it.
 */
public final class class_332 {
    private final PrintStream out;
    private boolean blurred;

    public class_332(PrintStream out) {
        this.out = out;
    }

    public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        out.println("text " + x + "," + y + " \"" + text + "\"");
    }

    /**
     * Centred text prints its centre as x.
     */
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_25303(textRenderer, text.getString(), centerX, y, color);
    }

    /**
     * The game blurs the background at most once a frame and throws on a second blur.
     */
    public void blurBackground() {
        if (blurred) {
            throw new IllegalStateException("Can only blur once per frame");
        }
        blurred = true;
    }

    public void drawWidget(String description) {
        out.println(description);
    }
}
