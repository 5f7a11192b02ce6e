// Minecraft stand-in, not the game's code: a slider.
package net.minecraft;

/**
 * Holds a value from 0 to 1 that a click sets from where it lands between the slider's ends.
 */
public abstract class class_357 extends Widget {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super("slider", x, y, width, height, message);
        this.field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    void click(int pointX) {
        double value = Math.max(0.0D, Math.min(1.0D, (pointX - (x + 4)) / (double) (width - 8)));
        if (value != field_22753) {
            field_22753 = value;
            method_25344();
        }
        method_25346();
    }
}
