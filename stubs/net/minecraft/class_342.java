// Minecraft stand-in, not the game's code: a text field.
package net.minecraft;

import java.util.function.Consumer;

/**
 * Holds text up to a maximum length and tells its listener of each change. The screen gives it
 * the focus and the typed keys.
 */
public final class class_342 extends Widget {
    private String text = "";
    private int maxLength = 32;
    private Consumer<String> changedListener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super("field", x, y, width, height, message);
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        changed();
    }

    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    void type(char character) {
        if (text.length() < maxLength) {
            text += character;
            changed();
        }
    }

    void backspace() {
        if (!text.isEmpty()) {
            text = text.substring(0, text.length() - 1);
            changed();
        }
    }

    private void changed() {
        if (changedListener != null) {
            changedListener.accept(text);
        }
    }

    @Override
    void click(int pointX) {
    }

    @Override
    String label() {
        return text;
    }
}
