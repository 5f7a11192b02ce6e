// Minecraft stand-in, not the game's code: text formatting.
package net.minecraft;

/**
 * Text colours. The stand-in prints text without them.
 */
public enum class_124 {
    field_1080
}
