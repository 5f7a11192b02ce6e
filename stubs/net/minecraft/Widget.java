// Minecraft stand-in, not the game's code: the base that the screen widgets share.
package net.minecraft;

/**
 * A rectangle with a message. Only an active widget takes clicks.
 */
public abstract class Widget {
    public boolean field_22763 = true;
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    private final String kind;
    private class_2561 message;

    Widget(String kind, int x, int y, int width, int height, class_2561 message) {
        this.kind = kind;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /**
     * This hit test checks only the active flag. Minecraft's widgets also require visibility.
     */
    boolean takesClickAt(int pointX, int pointY) {
        return field_22763 && pointX >= x && pointX < x + width && pointY >= y && pointY < y + height;
    }

    abstract void click(int pointX);

    String label() {
        return message.getString();
    }

    void render(class_332 context, boolean focused) {
        context.drawWidget(kind + " " + x + "," + y + " " + width + "x" + height + " \"" + label() + "\""
                + (field_22763 ? "" : " inactive") + (focused ? " focused" : ""));
    }
}
