// Minecraft stand-in, not the game's code: the client.
package net.minecraft;

/**
 * The one client, with its player, world, options, renderer, text renderer and open screen.
 */
public final class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public final class_315 field_1690 = new class_315();
    public final class_757 field_1773 = new class_757();
    public final class_327 field_1772 = new class_327();
    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;

    private class_310() {
    }

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /**
     * Shows the screen at the scaled window size of 427 by 240; null returns to the game.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, 427, 240);
        }
    }
}
