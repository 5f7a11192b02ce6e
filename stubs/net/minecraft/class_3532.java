// Minecraft stand-in, not the game's code: math helpers.
package net.minecraft;

/**
 * Angle wrapping, clamping and linear interpolation.
 */
public final class class_3532 {
    private class_3532() {
    }

    /**
     * Wraps an angle into -180 (inclusive) to 180 (exclusive) degrees.
     */
    public static float method_15393(float degrees) {
        float wrapped = degrees % 360.0F;
        if (wrapped >= 180.0F) {
            wrapped -= 360.0F;
        }
        if (wrapped < -180.0F) {
            wrapped += 360.0F;
        }
        return wrapped;
    }

    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }
}
