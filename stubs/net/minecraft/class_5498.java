// Minecraft stand-in, not the game's code: the camera perspective.
package net.minecraft;

/**
 * Seen from the player's eyes, or from behind.
 */
public enum class_5498 {
    FIRST_PERSON,
    THIRD_PERSON;

    public boolean method_31034() {
        return this == FIRST_PERSON;
    }
}
