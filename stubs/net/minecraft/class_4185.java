// Minecraft stand-in, not the game's code: a button.
package net.minecraft;

/**
 * Runs its press action when clicked.
 */
public final class class_4185 extends Widget {
    private final class_4241 onPress;

    private class_4185(class_2561 message, class_4241 onPress, int x, int y, int width, int height) {
        super("button", x, y, width, height, message);
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    @Override
    void click(int pointX) {
        onPress.onPress(this);
    }

    /**
     * What a button does when pressed.
     */
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    /**
     * Collects a button's bounds before building it.
     */
    public static final class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        /**
         * Bounds that method_46434 never sets stay 0 in this stub, unlike the game's builder,
         * which defaults to 150 by 20.
         */
        private int x;
        private int y;
        private int width;
        private int height;

        private class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(message, onPress, x, y, width, height);
        }
    }
}
