// Minecraft stand-in, not the game's code: the game options.
package net.minecraft;

/**
 * Holds the camera perspective, first person until changed.
 */
public final class class_315 {
    public class_5498 perspective = class_5498.FIRST_PERSON;

    public class_5498 method_31044() {
        return perspective;
    }
}
