// Minecraft stand-in, not the game's code: input kinds.
package net.minecraft;

/**
 * Holds the kinds of input that a key binding can listen to.
 */
public final class class_3675 {
    private class_3675() {
    }

    /**
     * The keyboard is the only kind the mod binds.
     */
    public enum class_307 {
        field_1668
    }
}
